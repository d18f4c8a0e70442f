/*
 * Runs the Meet and user-profile flows end to end under Robolectric against the stub server, each
 * starting from a logged-in home or a notification and checking both the screens and what the
 * server then stores. Many tests first restart the server with edited data through restartServer,
 * which replaces each given text in serverData() and fails if a text is not found. Helpers drive
 * the UI: they tap, pick values in dialogs, pass activity results back by hand, and feed a picked
 * image through the nested PickedImages provider. Other helpers read back what screens show as
 * plain strings, and asynchronous answers are waited for with waitUntil, settle and nextRun.
 */
package com.selviNor.selviNor;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.ViewAnimator;

import com.google.gson.JsonParser;
import com.selviNor.selviNor.application.album.activity.GalleryActivity;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.common.filter.ListFilterActivity;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.events.activity.EventListActivity;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.login.activity.SelviNorLoginActivity;
import com.selviNor.selviNor.application.login.activity.WelcomeActivity;
import com.selviNor.selviNor.application.meet.activity.MeetChatActivity;
import com.selviNor.selviNor.application.meet.activity.MeetMatchActivity;
import com.selviNor.selviNor.application.meet.activity.MeetSettingsActivity;
import com.selviNor.selviNor.application.meet.fragment.MeetFragment;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileListActivity;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.application.user.activity.UserListActivity;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.meet.MeetConversation;
import com.selviNor.selviNor.domain.meet.MeetMessage;
import com.selviNor.selviNor.domain.meet.MeetUser;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.user.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Meet and user jobs, each from WelcomeActivity against the replacement server, then the rules they rest on:
 * settings to the form and back, the suggestion queue's refill, the chat's cutoff for new messages.
 */
public class MeetUserJobsTest extends AppTest {

    /**
     * Search text for the settings entry whose terms are unaccepted; replacing false with true in
     * it gives accepted terms, so those tests skip the terms dialog.
     */
    private static final String OLA_WITH_TERMS_NOT_ACCEPTED = "\"age_to\": 99, \"distance\": 50, \"accept_terms\": false";
    /** Ewa's only guest-list entry: the pub's past birthday, which has a gallery. */
    private static final String EWA_AT_THE_BIRTHDAY = "{\"id\": 6, \"user_id\": 11, \"source\": 1}";

    @Test
    public void openMeetShowsTheStateOfTheUsersMeet() {
        Activity home = homeWithoutAccount("Warszawa");
        View meet = openMeet(home);
        View panel = meet.findViewById(R.id.no_logged_fragment);
        // Without an account the Meet tab shows the login panel with the log_in_meet text.
        waitUntil("the log-in panel", () -> text(panel, R.id.non_logged_user_info_text).equals(context().getString(R.string.log_in_meet)));

        panel.findViewById(R.id.login_selvinor).performClick();
        Activity login = nextOf(SelviNorLoginActivity.class);
        type(login, R.id.email_edit_text, "marek@example.com");
        type(login, R.id.password_edit_text, "sekret4");
        click(login, R.id.login_selvinor);
        assertSame(home, nextOf(HomeActivity.class));
        // This account's Meet is switched off: the enable screen shows, and the Meet screen and
        // the login panel are hidden.
        waitUntil("Meet disabled", () -> meet.findViewById(R.id.meet_enable_screen).isShown());
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(meet.findViewById(R.id.meet_screen).isShown());

        menu(home, R.id.action_logout);
        nextOf(WelcomeActivity.class);
        // An account whose Meet terms are not accepted is sent straight to MeetSettingsActivity
        // when Meet opens.
        openMeet(homeAs("ola@example.com", "sekret2", "Warszawa"));
        nextOf(MeetSettingsActivity.class);
    }

    @Test
    public void turningMeetOnPostsTheSettingsAndShowsSuggestions() throws Exception {
        // Marks user 7's Meet settings inactive, so the enable button shows first.
        restartServer("{\"user_id\": 7, \"active\": true", "{\"user_id\": 7, \"active\": false");
        View meet = openMeet(homeAs("jan@example.com", "sekret1", "Warszawa"));
        View enable = meet.findViewById(R.id.active_meet_button);
        waitUntil("the enable button", enable::isShown);
        assertEquals("Turn on Meet", text(meet, R.id.active_meet_button));

        tap(enable);
        waitUntil("the first suggestion", () -> text(meet, R.id.meet_name).equals("Ola, 26"));
        assertFalse(meet.findViewById(R.id.meet_enable_screen).isShown());
        // Turning Meet on is saved on the server as inactive false.
        assertTrue(get("api/meet/settings").contains("\"inactive\":false"));
    }

    @Test
    public void ratingShowsTheNextSuggestionUntilNoneIsLeft() throws Exception {
        // Gives the user with picture 503 friend 10, which becomes the common friend on the second
        // card.
        restartServer("\"picture_id\": 503, \"friends\": []", "\"picture_id\": 503, \"friends\": [10]");
        View meet = openMeet(homeAs("jan@example.com", "sekret1", "Warszawa"));
        waitUntil("the first suggestion", () -> text(meet, R.id.meet_name).equals("Ola, 26"));
        // The two action labels are read together as one string.
        assertEquals("Skip Like", text(meet, R.id.meet_actions_not_interested) + " " + text(meet, R.id.meet_actions_interested));

        tap(meet.findViewById(R.id.meet_actions_not_interested));
        // A skip moves to the next queued suggestion; the shared strips load after the card, so
        // they are waited for separately.
        waitUntil("Kasia's card", () -> text(meet, R.id.meet_name).equals("Kasia, 24"));
        waitUntil("what Jan and Kasia share", () -> !strip(meet, R.id.meet_common_friends_view).isEmpty());
        assertEquals(List.of("Marek Zieliński"), strip(meet, R.id.meet_common_friends_view));
        assertEquals(List.of("Koncert w ogrodzie"), strip(meet, R.id.meet_common_events_view));
        assertEquals(List.of("Pub Pod Lipą"), strip(meet, R.id.meet_common_likes_view));
        // Each strip item opens its own screen with the item as the extra: event 201, profile 101
        // and user 10.
        horizontalItem(meet, R.id.meet_common_events_view, 0).performClick();
        assertEquals(201, this.<Event>extra(EventActivity.class, "event").getId().intValue());
        horizontalItem(meet, R.id.meet_common_likes_view, 0).performClick();
        assertEquals(101, this.<Profile>extra(ProfileActivity.class, "profile").getId());
        horizontalItem(meet, R.id.meet_common_friends_view, 0).performClick();
        assertEquals(10, this.<User>extra(UserActivity.class, "user").getId().intValue());

        // The refill that the skip asked for answered first: an answer from before the like would queue Kasia again.
        settle();
        // The like is mutual in the server's data, so it creates a match, which api/me/matches
        // then lists.
        tap(meet.findViewById(R.id.meet_actions_interested));
        settle();
        assertTrue("Jan and Kasia match", get("api/me/matches").contains("\"name\":\"Kasia\""));
        // Two rounds: each try-again asks the server again, the queue stays empty, and the empty
        // message stays with the action buttons hidden.
        for (int again = 0; again < 2; again++) {
            assertTrue(meet.findViewById(R.id.error_view).isShown());
            assertEquals(context().getString(R.string.empty_meet_suggestion), text(meet, R.id.error_msg));
            assertFalse(meet.findViewById(R.id.meet_action_container).isShown());
            tap(meet.findViewById(R.id.try_again_button));
            settle();
        }
    }

    @Test
    public void meetSettingsAcceptTheTermsAndApplyTheFormThatComesBack() {
        Activity home = homeAs("ola@example.com", "sekret2", "Warszawa");
        View meet = openMeet(home);
        Activity settings = nextOf(MeetSettingsActivity.class);
        AlertDialog terms = dialog();
        // A positive click without the tick neither closes the dialog nor goes on; it shows the
        // need_to_accept toast.
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the terms stay until they are ticked", terms.isShowing());
        assertEquals(context().getString(R.string.need_to_accept), ShadowToast.getTextOfLatestToast());
        ((CheckBox) terms.findViewById(R.id.terms_check_box)).setChecked(true);
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the terms accepted the settings screen finishes, and its result is handed to home.
        backWithResult(settings, home);

        // Meet now stops at the missing profile picture, and its button leads back into the
        // settings.
        Activity form = settingsFromTheMissingPicture(meet);
        // The server's defaults as the form shows them: ages 18 to 99, 50 km, own gender and whom
        // to show.
        assertEquals(List.of("18", "99", "50 km", "Woman", "Men"), form(form));
        // The latest dialog is still the terms dialog, so no second terms dialog was opened.
        assertSame("the terms are not asked again", terms, ShadowDialog.getLatestDialog());
        pick(form, R.id.age_from_container, 25);
        pick(form, R.id.age_till_container, 35);
        pick(form, R.id.distance_container, 20);
        choose(form, R.id.show_info_view, 0);
        click(form, R.id.applyButton);
        backWithResult(form, home);

        // Reopening shows the applied values, including Everyone for index 0 of the show-me list.
        assertEquals(List.of("25", "35", "20 km", "Woman", "Everyone"), form(settingsFromTheMissingPicture(meet)));
    }

    @Test
    public void homesMenuOpensMeetsSettingsAndMatchesWhileMeetShows() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        // Meet's menu entries stay hidden until the Meet tab is shown.
        assertFalse(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_meet_settings).isVisible());
        View meet = openMeet(home);
        waitUntil("Ola's card and Meet's menu", () -> text(meet, R.id.meet_name).equals("Ola, 26")
                && ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_meet_matches).isVisible());

        menu(home, R.id.action_meet_matches);
        askedFor(MeetMatchActivity.class);
        menu(home, R.id.action_meet_settings);
        Activity settings = nextOf(MeetSettingsActivity.class);
        waitUntil("the settings", () -> text(settings, R.id.distance_value).endsWith(" km"));
        // Tapping the discovering description toggles the switch; applying that turns Meet off,
        // which the enable button then shows.
        click(settings, R.id.discovering_desc);
        click(settings, R.id.applyButton);
        backWithResult(settings, home);
        waitUntil("Meet off, as the settings say", () -> meet.findViewById(R.id.active_meet_button).isShown());
    }

    @Test
    public void myMeetPhotosAreUploadedShownAndDeleted() throws Exception {
        // Accepts the terms in the server's data so the settings open without the terms dialog.
        restartServer(OLA_WITH_TERMS_NOT_ACCEPTED, OLA_WITH_TERMS_NOT_ACCEPTED.replace("false", "true"));
        Activity settings = settingsFromTheMissingPicture(openMeet(homeAs("ola@example.com", "sekret2", "Warszawa")));
        View picture = settings.findViewById(R.id.photo_1);
        // The photo slots load from the server first; the slot is usable only once its loading
        // layout is hidden.
        waitUntil("the empty slots", () -> !picture.findViewById(R.id.loading_layout).isShown());

        picture.findViewById(R.id.image).performClick();
        pickImage(settings);
        // Going back while the upload runs opens a warning; the negative button keeps the screen
        // open and the upload finishes.
        settings.onBackPressed();
        AlertDialog warning = dialog();
        assertTrue("the upload still runs", warning.isShowing());
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the uploaded picture", () -> picture.findViewById(R.id.button).isShown());
        assertTrue(tokens().getUser().isHasProfilePicture());
        // The new picture's address, as the server stores it, points into its uploads.
        assertTrue(get("api/users/8").contains("images/uploads/"));
        int firstPicture = pictureId();

        View second = settings.findViewById(R.id.photo_2);
        second.findViewById(R.id.image).performClick();
        pickImage(settings);
        waitUntil("the uploaded photo", () -> second.findViewById(R.id.button).isShown());

        // A new profile picture replaces the old one alone, under an id not given before.
        picture.findViewById(R.id.button).performClick();
        waitUntil("the empty picture slot", () -> !picture.findViewById(R.id.loading_layout).isShown());
        picture.findViewById(R.id.image).performClick();
        pickImage(settings);
        waitUntil("the new picture", () -> picture.findViewById(R.id.button).isShown());
        assertTrue(pictureId() > firstPicture);
        assertTrue(second.findViewById(R.id.button).isShown());
        // The photo total is 2: the new profile picture and the second photo; the deleted picture
        // is not counted.
        assertEquals(2, new JsonParser().parse(get("api/users/8/photos")).getAsJsonObject().get("total").getAsInt());

        picture.findViewById(R.id.image).performClick();
        // Tapping the filled slot opens PhotoActivity with the current picture as the photo extra.
        assertEquals(pictureId(), this.<Photo>extra(PhotoActivity.class, "photo").getId().intValue());
        second.findViewById(R.id.button).performClick();
        waitUntil("the empty slot", () -> !second.findViewById(R.id.loading_layout).isShown());
        assertFalse(second.findViewById(R.id.button).isShown());
        // Deleting the second photo brings the server's total from 2 to 1.
        assertEquals(1, new JsonParser().parse(get("api/users/8/photos")).getAsJsonObject().get("total").getAsInt());
        settings.onBackPressed();
        // With no upload running, back finishes the screen at once, without the warning.
        assertTrue("no upload runs, so no warning", settings.isFinishing());
    }

    @Test
    public void theMatchNotificationOpensMatchesAndConversations() throws Exception {
        // Notification row 0 is the match notification, and it opens MeetMatchActivity.
        Activity matches = fromJansNotification(0, MeetMatchActivity.class);
        View screen = matches.getWindow().getDecorView();
        RecyclerView conversations = matches.findViewById(R.id.message_list);
        // The match strip and the conversation list fill from separate requests, so both counts
        // are waited for together.
        waitUntil("the match and the conversation", () -> items(screen, R.id.user_match_list) == 1 && conversations.getChildCount() == 1);
        assertEquals(List.of("Ewa Wiśniewska"), strip(screen, R.id.user_match_list));
        assertEquals(List.of("Ewa Wiśniewska: Idziesz w niedzielę na jazz? (new)"), rows(conversations));
        horizontalItem(screen, R.id.user_match_list, 0).performClick();
        assertEquals(11, this.<User>extra(MeetChatActivity.class, "user").getId().intValue());

        // User 9 writes to user 7 through the server; a manual refresh must then show that
        // conversation on top and unread.
        serverPost("api/meet/users/7/messages", tokenOf("kasia@example.com", "sekret3"), "content=Hej Jan!");
        ((SwipeRefreshLayout.OnRefreshListener) matches).onRefresh();
        waitUntil("Kasia's conversation on top", () -> rows(conversations).size() == 2);
        assertEquals(List.of("Kasia Nowak: Hej Jan! (new)", "Ewa Wiśniewska: Idziesz w niedzielę na jazz? (new)"), rows(conversations));

        openEwasConversation(conversations, 1);
        ((SwipeRefreshLayout.OnRefreshListener) matches).onRefresh();
        // After the conversation is opened and marked read, a refresh drops its "(new)" mark.
        waitUntil("Ewa's conversation read", () -> rows(conversations).get(1).equals("Ewa Wiśniewska: Idziesz w niedzielę na jazz?"));
    }

    @Test
    public void myMessagesListTheConversationsAndOpenOne() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        menu(home, R.id.action_my_messages);
        // The menu entry also sets the home title to my_message.
        assertEquals(context().getString(R.string.my_message), home.getTitle().toString());
        RecyclerView conversations = shownFragment(home).getView().findViewById(R.id.message_list);
        waitUntil("the conversation", () -> conversations.getChildCount() == 1);
        assertEquals(List.of("Ewa Wiśniewska: Idziesz w niedzielę na jazz? (new)"), rows(conversations));

        openEwasConversation(conversations, 0);
        ((SwipeRefreshLayout.OnRefreshListener) shownFragment(home)).onRefresh();
        waitUntil("the conversation read", () -> rows(conversations).equals(List.of("Ewa Wiśniewska: Idziesz w niedzielę na jazz?")));
    }

    @Test
    public void chatTheFirstMessageMakesTheConversationAndRepliesComeBack() throws Exception {
        // Adds user 7's like of user 9, so the two are a second match.
        restartServer("{\"user_id\": 9, \"rated_user_id\": 7, \"interested\": true}",
                "{\"user_id\": 9, \"rated_user_id\": 7, \"interested\": true}, {\"user_id\": 7, \"rated_user_id\": 9, \"interested\": true}");
        Activity matches = fromJansNotification(0, MeetMatchActivity.class);
        waitUntil("two matches", () -> items(matches.getWindow().getDecorView(), R.id.user_match_list) == 2);
        // Item 1 is the new match, which has no conversation yet.
        horizontalItem(matches.getWindow().getDecorView(), R.id.user_match_list, 1).performClick();
        Activity chat = nextOf(MeetChatActivity.class);
        assertEquals("Kasia Nowak", text(chat, R.id.user_name));
        // The progress bar hides once the server says there is no conversation, so an empty list
        // means none yet, not still loading.
        waitUntil("no conversation yet", () -> !chat.findViewById(R.id.progress_bar).isShown());

        // The first message creates the conversation; the second goes into it, and the input field
        // is cleared after sending.
        send(chat, "Cześć Kasia!");
        waitUntil("the first message", () -> messages(chat).equals(List.of("Cześć Kasia!")));
        send(chat, "Idziesz dziś na koncert?");
        waitUntil("the reply", () -> messages(chat).equals(List.of("Cześć Kasia!", "Idziesz dziś na koncert?")));
        assertEquals("", text(chat, R.id.message_edit));

        String kasia = tokenOf("kasia@example.com", "sekret3");
        // The conversation id is looked up as the other user, who then replies in it.
        int id = new JsonParser().parse(serverGet("api/meet/users/7/conversation", kasia)).getAsJsonObject().get("id").getAsInt();
        serverPost("api/meet/conversations/" + id + "/replies", kasia, "content=Tak, do zobaczenia!");
        // The reply shows only after the chat's next poll, which nextPoll triggers.
        nextPoll();
        waitUntil("Kasia's answer", () -> messages(chat).size() == 3);
        assertEquals("Tak, do zobaczenia!", messages(chat).get(2));

        click(chat, R.id.user_bar_container);
        // The user bar opens the chat partner's profile, user 9.
        assertEquals(9, this.<User>extra(UserActivity.class, "user").getId().intValue());
    }

    @Test
    public void aNewMatchWhileInMeetShowsTheNewMatchToast() throws Exception {
        // Records user 7's like of user 8, so a like back from user 8 completes a new match.
        restartServer("{\"user_id\": 9, \"rated_user_id\": 7, \"interested\": true}",
                "{\"user_id\": 9, \"rated_user_id\": 7, \"interested\": true}, {\"user_id\": 7, \"rated_user_id\": 8, \"interested\": true}");
        View meet = openMeet(homeAs("jan@example.com", "sekret1", "Warszawa"));
        waitUntil("Kasia's card", () -> text(meet, R.id.meet_name).equals("Kasia, 24"));
        // The app counts the matches it knows of before it watches for new ones.
        waitUntil("the matches counted", () -> PreferenceManager.getDefaultSharedPreferences(context()).getInt("matches", -1) == 1);
        // Home's tracker counts them too, from its own calls: they are answered before Ola likes Jan.
        settle();
        // The matches known at the start give no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // User 8's like of user 7 makes the new match; the next poll must see it and show the
        // new_match toast.
        serverPost("api/meet/users/7/match", tokenOf("ola@example.com", "sekret2"), "interested=true");
        nextPoll();
        waitUntil("the new match toast", () -> context().getString(R.string.new_match).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aUsersProfileShowsTheirDataAndStripsFromTheServer() throws Exception {
        // Adds user 8 to guest-list entry 8 from source 1, so that user's galleries strip is not
        // empty.
        restartServer(EWA_AT_THE_BIRTHDAY, EWA_AT_THE_BIRTHDAY + ", {\"id\": 8, \"user_id\": 8, \"source\": 1}");
        Activity user = fromJansNotification(2, UserActivity.class);
        View screen = user.getWindow().getDecorView();
        waitUntil("Ola", () -> text(user, R.id.user_name).equals("Ola Facebookowa"));
        // Age and city are shown in separate views.
        assertEquals(List.of("26 years", "Warszawa"), List.of(text(user, R.id.age_value), text(user, R.id.location_name)));
        // No title is drawn over the user's header.
        assertNull("nothing drawn over them", ((CollapsingToolbarLayout) user.findViewById(R.id.collapsing_toolbar)).getTitle());
        waitUntil("the strips", () -> !strip(screen, R.id.userFriendsView).isEmpty() && !strip(screen, R.id.userGalleriesView).isEmpty()
                && !strip(screen, R.id.userFavoriteProfilesView).isEmpty());
        assertEquals(List.of("Jan Testowy", "Ewa Wiśniewska"), strip(screen, R.id.userFriendsView));
        assertEquals(List.of("Urodziny pubu"), strip(screen, R.id.userGalleriesView));
        assertEquals(List.of("Klub Puls"), strip(screen, R.id.userFavoriteProfilesView));
        ViewGroup events = user.findViewById(R.id.userUpcomingEventsView).findViewById(R.id.events);
        waitUntil("Ola's events", () -> events.getChildCount() > 0);
        assertEquals("Noc techno", text(events.getChildAt(0), R.id.event_name));

        events.getChildAt(0).findViewById(R.id.add_to_event_guest_list_button).performClick();
        // Tapping the add button puts the viewing user on the event's guest list, and the row then
        // shows the added button.
        waitUntil("Jan on the guest list", () -> events.getChildAt(0).findViewById(R.id.added_to_event_guest_list_button).isShown());
        horizontalItem(screen, R.id.userFriendsView, 1).performClick();
        // Friend item 1 opens user 11's profile.
        assertEquals(11, this.<User>extra(UserActivity.class, "user").getId().intValue());
    }

    @Test
    public void aUsersFriendsAreListedAndOpenTheirProfiles() {
        Activity user = fromJansNotification(2, UserActivity.class);
        waitUntil("Ola's friends", () -> !strip(user.getWindow().getDecorView(), R.id.userFriendsView).isEmpty());
        // The strip's header opens the full list in UserListActivity.
        user.findViewById(R.id.userFriendsView).findViewById(R.id.header_view).performClick();
        Activity friends = nextOf(UserListActivity.class);
        waitUntil("the friends", () -> names(friends.getWindow().getDecorView(), R.id.users_list, R.id.user_name)
                .equals(List.of("Jan Testowy", "Ewa Wiśniewska")));
        tapRow(friends.findViewById(R.id.users_list), 1);
        // Row 1 of the list opens user 11's profile.
        assertEquals(11, this.<User>extra(UserActivity.class, "user").getId().intValue());
    }

    @Test
    public void aUsersEventsGalleriesAndPlacesAreListed() throws Exception {
        restartServer(EWA_AT_THE_BIRTHDAY, EWA_AT_THE_BIRTHDAY + ", {\"id\": 8, \"user_id\": 8, \"source\": 1}");
        Activity user = fromJansNotification(2, UserActivity.class);
        View screen = user.getWindow().getDecorView();
        waitUntil("the strips", () -> !strip(screen, R.id.userGalleriesView).isEmpty() && !strip(screen, R.id.userFavoriteProfilesView).isEmpty()
                && user.findViewById(R.id.userUpcomingEventsView).isShown());

        // Each strip header opens its own full-list screen, filled from the server.
        user.findViewById(R.id.userUpcomingEventsView).findViewById(R.id.profile_events_header_view).performClick();
        View events = nextOf(EventListActivity.class).getWindow().getDecorView();
        waitUntil("Ola's events", () -> names(events, R.id.events_list, R.id.event_name).contains("Noc techno"));
        user.findViewById(R.id.userGalleriesView).findViewById(R.id.header_view).performClick();
        View galleries = nextOf(GalleryActivity.class).getWindow().getDecorView();
        waitUntil("Ola's galleries", () -> names(galleries, R.id.gallery_list, R.id.album_name).equals(List.of("Urodziny pubu")));
        user.findViewById(R.id.userFavoriteProfilesView).findViewById(R.id.header_view).performClick();
        View places = nextOf(ProfileListActivity.class).getWindow().getDecorView();
        waitUntil("Ola's places", () -> names(places, R.id.profiles_list, R.id.profile_name).equals(List.of("Klub Puls")));
    }

    @Test
    public void myEventsListMyGuestListEventsOrSayThereAreNone() throws Exception {
        // Deletes the guest-list entry with its leading comma, so the JSON stays valid and the
        // last account has no events.
        restartServer(", " + EWA_AT_THE_BIRTHDAY, "");
        Activity home = homeAs("ola@example.com", "sekret2", "Warszawa");
        menu(home, R.id.action_my_events);
        assertEquals(context().getString(R.string.my_events), home.getTitle().toString());
        waitUntil("Ola's events", () -> names(shownFragment(home).getView(), R.id.events_list, R.id.event_name).equals(List.of("Noc techno")));

        // After logout, another account with no events opens the same menu entry and sees the
        // empty message.
        View none = shownFragment(homeAfterLogout(home, R.id.action_my_events)).getView();
        waitUntil("no events", () -> none.findViewById(R.id.empty_view).isShown());
        assertEquals(context().getString(R.string.my_events_empty_list_message), text(none, R.id.empty_events_list_msg));
    }

    @Test
    public void myPlacesListThePlacesILikeOrSayThereAreNone() {
        Activity home = homeAs("ola@example.com", "sekret2", "Warszawa");
        menu(home, R.id.action_my_profiles);
        assertEquals(context().getString(R.string.my_profiles), home.getTitle().toString());
        waitUntil("Ola's places", () -> names(shownFragment(home).getView(), R.id.profiles_list, R.id.profile_name).equals(List.of("Klub Puls")));

        // The same as for events: another account with no liked places sees the empty message.
        View none = shownFragment(homeAfterLogout(home, R.id.action_my_profiles)).getView();
        waitUntil("no places", () -> none.findViewById(R.id.empty_view).isShown());
        assertEquals(context().getString(R.string.my_profiles_empty_list_message), text(none, R.id.empty_profile_list_msg));
    }

    @Test
    public void myQrCodeLoadsAgainAfterAnError() throws Exception {
        // A 3-second token lifetime; the 3.5-second sleep below lets the token expire before the
        // code is loaded.
        restartServer("\"token_lifetime_seconds\": 3600", "\"token_lifetime_seconds\": 3");
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Thread.sleep(3500);
        menu(home, R.id.action_my_qr_code);
        assertEquals(context().getString(R.string.my_qr_code), home.getTitle().toString());
        View qr = shownFragment(home).getView();
        // The code's picture request fails with the expired token; pictureLoaded lets the picture
        // results arrive before each check.
        waitUntil("the error view: the code's token has expired", () -> pictureLoaded() && qr.findViewById(R.id.error_view).isShown());

        // The notifications, asked for every minute, get the app a new token.
        String expired = tokens().getAccessToken();
        // Advancing 60 seconds runs the notifications poll, which gets a new token.
        nextRun(Duration.ofSeconds(60));
        waitUntil("a new token", () -> !expired.equals(tokens().getAccessToken()));
        qr.findViewById(R.id.try_again_button).performClick();
        ViewAnimator animator = qr.findViewById(R.id.animator);
        // Child 0 of the animator is the loaded code, so the retry worked with the new token.
        waitUntil("the code", () -> pictureLoaded() && animator.isShown() && animator.getDisplayedChild() == 0);
        assertFalse(qr.findViewById(R.id.error_view).isShown());
    }

    @Test
    public void settingsGoFromTheFormToTheServerAndBackToTheForm() throws Exception {
        restartServer(OLA_WITH_TERMS_NOT_ACCEPTED, OLA_WITH_TERMS_NOT_ACCEPTED.replace("false", "true"));
        Activity home = homeAs("ola@example.com", "sekret2", "Warszawa");
        View meet = openMeet(home);
        Activity settings = settingsFromTheMissingPicture(meet);

        pick(settings, R.id.age_from_container, 30);
        pick(settings, R.id.age_till_container, 25);
        // Setting age from to 30 and then age till to 25 pulls age from down to 25, so the form
        // shows 25 and 25.
        assertEquals("the range stays a range", List.of("25", "25"), form(settings).subList(0, 2));
        // Index 0 of own gender is stored as male, and index 1 of show-me as women only.
        choose(settings, R.id.gender_info_view, 0);
        choose(settings, R.id.show_info_view, 1);
        click(settings, R.id.discovering_desc);
        // Tapping the description turns the switch off, which is stored as inactive true.
        assertFalse(((Switch) settings.findViewById(R.id.discovering_switch)).isChecked());
        click(settings, R.id.applyButton);
        backWithResult(settings, home);
        waitUntil("Meet off", () -> meet.findViewById(R.id.active_meet_button).isShown());
        String stored = get("api/meet/settings");
        // Each expected value is checked as a substring of the raw JSON, so the key order on the
        // server does not matter.
        for (String value : new String[]{"\"interested_female\":true", "\"interested_male\":false", "\"age_from\":25", "\"age_to\":25",
                "\"distance\":50", "\"inactive\":true", "\"accept_terms\":true", "\"gender\":\"male\""})
            assertTrue(stored, stored.contains(value));

        // Meet keeps the settings it was given and turns them on.
        tap(meet.findViewById(R.id.active_meet_button));
        Activity again = settingsFromTheMissingPicture(meet);
        // The form shows the stored values again, and turning Meet on checks the switch.
        assertEquals(List.of("25", "25", "50 km", "Man", "Women"), form(again));
        assertTrue(((Switch) again.findViewById(R.id.discovering_switch)).isChecked());
    }

    @Test
    public void theQueueRefillsWithNewSuggestionsWithoutRepeatingOrReplacingTheCard() throws Exception {
        // The first pair makes the settings include men too; the second removes a disabled mark
        // from the data.
        restartServer("\"interested_female\": true, \"interested_male\": false, \"age_from\": 20",
                "\"interested_female\": true, \"interested_male\": true, \"age_from\": 20", ", \"disabled\": true}", "}");
        View meet = openMeet(homeAs("jan@example.com", "sekret1", "Warszawa"));
        waitUntil("the first suggestion", () -> text(meet, R.id.meet_name).equals("Ola, 26"));
        // Marek, who has Meet again, comes to Warsaw: now he is near enough for Jan too.
        serverPost("api/me/update", tokenOf("marek@example.com", "sekret4"), "latitude=52.2290&longitude=21.0100");

        List<String> cards = new ArrayList<>();
        // Each card is read before it is skipped; settle lets the refill finish before the next
        // card is read.
        for (int i = 0; i < 3; i++) {
            cards.add(text(meet, R.id.meet_name));
            tap(meet.findViewById(R.id.meet_actions_not_interested));
            settle();
        }
        // Three distinct cards in order: no repeat, and the card shown was not replaced by the
        // refill.
        assertEquals(List.of("Ola, 26", "Kasia, 24", "Marek, 35"), cards);
        assertTrue("none left", meet.findViewById(R.id.error_view).isShown());
    }

    @Test
    public void chatShowsOnlyMessagesAfterTheLastOneShownAndOlderOnesAbove() throws Exception {
        String ewa = tokenOf("ewa.wisniewska@example.com", "sekret5");
        // Thirty numbered replies make the newest page full, so older messages are on the next
        // page.
        for (int i = 1; i <= 30; i++)
            serverPost("api/meet/conversations/701/replies", ewa, "content=" + i);
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        menu(home, R.id.action_my_messages);
        RecyclerView conversations = shownFragment(home).getView().findViewById(R.id.message_list);
        waitUntil("the conversation", () -> conversations.getChildCount() == 1);
        tapRow(conversations, 0);
        Activity chat = nextOf(MeetChatActivity.class);
        waitUntil("the newest page", () -> messages(chat).size() == 30);
        // The newest page shows messages 1 to 30, oldest first.
        assertEquals(List.of("1", "30"), List.of(messages(chat).get(0), messages(chat).get(29)));

        // The screen's first load and its first check both ask for the newest page; the next swipe asks for the page
        // after it once both are answered. Up to the top, again if the first swipe came before the list was laid out.
        settle();
        RecyclerView list = chat.findViewById(R.id.message_list_view);
        // Scrolling far up loads the next older page, which holds the conversation's 3 earlier
        // messages: 30 plus 3 makes 33.
        waitUntil("the older page above", () -> {
            list.scrollBy(0, -100000);
            return messages(chat).size() == 33;
        });
        assertEquals(List.of("Cześć Jan! Widziałam Cię na urodzinach pubu.", "Cześć Ewa! Było świetnie.", "Idziesz w niedzielę na jazz?", "1"),
                messages(chat).subList(0, 4));
        settle();
        // Each shown row's text must equal the message at its adapter position, so rows are not
        // reused with stale content.
        for (int i = 0; i < list.getChildCount(); i++)
            assertEquals("each row shows its own message", messages(chat).get(list.getChildAdapterPosition(list.getChildAt(i))),
                    text(list.getChildAt(i), R.id.meet_message_value));

        send(chat, "Ile tych wiadomości!");
        // The sent message makes 34.
        waitUntil("my message", () -> messages(chat).size() == 34);
        // Most likely in the same second: only the milliseconds put it after the last message shown.
        serverPost("api/meet/conversations/701/replies", ewa, "content=Wybacz :)");
        nextPoll();
        waitUntil("Ewa's answer", () -> messages(chat).size() == 35);
        serverPost("api/meet/conversations/701/replies", ewa, "content=Do jutra!");
        nextPoll();
        // The next poll adds only what is newer than the last message shown.
        waitUntil("the next poll", () -> messages(chat).size() > 35);
        // From index 32 on: index 32 is "30", since indices 3 to 32 hold 1 to 30; then the sent
        // message and the two replies, each once.
        assertEquals("no message twice", List.of("30", "Ile tych wiadomości!", "Wybacz :)", "Do jutra!"),
                messages(chat).subList(32, messages(chat).size()));
    }

    // ---------------------------------------------------------------------------------------------
    // Getting there

    /** A tap on the heart tab; returns the Meet screen's view. */
    private static View openMeet(Activity home) {
        // The tab views are the first child of the tabs container, and the heart tab is the last
        // of them.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        // Runs the fragment switch before checking that MeetFragment is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment(home) instanceof MeetFragment);
        return shownFragment(home).getView();
    }

    /** Jan's notifications, newest first: 0 is his match with Ewa, 2 Ola's confirmed friendship. */
    private <T extends Activity> Activity fromJansNotification(int row, Class<T> opens) {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        menu(home, R.id.action_notifications);
        RecyclerView notifications = shownFragment(home).getView().findViewById(R.id.recycler_view);
        // The list must have a row at the index asked for, and be shown, before it is tapped.
        waitUntil("Jan's notifications", () -> notifications.getAdapter().getItemCount() > row && notifications.isShown());
        tapRow(notifications, row);
        return nextOf(opens);
    }

    /** The user logs out; Ewa, who likes no places, logs in and opens the same menu entry. */
    private Activity homeAfterLogout(Activity home, int menuEntry) {
        menu(home, R.id.action_logout);
        nextOf(WelcomeActivity.class);
        Activity ewas = homeAs("ewa.wisniewska@example.com", "sekret5", "Warszawa");
        // The menu entry is opened on the new home, which is returned for the caller to read.
        menu(ewas, menuEntry);
        return ewas;
    }

    /** Meet asks for a profile picture; its button opens the settings, loaded. */
    private Activity settingsFromTheMissingPicture(View meet) {
        // Meet shows the missing-picture error, and its try-again button opens the settings.
        waitUntil("the missing picture", () -> meet.findViewById(R.id.error_view).isShown());
        assertEquals(context().getString(R.string.lack_of_photo), text(meet, R.id.error_msg));
        tap(meet.findViewById(R.id.try_again_button));
        Activity settings = nextOf(MeetSettingsActivity.class);
        // The distance label ends in " km" only after the settings have loaded from the server.
        waitUntil("the settings", () -> text(settings, R.id.distance_value).endsWith(" km"));
        return settings;
    }

    /** The item the screen is asked for with, under "bundle". */
    private <T extends Parcelable> T extra(Class<? extends Activity> type, String key) {
        // The started intent is read from askedFor; the item is a Parcelable in the bundle extra
        // named "bundle".
        return askedFor(type).getBundleExtra("bundle").getParcelable(key);
    }

    /** The screen closes and its result goes back to the one that asked for it, as Android does. */
    private static void backWithResult(Activity from, Activity to) {
        // Waits for the closing screen to finish before taking its result.
        waitUntil(from.getClass().getSimpleName() + " to close", from::isFinishing);
        // The closing screen's own intent, result code and result data are passed to the other
        // screen's shadow by hand.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Runs the work the result starts on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------------------------------------
    // Doing things

    /** The number dialog of a form row: the value picked and saved. */
    private static void pick(Activity screen, int row, int value) {
        click(screen, row);
        AlertDialog picker = dialog();
        // The dialog's NumberPicker is found by type in its view tree.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(value);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the saved value reach the form row.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A row that opens ListFilterActivity: the entry at index picked and saved. */
    private void choose(Activity screen, int row, int index) {
        click(screen, row);
        Activity list = nextOf(ListFilterActivity.class);
        ((CheckBox) ((ViewGroup) list.findViewById(R.id.activity_profile_type_pref_checkButtonLayout)).getChildAt(index)).setChecked(true);
        // Save closes the list, and backWithResult hands the choice to the form.
        menu(list, R.id.action_save);
        backWithResult(list, screen);
    }

    /** The system picker hands back an image as Android does: a content Uri, readable through its provider. */
    private void pickImage(Activity screen) throws IOException {
        // The pick intent the screen started is the one the result is sent back for.
        Intent pick = askedFor(Intent.ACTION_PICK, i -> Intent.ACTION_PICK.equals(i.getAction()));
        // A static file because Robolectric creates the provider instance itself; the provider
        // reads the file through this field.
        PickedImages.file = File.createTempFile("picked", ".png");
        PickedImages.file.deleteOnExit();
        // Copies the placeholder image from the stub server's resources, so a real image is
        // uploaded.
        try (InputStream in = ReplacementServer.class.getResourceAsStream("/placeholder.png")) {
            Files.write(PickedImages.file.toPath(), in.readAllBytes());
        }
        // Registers the provider under AUTHORITY so the content Uri resolves to it.
        Robolectric.setupContentProvider(PickedImages.class, PickedImages.AUTHORITY);
        // The path /1 is not read by the provider; every Uri gives the same file.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + PickedImages.AUTHORITY + "/1")));
    }

    /** The gallery's side of a picked image: its file path (MediaStore's DATA column) and its bytes. */
    public static class PickedImages extends ContentProvider {
        static final String AUTHORITY = "com.selviNor.selviNor.test.gallery";
        /**
         * Set by pickImage before each pick; queries before that have no file.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row with only the DATA column, holding the file's path, whatever projection is
            // asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opened read-only from the same file the DATA column names.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A tap on Ewa's conversation: the chat is asked for with it and with her, and the server has it read. */
    private void openEwasConversation(RecyclerView conversations, int row) {
        tapRow(conversations, row);
        // The chat's bundle must carry conversation 701 and user 11.
        Bundle chat = askedFor(MeetChatActivity.class).getBundleExtra("bundle");
        assertEquals(701, ((MeetConversation) chat.getParcelable("meetConversation")).getId().intValue());
        assertEquals(11, ((MeetUser) chat.getParcelable("meetUser")).getId().intValue());
        // Opening the chat has the server mark the conversation read.
        waitUntil("the read mark", () -> !get("api/meet/users/11/conversation").contains("\"unread\":true"));
    }

    private static void send(Activity chat, String message) {
        type(chat, R.id.message_edit, message);
        click(chat, R.id.send_button);
    }

    /** The chat and the match tracker ask the server again 5 seconds after their last answer. */
    private static void nextPoll() {
        // Advancing 5 seconds runs the polls due after the last answer.
        nextRun(Duration.ofSeconds(5));
    }

    /** Picasso hands over its results in batches a moment apart: that moment passes. */
    private static boolean pictureLoaded() {
        // Advances the main looper 250 ms so a batch of picture results arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Always true, so it can sit in a waitUntil condition and advance time on each check.
        return true;
    }

    // ---------------------------------------------------------------------------------------------
    // The server

    /** Restarts the server with its data changed: each pair of arguments is a text and its replacement. */
    private void restartServer(String... replacements) throws IOException {
        String data = serverData();
        for (int i = 0; i < replacements.length; i += 2) {
            // A search text not found fails with that text, rather than restarting with data left
            // unchanged; arguments go in pairs, so an odd count fails on the missing replacement.
            assertTrue(replacements[i], data.contains(replacements[i]));
            // All occurrences are replaced, and each later pair searches the data already changed
            // by earlier pairs.
            data = data.replace(replacements[i], replacements[i + 1]);
        }
        restartServer(data);
    }

    /** What the server answers the app's user. */
    /** The id of Ola's profile picture on the server. */
    private static int pictureId() {
        // Reads picture_photo's id from the user's JSON; a user with no picture_photo makes
        // getAsJsonObject return null, so get then throws.
        return new JsonParser().parse(get("api/users/8")).getAsJsonObject().getAsJsonObject("picture_photo").get("id").getAsInt();
    }

    private static String get(String path) {
        try {
            return serverGet(path, tokens().getAccessToken());
        } catch (IOException e) {
            // Wrapped unchecked so the helper can be called inside waitUntil lambdas.
            throw new UncheckedIOException(e);
        }
    }

    /** A user's own token, to act as that user on the server. */
    private static String tokenOf(String email, String password) throws IOException {
        // A password-grant token request with the test client's id, made directly to the server.
        String reply = serverPost("oauth/v2/token", "", "grant_type=password&client_id=android-app&client_secret=android-app-secret&username="
                + email + "&password=" + password);
        return new JsonParser().parse(reply).getAsJsonObject().get("access_token").getAsString();
    }

    // ---------------------------------------------------------------------------------------------
    // What the screens show

    /** The form's age from, age till, distance, own gender and "show me". */
    private static List<String> form(Activity settings) {
        // Read in a fixed order: age from, age till, distance, own gender, show-me.
        return List.of(text(settings, R.id.age_from_value), text(settings, R.id.age_till_value), text(settings, R.id.distance_value),
                text(settings.findViewById(R.id.gender_info_view), R.id.info_preference_textView),
                text(settings.findViewById(R.id.show_info_view), R.id.info_preference_textView));
    }

    /** The items shown in a horizontal strip. */
    private static int items(View root, int stripId) {
        // The strip's container holds two children besides its items, so they are subtracted from
        // the count.
        return ((ViewGroup) root.findViewById(stripId).findViewById(R.id.horizontal_list_view_container)).getChildCount() - 2;
    }

    /** The captions of a horizontal strip's items. */
    private static List<String> strip(View root, int stripId) {
        List<String> captions = new ArrayList<>();
        // Captions are read by index through horizontalItem, from each item's item_text.
        for (int i = 0; i < items(root, stripId); i++)
            captions.add(text(horizontalItem(root, stripId, i), R.id.item_text));
        return captions;
    }

    /** The texts of a list's rows. */
    private static List<String> names(View screen, int listId, int nameId) {
        List<String> names = new ArrayList<>();
        ViewGroup list = screen.findViewById(listId);
        // A missing list gives an empty result, and rows without the name view are skipped.
        for (int i = 0; list != null && i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(nameId) != null)
                names.add(text(list.getChildAt(i), nameId));
        return names;
    }

    /** Each conversation row: names, last message, and "(new)" while unread. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // "(new)" is added only when the row's notification icon is shown.
            rows.add(text(row, R.id.user_name) + ": " + text(row, R.id.meet_message) + (row.findViewById(R.id.notification_icon).isShown() ? " (new)" : ""));
        }
        return rows;
    }

    /** The chat's messages, oldest first. */
    private static List<String> messages(Activity chat) {
        RecyclerEndlessAdapter<?> adapter = (RecyclerEndlessAdapter<?>) ((RecyclerView) chat.findViewById(R.id.message_list_view)).getAdapter();
        List<String> messages = new ArrayList<>();
        // Reads the adapter's data, not the views, so off-screen messages count too; a null entry
        // is shown as "(loading)".
        for (Object message : adapter.getDataSet())
            messages.add(message == null ? "(loading)" : ((MeetMessage) message).getContent());
        return messages;
    }

    private static AlertDialog dialog() {
        // Waits until the latest dialog is a support AlertDialog before casting it.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
