/*
 * Uploads a picture chosen by URI, either as the user's own picture or into an album at a given
 * sort position, after shrinking it below 2 MiB. execute stores the album id, sort, URI and target
 * flag in fields. The subscribe body then calls getFile, which resolves the URI to a file path and
 * calls decodeFile repeatedly to write smaller temporary copies until the file fits. The file is
 * sent as a multipart body, the JSON reply is parsed with Gson into SuccessResponse, and its flag
 * is emitted once before completion. deleteTemp is reset on each getFile and records whether the
 * uploaded file is a shrunk copy to remove afterwards.
 */
package com.selviNor.selviNor.application.meet.usecase;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;
import com.selviNor.selviNor.utils.converter.BitmapConverter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class SendMeetUserPictureUseCase extends UseCase {

    private IRestClient restClient;
    private int sort;
    private int albumId;
    private Uri pictureUri;
    private boolean mePicture;
    private boolean deleteTemp = false;

    public SendMeetUserPictureUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    File photo = getFile();
                    // The sort value goes in its own text/plain part, and only the album upload
                    // sends it; the own-picture endpoint receives the image alone.
                    RequestBody requestImage = RequestBody.create(MediaType.parse("image/*"), photo);
                    RequestBody requestSort = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(sort));
                    Call<ResponseBody> uploadCall;
                    if (mePicture) {
                        uploadCall = restClient.sendMePicture(requestImage);
                    } else {
                        uploadCall = restClient.sendPhotoToAlbum(albumId, requestSort, requestImage);
                    }
                    Response<ResponseBody> response = uploadCall.execute();
                    if (response.isSuccessful()) {
                        Gson gson = new GsonBuilder().create();
                        Type token = new TypeToken<SuccessResponse>() {
                        }.getType();
                        // The body is read as a raw character stream and parsed here rather than
                        // by the REST client, then closed straight after so that OkHttp can
                        // release the connection.
                        SuccessResponse success = gson.fromJson(response.body().charStream(), token);
                        response.body().close();
                        subscriber.onNext(success.isSuccess());
                        subscriber.onCompleted();
                        // The temporary copy is deleted only on the success path, after the
                        // subscriber has been notified.
                        if(deleteTemp) {
                            photo.delete();
                        }
                    } else {
                        // A non-2xx status becomes a plain IOException, so it reaches onError the
                        // same way as a read or network failure.
                        throw new IOException();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * albumId is read only for album uploads, while sort is also used to name the temporary file.
     */
    public void execute(Subscriber useCaseSubscriber, int albumId, int sort, Uri pictureUri, boolean mePicture) {
        this.albumId = albumId;
        this.pictureUri = pictureUri;
        this.sort = sort;
        this.mePicture = mePicture;
        super.execute(useCaseSubscriber);
    }

    private File getFile() {
        String picturePath;
        deleteTemp = false;
        ContentResolver contentResolver = SelviNorApplication.getContext().getContentResolver();
        // A content URI is queried for the media DATA column to get a file path. When the resolver
        // returns no cursor, the URI's own path is used, as for a file URI.
        Cursor cursor = contentResolver.query(pictureUri, null, null, null, null);

        if (cursor == null) {
            picturePath = pictureUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            picturePath = cursor.getString(index);
            cursor.close();
        }

        // Shrink the picture until it fits into 2 MB
        File photo = new File(picturePath);
        // 2097152 bytes is 2 × 1024 × 1024. Each pass shrinks the current file, so a copy that is
        // still too large is shrunk again.
        while(photo.length() > 2097152) {
            long previousLength = photo.length();
            String shrunkPath = decodeFile(picturePath, previousLength);
            // Stops when a pass made no progress: decodeFile returned the same path it was given
            // and that file is not smaller. This happens, for example, when decoding failed and
            // the input path came back unchanged.
            if (shrunkPath.equals(picturePath) && new File(shrunkPath).length() >= previousLength) {
                break;
            }
            picturePath = shrunkPath;
            photo = new File(picturePath);
            // Marks the file to upload as a shrunk copy, which the upload deletes after success.
            deleteTemp = true;
        }

        return photo;
    }

    private String decodeFile(String filePath, long fileSize) {
        String strMyImagePath = null;
        Bitmap scaledBitmap = null;
        // The ratio of the 2 MiB limit to the current size is applied to both sides. For example,
        // a 6 MiB picture of 3000×4000 gives a scale of 1/3, so 1000×1333 before the cap below.
        double scale = 2097152/(double)fileSize;
        try {
            Bitmap unscaledBitmap;
            // Part 1: Decode image
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath,options);
            int photoWidth = (int)(options.outWidth * scale);
            int photoHeight = (int)(options.outHeight * scale);

            // Caps both sides at 1000 in repeated 5% steps with truncation, which roughly keeps
            // the aspect ratio. Continuing the example, 1000×1333 takes six steps to reach
            // 733×976.
            while(photoHeight > 1000 || photoWidth > 1000){
                photoHeight = (int)(photoHeight * 0.95);
                photoWidth = (int)(photoWidth * 0.95);
            }

            options.inJustDecodeBounds = false;
            // BitmapConverter computes a sample size for the target dimensions, so the full decode
            // loads an already reduced bitmap before the exact scaling step.
            options.inSampleSize = BitmapConverter.calculateInSampleSize(options, photoWidth, photoHeight);
            unscaledBitmap = BitmapFactory.decodeFile(filePath, options);

            // Part 2: Scale image
            scaledBitmap = BitmapConverter.createScaledBitmap(unscaledBitmap, photoWidth, photoHeight, BitmapConverter.ScalingLogic.FIT);
            // The intermediate bitmap is recycled as soon as the scaled copy exists, which frees
            // its pixel memory.
            unscaledBitmap.recycle();

            // Store to tmp file

            String extr = Environment.getExternalStorageDirectory().toString();
            File mFolder = new File(extr + "/temp");
            if(!mFolder.exists()) {
                mFolder.mkdir();
            }

            // The name depends only on sort, so every pass for the same upload overwrites one
            // file. This is why a later pass can return the very path it was given.
            String s = String.format("tmp%d.png", sort);
            File f = new File(mFolder.getAbsolutePath(), s);

            strMyImagePath = f.getAbsolutePath();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(f);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 98, fos);
                fos.flush();
                fos.close();
            }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            scaledBitmap.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The path stays null when something failed before the temp file was named. The input path
        // is then returned, so the no-progress check in getFile can end its loop.
        if (strMyImagePath == null) {
            return filePath;
        }
        return strMyImagePath;

    }
}
