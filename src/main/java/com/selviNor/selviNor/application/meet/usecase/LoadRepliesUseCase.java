/*
 * Loads one page of the messages in a conversation and emits them as a list of domain
 * `MeetMessage` objects. `execute` stores the conversation id, page and limit in fields before
 * delegating to the `UseCase` base class. That class subscribes the caller to the Observable built
 * here, which makes one blocking REST call. A 2xx response always yields exactly one list,
 * possibly empty, followed by completion. Any other status or I/O error ends in `onError`.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.domain.meet.MeetMessage;
import com.selviNor.selviNor.dto.meet.MeetMessageDTO;
import com.selviNor.selviNor.dto.meet.MeetMessageListDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.utils.converter.DtoConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadRepliesUseCase extends UseCase {

    private IRestClient restClient;
    /**
     * Set together by `execute` and read by the Observable at subscription. The values go to the
     * server unchecked.
     */
    private int conversationId, page, limit;

    public LoadRepliesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<List<MeetMessage>>() {
            @Override
            public void call(Subscriber<? super List<MeetMessage>> subscriber) {
                try {
                    Call<MeetMessageListDTO> call = restClient.getReplies(conversationId, page, limit);
                    Response<MeetMessageListDTO> response = call.execute();
                    if (response.isSuccessful()){
                        // Assumes a 2xx response has a body. Only its data list is null-checked.
                        List<MeetMessageDTO> data = response.body().getData();
                        // A null or empty page maps to a new empty list, never `null`, which lets
                        // paging callers detect the last page.
                        if(data != null && data.size() > 0){
                            subscriber.onNext(DtoConverter.convertMeetMessageListDto(data));
                        }else{
                            subscriber.onNext(new ArrayList<MeetMessage>());
                        }
                        subscriber.onCompleted();
                    }else{
                        // Turns a non-2xx status into an `IOException` so the catch below sends it
                        // to `onError`.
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
     * All three values must be stored before `super.execute`, because the Observable reads them
     * from the fields.
     */
    public void execute(Subscriber useCaseSubscriber, int conversationId, int page, int limit){
        this.conversationId = conversationId;
        this.page = page;
        this.limit = limit;
        super.execute(useCaseSubscriber);
    }
}
