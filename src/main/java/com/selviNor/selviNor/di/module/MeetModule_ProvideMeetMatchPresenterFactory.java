/*
 * Builds a MeetMatchPresenter from four dependencies: a matches loader, a conversation loader, a
 * TokenService and a read-receipt sender. It resolves one Provider per dependency and hands the
 * results to MeetModule.provideMeetMatchPresenter. get() runs provideInstance with the stored
 * module and providers, and provideInstance resolves them and calls
 * proxyProvideMeetMatchPresenter, which invokes the module and throws if it returns null.
 * Providers are resolved afresh on every get(), so any sharing of the use cases is decided by the
 * providers passed in.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.meet.presenter.MeetMatchPresenter;
import com.selviNor.selviNor.application.meet.usecase.LoadMyConversationUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadUserMatchesUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendReceiverReadMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideMeetMatchPresenterFactory implements Factory<MeetMatchPresenter> {
    private final MeetModule module;
    private final Provider<LoadUserMatchesUseCase> loadUserMatchesUseCaseProvider;
    /**
     * Supplies the LoadMyConversationUseCase, which is passed second to the module.
     */
    private final Provider<LoadMyConversationUseCase> loadUserMessageUseCaseProvider;
    private final Provider<TokenService> tokenServiceProvider;
    private final Provider<SendReceiverReadMessageUseCase> sendReceiverReadMessageUseCaseProvider;

    public MeetModule_ProvideMeetMatchPresenterFactory(MeetModule meetModule, Provider<LoadUserMatchesUseCase> provider, Provider<LoadMyConversationUseCase> provider2, Provider<TokenService> provider3, Provider<SendReceiverReadMessageUseCase> provider4) {
        this.module = meetModule;
        this.loadUserMatchesUseCaseProvider = provider;
        this.loadUserMessageUseCaseProvider = provider2;
        this.tokenServiceProvider = provider3;
        this.sendReceiverReadMessageUseCaseProvider = provider4;
    }

    @Override
    public MeetMatchPresenter get() {
        // Each call resolves all four providers again, so two get() calls mean eight provider
        // lookups.
        return provideInstance(this.module, this.loadUserMatchesUseCaseProvider, this.loadUserMessageUseCaseProvider, this.tokenServiceProvider, this.sendReceiverReadMessageUseCaseProvider);
    }

    public static MeetMatchPresenter provideInstance(MeetModule meetModule, Provider<LoadUserMatchesUseCase> provider, Provider<LoadMyConversationUseCase> provider2, Provider<TokenService> provider3, Provider<SendReceiverReadMessageUseCase> provider4) {
        // Provider results are taken in parameter order, which must match the module method's
        // order: matches, conversation, token, read receipt.
        return proxyProvideMeetMatchPresenter(meetModule, provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    public static MeetModule_ProvideMeetMatchPresenterFactory create(MeetModule meetModule, Provider<LoadUserMatchesUseCase> provider, Provider<LoadMyConversationUseCase> provider2, Provider<TokenService> provider3, Provider<SendReceiverReadMessageUseCase> provider4) {
        // Static alternative to the constructor, with the same argument order; the providers are
        // stored, not resolved, so building the factory triggers no lookups.
        return new MeetModule_ProvideMeetMatchPresenterFactory(meetModule, provider, provider2, provider3, provider4);
    }

    public static MeetMatchPresenter proxyProvideMeetMatchPresenter(MeetModule meetModule, LoadUserMatchesUseCase loadUserMatchesUseCase, LoadMyConversationUseCase loadMyConversationUseCase, TokenService tokenService, SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase) {
        // Lets callers that already hold the four instances skip the providers; a null from the
        // module throws NullPointerException with this message.
        return Preconditions.checkNotNull(meetModule.provideMeetMatchPresenter(loadUserMatchesUseCase, loadMyConversationUseCase, tokenService, sendReceiverReadMessageUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
