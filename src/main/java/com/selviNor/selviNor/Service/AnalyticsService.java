/*
 * Reports a view hit for a key and type to the backend through the REST client. The blocking
 * method waits for the call's response. The other method starts a new thread per call that runs it
 * and drops any IOException or RuntimeException, so callers learn nothing of the outcome.
 */
package com.selviNor.selviNor.Service;

import com.selviNor.selviNor.provider.IRestClient;
import com.selviNor.selviNor.provider.response.SuccessResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class AnalyticsService {
    private IRestClient restClient;

    public AnalyticsService(IRestClient restClient) {
        this.restClient = restClient;
    }

    /**
     * Synchronized on the instance, so hits from several background threads go out one at a time.
     */
    public synchronized void sendViewHitSync(final int key, final String type) throws IOException {
        Call<SuccessResponse> callResponse = restClient.sendViewHit(key, type);
        Response<SuccessResponse> response = callResponse.execute();

        if (response.isSuccessful()) {
            boolean success = response.body().isSuccess();
        }
    }

    public synchronized void sendViewHit(final int id, final String type) {

        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    sendViewHitSync(id, type);
                } catch (IOException e) {
                } catch (RuntimeException e) {
                }
            }

        });

        thread.start();

    }
}
