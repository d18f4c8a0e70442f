/*
 * Tells the backend that the user changed city, through the REST client's change-city call. The
 * blocking method waits for the response. The other runs it on a newly started thread and drops
 * any IOException or RuntimeException, so the caller never sees the result.
 */
package com.selviNor.selviNor.Service;

import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class BackgroundTaskService {
    private IRestClient restClient;

    public BackgroundTaskService(IRestClient restClient) {
        this.restClient = restClient;
    }

    /**
     * Synchronized on the instance, so concurrent sends run one after another.
     */
    public synchronized void sendChangeCitySync(final int cityId) throws IOException {
        Call<SuccessResponse> callResponse = restClient.sendChangeCity(cityId);
        Response<SuccessResponse> response = callResponse.execute();

        if (response.isSuccessful()) {
            boolean success = response.body().isSuccess();
        }
    }

    public synchronized void sendChangeCity(final int cityId) {

        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    sendChangeCitySync(cityId);
                } catch (IOException e) {
                } catch (RuntimeException e) {
                }
            }

        });

        thread.start();

    }
}
