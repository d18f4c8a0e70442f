/*
 * Reads the user from TokenService, then calls getEventUser with the event id from execute and
 * that user's id. It emits a UserEvent built from both ids plus the response's source value.
 * execute assigns the event id field before delegating to the base class, so each run uses the id
 * from the latest call. No user yields a plain Exception, and network errors or non-2xx statuses
 * yield an IOException.
 */
package com.selviNor.selviNor.application.events.usecase;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.domain.user.UserEvent;
import com.selviNor.selviNor.dto.user.UserEventDTO;
import com.selviNor.selviNor.provider.IRestClient;

import java.io.IOException;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadEventUserUseCase extends UseCase {

    private IRestClient mRestClient;
    private TokenService mTokenService;

    private int eventId;

    public LoadEventUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient, TokenService tokenService) {
        super(threadExecutor, postExecutionThread);
        mRestClient = restClient;
        mTokenService = tokenService;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<UserEvent>() {
            @Override
            public void call(Subscriber<? super UserEvent> subscriber) {
                try {
                    User user = mTokenService.getUser();

                    // Returning here keeps the getId call below from dereferencing null and keeps
                    // onCompleted from following onError.
                    if(user == null) {
                        subscriber.onError(new Exception("User not exist"));
                        return;
                    }

                    int userId = user.getId();
                    Response<UserEventDTO> response = mRestClient.getEventUser(eventId, userId).execute();

                    if(!response.isSuccessful())
                        throw new IOException();

                    UserEventDTO userEventDTO = response.body();

                    // Only the source field of the response body is used; both ids come from local
                    // values, not from the body.
                    subscriber.onNext(new UserEvent(userId, eventId, userEventDTO.getSource()));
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
