/*
 * Fetches one page of the users who liked a given profile and emits it through RxJava as a list of
 * domain users. A caller passes the profile id, page and limit to execute, which stores them in
 * fields and then hands the subscriber to the base class's execute. The observable's call body
 * reads those fields when it runs, makes a blocking Retrofit call, converts the DTOs, and emits
 * one list followed by completion. Any failure reaches the subscriber through onError.
 */
package com.selviNor.selviNor.application.profiles.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.dto.user.UserDTO;
import com.selviNor.selviNor.dto.user.UserListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadUserLikesProfileUseCase extends UseCase {

    private IRestClient restClient;
    private int profileId;
    private int page;
    private int limit;

    public LoadUserLikesProfileUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<User>>() {
            @Override
            public void call(Subscriber<? super List<User>> subscriber) {
                try {
                    // Both paging values go into the query map as strings; for example, page 2 and
                    // limit 20 give limit=20 and page=2.
                    final Map<String, String> urlParams = new HashMap<>();
                    urlParams.put("limit", String.valueOf(limit));
                    urlParams.put("page", String.valueOf(page));
                    Response<UserListDTO> response = restClient.getUserLikesProfile(profileId, urlParams).execute();
                    // A non-2xx status becomes an IOException, so it takes the same onError path
                    // as a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException();
                    }
                    List<UserDTO> responseList = response.body().getData();
                    // Null or empty data still produces one onNext with an empty list, so on
                    // success the subscriber gets exactly one list before onCompleted.
                    if (responseList != null && responseList.size() > 0) {
                        subscriber.onNext(DtoConverter.convertUserListDto(responseList));
                    } else {
                        subscriber.onNext(new ArrayList<>());
                    }
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The fields are set before delegating because the call body reads them only when it runs, and
     * each later execute overwrites them.
     */
    public void execute(Subscriber subscriber, int profileId, int page, int limit) {
        this.profileId = profileId;
        this.page = page;
        this.limit = limit;
        super.execute(subscriber);
    }

}
