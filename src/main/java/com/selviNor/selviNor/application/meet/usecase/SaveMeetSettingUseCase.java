/*
 * Saves the user's meet filter settings to the server. The `MeetSettings` object passed to
 * `execute` is stored in a field. When the Observable subscribes, it converts that object to a
 * string map through `MeetSettingRequestParams` and sends it with one blocking REST call. Only a
 * 2xx response whose body reports success emits `true` and completes. Every other outcome,
 * including I/O and runtime errors, goes to `onError` as a `UseCaseException`, and each of those
 * paths returns before completion.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.application.common.exception.UseCaseException;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.application.meet.filter.MeetSettings;
import com.selviNor.selviNor.application.meet.param.MeetSettingRequestParams;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class SaveMeetSettingUseCase extends UseCase {


    /**
     * Set by `execute` and converted into request parameters only when the Observable subscribes.
     */
    private MeetSettings meetSettings;
    private IRestClient restClient;

    public SaveMeetSettingUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Conversion happens inside the `try`, so a failure while building the map
                    // also reaches the `RuntimeException` catch.
                    Map<String, String> params = new MeetSettingRequestParams(meetSettings).toMap();
                    Call<SuccessResponse> call = restClient.sendMeetSettings(params);
                    Response<SuccessResponse> response = call.execute();
                    if(response.isSuccessful()){

                        SuccessResponse body = response.body();
                        // A 2xx response without a body, or with a `null` flag, throws while
                        // reading or unboxing. The `RuntimeException` handler reports that as a
                        // `UseCaseException`.
                        Boolean isSuccess = body.isSuccess();
                        body.getCode();

                        if(isSuccess){
                            subscriber.onNext(true);
                        }else{
                            subscriber.onError(new UseCaseException("Problem with connection"));
                            return;
                        }
                    }else{
                        // Returns after `onError` so `onCompleted` below is reached only on
                        // success.
                        subscriber.onError(new UseCaseException("Problem with connection"));
                        return;
                    }
                }catch (IOException e){
                    subscriber.onError(new UseCaseException(e.getMessage()));
                    e.printStackTrace();
                    return;
                }catch (RuntimeException e){
                    subscriber.onError(new UseCaseException(e.getMessage()));
                    e.printStackTrace();
                    return;
                }
                // Runs only after `onNext(true)`, since every failure branch returns first.
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The settings must be stored before `super.execute`, because the Observable reads them from
     * the field.
     */
    public void execute(Subscriber useCaseSubscriber, MeetSettings settings){
        this.meetSettings = settings;
        super.execute(useCaseSubscriber);

    }
}
