/*
 * Loads the city list from the REST client with a blocking call. It emits the body once and
 * completes, or calls onError with an IOException on a network failure or a non-success status.
 * ChooseCityPresenter subscribes through execute.
 */
package com.selviNor.selviNor.application.login.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.dto.profile.ProfileListDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadProfileCitiesUseCase extends UseCase {

    private IRestClient mRestClient;

    public LoadProfileCitiesUseCase(IRestClient restClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRestClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<ProfileListDTO>() {
            @Override
            public void call(Subscriber<? super ProfileListDTO> subscriber) {
                try {
                    // The arguments 1 and 20 are fixed, so every run sends the same request.
                    Call<ProfileListDTO> callCities = mRestClient.getCities(1, 20);
                    Response<ProfileListDTO> response = callCities.execute();
                    // A non-success status becomes an IOException, so it reaches onError the same
                    // way as a network failure.
                    if(!response.isSuccessful())
                        throw new IOException();
                    // The body is passed on as Retrofit returns it, without a null check.
                    subscriber.onNext(response.body());
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public void execute(Subscriber useCaseSubscriber) {
        super.execute(useCaseSubscriber);
    }
}
