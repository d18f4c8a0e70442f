/*
 * Assembles a MeetAddPhotoPresenter for Dagger from five use cases and a TokenService. The use
 * cases load the user album, send a picture, load the meet picture, delete a picture and load
 * album photos. Each dependency comes from its own provider and is passed to
 * MeetModule.provideMeetAddPhotoPresenter. The constructor and create only keep the six providers.
 * get() hands them to provideInstance, which resolves every one in a fixed order and calls the
 * proxy, and the proxy rejects a null presenter from the module.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumPhotosUseCase;
import com.selviNor.selviNor.application.meet.presenter.MeetAddPhotoPresenter;
import com.selviNor.selviNor.application.meet.usecase.DeleteMeetUserPictureUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadMeetPictureUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadUserAlbumUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendMeetUserPictureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the presenter; every get() yields the result of a new call to the module method.
 */
public final class MeetModule_ProvideMeetAddPhotoPresenterFactory
    implements Factory<MeetAddPhotoPresenter> {
  /**
   * Module whose provideMeetAddPhotoPresenter method receives all six resolved dependencies.
   */
  private final MeetModule module;

  /**
   * Resolved first when a presenter is built.
   */
  private final Provider<LoadUserAlbumUseCase> loadUserAlbumUseCaseProvider;

  private final Provider<SendMeetUserPictureUseCase> sendMeetUserPictureUseCaseProvider;

  /**
   * Holds a LoadMeetPictureUseCase provider; the field name differs from the type name, and it is
   * the third dependency resolved.
   */
  private final Provider<LoadMeetPictureUseCase> loadMeetUserPictureUseCaseProvider;

  private final Provider<DeleteMeetUserPictureUseCase> deleteMeetUserPictureUseCaseProvider;

  /**
   * Album-photo loading comes from a different use-case type than the user album in the first
   * field.
   */
  private final Provider<LoadAlbumPhotosUseCase> loadAlbumPhotosUseCaseProvider;

  /**
   * Token service, resolved last, after all five use cases.
   */
  private final Provider<TokenService> tokenServiceProvider;

  /**
   * Saves the six providers without querying them. Construction therefore cannot fail because of a
   * dependency, and problems appear on the first get().
   */
  public MeetModule_ProvideMeetAddPhotoPresenterFactory(MeetModule module,
      Provider<LoadUserAlbumUseCase> loadUserAlbumUseCaseProvider,
      Provider<SendMeetUserPictureUseCase> sendMeetUserPictureUseCaseProvider,
      Provider<LoadMeetPictureUseCase> loadMeetUserPictureUseCaseProvider,
      Provider<DeleteMeetUserPictureUseCase> deleteMeetUserPictureUseCaseProvider,
      Provider<LoadAlbumPhotosUseCase> loadAlbumPhotosUseCaseProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.loadUserAlbumUseCaseProvider = loadUserAlbumUseCaseProvider;
    this.sendMeetUserPictureUseCaseProvider = sendMeetUserPictureUseCaseProvider;
    this.loadMeetUserPictureUseCaseProvider = loadMeetUserPictureUseCaseProvider;
    this.deleteMeetUserPictureUseCaseProvider = deleteMeetUserPictureUseCaseProvider;
    this.loadAlbumPhotosUseCaseProvider = loadAlbumPhotosUseCaseProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  /**
   * No presenter is retained by this class. Two calls give two separate module invocations, each
   * resolving all six providers once.
   */
  @Override
  public MeetAddPhotoPresenter get() {
    return provideInstance(module, loadUserAlbumUseCaseProvider, sendMeetUserPictureUseCaseProvider, loadMeetUserPictureUseCaseProvider, deleteMeetUserPictureUseCaseProvider, loadAlbumPhotosUseCaseProvider, tokenServiceProvider);
  }

  public static MeetAddPhotoPresenter provideInstance(MeetModule module,
      Provider<LoadUserAlbumUseCase> loadUserAlbumUseCaseProvider,
      Provider<SendMeetUserPictureUseCase> sendMeetUserPictureUseCaseProvider,
      Provider<LoadMeetPictureUseCase> loadMeetUserPictureUseCaseProvider,
      Provider<DeleteMeetUserPictureUseCase> deleteMeetUserPictureUseCaseProvider,
      Provider<LoadAlbumPhotosUseCase> loadAlbumPhotosUseCaseProvider,
      Provider<TokenService> tokenServiceProvider) {
    // Java evaluates these six arguments left to right: user album, send picture, load meet
    // picture, delete picture, album photos, then token service. If the third provider throws, the
    // delete, album-photo and token providers are never called and the module is not reached.
    return proxyProvideMeetAddPhotoPresenter(module, loadUserAlbumUseCaseProvider.get(), sendMeetUserPictureUseCaseProvider.get(), loadMeetUserPictureUseCaseProvider.get(), deleteMeetUserPictureUseCaseProvider.get(), loadAlbumPhotosUseCaseProvider.get(), tokenServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same six providers in the same order.
   */
  public static MeetModule_ProvideMeetAddPhotoPresenterFactory create(MeetModule module,
      Provider<LoadUserAlbumUseCase> loadUserAlbumUseCaseProvider,
      Provider<SendMeetUserPictureUseCase> sendMeetUserPictureUseCaseProvider,
      Provider<LoadMeetPictureUseCase> loadMeetUserPictureUseCaseProvider,
      Provider<DeleteMeetUserPictureUseCase> deleteMeetUserPictureUseCaseProvider,
      Provider<LoadAlbumPhotosUseCase> loadAlbumPhotosUseCaseProvider,
      Provider<TokenService> tokenServiceProvider) {
    return new MeetModule_ProvideMeetAddPhotoPresenterFactory(module, loadUserAlbumUseCaseProvider, sendMeetUserPictureUseCaseProvider, loadMeetUserPictureUseCaseProvider, deleteMeetUserPictureUseCaseProvider, loadAlbumPhotosUseCaseProvider, tokenServiceProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved, so it suits callers that do
   * not go through providers. The argument order must match the module method's parameter list.
   */
  public static MeetAddPhotoPresenter proxyProvideMeetAddPhotoPresenter(MeetModule instance,
      LoadUserAlbumUseCase loadUserAlbumUseCase,
      SendMeetUserPictureUseCase sendMeetUserPictureUseCase,
      LoadMeetPictureUseCase loadMeetUserPictureUseCase,
      DeleteMeetUserPictureUseCase deleteMeetUserPictureUseCase,
      LoadAlbumPhotosUseCase loadAlbumPhotosUseCase, TokenService tokenService) {
    // When the module returns null, this throws NullPointerException with the given message
    // instead of injecting a null presenter.
    return Preconditions.checkNotNull(instance.provideMeetAddPhotoPresenter(loadUserAlbumUseCase, sendMeetUserPictureUseCase, loadMeetUserPictureUseCase, deleteMeetUserPictureUseCase, loadAlbumPhotosUseCase, tokenService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
