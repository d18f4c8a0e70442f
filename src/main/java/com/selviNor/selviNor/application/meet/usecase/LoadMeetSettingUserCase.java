/*
 * Loads the current user's meet filter settings and emits them as a `MeetSettings`. The raw
 * response body is read as a string and parsed with Gson up to twice. The first parse tries the
 * settings shape. If that shape has no user data, the second parse tries a status response, whose
 * code can turn into a `MeetNotEnableException`. A non-2xx status or an unreadable status response
 * ends in `onError`.
 */
package com.selviNor.selviNor.application.meet.usecase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selviNor.selviNor.application.common.exception.MeetNotEnableException;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.common.usecase.UseCase;
import com.selviNor.selviNor.application.meet.filter.MeetSettings;
import com.selviNor.selviNor.dto.meet.MeetSettingsDTO;
import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class LoadMeetSettingUserCase extends UseCase {

    private IRestClient restClient;
    private Gson gson;
    public LoadMeetSettingUserCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient restClient) {
        super(threadExecutor, postExecutionThread);
        this.restClient = restClient;
        // A plain Gson instance with default settings, reused for every parse this use case makes.
        gson = new GsonBuilder()
                .create();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<MeetSettings>() {
            @Override
            public void call(Subscriber<? super MeetSettings> subscriber) {
                try {
                    Call<ResponseBody> call = restClient.getMeetFilterSettings();
                    Response<ResponseBody> response = call.execute();

                    // The body can be read as a string only once, so it is captured here and
                    // shared by both parse attempts below.
                    String bodyJson = response.isSuccessful() ? response.body().string() : null;
                    if (response.isSuccessful()){

                        // The body holds either the settings or a status response with an error code
                        MeetSettingsDTO dto = gson.fromJson(bodyJson, MeetSettingsDTO.class);
                        // A settings object counts only when its user data is present. An empty or
                        // differently shaped body falls through to the status parse.
                        if(dto != null && dto.getUserData() != null) subscriber.onNext(new MeetSettings(dto));
                        else {
                            SuccessResponse successResponse = gson.fromJson(bodyJson, SuccessResponse.class);
                            // Neither shape parsed, so the body is treated as an I/O failure.
                            if (successResponse == null) throw new IOException();
                            // One specific status code is reported as `MeetNotEnableException`.
                            // Any other code emits nothing and still completes below.
                            if (successResponse.getCode() == 65918) throw new MeetNotEnableException();
                        }
                        // On the status path the subscriber can complete without having received
                        // any item.
                        subscriber.onCompleted();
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
}
