/*
 * End-to-end tests of the events tab and the event screens. Each test starts at the launcher
 * through AppTest's helpers, signed in or without an account. It drives the real screens with
 * taps, menu items and raw touch events, and polls the main looper until the app's background
 * calls to the replacement server have answered. Assertions read the list adapters' data sets,
 * view visibility and text, analytics screen names, and started intents. Through serverGet and
 * serverPost they also read what the server stored. The private helpers at the end find rows,
 * scroll, pull, swipe, and read captions, markers and page dots.
 */
package com.selviNor.selviNor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.common.map.ItemMapActivity;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.HeaderRecyclerEndlessAdapter;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.events.activity.EventFilterActivity;
import com.selviNor.selviNor.application.events.activity.EventMapActivity;
import com.selviNor.selviNor.application.events.activity.EventMoreActivity;
import com.selviNor.selviNor.application.events.fragment.EventsFragment;
import com.selviNor.selviNor.application.login.activity.LoginActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionListActivity;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.application.user.activity.UserListActivity;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.gcm.CustomGcmListenerService;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The event jobs, each from WelcomeActivity against the replacement server, then the rules they rest on:
 * the filter's query keys, paging, day grouping and the guest-list states.
 */
public class EventJobsTest extends AppTest {

    /** Warszawa's events from today on (the test data), by day and then most guests first. */
    private static final List<String> WARSZAWA = Arrays.asList("Koncert w ogrodzie", "Karaoke w klubie", "Noc techno",
            "Quiz w pubie", "Niedzielny jazz");
    /**
     * Markers are compared with equals, so these must match the test data's coordinates exactly.
     * KLUB_PULS also serves as a camera target and as the simulated device position.
     */
    private static final LatLng PUB_POD_LIPA = new LatLng(52.2300, 21.0110);
    private static final LatLng KLUB_PULS = new LatLng(52.2400, 21.0300);

    /** Adds Gdańsk, a city without events, and Kraków, with a place and 31 events to come (two pages). */
    @Override
    protected String serverData() throws IOException {
        // The shared JSON is parsed, extended in memory and written back with toString, so each
        // test's server gets its own copy and the resource file stays as it is.
        JsonObject data = new JsonParser().parse(super.serverData()).getAsJsonObject();
        data.getAsJsonArray("cities").add(new JsonParser().parse("{\"id\": 6, \"name\": \"Gdańsk\", \"latitude\": 54.352, \"longitude\": 18.6466}"));
        data.getAsJsonArray("cities").add(new JsonParser().parse("{\"id\": 7, \"name\": \"Kraków\", \"latitude\": 50.0647, \"longitude\": 19.945}"));
        data.getAsJsonArray("profiles").add(new JsonParser().parse("{\"id\": 171, \"kind\": \"place\", \"name\": \"Klub Rynek\", \"city_id\": 7,"
                + " \"latitude\": 50.0617, \"longitude\": 19.9373, \"street\": \"Rynek 1\", \"fans\": []}"));
        // Ids run from 901 to 931, and start offsets cycle as i % 10, giving days +0 to +9;
        // Koncert 10, 20 and 30 fall on today. The paging test expects these 31 events to arrive
        // as a first page of 30 and a second page of one.
        JsonArray events = data.getAsJsonArray("events");
        for (int i = 1; i <= 31; i++) {
            events.add(new JsonParser().parse("{\"id\": " + (900 + i) + ", \"name\": \"Koncert " + i + "\", \"venue_id\": 171,"
                    + " \"date_start\": \"+" + (i % 10) + "d 20:00\", \"guests\": [], \"external_guests\": []}"));
        }
        return data.toString();
    }

    // ---------------------------------------------------------------------------------------------
    // The jobs

    @Test
    public void theEventsTabShowsTheChosenCitysEvents() {
        // homeAs goes through the e-mail login, the city picker and Home. eventList then blocks
        // until the first non-empty page is in the adapter.
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        RecyclerView list = eventList(home);
        // Compared as sets, because the order is checked separately in
        // daysComeFirstThenTheMostGuests.
        assertEquals(new HashSet<>(WARSZAWA), new HashSet<>(names(list)));
        assertEquals(context().getString(R.string.today), ((HeaderRecyclerEndlessAdapter<?>) list.getAdapter()).getHeaderText(0));
        View first = row(list, "Koncert w ogrodzie");
        assertEquals("3", text(first, R.id.number_of_guests_value));
        // The label is the container's first child, placed before the value view read above.
        assertEquals("Guests: ", ((TextView) ((ViewGroup) first.findViewById(R.id.number_of_guests_container)).getChildAt(0)).getText().toString());
        assertEquals("Pub Pod Lipą, ul. Lipowa 1, Warszawa", text(first, R.id.event_venue));
        assertEquals("20:00", text(first, R.id.event_date));
        assertEquals("Jan is on its guest list", View.VISIBLE, first.findViewById(R.id.added_to_event_guest_list_button).getVisibility());
        // Polled with waitUntil rather than asserted at once, so the check does not depend on when
        // the hit is recorded.
        waitUntil("the screen view", () -> screens().contains("events/1"));
    }

    @Test
    public void theFilterNarrowsTheTabToTheEventsWithAGuestList() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        RecyclerView list = eventList(home);
        Activity filter = openFilter(home);
        // tap lets a second of looper time pass first, because the app ignores taps that come
        // closer together.
        tap(filter.findViewById(R.id.list_guest));
        tap(filter.findViewById(R.id.event_activity_filter_applyButton));
        // Apply finishes the filter screen by itself, so back() only closes it and passes its
        // result back to Home.
        assertTrue(filter.isFinishing());
        back();
        waitUntil("the guest-list events", () -> names(list).equals(Arrays.asList("Koncert w ogrodzie", "Noc techno")));
        // The menu title counts the active filters. filterTitle rebuilds the menu before reading
        // it, so the count is current.
        waitUntil("the count in the menu", () -> (context().getString(R.string.filter) + " (1)").equals(filterTitle(home)));
    }

    @Test
    public void joiningFromARowStoresTheGuest() throws IOException {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        View row = row(eventList(home), "Noc techno");
        tap(row.findViewById(R.id.add_to_event_guest_list_button));
        waitUntil("the row to show it", () -> row.findViewById(R.id.added_to_event_guest_list_button).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.findViewById(R.id.add_to_event_guest_list_button).getVisibility());
        // The server's own record for event 202 (Noc techno) must now hold an event_user object,
        // so the join was stored and not only drawn.
        assertTrue(serverGet("api/events/202/me", tokens().getAccessToken()).contains("\"event_user\":{"));
    }

    @Test
    public void anEventOpensWithItsDetailsAndGuests() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Activity event = openEvent(eventList(home), "Koncert w ogrodzie");
        assertEquals("Koncert w ogrodzie", event.getTitle().toString());
        assertEquals("Pub Pod Lipą, Warszawa", text(event, R.id.event_venue));
        assertEquals("3", text(event, R.id.event_number_of_users));
        assertEquals("Zespół Kwadrat gra jazz pod lipą.", text(event, R.id.event_description));
        // The asserts above run before the fetch ends, so they rely on the event the list passed
        // in. The reservation text is checked only after event_loading hides.
        waitUntil("the event from the server", () -> event.findViewById(R.id.event_loading).getVisibility() == View.GONE);
        assertEquals("Rezerwacje stolików: +48221112233.", text(event, R.id.event_reservation_description));
        waitUntil("the guests", () -> guests(event).equals(Arrays.asList("Jan Testowy", "Kasia Nowak", "Adam Gość")));
        waitUntil("the screen view", () -> screens().contains("event/201"));
        assertNull("the venue's promotions come only with an event opened by id", event.findViewById(R.id.promotion_list_header));
    }

    @Test
    public void joiningOnTheDetailsScreenReloadsWhatTheServerKnows() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Activity event = openLoadedEvent(eventList(home), "Noc techno");
        View header = event.findViewById(R.id.event_header_add_to_guestlist_button);
        // Jan is not on Noc techno's list yet, so the header offers the join.
        assertEquals("Join the guest list", text(event, R.id.event_header_add_to_guestlist_button));
        tap(header);
        waitUntil("the toast", () -> context().getString(R.string.add_to_guest_list).equals(ShadowToast.getTextOfLatestToast()));
        // After the join, both join buttons hide: the header's and the one in the guest-list
        // section.
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.GONE, event.findViewById(R.id.event_guestlist_add_button).getVisibility());
        // After the join the screen reloads the user's place on the event, and the guest's
        // promotion appears from that answer.
        waitUntil("what the guest list gives", () -> event.findViewById(R.id.event_your_promotion).getVisibility() == View.VISIBLE
                && members(event).equals(Arrays.asList("Zniżka 50% na wejście.")));
        assertEquals(View.VISIBLE, event.findViewById(R.id.event_promotion_added_to_event).getVisibility());
    }

    @Test
    public void likingTheVenueMakesTheUserItsFan() throws IOException {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Activity event = openLoadedEvent(eventList(home), "Noc techno");
        View like = event.findViewById(R.id.event_promotion_like_profile);
        // Polled, because the like button is not shown as soon as the loaded screen comes up.
        waitUntil("the like button", () -> like.isShown());
        // Not on the guest list yet: the like is stored, and shows as such once the user joins.
        tap(like);
        waitUntil("the toast", () -> context().getString(R.string.like_profile).equals(ShadowToast.getTextOfLatestToast()));
        // The like is checked on the server before the join, so it is known to be stored
        // independently of it.
        assertTrue(serverGet("api/events/202/me", tokens().getAccessToken()).contains("\"like_profile\":true"));
        tap(event.findViewById(R.id.event_header_add_to_guestlist_button));
        waitUntil("the join", () -> context().getString(R.string.add_to_guest_list).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the liked venue", () -> event.findViewById(R.id.event_promotion_liked_profile).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theQrCodeComesWithTheUsersTokenAndOpensAsAPhoto() throws Exception {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Activity event = openLoadedEvent(eventList(home), "Koncert w ogrodzie");
        ImageView qr = event.findViewById(R.id.event_promotion_qrcode);
        // Picasso hands a loaded image over after a short delay of the app's clock.
        waitUntil("the QR code", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return qr.isShown() && qr.getDrawable() != null;
        });
        tap(qr);
        // askedFor leaves the photo screen unstarted. Its intent carries the PhotosList in the
        // bundle under photoList.
        PhotosList photos = askedFor(PhotoActivity.class).getBundleExtra("bundle").getParcelable("photoList");
        assertEquals("http://127.0.0.1:18080/api/me/qrcode?access_token=" + tokens().getAccessToken(), photos.getPhotos().get(0).getImageUrl());
        // The same URL is fetched straight from the replacement server and decoded with ZXing's
        // QRCodeReader. The token in the query decides whose code comes back.
        BufferedImage code = ImageIO.read(new URL(photos.getPhotos().get(0).getImageUrl()));
        assertEquals("Jan's own code", "user:7", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(code)))).getText());
    }

    @Test
    public void anEventWithTicketsOpensItsTicketPage() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        RecyclerView list = eventList(home);
        Activity event = openEvent(list, "Koncert w ogrodzie");
        assertEquals("Buy a ticket", text(event, R.id.toolbar_buy_ticket));
        tap(event.findViewById(R.id.toolbar_buy_ticket));
        // The ticket tap starts an ACTION_VIEW intent for the ticket page, and
        // getNextStartedActivity takes it off Robolectric's queue.
        Intent browser = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.app.example/events/201?tickets=1#tickets", browser.getDataString());

        // back() closes the event screen and returns to Home. The same list is then used to open
        // an event without tickets.
        back();
        assertEquals("no ticket", View.GONE, openEvent(list, "Noc techno").findViewById(R.id.toolbar_buy_ticket).getVisibility());
    }

    @Test
    public void readMoreShowsTheWholeEvent() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Activity event = openEvent(eventList(home), "Koncert w ogrodzie");
        // A tap on the short description replaces it, in place, with the full one.
        tap(event.findViewById(R.id.event_description));
        assertEquals(View.VISIBLE, event.findViewById(R.id.event_description_all).getVisibility());
        assertEquals(View.GONE, event.findViewById(R.id.event_description).getVisibility());

        tap(event.findViewById(R.id.event_header_more_info_container));
        // The more-info header opens EventMoreActivity, which shows the same event's fields.
        Activity more = nextOf(EventMoreActivity.class);
        assertEquals("Koncert w ogrodzie", title(more));
        assertEquals("Zespół Kwadrat gra jazz pod lipą.", text(more, R.id.event_description));
        assertEquals("20:00", text(more, R.id.event_start_time));
        assertEquals("Wstęp od 18 lat.", text(more, R.id.event_entrance_information));
        assertEquals("Muzyka na żywo", text(more, R.id.event_tags));
        assertEquals("Zespół Kwadrat", text(more, R.id.event_artists));
    }

    @Test
    public void theEventsPlaceOpensOnAMapAndAsAProfile() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Activity event = openLoadedEvent(eventList(home), "Koncert w ogrodzie");
        tap(event.findViewById(R.id.map_container));
        Activity map = nextOf(ItemMapActivity.class);
        assertEquals("Koncert w ogrodzie", title(map));
        GoogleMap googleMap = map(map);
        waitUntil("the marker", () -> googleMap.getMarkers().size() == 1);
        assertEquals(PUB_POD_LIPA, googleMap.getMarkers().get(0).getPosition());
        // The camera is moved away first so that recentring can be seen: show_profile_center must
        // bring the target back to exactly the pub.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(KLUB_PULS, 15));
        menu(map, R.id.action_show_profile_center);
        assertEquals(PUB_POD_LIPA, googleMap.getCameraPosition().target);

        back();
        tap(event.findViewById(R.id.event_location_container));
        // The venue row asks for the venue's profile by id, which is 101 in the test data.
        assertEquals(101, askedFor(ProfileActivity.class).getBundleExtra("bundle").getInt("profileId"));
    }

    @Test
    public void theFullGuestListComesFromTheServer() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Activity event = openLoadedEvent(eventList(home), "Koncert w ogrodzie");
        tap(event.findViewById(R.id.event_guestlist_header));
        Activity guests = nextOf(UserListActivity.class);
        assertEquals(context().getString(R.string.guest_list), title(guests));
        RecyclerView list = guests.findViewById(R.id.users_list);
        waitUntil("the guests", () -> users(list).equals(Arrays.asList("Jan Testowy", "Kasia Nowak", "Adam Gość")));
        // tapRow needs the row's view holder, which exists only once the row is bound. Scrolling
        // and then idling the looper binds it.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(list, 1);
        // Row 1 is Kasia Nowak, whose user id is 9 in the test data.
        assertEquals(9, ((User) askedFor(UserActivity.class).getBundleExtra("bundle").getParcelable("user")).getId().intValue());
    }

    @Test
    public void theVenuesPromotionsOpenFromTheEventOpenedById() {
        // Only an event opened by id loads the venue's promotions (see
        // anEventOpensWithItsDetailsAndGuests), so this test goes through the notification.
        Activity event = eventFromNotification();
        View strip = event.findViewById(R.id.promotion_list_view);
        waitUntil("the venue's promotions", () -> strip.isShown() && strip.findViewById(R.id.promotion_list_header) != null);
        tap(strip.findViewById(R.id.promotion_list_header));
        Activity promotions = nextOf(PromotionListActivity.class);
        RecyclerView list = promotions.findViewById(R.id.promotions_list);
        waitUntil("the promotions", () -> list.getAdapter().getItemCount() > 0);
        // The adapter's data set holds the Promotion objects themselves. Exactly one is expected:
        // the venue's.
        List<?> shown = ((RecyclerEndlessAdapter<?>) list.getAdapter()).getDataSet();
        assertEquals(1, shown.size());
        assertEquals("Piwo za pół ceny", ((Promotion) shown.get(0)).getName());
        tapRow(list, 0);
        assertEquals(301, askedFor(PromotionActivity.class).getBundleExtra("bundle").getInt("promotionId"));
    }

    @Test
    public void sharingSendsTheEventsPage() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Activity event = openLoadedEvent(eventList(home), "Noc techno");
        menu(event, R.id.action_share);
        // Sharing wraps the send intent in a chooser, so the page link is read from the inner
        // intent's EXTRA_TEXT.
        Intent chooser = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://www.app.example/events/202", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The club has a second event tonight, so its marker shows two cards and the page dots under them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMapShowsTheDaysEventsInView() throws Exception {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        RecyclerView list = eventList(home);
        // Added to the live server after the tab has loaded. Only requests made from this point
        // on, such as the map's, can see it.
        server.addData("events", "{\"id\": 210, \"name\": \"Karaoke po północy\", \"venue_id\": 102, \"date_start\": \"+0d 23:00\","
                + " \"guests\": [], \"external_guests\": []}");
        menu(home, R.id.action_show_map);
        Activity mapScreen = nextOf(EventMapActivity.class);
        GoogleMap map = map(mapScreen);
        // markers() lets a second of looper time pass on each poll, so camera and marker updates
        // can land. At first only the pub's marker is in view.
        waitUntil("today's event in view", () -> markers(map).equals(Arrays.asList(PUB_POD_LIPA)));

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(KLUB_PULS, 15));
        // After the camera moves to the club, this menu item asks for the events around the new
        // view. The pub drops out and only the club's marker remains.
        menu(mapScreen, R.id.action_show_nearest_events);
        waitUntil("the club's event", () -> markers(map).equals(Arrays.asList(KLUB_PULS)));
        assertTrue(map.clickMarker(map.getMarkers().get(0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mapScreen.findViewById(R.id.container).getVisibility());
        ViewPager cards = mapScreen.findViewById(R.id.events_view_pager);
        CirclePageIndicator indicator = mapScreen.findViewById(R.id.indicator);
        assertTrue(indicator.isShown());
        // dots() reads a drawn bitmap, which depends on the NATIVE graphics mode set on this test.
        assertEquals("one dot per card, the first filled", "●○", dots(indicator));
        // Dragging from 80% to 20% of the width moves to the next card. The swipe in the opposite
        // direction returns to the first card.
        swipe(cards, 0.8f, 0.2f);
        assertEquals(1, cards.getCurrentItem());
        assertEquals("the dots follow the pager", "○●", dots(indicator));
        swipe(cards, 0.2f, 0.8f);
        assertEquals("●○", dots(indicator));
        // Child 0 is the first card, Karaoke w klubie. The join made on it must also reach the
        // tab's row, which the last assert checks.
        View card = cards.getChildAt(0);
        assertEquals("Karaoke w klubie", text(card, R.id.event_name));
        tap(card.findViewById(R.id.add_to_event_guest_list_button));
        waitUntil("the card to show the join", () -> card.findViewById(R.id.added_to_event_guest_list_button).getVisibility() == View.VISIBLE);
        tap(card.findViewById(R.id.container));
        Event opened = nextOf(EventActivity.class).getIntent().getBundleExtra("bundle").getParcelable("event");
        // 208 is the id that the test data gives Karaoke w klubie.
        assertEquals(208, opened.getId().intValue());

        back();
        menu(mapScreen, R.id.action_show_profile_center);
        assertEquals(new LatLng(52.2297, 21.0122), map.getCameraPosition().target);
        back();
        assertEquals("marked in the tab", View.VISIBLE, row(list, "Karaoke w klubie").findViewById(R.id.added_to_event_guest_list_button).getVisibility());
    }

    // ---------------------------------------------------------------------------------------------
    // The rules: paging, day grouping, the filter's keys, reloading, the guest-list states

    @Test
    public void scrollingToTheEndAsksForTheNextPageUntilOneIsEmpty() {
        Activity home = homeWithoutAccount("Kraków");
        RecyclerView list = eventList(home);
        // Kraków holds the 31 events added in serverData. The first page of 30 arrives without any
        // scrolling.
        assertEquals(30, names(list).size());
        scrollToEnd(list);
        waitUntil("the second page", () -> names(list).size() == 31);
        scrollToEnd(list);
        // names() skips null entries in the data set. The wait ends once none is left, which the
        // test takes as the empty third answer having ended the paging.
        waitUntil("the empty third page", () -> !((RecyclerEndlessAdapter<?>) list.getAdapter()).getDataSet().contains(null));
        assertEquals(31, names(list).size());
        // The set size equals the list size, so no event was added twice across pages.
        assertEquals(31, new HashSet<>(names(list)).size());
    }

    @Test
    public void daysComeFirstThenTheMostGuests() {
        Activity home = homeWithoutAccount("Warszawa");
        RecyclerView list = eventList(home);
        List<String> names = names(list);
        HeaderRecyclerEndlessAdapter<?> adapter = (HeaderRecyclerEndlessAdapter<?>) list.getAdapter();
        for (int i = 1; i < names.size(); i++) {
            // Header ids stand for days, so they can repeat but must never decrease down the list.
            assertTrue("days in order", adapter.getHeaderId(i) >= adapter.getHeaderId(i - 1));
        }
        // Today: 3 guests, then none; tomorrow: one guest, then none.
        assertEquals(0, names.indexOf("Koncert w ogrodzie"));
        assertTrue(names.indexOf("Karaoke w klubie") < names.indexOf("Noc techno"));
        assertTrue(names.indexOf("Noc techno") < names.indexOf("Quiz w pubie"));
        assertEquals(context().getString(R.string.today), adapter.getHeaderText(names.indexOf("Karaoke w klubie")));
        int tomorrow = names.indexOf("Noc techno");
        assertTrue("a new day starts a header", adapter.getHeaderId(tomorrow) != adapter.getHeaderId(tomorrow - 1));
        assertFalse(adapter.getHeaderText(tomorrow).equals(context().getString(R.string.today)));
    }

    @Test
    public void theFiltersSwitchesAndDateBecomeTheServersQuery() {
        // The device is placed at the club before Home starts, so the distance sort has a position
        // to measure from.
        grantPosition(KLUB_PULS);
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        RecyclerView list = eventList(home);

        Activity filter = openFilter(home);
        // The distance switch keeps the grouping by day. The club's Karaoke, nearest to the
        // device, must lead today's events.
        tap(filter.findViewById(R.id.event_activity_filter_distance));
        tap(filter.findViewById(R.id.event_activity_filter_applyButton));
        back();
        waitUntil("the nearest first within a day", () -> names(list).indexOf("Karaoke w klubie") == 0);
        assertTrue(names(list).indexOf("Noc techno") < names(list).indexOf("Quiz w pubie"));

        filter = openFilter(home);
        tap(filter.findViewById(R.id.this_weekend));
        tap(filter.findViewById(R.id.event_activity_filter_applyButton));
        back();
        List<String> weekend = new ArrayList<>();
        LocalDate today = LocalDate.now();
        // Rebuilds the expected weekend from the days used in the test data: Niedzielny jazz on
        // the coming Sunday, Noc techno and Quiz w pubie tomorrow, the rest today. On a Wednesday
        // only Niedzielny jazz falls between Friday and Sunday. On a Friday all five do.
        for (String name : WARSZAWA) {
            LocalDate day = name.equals("Niedzielny jazz") ? today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
                    : Arrays.asList("Noc techno", "Quiz w pubie").contains(name) ? today.plusDays(1) : today;
            if (inComingWeekend(day)) weekend.add(name);
        }
        waitUntil("the weekend's events", () -> new HashSet<>(names(list)).equals(new HashSet<>(weekend)));

        filter = openFilter(home);
        // Reset clears every switch and the date. After Apply, the menu title loses its count.
        menu(filter, R.id.action_reset);
        tap(filter.findViewById(R.id.event_activity_filter_applyButton));
        back();
        waitUntil("every event again, the most guests first", () -> names(list).size() == WARSZAWA.size() && names(list).get(0).equals("Koncert w ogrodzie"));
        assertEquals(context().getString(R.string.filter), filterTitle(home));

        filter = openFilter(home);
        tap(filter.findViewById(R.id.event_date_from_container));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = today.plusDays(1);
        // DatePickerDialog counts months from 0, hence getMonthValue() - 1.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(filter.findViewById(R.id.event_activity_filter_applyButton));
        back();
        // Niedzielny jazz is on the next-or-same Sunday, so its place depends on today. On a
        // Sunday it is today and drops out. On a Saturday it is tomorrow and is ordered among
        // tomorrow's events. On other days it falls on a later day and comes last.
        DayOfWeek weekday = today.getDayOfWeek();
        List<String> fromTomorrow = weekday == DayOfWeek.SUNDAY ? Arrays.asList("Noc techno", "Quiz w pubie")
                : weekday == DayOfWeek.SATURDAY ? Arrays.asList("Noc techno", "Niedzielny jazz", "Quiz w pubie")
                : Arrays.asList("Noc techno", "Quiz w pubie", "Niedzielny jazz");
        waitUntil("the events from tomorrow", () -> names(list).equals(fromTomorrow));
        assertEquals(context().getString(R.string.filter) + " (1)", filterTitle(home));
    }

    @Test
    public void pullingTheListDownReloadsTheFirstPage() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        RecyclerView list = eventList(home);
        assertEquals("1", text(row(list, "Noc techno"), R.id.number_of_guests_value));
        Activity event = openLoadedEvent(list, "Noc techno");
        tap(event.findViewById(R.id.event_guestlist_add_button));
        waitUntil("the join", () -> context().getString(R.string.add_to_guest_list).equals(ShadowToast.getTextOfLatestToast()));
        back();
        View row = row(list, "Noc techno");
        assertEquals("marked by the details screen", View.VISIBLE, row.findViewById(R.id.added_to_event_guest_list_button).getVisibility());
        // The details screen marks the row, but the guest count stays at the list's old 1 until
        // the list is reloaded.
        assertEquals("1", text(row, R.id.number_of_guests_value));

        // SwipeRefreshLayout only starts a pull while its list cannot scroll up, so the list goes
        // back to the top first.
        list.scrollToPosition(0);
        pull(home);
        // The reloaded first page carries the server's count, which now includes Jan.
        waitUntil("the server's count", () -> "2".equals(text(row(list, "Noc techno"), R.id.number_of_guests_value)));
    }

    @Test
    public void aCityWithoutEventsSaysSo() {
        Activity home = homeWithoutAccount("Gdańsk");
        View empty = home.findViewById(R.id.empty_view);
        // empty_view is polled because it appears only after the first page comes back empty.
        waitUntil("the empty view", empty::isShown);
        assertEquals(context().getString(R.string.events_empty_list_message), text(home, R.id.empty_events_list_msg));
        assertEquals(0, names(home.findViewById(R.id.events_list)).size());
    }

    @Test
    public void aFailedLoadEndsItsSpinnerAndAPullLoadsAgain() throws IOException {
        Activity home = homeWithoutAccount("Warszawa");
        RecyclerView list = eventList(home);
        // With the server down, the filtered reload that Apply triggers must fail.
        server.stop();
        Activity filter = openFilter(home);
        tap(filter.findViewById(R.id.list_guest));
        tap(filter.findViewById(R.id.event_activity_filter_applyButton));
        back();
        waitUntil("the failed load to end", () -> !home.findViewById(R.id.progress).isShown());
        // Home's other calls fail too before the server is back, so that none races the pull for the new token.
        settle();

        // The server is back, with the same data but none of the tokens it gave: the app gets a new one.
        Path data = Files.createTempFile("server-data", ".json");
        Files.write(data, serverData().getBytes(StandardCharsets.UTF_8));
        // A new server on the same port with the same data. The pull must reload with the
        // guest-list filter still set, so the expected names are the two filtered events.
        server = ReplacementServer.start(18080, data);
        pull(home);
        waitUntil("the guest-list events", () -> names(list).equals(Arrays.asList("Koncert w ogrodzie", "Noc techno")) && list.isShown());
    }

    @Test
    public void joiningWithoutAnAccountAsksForALogin() {
        Activity home = homeWithoutAccount("Warszawa");
        RecyclerView list = eventList(home);
        tap(row(list, "Noc techno").findViewById(R.id.add_to_event_guest_list_button));
        // askedFor only checks that the login was asked for and leaves it unstarted, so Home stays
        // in front for the next step.
        askedFor(LoginActivity.class);
        Activity event = openLoadedEvent(list, "Noc techno");
        tap(event.findViewById(R.id.event_header_add_to_guestlist_button));
        askedFor(LoginActivity.class);
        // Without an account nothing is joined, so the header button stays.
        assertEquals(View.VISIBLE, event.findViewById(R.id.event_header_add_to_guestlist_button).getVisibility());
    }

    @Test
    public void joiningAListTheUserIsAlreadyOnCountsOnce() throws IOException {
        Activity home = homeAs("ola@example.com", "sekret2", "Warszawa");
        View row = row(eventList(home), "Koncert w ogrodzie");
        // Ola is put on Koncert w ogrodzie's list directly through the server, without the app's
        // knowledge, so the row still offers the join.
        serverPost("api/events/201/guestlist", tokens().getAccessToken(), "");
        tap(row.findViewById(R.id.add_to_event_guest_list_button));
        waitUntil("the row to show it", () -> row.findViewById(R.id.added_to_event_guest_list_button).getVisibility() == View.VISIBLE);
        String guests = serverGet("api/events/201/users", tokens().getAccessToken());
        // The first and last matches of Ola's name are at the same index, so the name appears at
        // most once. The total of 4 is the three guests shown elsewhere plus Ola.
        assertEquals("Ola is on the list once", guests.indexOf("\"name\":\"Ola\""), guests.lastIndexOf("\"name\":\"Ola\""));
        assertTrue(guests.contains("\"total\":4"));
    }

    @Test
    public void theDetailsScreenShowsTheGuestsStateAndItsErrors() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        RecyclerView list = eventList(home);
        Activity event = openLoadedEvent(list, "Koncert w ogrodzie");
        // Jan is a guest of this event and a fan of its venue, so both the guest's promotion and
        // the fan's promotion are listed.
        waitUntil("Jan's promotions as a guest and a fan", () -> members(event).equals(Arrays.asList(
                "Wejście za darmo do 21:00.", "Piwo gratis dla fanów lokalu.")));
        assertEquals(View.GONE, event.findViewById(R.id.event_header_add_to_guestlist_button).getVisibility());
        assertEquals(View.VISIBLE, event.findViewById(R.id.event_promotion_liked_profile).getVisibility());

        back();
        Activity notOnList = openLoadedEvent(list, "Noc techno");
        // Stopping the server makes the next join fail. The app shows its connection-error toast
        // and leaves the join button where it was.
        server.stop();
        tap(notOnList.findViewById(R.id.event_header_add_to_guestlist_button));
        waitUntil("the error toast", () -> "Problem z połączniem".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, notOnList.findViewById(R.id.event_header_add_to_guestlist_button).getVisibility());
    }

    /** The venue liked from the guest list: the guest's promotions are shown once, not again below. */
    @Test
    public void likingTheVenueOnTheGuestListKeepsEachPromotionOnce() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Activity event = openLoadedEvent(eventList(home), "Noc techno");
        tap(event.findViewById(R.id.event_header_add_to_guestlist_button));
        waitUntil("the guest's promotion", () -> members(event).equals(Arrays.asList("Zniżka 50% na wejście.")));
        // Lets the join's follow-up calls finish before the like, so their answers cannot arrive
        // after it.
        settle();
        tap(event.findViewById(R.id.event_promotion_like_profile));
        waitUntil("the liked venue", () -> event.findViewById(R.id.event_promotion_liked_profile).getVisibility() == View.VISIBLE);
        // Still one entry: liking the venue did not add the guest's promotion a second time.
        assertEquals(Arrays.asList("Zniżka 50% na wejście."), members(event));
    }

    @Test
    public void anUnknownEventLeavesItsScreenLoading() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        eventList(home);
        // The push service is driven directly with a GCM message for an event id that the server
        // does not have.
        CustomGcmListenerService push = Robolectric.setupService(CustomGcmListenerService.class);
        Bundle message = new Bundle();
        message.putString("type", "event");
        message.putString("id", "999");
        message.putString("message", "Nowe wydarzenie");
        push.onMessageReceived("gcm", message);
        Notification shown = shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's content intent holds a back stack of intents, and the last one is the
        // event screen.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        Activity event = start(stack[stack.length - 1]);
        // The presenter logs its failure under the EventPresenter tag. The test waits for that
        // line as the sign that the server's answer has been handled.
        waitUntil("the server's 404", () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventPresenter")) {
                if (item.msg.startsWith("Failure load events")) return true;
            }
            return false;
        });
        // After the failure the screen neither hides its loading view nor closes.
        assertEquals(View.VISIBLE, event.findViewById(R.id.event_loading).getVisibility());
        assertFalse(event.isFinishing());
    }

    // ---------------------------------------------------------------------------------------------

    private RecyclerView eventList(Activity screen) {
        // Every caller starts from a loaded list, because this blocks until the first page is
        // non-empty. For a city without events, wait on the empty view instead, as
        // aCityWithoutEventsSaysSo does.
        RecyclerView list = screen.findViewById(R.id.events_list);
        waitUntil("the events", () -> !names(list).isEmpty());
        return list;
    }

    /** The events the list holds, in its order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((RecyclerEndlessAdapter<?>) list.getAdapter()).getDataSet()) {
            // Null entries are skipped, because the data set can hold one while a page is loading.
            if (item != null) names.add(((Event) item).getName());
        }
        return names;
    }

    private static List<String> users(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((RecyclerEndlessAdapter<?>) list.getAdapter()).getDataSet()) {
            // Name and surname joined by a space, for example "Kasia Nowak".
            if (item != null) names.add(((User) item).getName() + " " + ((User) item).getSurname());
        }
        return names;
    }

    /** The row of the named event, scrolled into view. */
    private static View row(RecyclerView list, String name) {
        int position = names(list).indexOf(name);
        assertTrue(name + " in the list", position >= 0);
        // Only bound rows have a view holder, so the row is scrolled to and the looper run before
        // the holder is looked up. A missing name fails the assert above rather than throwing
        // here.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void scrollToEnd(RecyclerView list) {
        // 100000 px is far beyond the height of any list in these tests, so one call reaches the
        // bottom and triggers the next-page request.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger pulls the events tab down from its top and lets go. The layout then spins until its
     * animation settles, which nothing draws here, and calls its listener, the tab: that call is made directly.
     */
    private static void pull(Activity home) {
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_container);
        shadowOf(Looper.getMainLooper()).idle();
        float x = swipe.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // The drag starts 10 px from the top and moves 60 px per step for 10 steps, ending at 610
        // px after 120 ms. That is a 600 px pull, which the assert below requires to have started
        // a refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x, 10 + 60 * i, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, 610, 0));
        assertTrue("the pull starts a refresh", swipe.isRefreshing());
        // EventsFragment is a child of the fragment tagged main, so the tabs are searched in that
        // fragment's child manager.
        for (Fragment tab : ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("main").getChildFragmentManager().getFragments()) {
            if (tab instanceof EventsFragment) ((EventsFragment) tab).onRefresh();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity openEvent(RecyclerView list, String name) {
        tap(row(list, name));
        return nextOf(EventActivity.class);
    }

    /** The event screen once the server's answers (the event, the user's place on it, its guests) are shown. */
    private Activity openLoadedEvent(RecyclerView list, String name) {
        Activity event = openEvent(list, name);
        waitUntil("the event from the server", () -> event.findViewById(R.id.event_loading).getVisibility() == View.GONE);
        // settle waits for the remaining calls, so callers get a screen with no answers still
        // pending.
        settle();
        return event;
    }

    /** The event screen of the "joined your event" notification (Kasia joined Koncert w ogrodzie): opened by id. */
    private Activity eventFromNotification() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        menu(home, R.id.action_notifications);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        waitUntil("the notifications", () -> list.getAdapter().getItemCount() > 0);
        // Rows bind only when they are in view, so each row is scrolled to before its text is
        // read. The first row naming Koncert w ogrodzie is tapped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (text(list.findViewHolderForAdapterPosition(i).itemView, R.id.notification_value).contains("Koncert w ogrodzie")) {
                tapRow(list, i);
                break;
            }
        }
        Activity event = nextOf(EventActivity.class);
        // Opened by id: the bundle holds eventId, not a parcelled Event.
        assertEquals(201, event.getIntent().getBundleExtra("bundle").getInt("eventId"));
        return event;
    }

    private Activity openFilter(Activity home) {
        menu(home, R.id.action_show_filter);
        return nextOf(EventFilterActivity.class);
    }

    private static String filterTitle(Activity home) {
        // The title is set while the menu is built, so the menu is rebuilt and the looper run
        // before the title is read.
        home.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_show_filter).getTitle().toString();
    }

    private static String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** The captions of the guest strip on the event screen. */
    private static List<String> guests(Activity event) {
        return captions(event.findViewById(R.id.event_user_guestlist_view).findViewById(R.id.horizontal_list_view_container), R.id.item_text);
    }

    /** What the guest list gives the user, as the event screen lists it. */
    private static List<String> members(Activity event) {
        return captions(event.findViewById(R.id.event_promnotion_members_description), 0);
    }

    private static List<String> captions(ViewGroup group, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // An id of 0 means the children themselves are the captions, which is how members()
            // calls this. Otherwise the caption is the child's view with that id. Anything that is
            // not a TextView is skipped.
            View child = id == 0 ? group.getChildAt(i) : group.getChildAt(i).findViewById(id);
            if (child instanceof TextView) texts.add(((TextView) child).getText().toString());
        }
        return texts;
    }

    /**
     * The page dots as the indicator draws them, left to right: ● filled (the current page), ○ open.
     * Each dot has its own run of inked columns; it is filled when its centre has the fill colour.
     */
    private static String dots(CirclePageIndicator indicator) {
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        // The row through the dots' centres: the top padding plus the radius, rounded.
        int y = indicator.getPaddingTop() + Math.round(indicator.getRadius());
        StringBuilder dots = new StringBuilder();
        // x runs one past the last column, so a run that reaches the right edge is still closed.
        // For example, a dot inked on columns 4 to 11 ends at x = 12 and is judged at column (4 +
        // 12 - 1) / 2 = 7.
        for (int x = 0, start = -1; x <= bitmap.getWidth(); x++) {
            boolean inked = false;
            // A column counts as inked if any of its pixels is non-zero. At x equal to the width
            // the inner loop does not run, so that column counts as blank.
            for (int row = 0; x < bitmap.getWidth() && row < bitmap.getHeight(); row++) inked |= bitmap.getPixel(x, row) != 0;
            if (inked && start < 0) start = x;
            if (!inked && start >= 0) {
                dots.append(bitmap.getPixel((start + x - 1) / 2, y) == indicator.getFillColor() ? '●' : '○');
                start = -1;
            }
        }
        return dots.toString();
    }

    /**
     * A finger drags across the pager, from and to a fraction of its width, and lets go. The pager then
     * settles in steps that a frame's drawing makes and nothing draws here: a step each 16 ms is made directly.
     */
    private static void swipe(ViewPager pager, float from, float to) {
        float y = pager.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pager.getWidth() * from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps. From 0.8 to 0.2 on a 1000 px pager, step 5 is at 1000 × (0.8 − 0.6
            // × 5 / 10) = 500 px.
            float x = pager.getWidth() * (from + (to - from) * i / 10);
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, pager.getWidth() * to, y, 0));
        // 60 frames of 16 ms give the pager 960 ms of looper time to settle.
        for (int frame = 0; frame < 60; frame++) {
            later(16);
            pager.computeScroll();
        }
    }

    private static List<LatLng> markers(GoogleMap map) {
        // A second of looper time first lets pending camera moves and marker updates apply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<LatLng> positions = new ArrayList<>();
        for (Marker marker : map.getMarkers()) positions.add(marker.getPosition());
        return positions;
    }

    /** The device knows where it is, and the app may ask. */
    private static void grantPosition(LatLng here) {
        // The permission is granted and the GPS provider enabled before the fix is simulated, so
        // the app's request for a position is allowed when it is made.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = context().getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(here.latitude);
        location.setLongitude(here.longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(location);
    }

    /** The Friday to Sunday around the coming Sunday. */
    private static boolean inComingWeekend(LocalDate day) {
        LocalDate sunday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        // Both ends are inclusive, and Friday is two days before that Sunday. From a Wednesday the
        // range is the coming Friday to Sunday. On a Sunday it is the two days before plus today.
        return !day.isBefore(sunday.minusDays(2)) && !day.isAfter(sunday);
    }
}
