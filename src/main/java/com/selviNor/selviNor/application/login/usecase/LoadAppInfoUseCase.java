/*
 * Fetches app info from the REST client and publishes its version as a local broadcast with the
 * action "app-info" and the int extra "versionCode". The observable emits nothing to its
 * subscriber; the result travels only through the broadcast. For that reason execute() subscribes
 * a plain DefaultSubscriber. An unsuccessful response or a network failure is printed and
 * otherwise dropped.
 */
package com.selviNor.selviNor.application.login.usecase;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.dto.AppInfoDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadAppInfoUseCase extends UseCase {

    private IRestClient mRestClient;

    public LoadAppInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);

        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    // Synchronous Retrofit call; execute() blocks until the response arrives or an
                    // IOException is thrown.
                    Response<AppInfoDTO> response = mRestClient.getAppInfo().execute();
                    // A non-success status is turned into an IOException so it takes the same
                    // catch path as a network failure.
                    if(!response.isSuccessful())
                        throw new IOException();
                    if(response != null){
                        AppInfoDTO infoData = response.body();

                        sendAppInfoEvent(infoData.getVersion());
                    }
                } catch (IOException e) {
                    // Failures are only printed, so receivers of the broadcast get nothing when
                    // the request fails.
                    e.printStackTrace();
                }
            }
        });
    }

    public void execute(){
        super.execute(new DefaultSubscriber());
    }

    /**
     * Receivers registered with LocalBroadcastManager for the "app-info" action read the version
     * from the "versionCode" extra.
     */
    private void sendAppInfoEvent(int version){

        Intent intent = new Intent("app-info");

        intent.putExtra("versionCode", version);

        LocalBroadcastManager.getInstance(SelviNorApplication.getContext()).sendBroadcast(intent);

    }

}
