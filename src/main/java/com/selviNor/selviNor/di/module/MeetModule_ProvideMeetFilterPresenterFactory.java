/*
 * Supplies a MeetSettingsPresenter by asking MeetModule.provideMeetFilterPresenter for one,
 * passing a load-settings use case and a save-settings use case fetched from two providers.
 * Control runs from get to provideInstance, which resolves both providers, and then to
 * proxyProvideMeetFilterPresenter, which calls the module and rejects a null result. The module
 * and providers are fixed at construction and reused by every call, and nothing is cached, so each
 * get() returns whatever the module returns that time.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.meet.presenter.MeetSettingsPresenter;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetSettingUserCase;
import com.selviNor.selviNor.application.meet.usecase.SaveMeetSettingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetModule_ProvideMeetFilterPresenterFactory implements Factory<MeetSettingsPresenter> {
    /**
     * The module whose provide method does the actual construction; it is stored as given, without
     * a null check.
     */
    private final MeetModule module;
    private final Provider<LoadMeetSettingUserCase> loadMeetFilterSettingUserCaseProvider;
    private final Provider<SaveMeetSettingUseCase> saveMeetFilterSettingUseCaseProvider;

    public MeetModule_ProvideMeetFilterPresenterFactory(MeetModule meetModule, Provider<LoadMeetSettingUserCase> provider, Provider<SaveMeetSettingUseCase> provider2) {
        this.module = meetModule;
        this.loadMeetFilterSettingUserCaseProvider = provider;
        this.saveMeetFilterSettingUseCaseProvider = provider2;
    }

    @Override
    public MeetSettingsPresenter get() {
        return provideInstance(this.module, this.loadMeetFilterSettingUserCaseProvider, this.saveMeetFilterSettingUseCaseProvider);
    }

    public static MeetSettingsPresenter provideInstance(MeetModule meetModule, Provider<LoadMeetSettingUserCase> provider, Provider<SaveMeetSettingUseCase> provider2) {
        // Java evaluates arguments left to right, so the load provider is resolved before the save
        // provider, each once per call.
        return proxyProvideMeetFilterPresenter(meetModule, provider.get(), provider2.get());
    }

    public static MeetModule_ProvideMeetFilterPresenterFactory create(MeetModule meetModule, Provider<LoadMeetSettingUserCase> provider, Provider<SaveMeetSettingUseCase> provider2) {
        return new MeetModule_ProvideMeetFilterPresenterFactory(meetModule, provider, provider2);
    }

    public static MeetSettingsPresenter proxyProvideMeetFilterPresenter(MeetModule meetModule, LoadMeetSettingUserCase loadMeetSettingUserCase, SaveMeetSettingUseCase saveMeetSettingUseCase) {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // reaching the injection site.
        return Preconditions.checkNotNull(meetModule.provideMeetFilterPresenter(loadMeetSettingUserCase, saveMeetSettingUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
