/*
 * Produces a MeetMessagePresenter by resolving a conversation-loading use case and a read-receipt
 * use case from their providers and passing both to MeetModule.provideMeetMessagePresenter. The
 * chain get, provideInstance, proxyProvideMeetMessagePresenter resolves the inputs, then
 * constructs, then null-checks. The module and the two providers captured by the constructor back
 * every call.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.meet.presenter.MeetMessagePresenter;
import com.selviNor.selviNor.application.meet.usecase.LoadMyConversationUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendReceiverReadMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideMeetMessagePresenterFactory implements Factory<MeetMessagePresenter> {
    private final MeetModule module;
    /**
     * Holds the LoadMyConversationUseCase provider, which is resolved first in provideInstance.
     */
    private final Provider<LoadMyConversationUseCase> loadUserMessageUseCaseProvider;
    private final Provider<SendReceiverReadMessageUseCase> sendReceiverReadMessageUseCaseProvider;

    public MeetModule_ProvideMeetMessagePresenterFactory(MeetModule meetModule, Provider<LoadMyConversationUseCase> provider, Provider<SendReceiverReadMessageUseCase> provider2) {
        this.module = meetModule;
        this.loadUserMessageUseCaseProvider = provider;
        this.sendReceiverReadMessageUseCaseProvider = provider2;
    }

    @Override
    public MeetMessagePresenter get() {
        return provideInstance(this.module, this.loadUserMessageUseCaseProvider, this.sendReceiverReadMessageUseCaseProvider);
    }

    public static MeetMessagePresenter provideInstance(MeetModule meetModule, Provider<LoadMyConversationUseCase> provider, Provider<SendReceiverReadMessageUseCase> provider2) {
        // Each provider is queried once per call, the conversation loader first and then the
        // read-receipt use case.
        return proxyProvideMeetMessagePresenter(meetModule, provider.get(), provider2.get());
    }

    public static MeetModule_ProvideMeetMessagePresenterFactory create(MeetModule meetModule, Provider<LoadMyConversationUseCase> provider, Provider<SendReceiverReadMessageUseCase> provider2) {
        // Equivalent to calling the constructor; no provider is touched until get().
        return new MeetModule_ProvideMeetMessagePresenterFactory(meetModule, provider, provider2);
    }

    public static MeetMessagePresenter proxyProvideMeetMessagePresenter(MeetModule meetModule, LoadMyConversationUseCase loadMyConversationUseCase, SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase) {
        // The module must not return null; if it does, checkNotNull throws NullPointerException
        // with this text.
        return Preconditions.checkNotNull(meetModule.provideMeetMessagePresenter(loadMyConversationUseCase, sendReceiverReadMessageUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
