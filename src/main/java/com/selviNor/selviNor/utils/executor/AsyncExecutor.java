/*
 * Runs each submitted Runnable on a fixed pool of POOL_SIZE (3) threads created with the instance.
 * While all three threads are busy, further tasks wait in the pool's queue in submission order.
 */
package com.selviNor.selviNor.utils.executor;

import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Runs use cases on a small fixed pool of background threads.
 */
public class AsyncExecutor implements ThreadExecutor {

    private static final int POOL_SIZE = 3;

    private final ExecutorService executorService = Executors.newFixedThreadPool(POOL_SIZE);

    @Inject
    public AsyncExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
