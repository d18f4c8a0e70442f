/*
 * Builds a SendReceiverReadMessageUseCase, the same type that the match and message presenter
 * provide methods take as an argument. It resolves a ThreadExecutor, a PostExecutionThread and an
 * IRestClient from providers and passes them to MeetModule.provideSendReceiverReadMessageUseCase.
 * get() delegates to provideInstance, which resolves the providers and calls
 * proxyProvideSendReceiverReadMessageUseCase, where the module is invoked and null is rejected.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.SendReceiverReadMessageUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideSendReceiverReadMessageUseCaseFactory
        implements Factory<SendReceiverReadMessageUseCase> {
    /**
     * The module instance shared by every call; it is stored without a null check.
     */
    private final MeetModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<IRestClient> restClientProvider;

    public MeetModule_ProvideSendReceiverReadMessageUseCaseFactory(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        this.module = meetModule;
        this.threadExecutorProvider = provider;
        this.postExecutionThreadProvider = provider2;
        this.restClientProvider = provider3;
    }

    @Override
    public SendReceiverReadMessageUseCase get() {
        // The module is asked again on every call, so any single shared instance must come from
        // the module or the providers.
        return provideInstance(this.module, this.threadExecutorProvider, this.postExecutionThreadProvider, this.restClientProvider);
    }

    public static SendReceiverReadMessageUseCase provideInstance(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        // Resolves executor, post-execution thread and REST client in that order, one lookup each,
        // so four calls mean twelve lookups.
        return proxyProvideSendReceiverReadMessageUseCase(meetModule, provider.get(), provider2.get(), provider3.get());
    }

    public static MeetModule_ProvideSendReceiverReadMessageUseCaseFactory create(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        // Static equivalent of the constructor, with the same argument order.
        return new MeetModule_ProvideSendReceiverReadMessageUseCaseFactory(meetModule, provider, provider2, provider3);
    }

    public static SendReceiverReadMessageUseCase proxyProvideSendReceiverReadMessageUseCase(MeetModule meetModule, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // A null from the module becomes NullPointerException with this message.
        return Preconditions.checkNotNull(meetModule.provideSendReceiverReadMessageUseCase(threadExecutor, postExecutionThread, iRestClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
