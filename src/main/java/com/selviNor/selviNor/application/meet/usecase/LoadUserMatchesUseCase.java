/*
 * Gets the current user's matches with one synchronous Retrofit call made inside an Observable.
 * The UserDTO list is turned into domain users through DtoConverter and emitted as a single list
 * before completion. Network failures and non-2xx replies both end in onError with an IOException.
 */
package com.selviNor.selviNor.application.meet.usecase;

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
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Fetches the users the current user has matched with and emits them as a list of users.
 */
public class LoadUserMatchesUseCase extends UseCase {

    private IRestClient restClient;

    public LoadUserMatchesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<User>>() {
            @Override
            public void call(Subscriber<? super List<User>> subscriber) {

                try {
                    // execute is synchronous, so the request runs on whichever thread subscribes
                    // and blocks it until the reply arrives.
                    Response<UserListDTO> response = restClient.getUserMatches().execute();
                    // A non-2xx reply is thrown as a bare IOException so it shares the catch below
                    // with network failures, and the subscriber cannot tell the two apart.
                    if (!response.isSuccessful()) {
                        throw new IOException();
                    }
                    UserListDTO userListDTO = response.body();
                    List<UserDTO> userDTOList = userListDTO.getData();
                    // A null or empty data list still emits an empty ArrayList, so success always
                    // yields exactly one list. For example, zero matches gives [] rather than no
                    // onNext at all.
                    if (userDTOList != null && userDTOList.size() > 0) {
                        subscriber.onNext(DtoConverter.convertUserListDto(userDTOList));
                    } else {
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
}
