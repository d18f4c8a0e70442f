/*
 * Builds the short photo strip shown for a user. The profile picture goes first, followed by
 * photos from one album. Two blocking REST calls run in sequence: the user info call, asking for
 * the `thumb_xlarge` group, and the album's first page of six photos. Only when both succeed are
 * the album photos sorted by their sort value and merged with the avatar. Any photo whose id
 * equals the avatar's is skipped. `execute` stores the user and album ids in fields, which the
 * Observable reads at subscription.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.dto.album.PhotoListDTO;
import com.selviNor.selviNor.dto.user.UserDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadMeetPictureUseCase extends UseCase {

    private IRestClient restClient;
    /**
     * Whose profile picture is fetched. It is set together with `albumId` in `execute`.
     */
    private int userId;
    private int albumId;

    public LoadMeetPictureUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<Photo>>() {
            @Override
            public void call(Subscriber<? super List<Photo>> subscriber) {
                try {
                    // Asks for page 1 with a limit of 6 photos. Six is enough to fill the five
                    // non-avatar slots even when one of them is the avatar itself.
                    HashMap<String, String> options = new HashMap<String, String>() {
                        {
                            put("limit", "6");
                            put("page", "1");
                        }
                    };
                    Call<UserDTO> userInfoCall = restClient.getUserInfo(userId, new HashMap<String, String>() {{
                        put("groups", "thumb_xlarge");
                    }});
                    // Runs before the album request. Its status is checked only after both calls
                    // have finished, so an album fetch still happens when this one failed.
                    Response<UserDTO> userInfoResponse = userInfoCall.execute();


                    Call<PhotoListDTO> call = restClient.getAlbumPhotos(albumId, options);
                    Response<PhotoListDTO> response = call.execute();
                    // Both responses must be 2xx. Otherwise control falls through to the
                    // `IOException` below and reaches `onError`.
                    if (response.isSuccessful() && userInfoResponse.isSuccessful()){
                        Photo avatarPhoto = null;
                        List<Photo> photos = DtoConverter.convertPhotoListDto(response.body().getData());

                        // Sorts ascending by `getSort()`, and equal values compare as 0. Example:
                        // sort values 3, 1, 2 become 1, 2, 3.
                        Collections.sort(photos, new Comparator<Photo>() {
                            @Override
                            public int compare(Photo lhs, Photo rhs) {
                                if(lhs.getSort()>rhs.getSort()) return 1;
                                else if(lhs.getSort()<rhs.getSort()) return -1;
                                return 0;
                            }
                        });


                        // A missing body or missing picture leaves `avatarPhoto` null.
                        if(userInfoResponse.body() != null && userInfoResponse.body().getPicturePhoto()!= null){
                            avatarPhoto = new Photo(userInfoResponse.body().getPicturePhoto().getImageThumbUrl());
                            avatarPhoto.setId(userInfoResponse.body().getPicturePhoto().getId());
                        }

                        // The avatar always takes the first slot, followed by at most five other album photos
                        List<Photo> finalPic = new LinkedList<Photo>();
                        // When there is no avatar, `null` still occupies index 0, so the list
                        // always has one more element than the number of album photos added.
                        finalPic.add(avatarPhoto);
                        // `i` counts filled slots, starting at 1 for the avatar slot. Example:
                        // avatar id 7 and sorted ids 3, 7, 9, 4, 5, 8 give avatar, 3, 9, 4, 5, 8.
                        // Id 7 is skipped and the loop stops when `i` reaches 6.
                        int i = 1;
                        for(Photo p : photos){
                            if(avatarPhoto != null){
                                // Skips the album copy of the avatar so the same picture is not
                                // shown twice.
                                if(!p.getId().equals(avatarPhoto.getId())){
                                    finalPic.add(p);
                                    i++;
                                }
                            }else{
                                finalPic.add(p);
                                i++;
                            }
                            // Caps the result at six entries in total, the avatar slot included.
                            if(i == 6) break;
                        }
                        subscriber.onNext(finalPic);
                        subscriber.onCompleted();
                        return;
                    }
                    throw new IOException();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }


    /**
     * Both ids must be set before `super.execute`, because the Observable reads them from fields
     * at subscription.
     */
    public void execute(Subscriber useCaseSubscriber, int userId, int albumId){
        this.userId = userId;
        this.albumId = albumId;
        super.execute(useCaseSubscriber);
    }
}
