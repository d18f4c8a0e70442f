/*
 * Builds a SaveMeetSettingUseCase from a ThreadExecutor, a PostExecutionThread and an IRestClient
 * by resolving each from its provider and calling MeetModule.provideSaveMeetFilterSettingUseCase.
 * get() goes through provideInstance, which resolves the three providers, and then through
 * proxyProvideSaveMeetFilterSettingUseCase, which invokes the module and rejects null. The same
 * module and providers back every call, and the factory keeps no use case instance of its own.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.usecase.SaveMeetSettingUseCase;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideSaveMeetFilterSettingUseCaseFactory implements Factory<SaveMeetSettingUseCase> {
    private final MeetModule module;
    /**
     * Provides the executor, which is passed first to the module method.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<IRestClient> restClientProvider;

    public MeetModule_ProvideSaveMeetFilterSettingUseCaseFactory(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        this.module = meetModule;
        this.threadExecutorProvider = provider;
        this.postExecutionThreadProvider = provider2;
        this.restClientProvider = provider3;
    }

    @Override
    public SaveMeetSettingUseCase get() {
        // Resolution happens on each call, so whether callers share one use case depends on the
        // providers and the module, not on this factory.
        return provideInstance(this.module, this.threadExecutorProvider, this.postExecutionThreadProvider, this.restClientProvider);
    }

    public static SaveMeetSettingUseCase provideInstance(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        // Resolves the executor, then the post-execution thread, then the REST client, each
        // exactly once.
        return proxyProvideSaveMeetFilterSettingUseCase(meetModule, provider.get(), provider2.get(), provider3.get());
    }

    public static MeetModule_ProvideSaveMeetFilterSettingUseCaseFactory create(MeetModule meetModule, Provider<ThreadExecutor> provider, Provider<PostExecutionThread> provider2, Provider<IRestClient> provider3) {
        // Same argument order as the constructor; nothing is resolved until get().
        return new MeetModule_ProvideSaveMeetFilterSettingUseCaseFactory(meetModule, provider, provider2, provider3);
    }

    public static SaveMeetSettingUseCase proxyProvideSaveMeetFilterSettingUseCase(MeetModule meetModule, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // A null from the module is turned into NullPointerException with this message.
        return Preconditions.checkNotNull(meetModule.provideSaveMeetFilterSettingUseCase(threadExecutor, postExecutionThread, iRestClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
