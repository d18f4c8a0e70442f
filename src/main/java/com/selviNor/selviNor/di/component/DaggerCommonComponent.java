/*
 * Wires an ItemMapActivity's dependencies from a parent ApplicationComponent and a CommonModule
 * using Dagger. The Builder collects both and passes itself to the private constructor, which runs
 * initialize so every provider exists before any injection. inject then fills the activity's
 * base-class fields and its own fields. Services come from the application component on each call,
 * while the presenter comes from a memoizing provider. The token and analytics services reach the
 * presenter factory through small adapter providers.
 */
package com.selviNor.selviNor.di.component;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.BaseActivity_MembersInjector;
import com.selviNor.selviNor.application.common.map.ItemMapActivity;
import com.selviNor.selviNor.application.common.map.ItemMapActivity_MembersInjector;
import com.selviNor.selviNor.application.common.map.ItemMapPresenter;
import com.selviNor.selviNor.di.module.ActivityModule;
import com.selviNor.selviNor.di.module.CommonModule;
import com.selviNor.selviNor.di.module.CommonModule_ProvideItemMapPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommonComponent implements CommonComponent {
  private Provider<ItemMapPresenter> provideItemMapPresenterProvider;

  private DaggerCommonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.tokenServiceProvider = new TokenServiceProvider(builder.applicationComponent);
    this.googleAnalyticsServiceProvider =
        new GoogleAnalyticsServiceProvider(builder.applicationComponent);
    // DoubleCheck makes the presenter get created at most once per component instance, so repeated
    // inject calls on the same component hand out the same presenter. The factory receives
    // providers rather than values, so the token and analytics services are fetched only when that
    // first presenter is built.
    this.provideItemMapPresenterProvider =
        DoubleCheck.provider(CommonModule_ProvideItemMapPresenterFactory.create(builder.commonModule,
            DaggerCommonComponent.this.tokenServiceProvider,
            DaggerCommonComponent.this.googleAnalyticsServiceProvider));
  }

  @Override
  public void inject(ItemMapActivity itemMapActivity) {
    injectItemMapActivity(itemMapActivity);
  }

  private ItemMapActivity injectItemMapActivity(ItemMapActivity instance) {
    // Base-class fields are filled before ItemMapActivity's own. permissionDetector() is called
    // once per field, so it is queried twice per injection. A null from any component method here
    // throws NullPointerException with the given message.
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
    ItemMapActivity_MembersInjector.injectItemMapPresenter(
        instance, provideItemMapPresenterProvider.get());
    ItemMapActivity_MembersInjector.injectPermissionDetector(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.permissionDetector(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TokenServiceProvider tokenServiceProvider;

  private GoogleAnalyticsServiceProvider googleAnalyticsServiceProvider;

  /**
   * Assigned in initialize and read directly by injectItemMapActivity, unlike the token service,
   * which is only reached through its provider.
   */
  private ApplicationComponent applicationComponent;

  public static final class Builder {
    private CommonModule commonModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The application component is mandatory, and building without it throws IllegalStateException
     * naming the interface. The CommonModule is optional and falls back to a fresh instance.
     */
    public CommonComponent build() {
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts tokenService() to a Provider without caching: each get asks the application component
   * again and rejects a null result.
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
   * Same pattern as TokenServiceProvider, for the analytics service consumed by the presenter
   * factory.
   */
  private static class GoogleAnalyticsServiceProvider implements Provider<GoogleAnalyticsService> {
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
}
