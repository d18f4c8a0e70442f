package com.selviNor.selviNor.application.common.usecase;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Base of every use case. The observable built by the subclass runs on the ThreadExecutor and its
 * results are delivered on the PostExecutionThread's scheduler. Subclasses that take parameters
 * store them in fields before calling execute, because the observable reads them when it
 * subscribes.
 */
public abstract class UseCase {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private Subscription subscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Builds the work this use case does. It is called anew on every execute.
     */
    protected abstract Observable buildUseCaseObservable();

    /**
     * Keeps only the latest subscription, which unsubscribe() cancels.
     */
    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {
        this.subscription = this.buildUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber);
    }

    /**
     * Stops delivery to the latest subscriber. Safe to call when nothing is running.
     */
    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
