/*
 * Provides a SendMeetUserPictureUseCase from three inputs. A ThreadExecutor, a PostExecutionThread
 * and an IRestClient are resolved from providers and handed to
 * MeetModule.provideSendMeetUserPictureUseCase. get() calls provideInstance, which resolves them
 * in order and calls proxyProvideSendMeetUserPictureUseCase, where the module builds the use case
 * and a null result is rejected. The module and providers are captured once and reused by every
 * call.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.SendMeetUserPictureUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideSendMeetUserPictureUseCaseFactory implements Factory<SendMeetUserPictureUseCase> {
    private final MeetModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    /**
     * Supplies the PostExecutionThread, which is passed second to the module.
     */
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<IRestClient> restClientProvider;

    public MeetModule_ProvideSendMeetUserPictureUseCaseFactory(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        this.module = meetModule;
        this.threadExecutorProvider = provider;
        this.postExecutionThreadProvider = provider2;
        this.restClientProvider = provider3;
    }

    @Override
    public SendMeetUserPictureUseCase get() {
        return provideInstance(this.module, this.threadExecutorProvider, this.postExecutionThreadProvider, this.restClientProvider);
    }

    public static SendMeetUserPictureUseCase provideInstance(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        // Each provider is queried once per call, in the order executor, post-execution thread,
        // REST client.
        return proxyProvideSendMeetUserPictureUseCase(meetModule, provider.get(), provider2.get(), provider3.get());
    }

    public static MeetModule_ProvideSendMeetUserPictureUseCaseFactory create(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        // Stores the providers without resolving them, so creating the factory does not call them.
        return new MeetModule_ProvideSendMeetUserPictureUseCaseFactory(meetModule, provider, provider2, provider3);
    }

    public static SendMeetUserPictureUseCase proxyProvideSendMeetUserPictureUseCase(MeetModule meetModule, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // A null from the module raises NullPointerException carrying this message.
        return Preconditions.checkNotNull(meetModule.provideSendMeetUserPictureUseCase(threadExecutor, postExecutionThread, iRestClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
