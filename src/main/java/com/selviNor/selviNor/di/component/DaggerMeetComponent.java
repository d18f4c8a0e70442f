/*
 * Builds and injects the objects behind the meet screens. A Builder collects a required
 * ApplicationComponent and optional MeetModule and GalleryModule, and the private constructor runs
 * initialize once to link a graph of providers. Services that live in the ApplicationComponent are
 * reached through small adapter providers that ask it again on every get. Each use case, each
 * presenter and the UserMatchService comes from a module factory wrapped in DoubleCheck, so it is
 * created lazily on first get and then reused for the life of this component. The inject methods
 * push these objects into activity and fragment fields through member injectors.
 */
package com.selviNor.selviNor.di.component;

import android.content.SharedPreferences;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.UserMatchService;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumPhotosUseCase;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.application.meet.activity.MeetActivity;
import com.selviNor.selviNor.application.meet.activity.MeetChatActivity;
import com.selviNor.selviNor.application.meet.activity.MeetChatActivity_MembersInjector;
import com.selviNor.selviNor.application.meet.activity.MeetMatchActivity;
import com.selviNor.selviNor.application.meet.activity.MeetMatchActivity_MembersInjector;
import com.selviNor.selviNor.application.meet.activity.MeetSettingsActivity;
import com.selviNor.selviNor.application.meet.activity.MeetSettingsActivity_MembersInjector;
import com.selviNor.selviNor.application.meet.fragment.MeetAddPhotoFragment;
import com.selviNor.selviNor.application.meet.fragment.MeetAddPhotoFragment_MembersInjector;
import com.selviNor.selviNor.application.meet.fragment.MeetFragment;
import com.selviNor.selviNor.application.meet.fragment.MeetFragment_MembersInjector;
import com.selviNor.selviNor.application.meet.fragment.MeetMessageFragment;
import com.selviNor.selviNor.application.meet.fragment.MeetMessageFragment_MembersInjector;
import com.selviNor.selviNor.application.meet.presenter.MeetAddPhotoPresenter;
import com.selviNor.selviNor.application.meet.presenter.MeetChatPresenter;
import com.selviNor.selviNor.application.meet.presenter.MeetMatchPresenter;
import com.selviNor.selviNor.application.meet.presenter.MeetMessagePresenter;
import com.selviNor.selviNor.application.meet.presenter.MeetPresenter;
import com.selviNor.selviNor.application.meet.presenter.MeetSettingsPresenter;
import com.selviNor.selviNor.application.meet.usecase.DeleteMeetUserPictureUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadConversationWithUserUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetPictureUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetSettingUserCase;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetUserUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadMyConversationUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadRepliesUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadUserAlbumUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadUserMatchesUseCase;
import com.selviNor.selviNor.application.meet.usecase.MatchUserUseCase;
import com.selviNor.selviNor.application.meet.usecase.SaveMeetSettingUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendMeetMessageUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendMeetUserPictureUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendReceiverReadMessageUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendRepliesUseCase;
import com.selviNor.selviNor.application.meet.usecase.SuggestionMeetUseCase;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.GalleryModule;
import com.selviNor.selviNor.di.module.GalleryModule_ProvideLoadAlbumPhotosUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule;
import com.selviNor.selviNor.di.module.MeetModule_LoadUserMatchesUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideDeleteMeetUserPictureUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideLoadConversationWithUserUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideLoadMeetFilterSettingUserCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideLoadMeetUserPictureUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideLoadMeetUserUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideLoadRepliesUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideLoadUserAlbumUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideLoadUserMessageUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideMatchUserUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideMeetAddPhotoPresenterFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideMeetChatPresenterFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideMeetFilterPresenterFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideMeetMatchPresenterFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideMeetMessagePresenterFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideMeetPresenterFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideSaveMeetFilterSettingUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideSendMeetMessageUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideSendMeetUserPictureUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideSendReceiverReadMessageUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideSendRepliesUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_ProvideSuggestionMeetUseCaseFactory;
import com.selviNor.selviNor.di.module.MeetModule_UserMatchServiceFactory;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeetComponent implements MeetComponent {
  /**
   * Every Provider field below is assigned exactly once in initialize and is never reassigned.
   * Those wrapped in DoubleCheck cache their first result, so each presenter or use case type
   * exists at most once per DaggerMeetComponent, however many screens are injected.
   */
  private Provider<LoadAlbumPhotosUseCase> provideLoadAlbumPhotosUseCaseProvider;

  private Provider<DeleteMeetUserPictureUseCase> provideDeleteMeetUserPictureUseCaseProvider;

  private Provider<MeetPresenter> provideMeetPresenterProvider;

  private Provider<SaveMeetSettingUseCase> provideSaveMeetFilterSettingUseCaseProvider;

  private Provider<SuggestionMeetUseCase> provideSuggestionMeetUseCaseProvider;

  private Provider<LoadMeetUserUseCase> provideLoadMeetUserUseCaseProvider;

  private Provider<MatchUserUseCase> provideMatchUserUseCaseProvider;

  private Provider<LoadMeetSettingUserCase> provideLoadMeetFilterSettingUserCaseProvider;

  private Provider<LoadUserMatchesUseCase> loadUserMatchesUseCaseProvider;

  private Provider<UserMatchService> userMatchServiceProvider;

  private Provider<MeetMatchPresenter> provideMeetMatchPresenterProvider;

  private Provider<LoadConversationWithUserUseCase> provideLoadConversationWithUserUseCaseProvider;

  private Provider<LoadMyConversationUseCase> provideLoadUserMessageUseCaseProvider;

  private Provider<LoadRepliesUseCase> provideLoadRepliesUseCaseProvider;

  private Provider<SendRepliesUseCase> provideSendRepliesUseCaseProvider;

  private Provider<SendMeetMessageUseCase> provideSendMeetMessageUseCaseProvider;

  private Provider<MeetChatPresenter> provideMeetChatPresenterProvider;

  private Provider<MeetSettingsPresenter> provideMeetFilterPresenterProvider;

  private Provider<MeetAddPhotoPresenter> provideMeetAddPhotoPresenterProvider;

  private Provider<LoadUserAlbumUseCase> provideLoadUserAlbumUseCaseProvider;

  private Provider<SendMeetUserPictureUseCase> provideSendMeetUserPictureUseCaseProvider;

  private Provider<LoadMeetPictureUseCase> provideLoadMeetUserPictureUseCaseProvider;

  private Provider<MeetMessagePresenter> provideMeetMessagePresenterProvider;

  private Provider<SendReceiverReadMessageUseCase> provideSendReceiverReadMessageUseCaseProvider;

  /**
   * Kept for the inject methods, which call permissionDetector, googleAnalyticsService and
   * tokenService on it directly instead of going through the adapter providers.
   */
  private ApplicationComponent applicationComponent;

  /**
   * These six adapter providers are not cached. Each get forwards to the ApplicationComponent, so
   * that component alone decides whether the same service object is returned each time.
   */
  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private RestClientProvider restClientProvider;

  private TokenServiceProvider tokenServiceProvider;

  private GoogleAnalyticsServiceProvider googleAnalyticsServiceProvider;

  private SharedPreferencesProvider sharedPreferencesProvider;

  /**
   * Private, so build is the only way in, and it has already rejected a missing
   * ApplicationComponent before initialize dereferences builder.applicationComponent.
   */
  private DaggerMeetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each factory create receives the value a provider
   * field holds at that moment, so every provider is assigned before the first create that takes
   * it. For example, tokenServiceProvider is set just before the MeetPresenter factory and
   * googleAnalyticsServiceProvider just before the MatchUserUseCase factory. Moving a create above
   * the line that assigns one of its inputs would hand that factory null.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    // Created before any use case, because nearly every use-case factory below takes these three
    // adapters. The argument order varies from factory to factory and follows each create method's
    // own parameter list.
    this.threadExecutorProvider =
        new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.applicationComponent);
    this.restClientProvider = new RestClientProvider(builder.applicationComponent);
    // This cached provider is passed to both the MeetPresenter and the MeetSettingsPresenter
    // factories, so the two presenters share one SaveMeetSettingUseCase instance.
    this.provideSaveMeetFilterSettingUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideSaveMeetFilterSettingUseCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    this.provideSuggestionMeetUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideSuggestionMeetUseCaseFactory.create(
                builder.meetModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideLoadMeetUserUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideLoadMeetUserUseCaseFactory.create(
                builder.meetModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Only the MatchUserUseCase factory takes this adapter. The inject methods read the analytics
    // service from applicationComponent directly.
    this.googleAnalyticsServiceProvider =
        new GoogleAnalyticsServiceProvider(builder.applicationComponent);
    this.provideMatchUserUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideMatchUserUseCaseFactory.create(
                builder.meetModule,
                googleAnalyticsServiceProvider,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Like the save-setting provider, this one feeds both MeetPresenter and MeetSettingsPresenter,
    // so both read settings through the same cached use case.
    this.provideLoadMeetFilterSettingUserCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideLoadMeetFilterSettingUserCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    this.tokenServiceProvider = new TokenServiceProvider(builder.applicationComponent);
    // This presenter combines five cached meet use cases with the token service. It is itself
    // cached, so every MeetFragment injected by this component gets the same MeetPresenter.
    this.provideMeetPresenterProvider =
        DoubleCheck.provider(
            MeetModule_ProvideMeetPresenterFactory.create(
                builder.meetModule,
                provideSaveMeetFilterSettingUseCaseProvider,
                provideSuggestionMeetUseCaseProvider,
                provideLoadMeetUserUseCaseProvider,
                provideMatchUserUseCaseProvider,
                provideLoadMeetFilterSettingUserCaseProvider,
                tokenServiceProvider));
    // Its only consumer is the UserMatchService factory just below.
    this.sharedPreferencesProvider = new SharedPreferencesProvider(builder.applicationComponent);
    // It is assigned before userMatchServiceProvider and provideMeetMatchPresenterProvider because
    // both factories take it, and both therefore see one shared LoadUserMatchesUseCase.
    this.loadUserMatchesUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_LoadUserMatchesUseCaseFactory.create(
                builder.meetModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // The service is built from the token service, shared preferences and the cached match-loading
    // use case. It is cached itself and is handed only to MeetFragment.
    this.userMatchServiceProvider =
        DoubleCheck.provider(
            MeetModule_UserMatchServiceFactory.create(
                builder.meetModule,
                tokenServiceProvider,
                sharedPreferencesProvider,
                loadUserMatchesUseCaseProvider));
    this.provideLoadUserMessageUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideLoadUserMessageUseCaseFactory.create(
                builder.meetModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // The read-receipt use case is shared by three presenters: match, chat and message. It is
    // assigned before the first of them at the next statement.
    this.provideSendReceiverReadMessageUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideSendReceiverReadMessageUseCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    // The MeetMatchPresenter shares the conversation-list use case with MeetMessagePresenter and
    // the read-receipt use case with the chat and message presenters.
    this.provideMeetMatchPresenterProvider =
        DoubleCheck.provider(
            MeetModule_ProvideMeetMatchPresenterFactory.create(
                builder.meetModule,
                loadUserMatchesUseCaseProvider,
                provideLoadUserMessageUseCaseProvider,
                tokenServiceProvider,
                provideSendReceiverReadMessageUseCaseProvider));
    this.provideLoadConversationWithUserUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideLoadConversationWithUserUseCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    this.provideLoadRepliesUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideLoadRepliesUseCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    this.provideSendMeetMessageUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideSendMeetMessageUseCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    this.provideSendRepliesUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideSendRepliesUseCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    // The chat presenter takes five use cases. Four of them are used only here, while the
    // read-receipt one is shared.
    this.provideMeetChatPresenterProvider =
        DoubleCheck.provider(
            MeetModule_ProvideMeetChatPresenterFactory.create(
                builder.meetModule,
                provideSendReceiverReadMessageUseCaseProvider,
                provideLoadConversationWithUserUseCaseProvider,
                provideLoadRepliesUseCaseProvider,
                provideSendMeetMessageUseCaseProvider,
                provideSendRepliesUseCaseProvider));
    // The presenter built here is the one injected into MeetSettingsActivity. It reuses the load
    // and save setting providers that were created for MeetPresenter.
    this.provideMeetFilterPresenterProvider =
        DoubleCheck.provider(
            MeetModule_ProvideMeetFilterPresenterFactory.create(
                builder.meetModule,
                provideLoadMeetFilterSettingUserCaseProvider,
                provideSaveMeetFilterSettingUseCaseProvider));
    this.provideDeleteMeetUserPictureUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideDeleteMeetUserPictureUseCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    // This is the only provider that comes from GalleryModule. build supplies a default
    // GalleryModule when none was set, so builder.galleryModule is non-null here.
    this.provideLoadAlbumPhotosUseCaseProvider =
        DoubleCheck.provider(
            GalleryModule_ProvideLoadAlbumPhotosUseCaseFactory.create(
                builder.galleryModule,
                restClientProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideLoadUserAlbumUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideLoadUserAlbumUseCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    this.provideSendMeetUserPictureUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideSendMeetUserPictureUseCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    this.provideLoadMeetUserPictureUseCaseProvider =
        DoubleCheck.provider(
            MeetModule_ProvideLoadMeetUserPictureUseCaseFactory.create(
                builder.meetModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                restClientProvider));
    // The add-photo presenter mixes four meet picture and album use cases with the gallery
    // album-photos use case and the token service. All of them must already be assigned above this
    // point.
    this.provideMeetAddPhotoPresenterProvider =
        DoubleCheck.provider(
            MeetModule_ProvideMeetAddPhotoPresenterFactory.create(
                builder.meetModule,
                provideLoadUserAlbumUseCaseProvider,
                provideSendMeetUserPictureUseCaseProvider,
                provideLoadMeetUserPictureUseCaseProvider,
                provideDeleteMeetUserPictureUseCaseProvider,
                provideLoadAlbumPhotosUseCaseProvider,
                tokenServiceProvider));
    // It is assigned last because it depends only on providers created earlier in this method.
    this.provideMeetMessagePresenterProvider =
        DoubleCheck.provider(
            MeetModule_ProvideMeetMessagePresenterFactory.create(
                builder.meetModule,
                provideLoadUserMessageUseCaseProvider,
                provideSendReceiverReadMessageUseCaseProvider));
  }

  /**
   * Each public inject delegates to a private helper that fills the fields and returns the same
   * instance. That return value is ignored here.
   */
  @Override
  public void inject(MeetActivity meetActivity) {
    injectMeetActivity(meetActivity);
  }

  @Override
  public void inject(MeetFragment meetFragment) {
    injectMeetFragment(meetFragment);
  }

  @Override
  public void inject(MeetMatchActivity meetMatchActivity) {
    injectMeetMatchActivity(meetMatchActivity);
  }

  @Override
  public void inject(MeetChatActivity meetChatActivity) {
    injectMeetChatActivity(meetChatActivity);
  }

  @Override
  public void inject(MeetSettingsActivity meetSettingsActivity) {
    injectMeetSettingsActivity(meetSettingsActivity);
  }

  @Override
  public void inject(MeetAddPhotoFragment meetAddPhotoFragment) {
    injectMeetAddPhotoFragment(meetAddPhotoFragment);
  }

  @Override
  public void inject(MeetMessageFragment meetMessageFragment) {
    injectMeetMessageFragment(meetMessageFragment);
  }

  /**
   * MeetActivity receives only the two BaseActivity fields and no presenter. Each call asks
   * applicationComponent afresh, and checkNotNull turns a null answer into a NullPointerException
   * carrying the message shown.
   */
  private MeetActivity injectMeetActivity(MeetActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.googleAnalyticsService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * On the first call, provideMeetPresenterProvider.get creates the cached presenter, and later
   * MeetFragment injections receive that same object. The token service and permission detector
   * come from applicationComponent on every call, with a null check.
   */
  private MeetFragment injectMeetFragment(MeetFragment instance) {
    MeetFragment_MembersInjector.injectMeetPresenter(
        instance, provideMeetPresenterProvider.get());
    MeetFragment_MembersInjector.injectTokenService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tokenService(),
            "Cannot return null from a non-@Nullable component method"));
    MeetFragment_MembersInjector.injectPermissionDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    // This is the same cached UserMatchService instance for every MeetFragment injected by this
    // component.
    MeetFragment_MembersInjector.injectUserMatchService(
        instance, userMatchServiceProvider.get());
    return instance;
  }

  /**
   * The BaseActivity fields are set first and the activity's own presenter last. The presenter is
   * the cached MeetMatchPresenter shared by every MeetMatchActivity this component injects.
   */
  private MeetMatchActivity injectMeetMatchActivity(MeetMatchActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.googleAnalyticsService(),
            "Cannot return null from a non-@Nullable component method"));
    MeetMatchActivity_MembersInjector.injectPresenter(
        instance, provideMeetMatchPresenterProvider.get());
    return instance;
  }

  /**
   * This follows the same pattern as the match activity. The presenter is the cached
   * MeetChatPresenter, so chat screens injected by one component share its state.
   */
  private MeetChatActivity injectMeetChatActivity(MeetChatActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.googleAnalyticsService(),
            "Cannot return null from a non-@Nullable component method"));
    MeetChatActivity_MembersInjector.injectPresenter(
        instance, provideMeetChatPresenterProvider.get());
    return instance;
  }

  /**
   * The field is filled from provideMeetFilterPresenterProvider, the MeetSettingsPresenter that
   * shares its load and save use cases with MeetPresenter.
   */
  private MeetSettingsActivity injectMeetSettingsActivity(MeetSettingsActivity instance) {
    BaseActivity_MembersInjector.injectMPermDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectGoogleAnalyticsService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.googleAnalyticsService(),
            "Cannot return null from a non-@Nullable component method"));
    MeetSettingsActivity_MembersInjector.injectPresenter(
        instance, provideMeetFilterPresenterProvider.get());
    return instance;
  }

  /**
   * The token service comes straight from applicationComponent with a null check, which is the
   * same source tokenServiceProvider reads from.
   */
  private MeetAddPhotoFragment injectMeetAddPhotoFragment(MeetAddPhotoFragment instance) {
    MeetAddPhotoFragment_MembersInjector.injectPresenter(
        instance, provideMeetAddPhotoPresenterProvider.get());
    MeetAddPhotoFragment_MembersInjector.injectTokenService(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.tokenService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter is set here. It is cached, so repeated injections get the same
   * MeetMessagePresenter.
   */
  private MeetMessageFragment injectMeetMessageFragment(MeetMessageFragment instance) {
    MeetMessageFragment_MembersInjector.injectPresenter(
        instance, provideMeetMessagePresenterProvider.get());
    return instance;
  }

  /**
   * A fluent builder. Every setter rejects null through checkNotNull, which throws
   * NullPointerException, so in build a null field means only that the setter was never called.
   */
  public static final class Builder {
    private MeetModule meetModule;

    private GalleryModule galleryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The two modules fall back to new instances made with their no-argument constructors, while a
     * missing ApplicationComponent throws IllegalStateException. The builder keeps its fields, so
     * calling build twice yields two components with separate caches but the same module objects.
     */
    public MeetComponent build() {
      if (meetModule == null) {
        this.meetModule = new MeetModule();
      }
      if (galleryModule == null) {
        this.galleryModule = new GalleryModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeetComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is still checked, so passing null throws NullPointerException even though the
      // value is then dropped.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A later call replaces an earlier one. Whatever module is set when build runs is the one
     * every MeetModule factory receives.
     */
    public Builder meetModule(MeetModule meetModule) {
      this.meetModule = Preconditions.checkNotNull(meetModule);
      return this;
    }

    /**
     * This module feeds only the album-photos use case. Leaving it unset is fine because build
     * creates a default.
     */
    public Builder galleryModule(GalleryModule galleryModule) {
      this.galleryModule = Preconditions.checkNotNull(galleryModule);
      return this;
    }

    /**
     * This is the one setting build insists on, since every adapter provider and inject method
     * reads from it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each adapter holds the ApplicationComponent and forwards one accessor on every get, without
   * caching. A null result raises NullPointerException with the message below instead of passing
   * null into a factory.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter forwards postExecutionThread with the same null check. It is passed to every
   * use-case factory alongside the thread executor.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter forwards restClient. It is the network client that every meet and gallery
   * use-case factory in initialize receives.
   */
  private static class RestClientProvider implements Provider<IRestClient> {
    private final ApplicationComponent applicationComponent;

    RestClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRestClient get() {
      return Preconditions.checkNotNull(
          applicationComponent.restClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter is consumed by the MeetPresenter, UserMatchService and MeetAddPhotoPresenter
   * factories. The inject methods call tokenService on applicationComponent directly instead.
   */
  private static class TokenServiceProvider implements Provider<TokenService> {
    private final ApplicationComponent applicationComponent;

    TokenServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TokenService get() {
      return Preconditions.checkNotNull(
          applicationComponent.tokenService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter feeds only MatchUserUseCase. The BaseActivity injections read the same accessor
   * without going through it.
   */
  private static class GoogleAnalyticsServiceProvider
      implements Provider<GoogleAnalyticsService> {
    private final ApplicationComponent applicationComponent;

    GoogleAnalyticsServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GoogleAnalyticsService get() {
      return Preconditions.checkNotNull(
          applicationComponent.googleAnalyticsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter forwards sharedPreferences and has a single consumer, the UserMatchService
   * factory.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final ApplicationComponent applicationComponent;

    SharedPreferencesProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          applicationComponent.sharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
