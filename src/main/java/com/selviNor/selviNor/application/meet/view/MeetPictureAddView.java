/*
 * A square tile that shows one picture in one of three states: an add icon, a local preview under
 * a loading overlay, or a remote photo with a delete button. bindPhoto(Uri) decodes a downsampled
 * bitmap from a content URI. bindPhoto(Photo) loads the remote image and opens PhotoActivity on
 * tap. setEmpty, which a null Photo also reaches, shows the add icon with the add listener. Sizes
 * come from the height of imageView, read once after the first layout.
 */
package com.selviNor.selviNor.application.meet.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.utils.DrawableUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * View отвечающий за добавление, удаление, загрузку, хрень для анкеты
 */

public class MeetPictureAddView extends RelativeLayout {

    @BindView(R.id.button) FloatingActionButton button;
    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.loading_layout) RelativeLayout loadingLayout;
    @BindView(R.id.loading_message) TextView loadingMessage;

    /**
     * The remote photo currently shown. It is null in the empty state, and bindPhoto(Uri) leaves
     * it unchanged.
     */
    private Photo photo;
    private int paddingAdd;
    private int paddingPhoto;

    /**
     * The target side for downsampling and the base for paddingAdd; it is 0 until the posted
     * runnable runs.
     */
    private int requiredSize;
    /**
     * Must be set before setEmpty, which installs whatever value is held at that moment as the
     * click listener.
     */
    private OnClickListener actionOnAdd;

    public MeetPictureAddView(Context context) {
        super(context);
        init();
    }

    public MeetPictureAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeetPictureAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflate view on custom layout
     */
    private void init() {
        inflate(getContext(), R.layout.meet_picture_add_view, this);
        ButterKnife.bind(this);
        paddingPhoto = getResources().getDimensionPixelOffset(R.dimen.space_extra_small);
            // Posted so it runs after the first layout pass, when imageView has a height. It shows
            // no loading state: the photos may already be bound by then (the fragment shows it).
            post(new Runnable() {
            @Override
            public void run() {
                requiredSize = imageView.getHeight();
                // The add icon fills the middle 20% of the height. For example, a height of 200
                // gives 200*0.8/2 = 80 px on each side.
                paddingAdd = (int)(requiredSize*0.8)/2;
            }
        });

    }

    public Photo getPhoto() {
        return photo;
    }

    public void setLoadingLayoutMessage(int messageRes) {
        // Takes a string resource id, not the text itself.
        loadingMessage.setText(getResources().getString(messageRes));
    }

    public void setOnDeleteListener(OnClickListener listener) {
        // The floating button acts as the delete control and is shown only after a remote photo is
        // bound.
        button.setOnClickListener(listener);
    }

    public void setOnAddListener(OnClickListener actionOnAdd) {
        this.actionOnAdd = actionOnAdd;
    }

    public void bindPhoto(Uri uri) {
        if (uri == null) return;
        // The overlay stays over the local preview until hideLoadingLayout, setEmpty or
        // bindPhoto(Photo) hides it.
        loadingLayout.setVisibility(VISIBLE);

        // decodeUri may return null, which clears the image.
        imageView.setImageBitmap(decodeUri(uri));
        imageView.setPadding(paddingPhoto, paddingPhoto, paddingPhoto, paddingPhoto);
        button.setVisibility(GONE);
    }

    public void showLoadingLayout() {
        loadingLayout.setVisibility(VISIBLE);
        button.setVisibility(GONE);

    }

    public void hideLoadingLayout() {
        loadingLayout.setVisibility(GONE);
        // The delete button stays hidden here as well; only bindPhoto(Photo) shows it.
        button.setVisibility(GONE);
    }

    public void setEmpty() {
        imageView.setOnClickListener(actionOnAdd);
        loadingLayout.setVisibility(GONE);
        imageView.setImageDrawable(
                DrawableUtil.changeDrawableColor(
                        getResources().getColor(R.color.textSecondaryColor),
                        getResources().getDrawable(R.drawable.icon_add_flat))
        );
        button.setVisibility(GONE);
        imageView.setPadding(paddingAdd, paddingAdd, paddingAdd, paddingAdd);
        photo = null;
    }

    public void bindPhoto(Photo photo) {

        if (photo == null) {
            setEmpty();
            return;
        }
        this.photo = photo;

        loadingLayout.setVisibility(GONE);
        button.setVisibility(VISIBLE);
        imageView.setPadding(paddingPhoto, paddingPhoto, paddingPhoto, paddingPhoto);
        // NO_CACHE skips Picasso's memory cache for this request, so the image is loaded again
        // rather than taken from memory.
        Picasso.with(getContext()).load(photo.getImageUrl())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .placeholder(R.drawable.default_placeholder)
                .error(R.drawable.default_placeholder)
                .into(imageView);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The field is read at click time, so the photo bound most recently is opened.
                // PhotoActivity receives it under "photo" inside the "bundle" extra.
                bundle.putParcelable("photo", MeetPictureAddView.this.photo);

                Intent intent = new Intent(getContext(), PhotoActivity.class);
                intent.putExtra("bundle", bundle);

                getContext().startActivity(intent);
            }
        });
    }

    private Bitmap decodeUri(Uri selectedImage) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(selectedImage);
            BitmapFactory.decodeStream(in, null, o);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }

        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        while (true) {
            // Halves the size while both halves stay at least requiredSize, which gives a
            // power-of-two inSampleSize. For example, 4000×3000 with requiredSize 300 goes to
            // 2000×1500, 1000×750 and 500×375, then stops because 250 < 300, so scale is 8.
            // Math.max keeps the target at least 1 before the height is known. If the first open
            // failed, the bounds stay 0 and scale stays 1.
            if (width_tmp / 2 < Math.max(requiredSize, 1)
                    || height_tmp / 2 < Math.max(requiredSize, 1)) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        InputStream in2 = null;
        try {
            in2 = getContext().getContentResolver().openInputStream(selectedImage);
            return BitmapFactory.decodeStream(in2, null, o2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in2);
        }
        // Reached only when the second open fails.
        return null;
    }

    private static void closeQuietly(InputStream in) {
        if (in == null) return;
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reuses the width spec for the height, so the tile is always square.
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
