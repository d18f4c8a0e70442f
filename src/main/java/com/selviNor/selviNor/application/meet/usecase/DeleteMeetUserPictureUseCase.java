/*
 * Deletes one of the user's photos on the server and emits whether the server reported success.
 * The `UseCase` base class runs the Observable built here. The photo id is handed over through a
 * field that `execute` sets just before delegating. The REST call is blocking (`execute()`), so it
 * must run on the executor thread.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class DeleteMeetUserPictureUseCase extends UseCase {

    private IRestClient restClient;
    /**
     * Set by each `execute` call and read by the Observable when it subscribes, so a run uses the
     * id from the latest `execute` call.
     */
    private int photoId;

    public DeleteMeetUserPictureUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Call<SuccessResponse> call = restClient.deleteUserPhoto(photoId);
                    Response<SuccessResponse> response = call.execute();
                    // A non-2xx status is turned into an `IOException`, so it reaches `onError`
                    // through the same catch as a network failure.
                    if (response.isSuccessful()){
                        // Emits the server's success flag as given. A body with `false` still
                        // arrives through `onNext`, not `onError`.
                        subscriber.onNext(response.body().isSuccess());
                    }else{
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
     * The id must be stored before `super.execute`, because the Observable reads `photoId` from
     * the field rather than taking it as an argument.
     */
    public void execute(Subscriber useCaseSubscriber, int photoId){
        this.photoId = photoId;
        super.execute(useCaseSubscriber);
    }
}
