/*
 * Declares how the meet screens' presenters, their use cases and a UserMatchService are built for
 * Dagger. Most use cases here are created from the same three inputs: a ThreadExecutor, a
 * PostExecutionThread and an IRestClient. Presenters ask for use cases as parameters, and Dagger
 * satisfies those parameters from the other methods of this module. IRestClient, ThreadExecutor,
 * PostExecutionThread, TokenService, SharedPreferences, GoogleAnalyticsService and
 * LoadAlbumPhotosUseCase are not built here and must come from elsewhere in the graph. Every
 * method carries @PerActivity, so all of them share whatever lifetime the component ties to that
 * annotation.
 */
package com.selviNor.selviNor.di.module;

import android.content.SharedPreferences;

import com.selviNor.selviNor.Service.GoogleAnalyticsService;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.Service.UserMatchService;
import com.selviNor.selviNor.application.album.usecase.LoadAlbumPhotosUseCase;
import com.selviNor.selviNor.application.common.usecase.PostExecutionThread;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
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
import com.selviNor.selviNor.di.PerActivity;
import com.selviNor.selviNor.provider.IRestClient;

import dagger.Provides;

@dagger.Module
public class MeetModule {

    @PerActivity
    @Provides
    MeetMessagePresenter provideMeetMessagePresenter(LoadMyConversationUseCase loadMyConversationUseCase, SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase){
        // The conversation loader is also requested by MeetMatchPresenter, and the read-receipt
        // use case by the chat and match presenters as well; whether they get one shared object
        // depends on how the component applies @PerActivity.
        return new MeetMessagePresenter(loadMyConversationUseCase, sendReceiverReadMessageUseCase);
    }

    @PerActivity
    @Provides
    MeetAddPhotoPresenter provideMeetAddPhotoPresenter(LoadUserAlbumUseCase loadUserAlbumUseCase, SendMeetUserPictureUseCase sendMeetUserPictureUseCase, LoadMeetPictureUseCase loadMeetPictureUseCase, DeleteMeetUserPictureUseCase deleteMeetUserPictureUseCase, LoadAlbumPhotosUseCase loadAlbumPhotosUseCase, TokenService tokenService){
        // The presenter constructor takes the sender first and the album loader fourth, unlike the
        // parameter order here; the LoadAlbumPhotosUseCase parameter is not passed on.
        return new MeetAddPhotoPresenter(sendMeetUserPictureUseCase, loadMeetPictureUseCase, deleteMeetUserPictureUseCase, loadUserAlbumUseCase, tokenService);
    }

    @PerActivity
    @Provides
    MeetSettingsPresenter provideMeetFilterPresenter(LoadMeetSettingUserCase loadMeetSettingUserCase, SaveMeetSettingUseCase saveMeetSettingUseCase){
        // Despite the method name, this binding is what supplies MeetSettingsPresenter, with the
        // settings loader before the saver.
        return new MeetSettingsPresenter(loadMeetSettingUserCase, saveMeetSettingUseCase);
    }

    @PerActivity
    @Provides
    MeetChatPresenter provideMeetChatPresenter(SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase, LoadConversationWithUserUseCase loadConversationWithUserUseCase, LoadRepliesUseCase loadRepliesUseCase, SendMeetMessageUseCase sendMeetMessageUseCase, SendRepliesUseCase sendRepliesUseCase){
        // Arguments are reordered for the constructor: conversation loader, replies loader,
        // message sender, replies sender, then the read-receipt use case last.
        return new MeetChatPresenter(loadConversationWithUserUseCase, loadRepliesUseCase, sendMeetMessageUseCase, sendRepliesUseCase, sendReceiverReadMessageUseCase);
    }

    @PerActivity
    @Provides
    MeetMatchPresenter provideMeetMatchPresenter(LoadUserMatchesUseCase loadUserMatchesUseCase, LoadMyConversationUseCase loadMyConversationUseCase, TokenService tokenService, SendReceiverReadMessageUseCase sendReceiverReadMessageUseCase){
        // The constructor receives the read-receipt use case before the token service, the reverse
        // of their order in this method's parameters.
        return new MeetMatchPresenter(loadUserMatchesUseCase, loadMyConversationUseCase, sendReceiverReadMessageUseCase, tokenService);
    }

    @PerActivity
    @Provides
    MeetPresenter provideMeetPresenter(SaveMeetSettingUseCase saveMeetSettingUseCase, SuggestionMeetUseCase suggestionMeetUseCase, LoadMeetUserUseCase loadMeetUserUseCase, MatchUserUseCase matchUserUseCase, LoadMeetSettingUserCase loadMeetSettingUserCase, TokenService tokenService){
        // The same SaveMeetSettingUseCase and LoadMeetSettingUserCase bindings that feed
        // MeetSettingsPresenter are used here.
        return new MeetPresenter(saveMeetSettingUseCase, suggestionMeetUseCase, loadMeetUserUseCase, matchUserUseCase, loadMeetSettingUserCase, tokenService);
    }

    @PerActivity
    @Provides
    SuggestionMeetUseCase provideSuggestionMeetUseCase(IRestClient iRestClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
        // The rest client is listed first in the parameters but passed last; the constructor order
        // is executor, post-execution thread, client.
        return new SuggestionMeetUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    LoadMeetUserUseCase provideLoadMeetUserUseCase(IRestClient iRestClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
        // Built the same way as the suggestion use case, with the client moved to the last
        // constructor argument.
        return new LoadMeetUserUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    MatchUserUseCase provideMatchUserUseCase(GoogleAnalyticsService googleAnalyticsService, IRestClient iRestClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
        // Unlike the others, this constructor takes the analytics service and the rest client
        // before the two threading objects.
        return new MatchUserUseCase(googleAnalyticsService, iRestClient, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    LoadUserMatchesUseCase loadUserMatchesUseCase(IRestClient iRestClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
        // The method lacks the provide prefix, but Dagger binds by return type, so this supplies
        // every LoadUserMatchesUseCase request, including the one in UserMatchService.
        return new LoadUserMatchesUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    UserMatchService userMatchService(TokenService tokenService, SharedPreferences sharedPreferences, LoadUserMatchesUseCase loadUserMatchesUseCase){
        // Combines the token service, SharedPreferences and the match loader, so creating it
        // requires all three bindings to resolve, including the loader from the method above.
        return new UserMatchService(tokenService, sharedPreferences, loadUserMatchesUseCase);
    }

    @PerActivity
    @Provides
    LoadMyConversationUseCase provideLoadUserMessageUseCase(IRestClient iRestClient, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
        // The method name mentions user messages, but it returns the LoadMyConversationUseCase
        // that the message and match presenters request.
        return new LoadMyConversationUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    LoadConversationWithUserUseCase provideLoadConversationWithUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient){
        // From here on, the parameters already follow the constructor's executor, thread, client
        // order, so they are passed through unchanged.
        return new LoadConversationWithUserUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    LoadRepliesUseCase provideLoadRepliesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient){
        // Feeds MeetChatPresenter only, among the presenters in this module.
        return new LoadRepliesUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    SendMeetMessageUseCase provideSendMeetMessageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // Also requested only by MeetChatPresenter.
        return new SendMeetMessageUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    SendRepliesUseCase provideSendRepliesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient){
        // Also requested only by MeetChatPresenter, next to the message sender.
        return new SendRepliesUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    SaveMeetSettingUseCase provideSaveMeetFilterSettingUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // The name mentions a filter, but the type built is SaveMeetSettingUseCase, requested by
        // both the settings and main meet presenters.
        return new SaveMeetSettingUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    /**
     * Built identically to the saver; Dagger matches it to the LoadMeetSettingUserCase parameter
     * type.
     */
    @PerActivity
    @Provides
    LoadMeetSettingUserCase provideLoadMeetFilterSettingUserCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // Requested by both MeetSettingsPresenter and MeetPresenter.
        return new LoadMeetSettingUserCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    SendReceiverReadMessageUseCase provideSendReceiverReadMessageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // This single binding answers the requests from the message, chat and match presenters.
        return new SendReceiverReadMessageUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    LoadMeetPictureUseCase provideLoadMeetUserPictureUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // Consumed by MeetAddPhotoPresenter.
        return new LoadMeetPictureUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    SendMeetUserPictureUseCase provideSendMeetUserPictureUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // Consumed by MeetAddPhotoPresenter, which takes it as its first constructor argument.
        return new SendMeetUserPictureUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    DeleteMeetUserPictureUseCase provideDeleteMeetUserPictureUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // Consumed by MeetAddPhotoPresenter.
        return new DeleteMeetUserPictureUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

    @PerActivity
    @Provides
    LoadUserAlbumUseCase provideLoadUserAlbumUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IRestClient iRestClient) {
        // Consumed by MeetAddPhotoPresenter, which receives it fourth rather than first.
        return new LoadUserAlbumUseCase(threadExecutor, postExecutionThread, iRestClient);
    }

}
