/*
 * Robolectric tests that start the app from WelcomeActivity and drive Home and the screens it
 * opens, through inherited helpers such as homeAs, homeWithoutAccount, menu, nextOf, waitUntil and
 * the fake server. They cover the page tabs, the notifications list and its unseen count, the
 * language choice, logging out, the Meet log-in panel, the update dialog, offline behaviour, the
 * location sent by the auto-update service, push notifications and tracked screen views. Each test
 * sets up state on the fake server with server.addData, or reads it back with serverGet or
 * server.data, and then idles or waits on the main looper until the screen matches. The server
 * data for each test comes from serverData, which uses the TestName rule to see which test is
 * running. The private helpers at the end find rows, tabs, toolbar items and dialogs, and turn a
 * posted push into the activities it starts.
 */
package com.selviNor.selviNor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selviNor.selviNor.Service.AutoUpdateService;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.album.activity.GalleryFilterActivity;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.events.activity.EventFilterActivity;
import com.selviNor.selviNor.application.events.activity.EventMapActivity;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.login.activity.SelviNorLoginActivity;
import com.selviNor.selviNor.application.login.activity.WelcomeActivity;
import com.selviNor.selviNor.application.meet.activity.MeetMatchActivity;
import com.selviNor.selviNor.application.meet.fragment.MeetFragment;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileFilterActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileMapActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionFilterActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionMapActivity;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.domain.notification.Notification;
import com.selviNor.selviNor.gcm.CustomGcmListenerService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of Home, its notifications and menu, and of the app's background services, each from WelcomeActivity. */
public class HomeJobsTest extends AppTest {

    /**
     * Gives the name of the running test method; serverData uses it to give one test a different
     * server version.
     */
    @Rule
    public final TestName test = new TestName();
    private ServiceController<AutoUpdateService> autoUpdate;

    /** The server's app version is the installed one (1), but for the test of a newer one. */
    @Override
    protected String serverData() throws IOException {
        // The name must match the test method exactly: if that method is renamed, it gets "1" and
        // its dialog never appears.
        String newer = test.getMethodName().equals("aNewerVersionOnTheServerOffersTheUpdate") ? "2" : "1";
        // This is a literal text replacement that needs exactly one space after the colon; if the
        // fixture is formatted differently, nothing is replaced and the version stays as it was.
        return super.serverData().replace("\"app_version\": 1", "\"app_version\": " + newer);
    }

    @After
    public void stopServices() {
        // The null check is needed because only autoUpdateSendsTheDevicesPositionOnceAUserLogsIn
        // builds the service.
        if (autoUpdate != null) autoUpdate.destroy();
    }

    // ---------------------------------------------------------------------------------------------
    // Home tabs

    @Test
    public void theTabsLoadTheirListsAndTheMenuOpensTheVisibleTabsScreens() {
        Activity home = homeWithoutAccount("Warszawa");
        ViewPager pager = home.findViewById(R.id.viewpager);
        // These four arrays run in parallel and are indexed by tab: events, places, promotions,
        // galleries.
        String[] titles = {str(R.string.events), str(R.string.places), str(R.string.promotions), str(R.string.event_galleries)};
        String[] items = {"Koncert w ogrodzie", "Pub Pod Lipą", "Piwo za pół ceny", "Urodziny pubu"};
        Class<?>[] filters = {EventFilterActivity.class, ProfileFilterActivity.class, PromotionFilterActivity.class, GalleryFilterActivity.class};
        // The gallery tab has no map, so null here means its map item must also be hidden.
        Class<?>[] maps = {EventMapActivity.class, ProfileMapActivity.class, PromotionMapActivity.class, null};
        // Only the four page tabs are looped; the fifth tab (index 4) opens Meet and is checked
        // separately below.
        for (int tab = 0; tab < 4; tab++) {
            tab(home, tab).performClick();
            // Idling lets the tab switch update the title and the toolbar menu before they are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[tab], home.getTitle().toString());
            assertEquals(filters[tab], fromMenu(home, R.id.action_show_filter).getClass());
            assertEquals(maps[tab] != null, toolbarItem(home, R.id.action_show_map).isVisible());
            if (maps[tab] != null) assertEquals(maps[tab], fromMenu(home, R.id.action_show_map).getClass());
            // Closes the filter or map screen that fromMenu started, so the next tab is clicked on
            // Home itself.
            backToHome();
            // The pager child at the tab's index is taken as that tab's page.
            View page = pager.getChildAt(tab);
            String item = items[tab];
            // Each list loads from the server in the background, so its first item is waited for,
            // not asserted at once.
            waitUntil(item + " on its tab", () -> shows(page, item));
        }

        tab(home, 0).performClick();
        RecyclerView events = find(pager.getChildAt(0), RecyclerView.class);
        // Scrolls to the last event so that the list is away from the top.
        events.scrollToPosition(events.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Checking for a position above 0 proves the scroll really happened, so the 0 after the
        // second click means something.
        assertTrue(((LinearLayoutManager) events.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // A second click on the tab that is already selected is expected to scroll its list back
        // to the first item.
        tab(home, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((LinearLayoutManager) events.getLayoutManager()).findFirstVisibleItemPosition());

        ((ViewGroup) tab(home, 0).getParent()).getChildAt(4).performClick();
        // The child at index 4 in the tab strip is the heart tab, which shows MeetFragment inside
        // Home.
        assertTrue(shownFragment(home) instanceof MeetFragment);
        assertEquals(str(R.string.meet), home.getTitle().toString());
        // Meet has no filter, so the filter item is hidden while it is shown.
        assertFalse(toolbarItem(home, R.id.action_show_filter).isVisible());
    }

    // ---------------------------------------------------------------------------------------------
    // Notifications

    @Test
    public void notificationsShowTheServersListUnseenFirstAndOpeningMarksThemSeen() throws Exception {
        Activity home = jansHome();
        RecyclerView list = notifications(home);
        // The fixture gives Jan ten notifications.
        assertEquals(10, list.getAdapter().getItemCount());
        // For a match, the row shows the label first and then the other user's name.
        assertEquals(str(R.string.notification_user_match) + " Ewa Wiśniewska", row(list, 0));
        // The flags are read by reflection from the adapter's objects as they were loaded. Unseen
        // rows come first, so the first three are true and the fourth is false.
        assertEquals(List.of(true, true, true, false), unseen(list, 4));
        // Opening the list makes the app mark the notifications seen on the server; the count
        // there is polled until it reaches "0".
        waitUntil("the server to mark them seen", () -> notSeenOnServer().equals("0"));

        // Adds an unseen friend invite from user 9, created now, so it sorts to the top after a
        // refresh.
        server.addData("notifications", "{\"id\": 811, \"user_id\": 7, \"type\": \"friend_invite\", \"seen\": false, "
                + "\"created_at\": \"" + Instant.now() + "\", \"owner_user\": 9}");
        ((SwipeRefreshLayout.OnRefreshListener) shownFragment(home)).onRefresh();
        // 10 existing notifications plus the new one gives 11.
        waitUntil("the new notification", () -> list.getAdapter().getItemCount() == 11);
        // For an invite, the row puts the sender's name first and the label after it, the other
        // way round from a match.
        assertEquals("Kasia Nowak " + str(R.string.notification_friend_invite), row(list, 0));
        // Only the new row is unseen, because the earlier opening marked all the others seen on
        // the server.
        assertEquals(List.of(true, false), unseen(list, 2));
    }

    @Test
    public void aUserWithoutNotificationsSeesTheEmptyView() {
        // Ola has no notifications in the fixture.
        Activity home = homeAs("ola@example.com", "sekret2", "Warszawa");
        menu(home, R.id.action_notifications);
        View empty = shownFragment(home).getView().findViewById(R.id.empty_view);
        // The empty view only appears after the load finishes, so it is waited for.
        waitUntil("the empty view", empty::isShown);
        assertEquals(0, ((RecyclerView) shownFragment(home).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------------------------------------
    // Open a notification's target

    @Test
    public void eachNotificationOpensItsTarget() {
        Activity home = jansHome();
        RecyclerView list = notifications(home);
        // A match row passes no key, so its bundle is not checked and the id 0 is never used.
        opens(list, 0, MeetMatchActivity.class, null, 0, "Ewa");
        opens(list, 2, UserActivity.class, "userId", 8, "Ola Facebookowa");
        opens(list, 3, UserActivity.class, "userId", 10, "Marek Zieliński");
        opens(list, 4, EventActivity.class, "eventId", 201, "Koncert w ogrodzie");
        // The album screen loads its photos on its own after it opens, so the three photos are
        // waited for separately.
        RecyclerView photos = opens(list, 5, AlbumActivity.class, "eventId", 206, "Urodziny pubu").findViewById(R.id.album_photos_list);
        waitUntil("the event's photos", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3);
        opens(list, 6, EventActivity.class, "eventId", 202, "Noc techno");
        opens(list, 9, ProfileActivity.class, "profileId", 103, "Trattoria Rynek");
        // The assert message below calls these rows a system notification and a team notification;
        // tapping them must start no activity.
        for (int position : new int[]{7, 8}) {
            tap(list, position);
            assertNull("a system or team notification opens nothing", shadowOf((Application) context()).getNextStartedActivity());
        }

        // Brings Home back to the front and closes the screens above it; the list then reloads, so
        // it is waited for again.
        backToHome();
        waitUntil("the notifications again", () -> list.getAdapter().getItemCount() == 10);
        // A like does not start an activity: it switches Home to its Meet fragment.
        tap(list, 1);
        assertTrue("a like opens Meet", shownFragment(home) instanceof MeetFragment);
    }

    // ---------------------------------------------------------------------------------------------
    // Unread badge

    @Test
    public void theMenuCountsUnseenNotificationsAndANewOneArrivesByPolling() throws Exception {
        Activity home = jansHome();
        String notifications = str(R.string.notifications);
        // The "(3)" matches the three unseen rows that the notifications test sees for Jan.
        waitUntil("the count of unseen", () -> (notifications + " (3)").equals(toolbarItem(home, R.id.action_notifications).getTitle().toString()));
        // For this test serverData leaves the server version at 1, so no update dialog should
        // show.
        assertFalse("the server's version is the installed one", updateOffered());

        notifications(home);
        home.onBackPressed();
        waitUntil("the server to mark them seen", () -> notSeenOnServer().equals("0"));
        // Once everything is seen, the menu title has no count at all, not "(0)".
        assertEquals(notifications, toolbarItem(home, R.id.action_notifications).getTitle().toString());

        // Adds one unseen system notification on the server, with no owner user.
        server.addData("notifications", "{\"id\": 811, \"user_id\": 7, \"type\": \"system\", \"title\": \"Nowość\", \"seen\": false, "
                + "\"created_at\": \"" + Instant.now() + "\"}");
        // Moves the main looper's clock forward a minute, so any check for new notifications
        // scheduled on it in that time gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitUntil("the new one counted", () -> (notifications + " (1)").equals(toolbarItem(home, R.id.action_notifications).getTitle().toString()));
    }

    // ---------------------------------------------------------------------------------------------
    // Language

    @Test
    public void theChosenLanguageAppliesToTextsDayNamesAndTags() {
        Activity home = jansHome();
        // The language dialog is reopened and read again for each choice; index 0 gives texts such
        // as "Wydarzenia", and index 1 gives English.
        home = chooseLanguage(home, 0);
        assertEquals("Wydarzenia", home.getTitle().toString());
        RecyclerView list = notifications(home);
        // Only the start of the row is checked, because the row ends with a date that depends on
        // the day the test runs.
        assertTrue(row(list, 5), row(list, 5).startsWith("Urodziny pubu - dodano galerię zdjęć od "));
        home.onBackPressed();

        home = chooseLanguage(home, 1);
        assertEquals("Events", home.getTitle().toString());
        list = notifications(home);
        // The expected English date is built the same way the row shows it: the full day name, a
        // comma, the day of the month, then the full month name in lower case.
        LocalDate gallery = LocalDate.now().minusDays(7);
        assertEquals("Urodziny pubu - a photo gallery was added from " + gallery.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH)
                + ", " + gallery.getDayOfMonth() + " " + gallery.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase(), row(list, 5));
        home.onBackPressed();
        // Tab 1 is places; its filter screen must show its tags in the chosen language.
        tab(home, 1).performClick();
        Activity filter = fromMenu(home, R.id.action_show_filter);
        assertTrue(shows(filter.getWindow().getDecorView(), "Live music"));
    }

    @Test
    public void aLanguageChosenBeforeWinsOverTheDevicesAtTheStart() {
        // commit writes the stored language at once, before Home starts and reads it; index 0 here
        // is the same choice as index 0 in the dialog.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context()).edit().putInt("language", 0).commit();
        Activity home = jansHome();
        assertEquals("Wydarzenia", home.getTitle().toString());
        tab(home, 1).performClick();
        Activity filter = fromMenu(home, R.id.action_show_filter);
        // The same tag as "Live music" in the other test, shown in the stored language.
        assertTrue(shows(filter.getWindow().getDecorView(), "Muzyka na żywo"));
    }

    /** A device in neither of the app's languages: English chosen in the app is applied at the start. */
    @Test
    @Config(qualifiers = "de")
    public void englishChosenBeforeWinsOverADeviceInAnotherLanguage() {
        // The test runs with a "de" device locale, and language 1 (English) is stored before Home
        // starts.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context()).edit().putInt("language", 1).commit();
        assertEquals("Events", jansHome().getTitle().toString());
    }

    // ---------------------------------------------------------------------------------------------
    // Log out

    @Test
    public void logoutForgetsTheUserAndTheNextStartShowsTheWelcomeScreen() {
        Activity home = jansHome();
        menu(home, R.id.action_logout);
        Activity welcome = nextOf(WelcomeActivity.class);
        // Logging out finishes Home, clears the stored user and tokens, and turns off automatic
        // Facebook login.
        assertTrue(home.isFinishing());
        assertFalse(tokens().isUserLoggedIn());
        assertNull(tokens().getUser());
        assertFalse(tokens().isAutoFacebookLogin());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome_screen).getVisibility());

        // A fresh start after logging out must stay on the welcome screen.
        Activity again = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.welcome_screen).getVisibility());
        // No activity is started after the welcome screen, so the app does not skip ahead to Home.
        assertNull(shadowOf((Application) context()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------------------------------------
    // "Log in first" panel

    @Test
    public void theMeetPanelLogsInAndMeetLoads() {
        Activity home = homeWithoutAccount("Warszawa");
        ((ViewGroup) tab(home, 0).getParent()).getChildAt(4).performClick();
        View meet = shownFragment(home).getView();
        View panel = meet.findViewById(R.id.no_logged_fragment);
        waitUntil("the log-in panel", () -> shows(panel, str(R.string.log_in_meet)));

        // The panel's log-in button opens the login screen, where Jan's email and password are
        // then typed.
        click(home, R.id.login_selvinor);
        Activity login = nextOf(SelviNorLoginActivity.class);
        type(login, R.id.email_edit_text, "jan@example.com");
        type(login, R.id.password_edit_text, "sekret1");
        click(login, R.id.login_selvinor);
        // A successful login starts Home again.
        nextOf(HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The panel inside the Meet view found earlier is now hidden.
        assertEquals(View.GONE, panel.getVisibility());
        // Either of the two users may come first, so both are accepted.
        waitUntil("Meet's first suggestion", () -> shows(meet, "Kasia, 24") || shows(meet, "Ola, 26"));
    }

    // ---------------------------------------------------------------------------------------------
    // New app version

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() {
        jansHome();
        // Only in this test does serverData set the server version to 2, so the dialog appears.
        waitUntil("the update dialog", this::updateOffered);
        AlertDialog dialog = updateDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Activities started earlier are still waiting in the queue, so they are skipped until the
        // ACTION_VIEW intent for the store.
        Intent store = shadowOf((Application) context()).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(store.getAction())) store = shadowOf((Application) context()).getNextStartedActivity();
        // The store link is built from the app's package name.
        assertEquals("market://details?id=com.selviNor.selviNor", store.getDataString());
    }

    // ---------------------------------------------------------------------------------------------
    // Offline

    @Test
    public void offlineScreensWarnAndLoadsAndLoginsReportTheirError() {
        Activity home = jansHome();
        // The fake server is stopped and the network is reported inactive, so requests fail and
        // the app can see that it is offline.
        server.stop();
        shadowOf(context().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);

        RecyclerView list = open(home, R.id.action_notifications).findViewById(R.id.recycler_view);
        View empty = shownFragment(home).getView().findViewById(R.id.empty_view);
        // A failed load still ends on the empty view, with no items in the list.
        waitUntil("the failed load's empty view", empty::isShown);
        assertEquals(0, list.getAdapter().getItemCount());

        menu(home, R.id.action_logout);
        Activity welcome = nextOf(WelcomeActivity.class);
        // Logging out while offline still goes to the welcome screen, and the toast says there is
        // no connection.
        assertEquals(str(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        click(welcome, R.id.login_selvinor);
        Activity login = nextOf(SelviNorLoginActivity.class);
        type(login, R.id.email_edit_text, "jan@example.com");
        type(login, R.id.password_edit_text, "sekret1");
        click(login, R.id.login_selvinor);
        // Offline, the login fails with the same wrong-data toast that bad credentials would give,
        // and no user is stored.
        waitUntil("the login's error", () -> str(R.string.wrong_data).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tokens().isUserLoggedIn());
    }

    // ---------------------------------------------------------------------------------------------
    // Auto-update presence

    @Test
    public void autoUpdateSendsTheDevicesPositionOnceAUserLogsIn() throws Exception {
        // The service needs the fine location permission before it can read the position.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = context().getSystemService(LocationManager.class);
        Location poznan = new Location(LocationManager.GPS_PROVIDER);
        poznan.setLatitude(52.4064);
        poznan.setLongitude(16.9252);
        poznan.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A GPS fix in Poznań is set as the last known location, so the service has a position to
        // send.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, poznan);

        // The app has already asked for AutoUpdateService to start; that request is taken and used
        // to build the service.
        Intent asked = shadowOf((Application) context()).getNextStartedService();
        assertEquals(AutoUpdateService.class.getName(), asked.getComponent().getClassName());
        // Starts the service with the app's own intent, passing flags 0 and start id 1.
        autoUpdate = Robolectric.buildService(AutoUpdateService.class, asked).create().startCommand(0, 1);
        homeAs("jan@example.com", "sekret1", "Warszawa");
        // Two minutes are passed to the inherited helper nextRun before the upload is checked.
        nextRun(Duration.ofSeconds(120));
        // The coordinates are compared exactly with the doubles that were set, with no tolerance.
        waitUntil("Jan's new position on the server", () -> janOnServer("latitude") == 52.4064);
        assertEquals(16.9252, janOnServer("longitude"), 0);
    }

    // ---------------------------------------------------------------------------------------------
    // Push notifications

    @Test
    public void aPushOpensItsTargetAboveHome() throws Exception {
        Activity home = homeWithoutAccount("Warszawa");
        // The push service is created directly, without a real GCM connection.
        CustomGcmListenerService gcm = Robolectric.buildService(CustomGcmListenerService.class).create().get();
        // Each row holds the push type, its id as a string, the screen it should open, and the
        // bundle key that carries the id.
        Object[][] pushes = {
                {"event", "201", EventActivity.class, "eventId"},
                {"photo", "521", PhotoActivity.class, "photoId"},
                {"promotion", "301", PromotionActivity.class, "promotionId"},
                {"profile", "101", ProfileActivity.class, "profileId"},
                {"gallery", "421", AlbumActivity.class, "albumId"},
                {"meet", "11", UserActivity.class, "userId"}};
        for (Object[] push : pushes) {
            List<Intent> opened = push(gcm, (String) push[0], (String) push[1]);
            // A push with a known type starts two screens: Home at the bottom and the target
            // screen on top of it.
            assertEquals(2, opened.size());
            assertEquals(HomeActivity.class.getName(), opened.get(0).getComponent().getClassName());
            assertEquals(((Class<?>) push[2]).getName(), opened.get(1).getComponent().getClassName());
            // The id is sent as a string in the push but arrives as an int in the target's bundle.
            assertEquals(Integer.parseInt((String) push[1]), opened.get(1).getBundleExtra("bundle").getInt((String) push[3]));
        }

        // A missing type and an unknown type both open only the screen that is in front, which
        // here is Home.
        for (String type : new String[]{null, "chat"}) {
            List<Intent> opened = push(gcm, type, "5");
            assertEquals("no or another type opens the screen in front", 1, opened.size());
            assertEquals(home.getClass().getName(), opened.get(0).getComponent().getClassName());
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Analytics

    @Test
    public void eachTabsScreenViewReachesTheTrackerAfterItsFilter() {
        Activity home = homeWithoutAccount("Warszawa");
        // The gallery tab is left out, so only the first three tabs are checked.
        String[] views = {"events/1", "profiles/1", "promotions/1"};
        for (int tab = 0; tab < 3; tab++) {
            tab(home, tab).performClick();
            fromMenu(home, R.id.action_show_filter);
            backToHome();
            String view = views[tab];
            // A tab's screen view only has to reach the tracker some time after its filter screen
            // has been opened and closed.
            waitUntil("the screen view " + view, () -> screens().contains(view));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    private Activity jansHome() {
        return homeAs("jan@example.com", "sekret1", "Warszawa");
    }

    private static String str(int id) {
        return context().getString(id);
    }

    /**
     * Taps a menu entry and returns the view of the fragment Home now shows.
     */
    private static View open(Activity home, int menuItem) {
        menu(home, menuItem);
        return shownFragment(home).getView();
    }

    /** Opens the notifications from the menu and waits for them. */
    private static RecyclerView notifications(Activity home) {
        // Only returns once the list has at least one row and is on screen, so it cannot be used
        // for a user with no notifications.
        RecyclerView list = open(home, R.id.action_notifications).findViewById(R.id.recycler_view);
        waitUntil("the notifications", () -> list.getAdapter().getItemCount() > 0 && list.isShown());
        return list;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String row(RecyclerView list, int position) {
        // Reads the notification's text view inside the row.
        return ((TextView) holder(list, position).itemView.findViewById(R.id.notification_value)).getText().toString();
    }

    /** A tap on a row, a while after the last one (taps close together make a double tap). */
    private static void tap(RecyclerView list, int position) {
        // Brings the row into view first, then waits a second so the tap is not counted with the
        // one before as a double tap.
        holder(list, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapRow(list, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the first rows are flagged unseen (the flag is kept on each Notification). */
    private static List<Boolean> unseen(RecyclerView list, int rows) throws ReflectiveOperationException {
        // Reads the adapter's private "data" list and each Notification's private "noSeen" flag,
        // because the rows do not show this flag in a way the test can read.
        Field data = list.getAdapter().getClass().getDeclaredField("data");
        Field noSeen = Notification.class.getDeclaredField("noSeen");
        data.setAccessible(true);
        noSeen.setAccessible(true);
        List<Boolean> flags = new ArrayList<>();
        // subList throws if rows is more than the number of loaded notifications.
        for (Object notification : ((List<?>) data.get(list.getAdapter())).subList(0, rows))
            flags.add(noSeen.getBoolean(notification));
        return flags;
    }

    /** A tap on a row asks for a screen with the id in its bundle; the screen, which then shows the item. */
    private Activity opens(RecyclerView list, int position, Class<? extends Activity> screen, String key, int id, String text) {
        tap(list, position);
        Activity opened = nextOf(screen);
        Intent intent = opened.getIntent();
        // With no key, the intent's bundle is not checked at all.
        if (key != null) assertEquals(id, intent.getBundleExtra("bundle").getInt(key));
        waitUntil(text + " on " + screen.getSimpleName(), () -> shows(opened.getWindow().getDecorView(), text));
        return opened;
    }

    /**
     * Asks the server for the current user's notifications using the stored access token, and
     * returns its numberNotSeen value as a string.
     */
    private static String notSeenOnServer() {
        try {
            return new JsonParser().parse(serverGet("api/me/notifications", tokens().getAccessToken()))
                    .getAsJsonObject().get("numberNotSeen").getAsString();
        } catch (IOException e) {
            // The IOException is wrapped so that the waitUntil lambdas can call this method
            // without handling it.
            throw new AssertionError(e);
        }
    }

    /**
     * Reads a field of user 7, the user the notifications fixtures belong to, straight from the
     * server's data.
     */
    private double janOnServer(String key) {
        for (JsonElement user : new JsonParser().parse(server.data("users")).getAsJsonArray())
            if (user.getAsJsonObject().get("id").getAsInt() == 7)
                return user.getAsJsonObject().get(key).getAsDouble();
        throw new AssertionError("no Jan");
    }

    private static MenuItem toolbarItem(Activity home, int id) {
        // Idles first so that any pending menu update, such as a new title or count, is applied
        // before the item is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** The page tab at an index (the heart tab follows the four). */
    private static View tab(Activity home, int index) {
        // The tab strip's first child is the row that holds the tab views, in order.
        return ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index);
    }

    /** Taps a menu entry and starts the screen it asks for. */
    private Activity fromMenu(Activity home, int menuItem) {
        menu(home, menuItem);
        // Only peeks at the intent, so nextOf can still take it from the queue and start that
        // screen.
        Intent intent = shadowOf((Application) context()).peekNextStartedActivity();
        assertNotNull(intent);
        try {
            // Turns the intent's class name back into an Activity class, so the screen can be
            // started without knowing it in advance.
            return nextOf(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Back to Home from the screens above it (Home is a singleTask screen: they close). */
    private Activity backToHome() {
        return start(new Intent(context(), HomeActivity.class));
    }

    /** Chooses a language from Home's menu; Home shows again in it. */
    private Activity chooseLanguage(Activity home, int index) {
        // Choosing a language recreates Home, so the caller must use the returned activity, not
        // the old one.
        menu(home, R.id.action_language);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView languages = dialog.getListView();
        languages.performItemClick(languages.getChildAt(index), index, index);
        shadowOf(Looper.getMainLooper()).idle();
        // The activity the application says is current is the new Home.
        return ((SelviNorApplication) context()).getCurrentActivity();
    }

    /** Whether a text view in the tree shows this text (or begins with it). */
    private static boolean shows(View view, String text) {
        // Only views that are on screen count, and a text matches if it begins with the given
        // text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Calls the service as the GCM host does, then opens the posted notification's intent: the
     * screens it starts, the bottom one first.
     */
    private static List<Intent> push(CustomGcmListenerService gcm, String type, String id) throws PendingIntent.CanceledException {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("id", id);
        data.putString("message", "Wiadomość " + type);
        // Hands the service a message the same way the GCM host would, with its type, id and text.
        gcm.onMessageReceived("gcm-host", data);
        // The service's notification is read as id 0 from the notification manager.
        android.app.Notification posted = shadowOf(context().getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Wiadomość " + type, shadowOf(posted).getContentText().toString());
        while (shadowOf((Application) context()).getNextStartedActivity() != null) ;
        // Sends the notification's pending intent, as a tap on it would.
        posted.contentIntent.send();
        List<Intent> opened = new ArrayList<>();
        // Each intent taken from the queue is put at the front of the list, so the list ends up in
        // the reverse of the order the intents were taken.
        for (Intent next; (next = shadowOf((Application) context()).getNextStartedActivity()) != null; ) opened.add(0, next);
        return opened;
    }

    /** Whether the update dialog shows. */
    private boolean updateOffered() {
        return updateDialog() != null;
    }

    private static AlertDialog updateDialog() {
        // Looks only at alert dialogs that are still showing and whose title is the update_app
        // text; it returns null if none matches.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && dialog.isShowing() && str(R.string.update_app).equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())))
                return (AlertDialog) dialog;
        return null;
    }
}
