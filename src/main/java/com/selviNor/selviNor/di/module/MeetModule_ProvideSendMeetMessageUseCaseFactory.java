/*
 * Supplies a SendMeetMessageUseCase by resolving an executor, a post-execution thread and an
 * IRestClient and passing them to MeetModule.provideSendMeetMessageUseCase. Control runs get, then
 * provideInstance, then proxyProvideSendMeetMessageUseCase. The middle step resolves the
 * providers, and the last calls the module and null-checks the result. The fields are final and
 * set only by the constructor, which create also uses.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.SendMeetMessageUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideSendMeetMessageUseCaseFactory implements Factory<SendMeetMessageUseCase> {
    private final MeetModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    /**
     * Supplies the REST client, which is passed third to the module.
     */
    private final Provider<IRestClient> restClientProvider;

    public MeetModule_ProvideSendMeetMessageUseCaseFactory(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        this.module = meetModule;
        this.threadExecutorProvider = provider;
        this.postExecutionThreadProvider = provider2;
        this.restClientProvider = provider3;
    }

    @Override
    public SendMeetMessageUseCase get() {
        // There is no memoisation here, so each call asks the module again.
        return provideInstance(this.module, this.threadExecutorProvider, this.postExecutionThreadProvider, this.restClientProvider);
    }

    public static SendMeetMessageUseCase provideInstance(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        // Three provider lookups per call, executor first, so two calls mean six lookups.
        return proxyProvideSendMeetMessageUseCase(meetModule, provider.get(), provider2.get(), provider3.get());
    }

    public static MeetModule_ProvideSendMeetMessageUseCaseFactory create(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        return new MeetModule_ProvideSendMeetMessageUseCaseFactory(meetModule, provider, provider2, provider3);
    }

    public static SendMeetMessageUseCase proxyProvideSendMeetMessageUseCase(MeetModule meetModule, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // Entry point for callers holding already-resolved instances; if the module returns null,
        // this throws NullPointerException with this message.
        return Preconditions.checkNotNull(meetModule.provideSendMeetMessageUseCase(threadExecutor, postExecutionThread, iRestClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
