package com.selviNor.selviNor.application.common.usecase;

/**
 * A subscriber that ignores everything. Callers override only the callbacks they need; used
 * as is, it lets a use case run with its result thrown away.
 */
public class DefaultSubscriber<T> extends rx.Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
