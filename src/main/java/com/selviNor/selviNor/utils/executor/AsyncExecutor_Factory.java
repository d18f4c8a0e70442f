/*
 * A Dagger factory with one shared instance that builds a new AsyncExecutor on every get call. No
 * dependencies are injected.
 */
package com.selviNor.selviNor.utils.executor;

import dagger.internal.Factory;

public final class AsyncExecutor_Factory implements Factory<AsyncExecutor> {
    private static final AsyncExecutor_Factory INSTANCE = new AsyncExecutor_Factory();

    @Override
    public AsyncExecutor get() {
        return provideInstance();
    }

    public static AsyncExecutor provideInstance() {
        return new AsyncExecutor();
    }

    public static AsyncExecutor_Factory create() {
        return INSTANCE;
    }

    public static AsyncExecutor newAsyncExecutor() {
        return new AsyncExecutor();
    }
}
