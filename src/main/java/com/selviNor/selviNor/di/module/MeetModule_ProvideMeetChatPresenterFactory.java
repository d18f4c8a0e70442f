/*
 * Builds MeetChatPresenter objects for Dagger by combining five use cases, passed to
 * MeetModule.provideMeetChatPresenter: marking a message read by the receiver, loading the
 * conversation with a user, loading replies, sending a message and sending replies. Providers
 * captured by the constructor or create are resolved only inside provideInstance, which get()
 * calls. The proxy method then checks that the module did not return null. No presenter is stored,
 * so each request produces a new module call.
 */
package com.selviNor.selviNor.di.module;

import com.selviNor.selviNor.application.meet.presenter.MeetChatPresenter;
import com.selviNor.selviNor.application.meet.usecase.LoadConversationWithUserUseCase;
import com.selviNor.selviNor.application.meet.usecase.LoadRepliesUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendMeetMessageUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendReceiverReadMessageUseCase;
import com.selviNor.selviNor.application.meet.usecase.SendRepliesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the chat presenter to the dependency graph through Dagger's Factory.get().
 */
public final class MeetModule_ProvideMeetChatPresenterFactory
    implements Factory<MeetChatPresenter> {
  /**
   * Module that turns the five resolved use cases into a presenter.
   */
  private final MeetModule module;

  /**
   * First dependency resolved for each presenter.
   */
  private final Provider<SendReceiverReadMessageUseCase> sendReceiverReadMessageUseCaseProvider;

  private final Provider<LoadConversationWithUserUseCase> loadConversationWithUserUseCaseProvider;

  /**
   * Provider of the LoadRepliesUseCase consumed by the chat presenter.
   */
  private final Provider<LoadRepliesUseCase> loadRepliesUseCaseProvider;

  private final Provider<SendMeetMessageUseCase> sendMeetMessageUseCaseProvider;

  /**
   * Last provider queried, after the message-sending use case.
   */
  private final Provider<SendRepliesUseCase> sendRepliesUseCaseProvider;

  /**
   * Keeps the five providers only; calling none of them here defers every dependency failure to
   * get().
   */
  public MeetModule_ProvideMeetChatPresenterFactory(MeetModule module,
      Provider<SendReceiverReadMessageUseCase> sendReceiverReadMessageUseCaseProvider,
      Provider<LoadConversationWithUserUseCase> loadConversationWithUserUseCaseProvider,
      Provider<LoadRepliesUseCase> loadRepliesUseCaseProvider,
      Provider<SendMeetMessageUseCase> sendMeetMessageUseCaseProvider,
      Provider<SendRepliesUseCase> sendRepliesUseCaseProvider) {
    this.module = module;
    this.sendReceiverReadMessageUseCaseProvider = sendReceiverReadMessageUseCaseProvider;
    this.loadConversationWithUserUseCaseProvider = loadConversationWithUserUseCaseProvider;
    this.loadRepliesUseCaseProvider = loadRepliesUseCaseProvider;
    this.sendMeetMessageUseCaseProvider = sendMeetMessageUseCaseProvider;
    this.sendRepliesUseCaseProvider = sendRepliesUseCaseProvider;
  }

  /**
   * Each invocation resolves all five providers and calls the module again, since no earlier
   * presenter is reused.
   */
  @Override
  public MeetChatPresenter get() {
    return provideInstance(module, sendReceiverReadMessageUseCaseProvider, loadConversationWithUserUseCaseProvider, loadRepliesUseCaseProvider, sendMeetMessageUseCaseProvider, sendRepliesUseCaseProvider);
  }

  public static MeetChatPresenter provideInstance(MeetModule module,
      Provider<SendReceiverReadMessageUseCase> sendReceiverReadMessageUseCaseProvider,
      Provider<LoadConversationWithUserUseCase> loadConversationWithUserUseCaseProvider,
      Provider<LoadRepliesUseCase> loadRepliesUseCaseProvider,
      Provider<SendMeetMessageUseCase> sendMeetMessageUseCaseProvider,
      Provider<SendRepliesUseCase> sendRepliesUseCaseProvider) {
    // Resolution runs in argument order: read-receipt, conversation, replies, send message, send
    // replies. An exception from, for instance, the replies provider leaves both sending providers
    // uncalled and produces no presenter.
    return proxyProvideMeetChatPresenter(module, sendReceiverReadMessageUseCaseProvider.get(), loadConversationWithUserUseCaseProvider.get(), loadRepliesUseCaseProvider.get(), sendMeetMessageUseCaseProvider.get(), sendRepliesUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor with the same five providers in the same order.
   */
  public static MeetModule_ProvideMeetChatPresenterFactory create(MeetModule module,
      Provider<SendReceiverReadMessageUseCase> sendReceiverReadMessageUseCaseProvider,
      Provider<LoadConversationWithUserUseCase> loadConversationWithUserUseCaseProvider,
      Provider<LoadRepliesUseCase> loadRepliesUseCaseProvider,
      Provider<SendMeetMessageUseCase> sendMeetMessageUseCaseProvider,
      Provider<SendRepliesUseCase> sendRepliesUseCaseProvider) {
    return new MeetModule_ProvideMeetChatPresenterFactory(module, sendReceiverReadMessageUseCaseProvider, loadConversationWithUserUseCaseProvider, loadRepliesUseCaseProvider, sendMeetMessageUseCaseProvider, sendRepliesUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the five use cases, with parameters
   * ordered as the module expects.
   */
  public static MeetChatPresenter proxyProvideMeetChatPresenter(MeetModule instance,
      SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase,
      LoadConversationWithUserUseCase loadConversationWithUserUseCase,
      LoadRepliesUseCase loadRepliesUseCase, SendMeetMessageUseCase sendMeetMessageUseCase,
      SendRepliesUseCase sendRepliesUseCase) {
    // A null from provideMeetChatPresenter raises NullPointerException with this message rather
    // than reaching whoever injects the presenter.
    return Preconditions.checkNotNull(instance.provideMeetChatPresenter(sendReceiverReadMessageUseCase, loadConversationWithUserUseCase, loadRepliesUseCase, sendMeetMessageUseCase, sendRepliesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
