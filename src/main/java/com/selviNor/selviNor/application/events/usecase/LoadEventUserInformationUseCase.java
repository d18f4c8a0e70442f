/*
 * Checks that TokenService holds a user, then calls getEventMe for the stored event id, emits the
 * body wrapped in an EventPromotion and completes. The id reaches the subscription through a field
 * that execute sets before the base class runs. A missing user ends with a plain Exception.
 * Transport errors and non-2xx statuses end with an IOException.
 */
package com.selviNor.selviNor.application.events.usecase;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.event.EventPromotion;
import com.selviNor.selviNor.dto.event.EventMeDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadEventUserInformationUseCase extends UseCase {

    private IRestClient mRestClient;
    private TokenService mTokenService;

    private int eventId;

    public LoadEventUserInformationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient, TokenService tokenService) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mTokenService = tokenService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<EventPromotion>() {
            @Override
            public void call(Subscriber<? super EventPromotion> subscriber) {
                try {
                    // The user object itself is not used; the check only gates the request.
                    // Returning early means no request is made and onCompleted is never sent.
                    if(mTokenService.getUser() == null) {
                        subscriber.onError(new Exception("User not exist"));
                        return;
                    }

                    Response<EventMeDTO> response = mRestClient.getEventMe(eventId).execute();

                    // A non-2xx status becomes an IOException without a message, handled by the
                    // same catch as network failures.
                    if(!response.isSuccessful())
                        throw new IOException();

                    EventMeDTO eventUserMeDTO = response.body();

                    subscriber.onNext(new EventPromotion(eventUserMeDTO));
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    public void execute(Subscriber subscriber, int eventId) {
        this.eventId = eventId;
        super.execute(subscriber);
    }
}
