/*
 * Robolectric tests that drive the app's place screens end to end against a test server whose data
 * restartServer can replace. Every test starts from the home activity that homeAs or
 * homeWithoutAccount returns. Each one then walks through one job: paging the list, filtering, the
 * map, a place's sections, likes, calls, reviews or opening hours. It asserts on view text, on the
 * intents the app starts, and in one case on the server's stored data. Because server calls finish
 * asynchronously, most checks go through waitUntil rather than asserting at once. The private
 * helpers at the end find the places tab and its fragment, open a named place, take started
 * intents off the application shadow, wait for a map with markers, and read names and texts out of
 * adapters and view trees.
 */
package com.selviNor.selviNor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.selviNor.selviNor.application.album.GalleryExtra;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.album.activity.GalleryActivity;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.common.filter.ListFilterActivity;
import com.selviNor.selviNor.application.common.map.ItemMapActivity;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.application.events.EventExtra;
import com.selviNor.selviNor.application.events.activity.EventActivity;
import com.selviNor.selviNor.application.events.activity.EventListActivity;
import com.selviNor.selviNor.application.login.activity.LoginActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileDescriptionActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileFilterActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileMapActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileNewReviewActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileReviewDetailsActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileReviewListActivity;
import com.selviNor.selviNor.application.profiles.fragment.ProfilesFragment;
import com.selviNor.selviNor.application.promotions.activity.PromotionListActivity;
import com.selviNor.selviNor.application.user.UserExtra;
import com.selviNor.selviNor.application.user.activity.UserActivity;
import com.selviNor.selviNor.application.user.activity.UserListActivity;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.domain.enumeration.EventListType;
import com.selviNor.selviNor.domain.enumeration.GalleryListType;
import com.selviNor.selviNor.domain.enumeration.UserListType;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.user.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The place jobs, each from WelcomeActivity against the replacement server. */
public class PlaceJobsTest extends AppTest {

    // ---------------------------------------------------------------------------------------------
    // The list, the filter, the map

    @Test
    public void browsePlacesInMyCityPagedRefreshedAndOpened() throws IOException {
        // Builds 30 extra place profiles, ids 1001 to 1030 and names "Lokal 1" to "Lokal 30", all
        // in city 1. Each entry ends with a comma because the block is spliced in right after the
        // array's opening bracket, ahead of the entries already there.
        StringBuilder more = new StringBuilder();
        for (int i = 1; i <= 30; i++)
            more.append(String.format("{\"id\": %d, \"kind\": \"place\", \"name\": \"Lokal %d\", \"city_id\": 1, \"latitude\": 52.2, "
                    + "\"longitude\": 21.0, \"tags\": [], \"logo\": \"http://127.0.0.1:18080/images/l.png\", \"fans\": []},", 1000 + i, i));
        // Restarts the server with the 30 entries inserted at the front of the "profiles" array,
        // so the places list spans more than one page.
        restartServer(serverData().replace("\"profiles\": [", "\"profiles\": [" + more));
        Activity home = homeWithoutAccount("Warszawa");
        RecyclerView list = placesTab(home);
        // The first page holds 30 rows. The wait below expects 32 after paging, so the second page
        // brings the 2 remaining places, "Lokal 30" among them.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Pub Pod Lipą", "Klub Puls", "Lokal 1"), names(list).subList(0, 3));

        // Scrolling far past the last row makes the endless adapter load the next page. The
        // adapter then grows from 30 to 32.
        list.scrollBy(0, 100000);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 32 && names(list).contains("Lokal 30"));

        // Calls the fragment's refresh handler directly. Afterwards the adapter should drop back
        // to a single page of 30 rows.
        placesFragment(home).onRefresh();
        waitUntil("the refreshed first page", () -> list.getAdapter().getItemCount() == 30);

        // Scrolls to the top and idles the main looper so the row at position 1 is laid out before
        // it is tapped.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(list, 1);
        Activity place = nextOf(ProfileActivity.class);
        // The second row is the place with id 102, carried as a Profile parcel in the "bundle"
        // extra.
        assertEquals(102, ((Profile) place.getIntent().getBundleExtra("bundle").getParcelable("profile")).getId());
        place.finish();
        // After the place screen is finished, back returns to the list. The wait then looks for
        // the screen name "profiles/1" among those screens() reports.
        back();
        waitUntil("the analytics screen", () -> screens().contains("profiles/1"));
    }

    @Test
    public void placesListShowsTheErrorViewAndItsRefreshButtonReloads() throws IOException {
        Activity home = homeWithoutAccount("Warszawa");
        // Stopping the server before the tab is opened makes the first load fail, so the fragment
        // shows its error message instead of the list.
        server.stop();
        tapPlacesTab(home);
        View places = placesFragment(home).getView();
        TextView message = places.findViewById(R.id.empty_profile_list_msg);
        waitUntil("the error view", () -> message.isShown());
        assertEquals(context().getString(R.string.profile_like_error), message.getText().toString());

        // Turning the club into an artist profile leaves a single place, so a successful reload is
        // easy to tell apart from the earlier list.
        restartServer(serverData().replace("\"kind\": \"place\", \"name\": \"Klub Puls\"", "\"kind\": \"artist\", \"name\": \"Klub Puls\""));
        later(1000);
        // The restarted server knows none of the app's tokens: the calls still out get a new one before the refresh,
        // which would otherwise race them for it.
        settle();
        // The refresh button inside the error view reloads. The wait needs the list both shown and
        // holding exactly the one remaining place.
        places.findViewById(R.id.refresh_button).performClick();
        RecyclerView list = places.findViewById(R.id.profiles_list);
        waitUntil("the list", () -> list.isShown() && list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Pub Pod Lipą"), names(list));
    }

    @Test
    public void filterPlacesByTagsDownToTheEmptyViewAndReset() {
        // Filters need a signed-in account here; the filter screen is opened from the home menu.
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        RecyclerView list = placesTab(home);
        menu(home, R.id.action_show_filter);
        Activity filter = nextOf(ProfileFilterActivity.class);

        // The cuisine row opens a ListFilterActivity; pick checks the entry and saves, and back
        // returns to the filter screen.
        click(filter, R.id.profile_activity_filter_cuisine);
        pick(nextOf(ListFilterActivity.class), "Polish cuisine");
        assertEquals(ProfileFilterActivity.class, back().getClass());
        // The "Garden" tag is a check box in the other-tags layout, found by its label.
        checkBox(filter.findViewById(R.id.profile_activity_filter_otherTagLayout), "Garden").performClick();
        click(filter, R.id.profile_activity_filter_rating);
        // Cuisine, tag and rating sort are applied together; back returns to home, and only the
        // pub passes all of them.
        click(filter, R.id.profile_activity_filter_applyButton);
        assertEquals(home, back());
        waitUntil("the filtered list", () -> names(list).equals(Arrays.asList("Pub Pod Lipą")));

        menu(home, R.id.action_show_filter);
        Activity clubs = nextOf(ProfileFilterActivity.class);
        // Reopening the filter keeps the earlier choices, so the rating sort is still checked.
        assertTrue(((RadioButton) clubs.findViewById(R.id.profile_activity_filter_rating)).isChecked());
        // Adding the "Club" establishment type on top of the earlier cuisine and tag leaves no
        // match. The fragment then shows its empty view with profiles_empty_list_message.
        click(clubs, R.id.profile_activity_filter_establishment);
        pick(nextOf(ListFilterActivity.class), "Club");
        back();
        click(clubs, R.id.profile_activity_filter_applyButton);
        back();
        TextView empty = placesFragment(home).getView().findViewById(R.id.empty_profile_list_msg);
        waitUntil("the empty view", empty::isShown);
        assertEquals(context().getString(R.string.profiles_empty_list_message), empty.getText().toString());

        menu(home, R.id.action_show_filter);
        Activity again = nextOf(ProfileFilterActivity.class);
        // The reset menu item clears every choice; after apply, both places return in their
        // default order.
        menu(again, R.id.action_reset);
        click(again, R.id.profile_activity_filter_applyButton);
        back();
        waitUntil("the whole list again", () -> list.isShown() && names(list).equals(Arrays.asList("Pub Pod Lipą", "Klub Puls")));
    }

    @Test
    public void theFiltersDistanceSortReachesTheServerWithThePosition() {
        // Grants fine location, enables the GPS provider and feeds a fix close to the club, so a
        // distance sort has a position to use.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location atTheClub = new Location(LocationManager.GPS_PROVIDER);
        atTheClub.setLatitude(52.2401);
        atTheClub.setLongitude(21.0301);
        atTheClub.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(atTheClub);

        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        RecyclerView list = placesTab(home);
        // Without a distance sort, the pub comes before the club.
        assertEquals(Arrays.asList("Pub Pod Lipą", "Klub Puls"), names(list));
        menu(home, R.id.action_show_filter);
        Activity nearest = nextOf(ProfileFilterActivity.class);
        click(nearest, R.id.profile_activity_filter_distance);
        click(nearest, R.id.profile_activity_filter_applyButton);
        back();
        // With the distance sort applied, the club comes first, which shows that the simulated
        // position was used for the order.
        waitUntil("the nearest first", () -> names(list).equals(Arrays.asList("Klub Puls", "Pub Pod Lipą")));
    }

    @Test
    public void placesOnAMapShowTheirCardsAndFollowTheFilter() {
        // Uses a different city than the other tests. On opening, the map shows only one marker,
        // "Pub Ratuszowy".
        Activity home = homeAs("jan@example.com", "sekret1", "Poznań");
        placesTab(home);
        menu(home, R.id.action_show_map);
        Activity map = nextOf(ProfileMapActivity.class);
        GoogleMap googleMap = mapWithMarkers(map);
        assertEquals(Arrays.asList("Pub Ratuszowy"), markers(googleMap));

        // Moves the camera to zoom 15 on the square. "Show nearest" then loads the places around
        // the camera and adds the trattoria's marker ahead of the pub's.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.4087, 16.9328), 15));
        menu(map, R.id.action_show_nearest_profiles);
        waitUntil("both places on the square", () -> markers(googleMap).equals(Arrays.asList("Trattoria Rynek", "Pub Ratuszowy")));
        // Marker 0 is the trattoria, per the order just asserted. Clicking it shows the info card
        // in R.id.container with that place's name.
        googleMap.clickMarker(googleMap.getMarkers().get(0));
        assertTrue(map.findViewById(R.id.container).isShown());
        assertEquals("Trattoria Rynek", ((TextView) map.findViewById(R.id.profile_map_info_view).findViewById(R.id.profile_name)).getText().toString());
        // Tapping the card opens the place screen with the profile whose id is 103.
        click(map, R.id.container);
        Intent asked = nextOf(ProfileActivity.class).getIntent();
        assertEquals(103, ((Profile) asked.getBundleExtra("bundle").getParcelable("profile")).getId());
        back();

        // A filter applied from the map returns to the map, not to home. After some time has
        // passed, only the restaurant's marker is left.
        menu(map, R.id.action_show_filter);
        Activity filter = nextOf(ProfileFilterActivity.class);
        click(filter, R.id.profile_activity_filter_establishment);
        pick(nextOf(ListFilterActivity.class), "Restaurant");
        back();
        click(filter, R.id.profile_activity_filter_applyButton);
        assertEquals(map, back());
        later(600);
        waitUntil("only the restaurant", () -> markers(googleMap).equals(Arrays.asList("Trattoria Rynek")));

        // The center action moves the camera target to the coordinates the assertion expects,
        // checked to 1e-9.
        menu(map, R.id.action_show_profile_center);
        assertEquals(52.4064, googleMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(16.9252, googleMap.getCameraPosition().target.longitude, 1e-9);
    }

    // ---------------------------------------------------------------------------------------------
    // The place's screen

    @Test
    public void placeDetailsShowWhatTheServerHoldsForIt() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        // Waits until every section has loaded: two fans, one gallery, two reviews and the cover
        // picture.
        waitUntil("the place's sections", () -> items(place, R.id.profile_users_like_view).size() == 2
                && items(place, R.id.profile_gallery_view).size() == 1 && reviews(place).size() == 2
                && place.findViewById(R.id.profile_picture_view).isShown());
        assertEquals("Pub Pod Lipą", text(place, R.id.profile_name));
        assertEquals("7.0", text(place, R.id.profile_rate));
        assertEquals("2", text(place, R.id.profile_number_of_likes));
        assertEquals("ul. Lipowa 1", text(place, R.id.profile_location_street));
        // Indexed by Calendar.DAY_OF_WEEK minus 1, which runs from 1 for Sunday to 7 for Saturday.
        // On a Sunday the index is 0, giving "14:00 - 22:00"; on a Friday it is 5, giving "12:00 -
        // 23:59". The expected value therefore follows the day the test runs.
        String[] today = {"14:00 - 22:00", "12:00 - 23:00", "12:00 - 23:00", "12:00 - 23:00", "12:00 - 23:00", "12:00 - 23:59", "14:00 - 23:59"};
        assertEquals(today[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], text(place, R.id.profile_hours));
        assertTrue(place.findViewById(R.id.map_container).isShown());
        assertTrue(place.findViewById(R.id.menu_button).isShown());
        // The info view's texts include the type, cuisine and tag among others, so containsAll is
        // used rather than equality.
        assertTrue(textsOf(place.findViewById(R.id.profile_info_view)).containsAll(Arrays.asList("Pub", "Polish cuisine", "Garden")));
        assertEquals(Arrays.asList("Jan Testowy", "Kasia Nowak"), items(place, R.id.profile_users_like_view));
        assertEquals(Arrays.asList("Urodziny pubu"), items(place, R.id.profile_gallery_view));
        assertEquals("Świetne piwo i miły ogródek.", reviews(place).get(0));
        // The first account is already a fan, so the like button switches to the liked label once
        // the account's places have loaded.
        waitUntil("liked", () -> "Polubiłeś".equals(text(place, R.id.like_button)));
        waitUntil("the analytics screen", () -> screens().contains("profile/101"));
    }

    @Test
    public void placeOpenedByItsIdFromANotificationLoadsIt() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        menu(home, R.id.action_notifications);
        // The notifications menu puts a fragment in R.id.fragment_container; its recycler is read
        // from that fragment's view.
        RecyclerView notifications = ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getView().findViewById(R.id.recycler_view);
        waitUntil("the notifications", () -> notifications.getAdapter().getItemCount() == 10);
        // The last of the 10 notifications is scrolled into view and laid out before it is tapped.
        notifications.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(notifications, 9);
        Activity place = nextOf(ProfileActivity.class);
        // This intent carries only the int "profileId", 103, and no Profile parcel. The screen
        // therefore has to load the place itself, which the wait for its name and single review
        // confirms.
        assertEquals(103, place.getIntent().getBundleExtra("bundle").getInt("profileId"));
        waitUntil("the place", () -> "Trattoria Rynek".equals(text(place, R.id.profile_name)) && reviews(place).size() == 1);
        assertEquals("10.0", text(place, R.id.profile_rate));
    }

    @Test
    public void likeAPlaceStoresItForTheFansAndTheUsersPlaces() {
        // The second account is not yet a fan, so the button reads "Like" and the header shows
        // "Rate" and "Call".
        Activity home = homeAs("ola@example.com", "sekret2", "Warszawa");
        Activity place = openPlace(home, "Pub Pod Lipą");
        waitUntil("the fans", () -> items(place, R.id.profile_users_like_view).size() == 2);
        assertEquals("Like", text(place, R.id.like_button));
        assertEquals("Rate Call", text(place, R.id.profile_header_add_review_button) + " " + text(place, R.id.profile_header_view_call_button));
        click(place, R.id.like_button);
        waitUntil("the like", () -> "Polubiono profil".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Polubiłeś", text(place, R.id.like_button));

        // Reopening the place must show this account among the fans and the liked label, both read
        // back from the server.
        place.finish();
        Activity again = openPlace(back(), "Pub Pod Lipą");
        waitUntil("Ola among the fans", () -> items(again, R.id.profile_users_like_view).contains("Ola Facebookowa"));
        waitUntil("liked from Ola's places", () -> "Polubiłeś".equals(text(again, R.id.like_button)));
        // Clearing the toast history keeps the next wait from matching the toast of the first
        // like.
        ShadowToast.reset();
        click(again, R.id.like_button);
        // A second like on an already liked place still shows the same success toast.
        waitUntil("a second like counts as liked", () -> "Polubiono profil".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutAnAccountLikeAndReviewAskForTheLogin() {
        Activity place = openPlace(homeWithoutAccount("Warszawa"), "Pub Pod Lipą");
        // Without an account, both like and review start LoginActivity. asked only reads the
        // started intent, so the place screen stays the current one.
        click(place, R.id.like_button);
        asked(i -> isFor(i, LoginActivity.class));
        click(place, R.id.profile_header_add_review_button);
        asked(i -> isFor(i, LoginActivity.class));
        assertEquals("Like", text(place, R.id.like_button));
        waitUntil("the reviews", () -> reviews(place).size() == 2);
        ((ViewGroup) place.findViewById(R.id.profile_reviews)).getChildAt(0).performClick();
        assertEquals(View.GONE, nextOf(ProfileReviewDetailsActivity.class).findViewById(R.id.owner_container).getVisibility());
    }

    @Test
    public void callThePlaceWithThePermissionOnly() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        // Without the permission the call asks for it; a refusal shows where to allow it, a grant makes the call.
        click(place, R.id.profile_header_view_call_button);
        ShadowActivity.PermissionsRequest request = shadowOf(place).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        place.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(context().getString(R.string.call_permision), ShadowToast.getTextOfLatestToast());

        // The grant is also set on the application shadow, so any permission check made when the
        // call is placed passes along with the GRANTED result.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CALL_PHONE);
        place.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The ACTION_CALL intent's data holds the place's number as a tel: URI.
        Intent call = asked(i -> Intent.ACTION_CALL.equals(i.getAction()));
        assertEquals("tel:+48221112233", call.getDataString());
    }

    @Test
    public void theMenuButtonOpensThePlacesMenuAlbum() {
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        Activity place = openPlace(home, "Pub Pod Lipą");
        click(place, R.id.menu_button);
        // The menu button opens the album with id 412 from the "album" parcel.
        Intent menu = asked(i -> isFor(i, AlbumActivity.class));
        Album album = menu.getBundleExtra("bundle").getParcelable("album");
        assertEquals(412, album.getId().intValue());

        place.finish();
        Activity club = openPlace(back(), "Klub Puls");
        // The club has no menu, so its button is GONE.
        assertEquals(View.GONE, club.findViewById(R.id.menu_button).getVisibility());
    }

    @Test
    public void descriptionShowsTheTextAndTheWeeksHours() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        click(place, R.id.profile_header_more_info_container);
        Activity description = nextOf(ProfileDescriptionActivity.class);
        assertEquals("Pub z ogródkiem pod starą lipą.", text(description, R.id.profile_description));
        // Days with equal hours are merged: Monday to Thursday share "12:00 - 23:00", matching
        // indexes 1 to 4 of the array above. Friday, Saturday and Sunday each differ, so they
        // stand alone.
        assertEquals(Arrays.asList("Mon - Thu", "12:00 - 23:00", "Friday", "12:00 - 23:59", "Saturday", "14:00 - 23:59", "Sunday", "14:00 - 22:00"),
                textsOf(description.findViewById(R.id.working_hours_container).findViewById(R.id.working_hours)));
    }

    @Test
    public void thePlaceOnAMapHasItsMarker() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        click(place, R.id.map_container);
        Activity map = nextOf(ItemMapActivity.class);
        GoogleMap googleMap = mapWithMarkers(map);
        // The marker shows up after the map is ready, so the wait checks for a non-empty marker
        // list before reading it.
        waitUntil("the marker", () -> !googleMap.getMarkers().isEmpty());
        Marker marker = googleMap.getMarkers().get(0);
        assertEquals("Pub Pod Lipą", marker.getTitle());
        // The marker sits at the place's coordinates, checked to 1e-9.
        assertEquals(52.2300, marker.getPosition().latitude, 1e-9);
        assertEquals(21.0110, marker.getPosition().longitude, 1e-9);
    }

    @Test
    public void thePlacesPhotosOpenOnTheTappedOne() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        // The photo strip views exist only after the place's photos load, so the wait checks for
        // both the view and the cover picture.
        waitUntil("the photos", () -> place.findViewById(R.id.second_down_photo) != null && place.findViewById(R.id.profile_picture_view).isShown());
        // The tapped photo, 512, opens with the full list of 2 photos so the viewer can page
        // through them.
        click(place, R.id.second_down_photo);
        Bundle box = asked(i -> isFor(i, PhotoActivity.class)).getBundleExtra("bundle");
        assertEquals(512, ((Photo) box.getParcelable("photo")).getId().intValue());
        assertEquals(2, ((PhotosList) box.getParcelable("photoList")).getPhotos().size());

        ViewPager cover = place.findViewById(R.id.cover_photos_fragment);
        // Time passes before the cover pager's first page is clicked. That page opens photo 511
        // with a list whose source id is the place, 101.
        later(1000);
        cover.getChildAt(0).performClick();
        Bundle pager = asked(i -> isFor(i, PhotoActivity.class)).getBundleExtra("bundle");
        assertEquals(511, ((Photo) pager.getParcelable("photo")).getId().intValue());
        assertEquals(101, ((PhotosList) pager.getParcelable("photoList")).getSourceId().intValue());
    }

    @Test
    public void thePlacesUpcomingEventsOpenAndTakeAGuest() {
        Activity place = openPlace(homeAs("ola@example.com", "sekret2", "Warszawa"), "Pub Pod Lipą");
        View events = place.findViewById(R.id.profile_events_view);
        // The section lists upcoming events only: the concert is there, while the event whose
        // gallery the place also shows is not.
        waitUntil("the events", () -> textsOf(events).contains("Koncert w ogrodzie"));
        assertFalse(textsOf(events).contains("Urodziny pubu"));
        click(place, R.id.profile_events_header_view);
        // The section header opens the event list typed PROFILE_UPCOMING_EVENTS, with the place id
        // 101 as its source.
        Intent upcoming = asked(i -> isFor(i, EventListActivity.class));
        EventExtra extra = upcoming.getBundleExtra("bundle").getParcelable("eventExtra");
        assertEquals(EventListType.PROFILE_UPCOMING_EVENTS, extra.getEventListType());
        assertEquals(101, extra.getSourceId().intValue());
        // Compares the events as sets, since only their membership is asserted, not their order.
        RecyclerView list = start(upcoming).findViewById(R.id.events_list);
        waitUntil("the place's upcoming events", () -> !names(list).isEmpty());
        assertEquals(new HashSet<>(Arrays.asList("Koncert w ogrodzie", "Quiz w pubie", "Niedzielny jazz")), new HashSet<>(names(list)));
        assertEquals(place, back());

        // Adding the account to the guest list swaps in the "added" button.
        click(place, R.id.add_to_event_guest_list_button);
        waitUntil("Ola on the guest list", () -> events.findViewById(R.id.added_to_event_guest_list_button).isShown());
        later(1000);
        // Tapping the event card opens event 201. Starting that intent shows a guest list whose
        // second entry is the user with id 9.
        events.findViewById(R.id.container).performClick();
        Intent opened = asked(i -> isFor(i, EventActivity.class));
        Event event = opened.getBundleExtra("bundle").getParcelable("event");
        assertEquals(201, event.getId().intValue());
        Activity eventScreen = start(opened);
        waitUntil("the guest list", () -> eventScreen.findViewById(R.id.event_user_guestlist_view) != null);
        ViewGroup guests = eventScreen.findViewById(R.id.event_user_guestlist_view).findViewById(R.id.horizontal_list_view_container);
        waitUntil("Kasia among the guests", () -> guests.getChildCount() > 1 && "Kasia Nowak".equals(text(guests.getChildAt(1), R.id.item_text)));
        tap(guests.getChildAt(1));
        assertEquals(9, ((User) asked(i -> isFor(i, UserActivity.class)).getBundleExtra("bundle").getParcelable("user")).getId().intValue());
    }

    @Test
    public void galleriesFromThePlacesEventsOpenTheirAlbums() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        waitUntil("the galleries", () -> items(place, R.id.profile_gallery_view).size() == 1);
        // The first gallery item opens album 421.
        horizontalItem(place, R.id.profile_gallery_view, 0).performClick();
        Album album = asked(i -> isFor(i, AlbumActivity.class)).getBundleExtra("bundle").getParcelable("album");
        assertEquals(421, album.getId().intValue());

        // The gallery header opens GalleryActivity typed PROFILE_EVENTS_ALBUMS for place 101. The
        // list includes the place's event gallery and leaves out the other asserted name.
        place.findViewById(R.id.profile_gallery_view).findViewById(R.id.header_view).performClick();
        Activity galleries = nextOf(GalleryActivity.class);
        GalleryExtra extra = galleries.getIntent().getBundleExtra("bundle").getParcelable("galleryExtra");
        assertEquals(GalleryListType.PROFILE_EVENTS_ALBUMS, extra.getGalletyListType());
        assertEquals(101, extra.getSourceId().intValue());
        waitUntil("the place's galleries", () -> textsOf(galleries.getWindow().getDecorView()).contains("Urodziny pubu"));
        assertFalse(textsOf(galleries.getWindow().getDecorView()).contains("Wieczór włoski"));
    }

    @Test
    public void thePlacesPromotionsOpenTheirList() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        View promotions = place.findViewById(R.id.promotion_list_view);
        waitUntil("the promotions", () -> textsOf(promotions).contains("Piwo za pół ceny"));
        // The promotions header opens the promotion list with the place's id as the int
        // "profileId".
        click(place, R.id.promotion_list_header);
        Intent list = asked(i -> isFor(i, PromotionListActivity.class));
        assertEquals(101, list.getBundleExtra("bundle").getInt("profileId"));
    }

    @Test
    public void whoLikesThePlaceOpensTheFanAndTheirList() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        waitUntil("the fans", () -> items(place, R.id.profile_users_like_view).size() == 2);
        // The second fan opens user 9. The fans header then opens the user list typed
        // USER_LIKES_PROFILE, listing both fans.
        horizontalItem(place, R.id.profile_users_like_view, 1).performClick();
        User fan = asked(i -> isFor(i, UserActivity.class)).getBundleExtra("bundle").getParcelable("user");
        assertEquals(9, fan.getId().intValue());

        place.findViewById(R.id.profile_users_like_view).findViewById(R.id.header_view).performClick();
        Activity fans = nextOf(UserListActivity.class);
        UserExtra extra = fans.getIntent().getBundleExtra("bundle").getParcelable("userExtra");
        assertEquals(UserListType.USER_LIKES_PROFILE, extra.getUserListType());
        RecyclerView list = fans.findViewById(R.id.users_list);
        waitUntil("the fans' list", () -> textsOf(list).containsAll(Arrays.asList("Jan Testowy", "Kasia Nowak")));
    }

    @Test
    public void shareAPlaceSendsItsPage() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        menu(place, R.id.action_share);
        // Sharing goes through an ACTION_CHOOSER intent. The inner send intent in EXTRA_INTENT
        // carries the place's page address as EXTRA_TEXT.
        Intent chooser = asked(i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://www.app.example/pub-pod-lipa", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---------------------------------------------------------------------------------------------
    // Reviews

    @Test
    public void writeAReviewThatThePlaceThenShows() {
        // The second account has not yet reviewed the pub, so the form starts empty.
        Activity place = openPlace(homeAs("ola@example.com", "sekret2", "Warszawa"), "Pub Pod Lipą");
        waitUntil("the reviews", () -> reviews(place).size() == 2);
        click(place, R.id.profile_header_add_review_button);
        Activity review = nextOf(ProfileNewReviewActivity.class);
        // Pressing done with an empty form only shows the write_review toast and keeps the screen
        // open.
        menu(review, R.id.action_done);
        assertEquals(context().getString(R.string.write_review), ShadowToast.getTextOfLatestToast());

        ((RatingBar) review.findViewById(R.id.profile_review_ratingBar)).setRating(4);
        type(review, R.id.profile_review_value, "Dobre piwo, miła obsługa.");
        menu(review, R.id.action_done);
        waitUntil("the saved review", () -> "Zapisano recenzję".equals(ShadowToast.getTextOfLatestToast()) && review.isFinishing());
        assertEquals(place, back());
        waitUntil("Ola's review first", () -> reviews(place).size() == 3 && reviews(place).get(0).equals("Dobre piwo, miła obsługa."));
        assertEquals("4.0", text(place.findViewById(R.id.profile_reviews), R.id.review_rate));
    }

    @Test
    public void aReviewIsSentWithTwiceItsStarsAndEditedInPlace() throws IOException {
        // The first account already has a review, so the form opens prefilled with 4 stars and its
        // text, and saving edits it rather than adding one.
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        waitUntil("Jan's review", () -> reviews(place).size() == 2);
        click(place, R.id.profile_header_add_review_button);
        Activity review = nextOf(ProfileNewReviewActivity.class);
        assertEquals(4.0f, ((RatingBar) review.findViewById(R.id.profile_review_ratingBar)).getRating(), 0);
        assertEquals("Świetne piwo i miły ogródek.", text(review, R.id.profile_review_value));

        ((RatingBar) review.findViewById(R.id.profile_review_ratingBar)).setRating(2.5f);
        menu(review, R.id.action_done);
        waitUntil("the saved review", review::isFinishing);
        back();
        waitUntil("the edited review", () -> "2.5".equals(text(place.findViewById(R.id.profile_reviews), R.id.review_rate)));
        assertEquals(2, reviews(place).size());
        // Reads the place straight from the server with the account's access token. If stars are
        // doubled, the old 4 stars counted 8, and the place's 7.0 puts the other review at 6. The
        // new 2.5 stars count 5, so the average is (5 + 6) / 2 = 5.5.
        assertTrue(serverGet("api/profiles/101", tokens().getAccessToken()).contains("\"average_review\":5.5"));
    }

    @Test
    public void readAllReviewsPagedAndReloadedAfterAnEdit() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        waitUntil("the reviews", () -> reviews(place).size() == 2);
        // The reviews label opens the full list, which holds the same 2 reviews in the same order
        // as the place screen.
        click(place, R.id.reviews_list_label_container);
        Activity all = nextOf(ProfileReviewListActivity.class);
        RecyclerView list = all.findViewById(R.id.review_list_view);
        waitUntil("the review list", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Świetne piwo i miły ogródek.", text(list.getChildAt(0), R.id.review_content));
        assertEquals("Dobrze, ale tłoczno w piątek.", text(list.getChildAt(1), R.id.review_content));

        // Editing from the details screen closes both the form and the details, so back lands on
        // the list. The list then reloads with the new text in its first row.
        tapRow(list, 0);
        Activity details = nextOf(ProfileReviewDetailsActivity.class);
        click(details, R.id.edit);
        Activity edit = nextOf(ProfileNewReviewActivity.class);
        type(edit, R.id.profile_review_value, "Teraz jeszcze lepiej.");
        menu(edit, R.id.action_done);
        waitUntil("the saved review", edit::isFinishing);
        waitUntil("the details to close", details::isFinishing);
        assertEquals(all, back());
        waitUntil("the reloaded list", () -> list.getAdapter().getItemCount() == 2
                && "Teraz jeszcze lepiej.".equals(text(list.getChildAt(0), R.id.review_content)));
    }

    @Test
    public void deleteMyReviewFromItsDetails() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        waitUntil("the reviews", () -> reviews(place).size() == 2);
        ((ViewGroup) place.findViewById(R.id.profile_reviews)).getChildAt(0).performClick();
        Activity details = nextOf(ProfileReviewDetailsActivity.class);
        // The account's own review shows the owner controls.
        assertTrue(details.findViewById(R.id.owner_container).isShown());
        assertEquals("Świetne piwo i miły ogródek.", text(details, R.id.review_content));

        click(details, R.id.delete);
        // Delete asks for confirmation in an AlertDialog; its positive button confirms.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion toast appears and the details screen finishes. The place then shows only
        // the other review.
        waitUntil("the deletion", () -> "Recencja usunięta".equals(ShadowToast.getTextOfLatestToast()) && details.isFinishing());
        assertEquals(place, back());
        waitUntil("the place without it", () -> reviews(place).equals(Arrays.asList("Dobrze, ale tłoczno w piątek.")));
    }

    @Test
    public void onlyTheAuthorSeesEditAndDelete() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Pub Pod Lipą");
        waitUntil("the reviews", () -> reviews(place).size() == 2);
        ((ViewGroup) place.findViewById(R.id.profile_reviews)).getChildAt(1).performClick();
        Activity details = nextOf(ProfileReviewDetailsActivity.class);
        assertEquals("Dobrze, ale tłoczno w piątek.", text(details, R.id.review_content));
        assertEquals(View.GONE, details.findViewById(R.id.owner_container).getVisibility());
        details.finish();
        back();
        ((ViewGroup) place.findViewById(R.id.profile_reviews)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, nextOf(ProfileReviewDetailsActivity.class).findViewById(R.id.owner_container).getVisibility());
    }

    // ---------------------------------------------------------------------------------------------
    // Opening hours

    @Test
    public void openingHoursGroupDaysAndNameThem() {
        Activity place = openPlace(homeAs("jan@example.com", "sekret1", "Warszawa"), "Klub Puls");
        click(place, R.id.profile_header_hours_container);
        Activity description = nextOf(ProfileDescriptionActivity.class);
        // Neighbouring days with equal hours are merged into ranges. Sunday is listed apart from
        // "Mon - Wed" even though both are "Closed".
        assertEquals(Arrays.asList("Mon - Wed", "Closed", "Thursday", "21:00 - 04:00", "Fri - Sat", "21:00 - 05:00", "Sunday", "Closed"),
                textsOf(description.findViewById(R.id.working_hours_container).findViewById(R.id.working_hours)));
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    /** A tap on Home's places tab; the places list once it has rows. */
    private RecyclerView placesTab(Activity home) {
        tapPlacesTab(home);
        // The list is returned only once it is shown and has at least one row, so callers can read
        // names at once.
        RecyclerView list = placesFragment(home).getView().findViewById(R.id.profiles_list);
        waitUntil("the places", () -> list.getAdapter().getItemCount() > 0 && list.isShown());
        return list;
    }

    private static void tapPlacesTab(Activity home) {
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
    }

    private static ProfilesFragment placesFragment(Activity home) {
        // Searches the child fragments of the shown fragment. It throws an AssertionError instead
        // of returning null when no ProfilesFragment is there.
        for (Fragment f : shownFragment(home).getChildFragmentManager().getFragments())
            if (f instanceof ProfilesFragment)
                return (ProfilesFragment) f;
        throw new AssertionError("no places tab");
    }

    /** From Home: the places tab, a tap on the named place, and its screen once loaded with all its sections. */
    private Activity openPlace(Activity home, String name) {
        RecyclerView list = placesTab(home);
        // Taps the row at the place's position in the adapter's data, as names reads it.
        tapRow(list, names(list).indexOf(name));
        Activity place = nextOf(ProfileActivity.class);
        // Waits for the like button, then settles so the screen's own server calls have finished
        // before the test acts.
        waitUntil("the place", () -> place.findViewById(R.id.like_button) != null);
        settle();
        return place;
    }

    /** Waits until the app asks for a screen the predicate accepts, without starting it. */
    private static Intent asked(Predicate<Intent> what) {
        // A one-element array holds the result because the lambda cannot assign a local.
        // getNextStartedActivity removes each intent it returns, so the loop drains started
        // intents until one matches. Intents that do not match are consumed and cannot be found by
        // a later call.
        Intent[] found = new Intent[1];
        waitUntil("the screen asked for", () -> {
            for (Intent i; found[0] == null && (i = shadowOf((Application) context()).getNextStartedActivity()) != null; )
                if (what.test(i))
                    found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The map of a screen's MapFragment, once the first camera animation has ended and it has markers. */
    private static GoogleMap mapWithMarkers(Activity activity) {
        // A one-element array receives the map from the async callback. The loop lets 100 ms pass
        // per check until the callback has run and the map has at least one marker. A map that
        // never gets a marker therefore makes the wait fail.
        GoogleMap[] map = new GoogleMap[1];
        waitUntil("the map", () -> activity.getFragmentManager().findFragmentById(R.id.map) != null);
        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil("the markers", () -> {
            later(100);
            return map[0] != null && !map[0].getMarkers().isEmpty();
        });
        return map[0];
    }

    private static List<String> markers(GoogleMap map) {
        // Titles come in the order getMarkers returns the markers, and the tests compare lists in
        // that order.
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers())
            titles.add(m.getTitle());
        return titles;
    }

    /** In a single-choice list: checks the entry with this label and saves. */
    private static void pick(Activity list, String label) {
        // Finds the entry's check box by its label, clicks it, and saves through the menu.
        checkBox(list.findViewById(R.id.activity_profile_type_pref_checkButtonLayout), label).performClick();
        menu(list, R.id.action_save);
    }

    private static CheckBox checkBox(ViewGroup group, String label) {
        // Returns the first CheckBox child whose text equals the label. Non-CheckBox children are
        // skipped, and an AssertionError is thrown when none matches.
        for (int i = 0; i < group.getChildCount(); i++)
            if (group.getChildAt(i) instanceof CheckBox && label.equals(((CheckBox) group.getChildAt(i)).getText().toString()))
                return (CheckBox) group.getChildAt(i);
        throw new AssertionError("no check box " + label);
    }

    /** The names of a places or events list's rows. */
    private static List<String> names(RecyclerView list) {
        // Reads the adapter's data set rather than its views, so rows that are not laid out still
        // count. Null entries are skipped. Any item that is not an Event is cast to Profile.
        List<String> names = new ArrayList<>();
        for (Object item : ((RecyclerEndlessAdapter<?>) list.getAdapter()).getDataSet())
            if (item != null)
                names.add(item instanceof Event ? ((Event) item).getName() : ((Profile) item).getName());
        return names;
    }

    /** The captions of a horizontal strip's items. */
    private static List<String> items(Activity activity, int strip) {
        // Keeps only shown children that have an item_text caption. A strip without a container
        // yields an empty list.
        List<String> items = new ArrayList<>();
        ViewGroup container = activity.findViewById(strip).findViewById(R.id.horizontal_list_view_container);
        for (int i = 0; container != null && i < container.getChildCount(); i++) {
            TextView caption = container.getChildAt(i).findViewById(R.id.item_text);
            if (caption != null && container.getChildAt(i).isShown())
                items.add(caption.getText().toString());
        }
        return items;
    }

    /** The review texts the place shows, in order. */
    private static List<String> reviews(Activity place) {
        // Reads the review_content of every child row in order. A screen without the reviews view
        // yields an empty list.
        List<String> texts = new ArrayList<>();
        ViewGroup rows = place.findViewById(R.id.profile_reviews);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++)
            texts.add(text(rows.getChildAt(i), R.id.review_content));
        return texts;
    }

    /** Every text under a view, in layout order. */
    private static List<String> textsOf(View view) {
        // Walks the tree depth first, adding a TextView's own text before its children's. For a
        // group, empty strings are dropped from everything collected under it.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
        if (view instanceof RecyclerView || view instanceof ViewGroup)
            texts.removeIf(String::isEmpty);
        return texts;
    }
}
