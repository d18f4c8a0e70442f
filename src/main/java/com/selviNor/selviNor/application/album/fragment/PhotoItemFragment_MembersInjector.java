/*
 * Fills PhotoItemFragment's @Inject field. injectMembers takes an AnalyticsService from the
 * provider and assigns it directly to the fragment's protected analyticsService field, which is
 * reachable from this class because both share a package.
 */
package com.selviNor.selviNor.application.album.fragment;

import com.selviNor.selviNor.Service.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoItemFragment_MembersInjector implements MembersInjector<PhotoItemFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PhotoItemFragment_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<PhotoItemFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PhotoItemFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(PhotoItemFragment instance) {
    // The provider is asked on every injection, so its scoping decides whether pages share one
    // service instance.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(PhotoItemFragment instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
