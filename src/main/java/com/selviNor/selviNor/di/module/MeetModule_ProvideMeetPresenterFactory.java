/*
 * Supplies a MeetPresenter built from six inputs: save-settings and load-settings use cases,
 * suggestion, user-loading and matching use cases, and a TokenService. get() forwards to
 * provideInstance, which resolves all six providers and passes the instances to
 * proxyProvideMeetPresenter. That method invokes MeetModule.provideMeetPresenter and rejects a
 * null result. The six providers sit in final fields set once in the constructor, and nothing is
 * memoised, so every get() reaches the module again.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.meet.presenter.MeetPresenter;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetSettingUserCase;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetUserUseCase;
import com.selviNor.selviNor.application.meet.usecase.MatchUserUseCase;
import com.selviNor.selviNor.application.meet.usecase.SaveMeetSettingUseCase;
import com.selviNor.selviNor.application.meet.usecase.SuggestionMeetUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideMeetPresenterFactory implements Factory<MeetPresenter> {
    private final MeetModule module;
    private final Provider<SaveMeetSettingUseCase> saveMeetSettingUseCaseProvider;
    private final Provider<SuggestionMeetUseCase> suggestionMeetUseCaseProvider;
    private final Provider<LoadMeetUserUseCase> loadMeetUserUseCaseProvider;
    private final Provider<MatchUserUseCase> matchUserUseCaseProvider;
    /**
     * The load-settings provider sits fifth, after matching, while save-settings is first; the
     * constructor, provideInstance and the module call all keep this same order.
     */
    private final Provider<LoadMeetSettingUserCase> loadMeetSettingUserCaseProvider;
    private final Provider<TokenService> tokenServiceProvider;

    /**
     * Parameters map by position: provider to save settings, provider2 to suggestions, provider3
     * to user loading, provider4 to matching, provider5 to load settings and provider6 to
     * TokenService.
     */
    public MeetModule_ProvideMeetPresenterFactory(MeetModule meetModule, Provider<SaveMeetSettingUseCase> provider, Provider<SuggestionMeetUseCase> provider2, Provider<LoadMeetUserUseCase> provider3, Provider<MatchUserUseCase> provider4, Provider<LoadMeetSettingUserCase> provider5, Provider<TokenService> provider6) {
        this.module = meetModule;
        this.saveMeetSettingUseCaseProvider = provider;
        this.suggestionMeetUseCaseProvider = provider2;
        this.loadMeetUserUseCaseProvider = provider3;
        this.matchUserUseCaseProvider = provider4;
        this.loadMeetSettingUserCaseProvider = provider5;
        this.tokenServiceProvider = provider6;
    }

    @Override
    public MeetPresenter get() {
        // Six lookups per call, so three get() calls on this factory mean eighteen provider
        // resolutions.
        return provideInstance(this.module, this.saveMeetSettingUseCaseProvider, this.suggestionMeetUseCaseProvider, this.loadMeetUserUseCaseProvider, this.matchUserUseCaseProvider, this.loadMeetSettingUserCaseProvider, this.tokenServiceProvider);
    }

    public static MeetPresenter provideInstance(MeetModule meetModule, Provider<SaveMeetSettingUseCase> provider, Provider<SuggestionMeetUseCase> provider2, Provider<LoadMeetUserUseCase> provider3, Provider<MatchUserUseCase> provider4, Provider<LoadMeetSettingUserCase> provider5, Provider<TokenService> provider6) {
        // Left-to-right evaluation resolves provider through provider6 in order before the module
        // is invoked; if any provider throws, the module is never called.
        return proxyProvideMeetPresenter(meetModule, provider.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get());
    }

    public static MeetModule_ProvideMeetPresenterFactory create(MeetModule meetModule, Provider<SaveMeetSettingUseCase> provider, Provider<SuggestionMeetUseCase> provider2, Provider<LoadMeetUserUseCase> provider3, Provider<MatchUserUseCase> provider4, Provider<LoadMeetSettingUserCase> provider5, Provider<TokenService> provider6) {
        // Static counterpart of the constructor; it stores the providers without resolving them.
        return new MeetModule_ProvideMeetPresenterFactory(meetModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static MeetPresenter proxyProvideMeetPresenter(MeetModule meetModule, SaveMeetSettingUseCase saveMeetSettingUseCase, SuggestionMeetUseCase suggestionMeetUseCase, LoadMeetUserUseCase loadMeetUserUseCase, MatchUserUseCase matchUserUseCase, LoadMeetSettingUserCase loadMeetSettingUserCase, TokenService tokenService) {
        // A null from the module triggers NullPointerException with this message.
        return Preconditions.checkNotNull(meetModule.provideMeetPresenter(saveMeetSettingUseCase, suggestionMeetUseCase, loadMeetUserUseCase, matchUserUseCase, loadMeetSettingUserCase, tokenService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
