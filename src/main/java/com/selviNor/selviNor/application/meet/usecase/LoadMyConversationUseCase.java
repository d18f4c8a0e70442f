/*
 * Loads one page of the current user's conversations and emits them as a list of domain
 * `MeetConversation` objects. `execute` stores the page and limit in fields. The `UseCase` base
 * class then subscribes the caller to the Observable built here, which makes one blocking REST
 * call. A 2xx response always emits exactly one list, possibly empty, and then completes. Other
 * statuses and I/O errors reach `onError`.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.dto.meet.MeetConversationDTO;
import com.selviNor.selviNor.dto.meet.MeetConversationListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadMyConversationUseCase extends UseCase {

    private IRestClient restClient;
    /**
     * The paging values, passed unchanged to the REST call. The code does no range checks, so any
     * validation is left to the server.
     */
    private int page, limit;

    public LoadMyConversationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<MeetConversation>>() {
            @Override
            public void call(Subscriber<? super List<MeetConversation>> subscriber) {
                try {
                    Call<MeetConversationListDTO> call = restClient.getMeConversations(page, limit);
                    Response<MeetConversationListDTO> response = call.execute();
                    if (response.isSuccessful()){

                        // Assumes a 2xx response carries a body. Only the list inside it is
                        // checked for null.
                        List<MeetConversationDTO> data = response.body().getData();
                        // A null or empty list becomes a new empty `ArrayList`, so subscribers
                        // never receive `null` and can tell the end of the pages by an empty
                        // result.
                        if(data != null && data.size() > 0){
                            subscriber.onNext(DtoConverter.convertMeetConversationListDto(data));
                        }else{
                            subscriber.onNext(new ArrayList<MeetConversation>());
                        }
                        subscriber.onCompleted();
                    }else{
                        // A non-2xx status is turned into an `IOException` so it shares the catch
                        // path with network errors.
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
     * Both paging values must be set before `super.execute`, because the Observable reads them
     * from fields.
     */
    public void execute(Subscriber useCaseSubscriber, int page, int limit){
        this.page = page;
        this.limit = limit;
        super.execute(useCaseSubscriber);
    }
}
