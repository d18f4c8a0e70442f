/*
 * Fills the injected fields of a ProfileActivity from four providers. First the two fields
 * declared on BaseActivity are set through that class's injector, then the presenter and tag
 * storage are assigned directly. Each injectMembers call asks every provider for one value.
 */
package com.selviNor.selviNor.application.profiles.activity;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.profiles.presenter.ProfilePresenter;
import com.selviNor.selviNor.utils.detector.PermissionDetector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {

    private final Provider<PermissionDetector> mPermDetectorProvider;
    private final Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider;

    private final Provider<ProfilePresenter> profilePresenterProvider;
    private final Provider<TagStorage> tagStorageProvider;

    /**
     * Only stores the providers. Nothing is fetched until injectMembers runs.
     */
    public ProfileActivity_MembersInjector(Provider<PermissionDetector> mPermDetectorProvider, Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider, Provider<ProfilePresenter> profilePresenterProvider, Provider<TagStorage> tagStorageProvider) {

        this.mPermDetectorProvider = mPermDetectorProvider;
        this.googleAnalyticsServiceProvider = googleAnalyticsServiceProvider;

        this.profilePresenterProvider = profilePresenterProvider;
        this.tagStorageProvider = tagStorageProvider;
    }

    /**
     * A static factory that does the same as the constructor.
     */
    public static MembersInjector<ProfileActivity> create(Provider<PermissionDetector> mPermDetectorProvider, Provider<GoogleAnalyticsService> googleAnalyticsServiceProvider, Provider<ProfilePresenter> profilePresenterProvider,
                                                          Provider<TagStorage> tagStorageProvider) {
        return new ProfileActivity_MembersInjector(mPermDetectorProvider, googleAnalyticsServiceProvider, profilePresenterProvider, tagStorageProvider);
    }

    @Override
    public void injectMembers(ProfileActivity instance) {

        // Base-class fields are set before this class's own. Direct assignment works because both
        // target fields are package-private in this same package.
        BaseActivity_MembersInjector.injectMPermDetector(instance, mPermDetectorProvider.get());
        BaseActivity_MembersInjector.injectGoogleAnalyticsService(instance, googleAnalyticsServiceProvider.get());

        injectProfilePresenter(instance, profilePresenterProvider.get());
        injectTagStorage(instance, tagStorageProvider.get());
    }

    /**
     * Also callable on its own to set just the presenter, without touching any other field.
     */
    public static void injectProfilePresenter(ProfileActivity instance, ProfilePresenter profilePresenter) {
        instance.profilePresenter = profilePresenter;
    }

    public static void injectTagStorage(ProfileActivity instance, TagStorage tagStorage) {
        instance.tagStorage = tagStorage;
    }
}
