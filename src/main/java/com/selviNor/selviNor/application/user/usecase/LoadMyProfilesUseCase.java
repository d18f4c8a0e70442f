/*
 * Loads the profiles belonging to one user and emits them as a single list of domain Profile
 * objects. The execute method records the user id and a ProfileFilter, then calls the base
 * execute. The subscription body reads those fields, makes a blocking REST call, and converts the
 * returned DTOs. A non-2xx reply or I/O failure goes to onError, while an empty or null data list
 * emits an empty list.
 */
package com.selviNor.selviNor.application.user.usecase;

import com.selviNor.selviNor.application.common.RequestParams;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.profile.ProfileListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadMyProfilesUseCase extends UseCase {

    private IRestClient mRestClient;
    private int userId;
    private ProfileFilter profileFilter;

    public LoadMyProfilesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                 IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return Observable.create(new Observable.OnSubscribe<List<Profile>>() {

            @Override
            public void call(Subscriber<? super List<Profile>> subscriber) {

                try {
                    // profileFilter is read inside the subscription, so execute must set it first.
                    Map<String, String> map = new RequestParams(profileFilter).toMap();
                    // The filter is used twice: its query map comes from RequestParams, and
                    // getTagS is passed as a separate argument. A null profileFilter throws
                    // NullPointerException by the getTagS call at the latest, and the catch below
                    // does not handle it.
                    Response<ProfileListDTO> response = mRestClient.getUserProfiles(userId, map, profileFilter.getTagS()).execute();
                    // An unsuccessful status is rethrown as IOException, so it joins the
                    // network-error path into onError.
                    if (!response.isSuccessful()) {
                        throw new IOException();
                    }
                    ProfileListDTO profileListDTO = response.body();
                    List<ProfileDTO> profileDTOList = profileListDTO.getData();
                    if (profileDTOList != null && profileDTOList.size() > 0) {
                        subscriber.onNext(DtoConverter.convertProfileListDto(profileDTOList));
                    } else {
                        // With no data the subscriber still gets one empty list, followed by
                        // onCompleted.
                        subscriber.onNext(new ArrayList<>());
                    }
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }

        });
    }

    /**
     * The assignments run before super.execute, so the request uses this call's id and filter.
     */
    public void execute(Subscriber subscriber, int userId, ProfileFilter profileFilter) {
        this.userId = userId;
        this.profileFilter = profileFilter;
        super.execute(subscriber);
    }
}
