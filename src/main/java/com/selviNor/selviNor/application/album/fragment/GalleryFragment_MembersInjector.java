/*
 * Fills GalleryFragment's @Inject field. injectMembers takes a GalleryPresenter from the provider
 * and assigns it directly to the fragment's galleryPresenter field, which therefore must stay
 * visible within the package.
 */
package com.selviNor.selviNor.application.album.fragment;

import com.selviNor.selviNor.application.album.presenter.GalleryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<GalleryPresenter> galleryPresenterProvider;

  public GalleryFragment_MembersInjector(Provider<GalleryPresenter> galleryPresenterProvider) {
    this.galleryPresenterProvider = galleryPresenterProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<GalleryPresenter> galleryPresenterProvider) {
    return new GalleryFragment_MembersInjector(galleryPresenterProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    // The provider is asked on every injection, so its scoping decides whether fragments share a
    // presenter.
    injectGalleryPresenter(instance, galleryPresenterProvider.get());
  }

  public static void injectGalleryPresenter(GalleryFragment instance,
      GalleryPresenter galleryPresenter) {
    instance.galleryPresenter = galleryPresenter;
  }
}
