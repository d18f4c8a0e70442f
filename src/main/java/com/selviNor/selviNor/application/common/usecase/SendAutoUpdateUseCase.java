/*
 * Sends an automatic update to the REST backend as an RxJava Observable that emits one Boolean and
 * completes. On subscription it builds a parameter map from the current location, if one exists,
 * and the stored Facebook token, then runs the Retrofit call synchronously on the subscribing
 * thread. A successful response emits the body's success flag; a non-2xx status or network failure
 * is routed to onError as an IOException.
 */
package com.selviNor.selviNor.application.common.usecase;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;
import com.selviNor.selviNor.utils.LocationUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class SendAutoUpdateUseCase extends UseCase {

    private IRestClient iRestClient;
    private TokenService tokenService;

    public SendAutoUpdateUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient, TokenService tokenService) {
        super(threadExecutor, postExecutionThread);

        this.iRestClient = iRestClient;
        this.tokenService = tokenService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                try {
                    // Both entries are optional: with no current location and no token, an empty
                    // map is still sent.
                    Map<String, String> updateParameters = new HashMap<>();
                    
                    if(LocationUtils.currLocationExists()) {
                        // Coordinates are sent as strings, for example 50.06 becomes "50.06".
                        updateParameters.put("latitude", String.valueOf(LocationUtils.currentLocationLat));
                        updateParameters.put("longitude", String.valueOf(LocationUtils.currentLocationLng));
                    }
    
                    if(tokenService.getFacebookAccessToken() != null) {
                        updateParameters.put("facebook_access_token", tokenService.getFacebookAccessToken());
                    }
                    
                    Call<SuccessResponse> autoUpdateCall = iRestClient.sendAutoUpdate(updateParameters);
                    // execute() blocks until the response arrives, so this must not run on the UI
                    // thread.
                    Response<SuccessResponse> autoUpdateResponse = autoUpdateCall.execute();
                    
                    if(autoUpdateResponse.isSuccessful()) {
                        subscriber.onNext(autoUpdateResponse.body().isSuccess());
                        subscriber.onCompleted();
                    } else {
                        // Turns a non-2xx status into the same IOException path as a network
                        // failure, so subscribers see a single error type.
                        throw new IOException();
                    }
                } catch(IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
