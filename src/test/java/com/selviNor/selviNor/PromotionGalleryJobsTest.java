/*
 * Drives the app end to end under Robolectric through the promotions and galleries tabs of the
 * home screen, and through the screens that push notifications open, checking both what the
 * screens show and what the replacement server counted. serverData widens the base data with 31
 * promotions and 31 event galleries in Poznań, so both lists in that city need a second page. Each
 * test reaches a screen through helpers that tap tabs, rows, menu items or notifications, then
 * polls with waitUntil, because loads finish on later looper turns. The row helpers read only the
 * rows currently laid out, so they expect the wanted row to be on screen.
 */
package com.selviNor.selviNor;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.album.activity.GalleryFilterActivity;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.album.adapter.GalleryHeaderEndlessAdapter;
import com.selviNor.selviNor.application.common.filter.ListFilterActivity;
import com.selviNor.selviNor.application.common.map.ItemMapActivity;
import com.selviNor.selviNor.application.common.view.viewpager.CustomPagerAdapter;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.login.activity.LoginActivity;
import com.selviNor.selviNor.application.login.activity.SelviNorLoginActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.promotions.activity.ActivePromotionActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionDescriptionActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionFilterActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionMapActivity;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.gcm.CustomGcmListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The promotion and gallery jobs, each from WelcomeActivity against the replacement server. */
public class PromotionGalleryJobsTest extends AppTest {

    /**
     * Poznań gets 31 more promotions, each grabbed once, and 31 more event galleries (two a day from
     * 21 to 38 days ago, none 29 and 30 days ago), each with one photo: both lists have a second page.
     */
    @Override
    protected String serverData() throws IOException {
        // Each builder collects one JSON fragment per record, and every fragment starts with a
        // comma and a line break so it can follow the last element already in its array.
        StringBuilder promotions = new StringBuilder();
        StringBuilder events = new StringBuilder();
        StringBuilder albums = new StringBuilder();
        StringBuilder photos = new StringBuilder();
        // Promotions get ids 901 to 931 and events 1001 to 1031, and the event, album and photo of
        // one i share one id, so event 1005 points to album 1005, which holds photo 1005.
        for (int i = 1; i <= 31; i++) {
            promotions.append(String.format(",%n{\"id\": %d, \"name\": \"Oferta %d\", \"venue_id\": 104, \"date_start\": \"-1d\", "
                    + "\"date_end\": \"+9d\", \"normal_price\": 20.0, \"price\": 10.0, \"always_active\": true, \"picks\": [10]}", 900 + i, i));
            // Integer halving pairs the galleries by day: i=1 and i=2 both give 21, and i=15 and
            // i=16 give 28; above 16 two days are added, so i=17 gives 20+9+2=31 and i=31, alone,
            // gives 38, leaving days 29 and 30 without a gallery.
            int day = 20 + (i + 1) / 2 + (i > 16 ? 2 : 0);
            events.append(String.format(",%n{\"id\": %d, \"name\": \"Wieczór %d\", \"venue_id\": 104, \"date_start\": \"-%dd 20:00\", \"album_id\": %d}",
                    1000 + i, i, day, 1000 + i));
            albums.append(String.format(",%n{\"id\": %d, \"name\": \"Galeria %d\", \"url\": \"http://www.app.example/albums/%d\", \"updated_at\": \"-%dd 23:00\"}",
                    1000 + i, i, 1000 + i, day));
            photos.append(String.format(",%n{\"id\": %d, \"album_id\": %d, \"sort\": 1, \"image\": \"http://127.0.0.1:18080/images/photos/%d.png\", \"created_at\": \"-%dd 22:00\"}",
                    1000 + i, 1000 + i, 1000 + i, day));
        }
        // Each append looks its array up again in the string the previous call returned, so the
        // order of the four calls does not matter.
        String data = super.serverData();
        data = append(data, "promotions", promotions);
        data = append(data, "events", events);
        data = append(data, "albums", albums);
        return append(data, "photos", photos);
    }

    private static String append(String data, String array, CharSequence items) {
        // Finds the array's header first, then the first closing bracket after it that sits on its
        // own line, indented two spaces; inline arrays such as "picks": [10] have no line break
        // before their bracket and are passed over. If the header or the bracket is missing, end
        // is -1 and substring throws StringIndexOutOfBoundsException.
        int end = data.indexOf("\n  ]", data.indexOf("\"" + array + "\": ["));
        // The items go in just before the line break that precedes the bracket, so they land after
        // the array's last element; an empty array would leave a leading comma.
        return data.substring(0, end) + items + data.substring(end);
    }

    // The jobs

    @Test
    public void browsePromotionsInMyCityPageByPage() {
        Activity home = homeWithoutAccount("Poznań");
        RecyclerView list = promotions(home);
        // The first page stops at 30 rows even though Poznań now has more promotions than that.
        assertEquals(30, list.getAdapter().getItemCount());
        // Oferta 1 is the first row, and its id, 900+1=901, is the one the tap at the end must
        // pass on.
        assertEquals("Oferta 1", name(list, 0));

        scrollToEnd(list);
        // Scrolling past the 30th row is what asks for the second page, which holds Oferta 31.
        waitUntil("page 2", () -> names(list).contains("Oferta 31"));

        // SwipeRefreshLayout starts a pull only when its list cannot scroll further up, so the
        // list goes back to its top first.
        list.scrollToPosition(0);
        pullToRefresh(page(home, 2).getView().findViewById(R.id.swipe_container));
        // A count of 30 again shows that the refresh replaced both pages with the first page
        // alone.
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 30);

        tapRow(list, 0);
        Intent asked = nextOf(PromotionActivity.class).getIntent();
        assertEquals(901, asked.getBundleExtra("bundle").getInt("promotionId"));
    }

    @Test
    public void filterPromotionsStoresTheFilterAndTheListReloads() {
        Activity home = homeWithoutAccount("Warszawa");
        RecyclerView list = promotions(home);
        // These are the rows the list shows before any filter is stored.
        assertEquals(List.of("Piwo za pół ceny", "Drink powitalny"), names(list));

        menu(home, R.id.action_show_filter);
        Activity filter = nextOf(PromotionFilterActivity.class);
        click(filter, R.id.promotion_activity_filter_activeToday);
        click(filter, R.id.promotion_activity_filter_saveAmount);
        chooseTag(filter, "Club");
        click(filter, R.id.promotion_activity_filter_applyButton);
        back();
        // The club tag removes the pub's offer and brings in the tasting, and the saving order
        // puts it before the welcome drink.
        waitUntil("the club's valid promotions, biggest saving first",
                () -> names(list).equals(List.of("Degustacja na zamówienie", "Drink powitalny")));
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Filter (2)", menu.findItem(R.id.action_show_filter).getTitle().toString());

        menu(home, R.id.action_show_filter);
        filter = nextOf(PromotionFilterActivity.class);
        // The switch reads unchecked after the single click, so the stored filter keeps the state
        // that click left.
        assertFalse(((Switch) filter.findViewById(R.id.promotion_activity_filter_activeToday)).isChecked());
        menu(filter, R.id.action_reset);
        chooseTag(filter, "Restaurant");
        click(filter, R.id.promotion_activity_filter_applyButton);
        back();
        // Warszawa has no promotion matching the restaurant tag in this data, so the list shows
        // its empty view.
        View empty = page(home, 2).getView().findViewById(R.id.empty_view);
        waitUntil("the empty view", empty::isShown);
    }

    @Test
    public void promotionsOnAMapInsideTheVisibleBounds() {
        Activity home = homeWithoutAccount("Warszawa");
        RecyclerView list = promotions(home);
        menu(home, R.id.action_show_map);
        Activity mapScreen = nextOf(PromotionMapActivity.class);
        GoogleMap map = map(mapScreen);
        // Before anything is moved, the map holds just one marker, at PUB.
        waitUntil("the pub's marker", () -> positions(map).equals(List.of(PUB)));

        // The user moves the map to the club and asks for the nearest promotions there.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(CLUB, 15));
        // The nearest promotions are looked up around the camera's new target, so only the club's
        // marker remains.
        menu(mapScreen, R.id.action_show_nearest_promotions);
        waitUntil("the club's marker", () -> positions(map).equals(List.of(CLUB)));

        // The marker object is kept because after the filter the position stays CLUB; only a new
        // object shows that the markers were drawn again.
        Marker before = map.getMarkers().get(0);
        menu(mapScreen, R.id.action_show_filter);
        Activity filter = nextOf(PromotionFilterActivity.class);
        click(filter, R.id.promotion_activity_filter_activeToday);
        click(filter, R.id.promotion_activity_filter_applyButton);
        back();
        // Moves the main looper's clock a second ahead so delayed work posted when the filter
        // screen closes can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("the markers of the club's valid promotions", () -> map.getMarkers().size() == 1 && map.getMarkers().get(0) != before);
        // One marker carries two promotions here, so its pager holds 2 cards, and the first card
        // opens promotion 305.
        map.clickMarker(map.getMarkers().get(0));
        ViewPager cards = mapScreen.findViewById(R.id.promotions_view_pager);
        assertEquals(2, cards.getAdapter().getCount());
        assertTrue(mapScreen.findViewById(R.id.container).isShown());
        ((CustomPagerAdapter) cards.getAdapter()).getView(0).performClick();
        Bundle asked = nextOf(PromotionActivity.class).getIntent().getBundleExtra("bundle");
        assertEquals(305, asked.getInt("promotionId"));
        back();

        menu(mapScreen, R.id.action_show_promotion_center);
        // The promotion center is a fixed point that differs from both PUB and CLUB, so the camera
        // must have moved.
        assertEquals(new LatLng(52.2297, 21.0122), map.getCameraPosition().target);

        // Back on the list, the map's corners no longer narrow it down.
        back();
        // After the refresh the list holds three promotions, including the tasting, so the map's
        // last bounds no longer narrow it.
        pullToRefresh(page(home, 2).getView().findViewById(R.id.swipe_container));
        waitUntil("the whole city", () -> names(list).equals(List.of("Piwo za pół ceny", "Drink powitalny", "Degustacja na zamówienie")));
    }

    @Test
    public void promotionDetailsShowPricesSavingStateDistanceAndInfo() {
        // Set before the home screen is built. From here to the pub at PUB is 0.0018 degrees
        // north, about 0.20 km, and 0.005 degrees east, about 0.34 km at this latitude, so about
        // 0.39 km, shown as 0.4 km.
        deviceAt(52.2318, 21.0060);
        Activity details = openPromotion(homeWithoutAccount("Warszawa"), "Piwo za pół ceny");
        assertEquals("Regular price 12.0 zł", text(details, R.id.normal_price));
        assertEquals("Promotion price 6.0 zł", text(details, R.id.price));
        // A saving of 12.0 − 6.0 is a whole number, so it is shown as 6 without a decimal.
        assertEquals("You save 6 zł", text(details, R.id.saving_amount));
        assertEquals("Active", text(details, R.id.expiration_time_label));
        assertEquals("0.4 km", text(details, R.id.profile_distance));
        assertEquals("Pub", text(details, R.id.profile_category));
        // One grab is counted before any test takes this offer; the login test expects 2 on the
        // server after its own grab.
        assertEquals("1", text(details, R.id.promotion_snag_value));
        assertEquals("Pub Pod Lipą, Warszawa, ul. Lipowa 1", text(details, R.id.profile_location));
        assertTrue(details.findViewById(R.id.map_container).isShown());
        assertEquals("Każde piwo z beczki za pół ceny.", text(details, R.id.promotion_description));

        // The fragment tag gives its view, the cover pager, its own id.
        ViewPager cover = details.findViewById(R.id.cover_photos_fragment);
        // The cover pager has one page; tapping it opens the photo screen, which must then show
        // its single photo.
        waitUntil("the cover", () -> cover.getChildCount() == 1);
        later(1000);
        cover.getChildAt(0).performClick();
        onePhoto(nextOf(PhotoActivity.class));
        back();
    }

    @Test
    public void grabAPromotionAfterLoggingIn() throws IOException {
        Activity home = homeWithoutAccount("Warszawa");
        Activity details = openPromotion(home, "Piwo za pół ceny");
        // With no account the button still reads the same, but the tap leads to the login screen
        // instead of grabbing.
        assertEquals("Use the promotion", text(details, R.id.promotion_pick_button));
        click(details, R.id.promotion_pick_button);
        Activity login = nextOf(LoginActivity.class);
        click(login, R.id.login_selvinor);
        Activity emailLogin = nextOf(SelviNorLoginActivity.class);
        type(emailLogin, R.id.email_edit_text, "jan@example.com");
        type(emailLogin, R.id.password_edit_text, "sekret1");
        click(emailLogin, R.id.login_selvinor);
        // A successful login lands on the home screen again, so the promotion has to be opened a
        // second time.
        home = nextOf(HomeActivity.class);

        details = openPromotion(home, "Piwo za pół ceny");
        click(details, R.id.promotion_pick_button);
        Activity grabbed = nextOf(ActivePromotionActivity.class);
        assertEquals("Piwo za pół ceny", text(grabbed, R.id.promotion_name));
        assertEquals("Regular price 12.0 zł", text(grabbed, R.id.normal_price));
        assertEquals("Promotion price 6.0 zł", text(grabbed, R.id.price));
        assertEquals("You save 6 zł", text(grabbed, R.id.saving_amount));
        // The server, asked with the new access token, now counts 2 grabs for promotion 301, one
        // more than the details screen showed.
        assertTrue(serverGet("api/promotions/301", tokens().getAccessToken()).contains("\"number_of_snag\":2"));
    }

    @Test
    public void promotionTermsShowPricesDatesPicksAndHours() {
        homeWithoutAccount("Poznań");
        // Promotion 302 is opened only through the push, and its details arrive after the screen
        // starts.
        Activity details = push("promotion", 302);
        waitUntil("the promotion", () -> "Lunch dnia".equals(text(details, R.id.promotion_name)));
        click(details, R.id.discount_data);
        Activity terms = nextOf(PromotionDescriptionActivity.class);
        assertEquals("Lunch dnia", ((Toolbar) terms.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Regular price 35.0 zł", text(terms, R.id.normal_price));
        assertEquals("You save 10 zł", text(terms, R.id.saving_amount));
        assertEquals("Taken 0", text(terms, R.id.number_of_snag));
        // The validity runs from 5 days ago to 30 days ahead, both written by day() as dd/MM/yy.
        assertEquals(day(-5) + " - " + day(30), text(terms, R.id.expiration_time));
        assertTrue(terms.findViewById(R.id.promotion_availability_container).isShown());
        assertFalse(terms.findViewById(R.id.always_active_container).isShown());
    }

    @Test
    public void thePromotionsPlaceOnAMapAndItsProfile() {
        Activity details = openPromotion(homeWithoutAccount("Warszawa"), "Drink powitalny");
        click(details, R.id.promotion_header_map_container);
        // Tapping the header map asks for the map screen, and its location carries the club's
        // coordinates as strings.
        Intent map = askedFor(ItemMapActivity.class);
        assertEquals("Drink powitalny", map.getStringExtra("name"));
        Location location = map.getParcelableExtra("location");
        assertEquals("52.24", location.getLatitude());
        assertEquals("21.03", location.getLongitude());

        click(details, R.id.profile_data);
        // Tapping the profile block asks for the profile screen of venue 102.
        assertEquals(102, askedFor(ProfileActivity.class).getBundleExtra("bundle").getInt("profileId"));
    }

    @Test
    public void browseGalleriesInMyCityPageByPage() {
        Activity home = homeWithoutAccount("Poznań");
        RecyclerView list = galleries(home);
        assertEquals(30, list.getAdapter().getItemCount());
        // The newest gallery comes first: the one from 20 days ago, then Galeria 1 and Galeria 2,
        // both from 21 days ago.
        assertEquals(List.of("Wieczór włoski", "Galeria 1", "Galeria 2"), albums(list).subList(0, 3));

        scrollToEnd(list);
        waitUntil("page 2", () -> albums(list).contains("Galeria 31"));
        list.scrollToPosition(0);
        // Page index 3 is the galleries tab, whose own SwipeRefreshLayout is pulled here.
        pullToRefresh(page(home, 3).getView().findViewById(R.id.swipe_container));
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 30);

        later(1000);
        tapRow(list, 0);
        Album album = askedFor(AlbumActivity.class).getBundleExtra("bundle").getParcelable("album");
        // Row 0 is album 422, and the album it passes on knows it holds 2 photos.
        assertEquals(422, album.getId().intValue());
        assertEquals(2, album.getPhotosNumber().intValue());
    }

    @Test
    public void filterGalleriesByDate() {
        Activity home = homeWithoutAccount("Poznań");
        RecyclerView list = galleries(home);
        menu(home, R.id.action_show_filter);
        Activity filter = nextOf(GalleryFilterActivity.class);
        click(filter, R.id.gallery_date_from_container);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate from = LocalDate.now().minusDays(30);
        // DatePicker months are zero-based, so March, month value 3, is passed as 2.
        picker.updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's date callback write the chosen day into the filter screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(filter, R.id.gallery_date_from).contains(String.valueOf(from.getDayOfMonth())));
        click(filter, R.id.applyButton);
        back();

        // Galleries 17 to 31 are 31 to 38 days old, 15 in all; no gallery falls 29 or 30 days ago,
        // so whether the boundary day counts does not change the count.
        waitUntil("the galleries up to that day", () -> albums(list).size() > 0 && albums(list).get(0).equals("Galeria 17"));
        assertEquals(15, list.getAdapter().getItemCount());
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Filter (1)", menu.findItem(R.id.action_show_filter).getTitle().toString());
    }

    @Test
    public void openAnAlbumFromAPushSharesItAndOpensAPhoto() {
        homeWithoutAccount("Warszawa");
        Activity album = push("gallery", 421);
        RecyclerView photos = album.findViewById(R.id.album_photos_list);
        // The photo list has no adapter until the album arrives, so the wait checks for null
        // first.
        waitUntil("the album's photos", () -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3);
        assertEquals("Urodziny pubu", album.getTitle().toString());

        menu(album, R.id.action_share);
        // Sharing starts a chooser, and the text sent is carried by the intent inside it.
        Intent chooser = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals("http://www.app.example/albums/421", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        later(1000);
        // Row 1 is photo 522, and the photo screen receives the whole list of 3 photos with it.
        tapRow(photos, 1);
        Bundle asked = askedFor(PhotoActivity.class).getBundleExtra("bundle");
        assertEquals(522, ((Photo) asked.getParcelable("photo")).getId().intValue());
        assertEquals(3, ((PhotosList) asked.getParcelable("photoList")).getPhotos().size());
    }

    @Test
    public void photosFullScreenSendTheirViewHits() {
        Activity home = homeWithoutAccount("Warszawa");
        RecyclerView list = galleries(home);
        later(1000);
        tapRow(list, 0);
        Activity album = nextOf(AlbumActivity.class);
        RecyclerView photos = album.findViewById(R.id.album_photos_list);
        waitUntil("the album's photos", () -> photos.getAdapter().getItemCount() == 3);
        later(1000);
        tapRow(photos, 1);
        Activity photo = nextOf(PhotoActivity.class);
        ViewPager pager = photo.findViewById(R.id.photo_view_pager);
        // The pager opens on the tapped photo, index 1.
        assertEquals(1, pager.getCurrentItem());
        // Each photo the pager shows counts one view on the server: 522 first, then 523.
        waitUntil("the view of photo 522", () -> views(522) == 1);
        pager.setCurrentItem(2);
        waitUntil("the view of photo 523", () -> views(523) == 1);
        pager.setCurrentItem(0);
        // Photo 521 must reach 3 views only once the pager is back on page 0.
        waitUntil("one more view of photo 521", () -> views(521) == 3);
    }

    @Test
    public void onePhotoByIdFromAPush() {
        homeWithoutAccount("Warszawa");
        onePhoto(push("photo", 512));
    }

    // The rules the jobs rest on.

    @Test
    public void pricesAndSavingShowTheServersAmounts() {
        Activity home = homeWithoutAccount("Warszawa");
        RecyclerView list = promotions(home);
        // The row is found by its position among the named rows, which matches the child index
        // while every visible row has a name.
        View row = list.getChildAt(names(list).indexOf("Drink powitalny"));
        assertEquals("45.5", ((TextView) row.findViewById(R.id.normal_price)).getText().toString());
        // The list row shows the promotion price with a leading " / " after the regular price.
        assertEquals(" / 30.0", ((TextView) row.findViewById(R.id.price)).getText().toString());
        Activity details = openPromotion(home, "Drink powitalny");
        assertEquals("Regular price 45.5 zł", text(details, R.id.normal_price));
        // 45.5 − 30.0 = 15.5 is not whole, so the decimal stays, unlike the 6 of the pub's offer.
        assertEquals("You save 15.5 zł", text(details, R.id.saving_amount));
    }

    @Test
    public void onlyAPromotionActiveNowCanBeGrabbed() throws IOException {
        // Logged in, so a refused grab shows a toast instead of leading to the login screen.
        Activity home = homeAs("jan@example.com", "sekret1", "Warszawa");
        RecyclerView list = promotions(home);
        menu(home, R.id.action_show_filter);
        Activity filter = nextOf(PromotionFilterActivity.class);
        click(filter, R.id.promotion_activity_filter_activeToday);
        click(filter, R.id.promotion_activity_filter_applyButton);
        back();
        // After the switch is clicked, three promotions are listed, including one that has not
        // started yet.
        waitUntil("the valid promotions", () -> names(list).size() == 3);
        assertEquals("Active", status(list, "Piwo za pół ceny"));
        assertEquals("Soon", status(list, "Degustacja na zamówienie"));

        Activity details = openPromotion(home, "Degustacja na zamówienie");
        assertEquals("Soon", text(details, R.id.expiration_time_label));
        click(details, R.id.promotion_pick_button);
        assertEquals("This promotion is not active now", ShadowToast.getTextOfLatestToast());
        // The refused tap starts no screen, and the server's count for promotion 306 stays at 0.
        assertNull(shadowOf((Application) context()).getNextStartedActivity());
        assertTrue(serverGet("api/promotions/306", tokens().getAccessToken()).contains("\"number_of_snag\":0"));

        // Promotion 304 has ended, so it is marked Finished and tapping it brings the same toast.
        Activity expired = push("promotion", 304);
        waitUntil("the expired promotion", () -> "Finished".equals(text(expired, R.id.expiration_time_label)));
        click(expired, R.id.promotion_pick_button);
        assertEquals("This promotion is not active now", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleriesOfOneDayShareOneStickyDateHeader() {
        RecyclerView list = galleries(homeWithoutAccount("Poznań"));
        GalleryHeaderEndlessAdapter adapter = (GalleryHeaderEndlessAdapter) list.getAdapter();
        // Row 0 is the gallery from 20 days ago and row 1 the first from 21 days ago, so their
        // headers differ.
        assertEquals(fromDay(LocalDate.now().minusDays(20)), adapter.getHeaderText(0));
        assertEquals(fromDay(LocalDate.now().minusDays(21)), adapter.getHeaderText(1));
        assertNotEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        // Rows 1 and 2 are Galeria 1 and Galeria 2, both 21 days old, so they share a header id;
        // row 3, at 22 days, gets a new one.
        assertEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        assertNotEquals(adapter.getHeaderId(2), adapter.getHeaderId(3));

        // The first gallery of a day has its header's room above it, the next one of that day none.
        assertTrue(roomAbove(list, 1) > roomAbove(list, 2));
        // The room above a row holds its header, so rows that open a day match each other.
        assertEquals(roomAbove(list, 1), roomAbove(list, 3));
    }

    @Test
    public void unknownIdsLeaveTheirScreensEmpty() {
        homeWithoutAccount("Warszawa");
        // Ids 399, 499 and 599 are not in the server data.
        Activity promotion = push("promotion", 399);
        Activity album = push("gallery", 499);
        Activity photo = push("photo", 599);
        onePhoto(push("photo", 512));
        // The unknown promotion leaves the name empty and the other two screens get no adapter.
        assertEquals("", text(promotion, R.id.promotion_name));
        assertNull(((RecyclerView) album.findViewById(R.id.album_photos_list)).getAdapter());
        assertNull(((ViewPager) photo.findViewById(R.id.photo_view_pager)).getAdapter());
        settle();
        // No album came, so share has nothing to send (and does not fail).
        menu(album, R.id.action_share);
    }

    // ---------------------------------------------------------------------------------------------

    private static final LatLng PUB = new LatLng(52.23, 21.011);
    /**
     * CLUB matches the coordinates the map intent carries for the club's promotion, and PUB is
     * where the pub's marker sits.
     */
    private static final LatLng CLUB = new LatLng(52.24, 21.03);

    /**
     * Collects the marker positions in the order the map returns its markers.
     */
    private static List<LatLng> positions(GoogleMap map) {
        List<LatLng> positions = new ArrayList<>();
        for (Marker marker : map.getMarkers()) positions.add(marker.getPosition());
        return positions;
    }

    /** Taps the tab of a Home page (0 events ... 3 galleries). */
    private static void tab(Activity home, int index) {
        // The tab view's first child holds one view per tab, so the index picks a tab in screen
        // order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
        strip.getChildAt(index).performClick();
        // Idling lets the page switch and its fragment start loading before the caller looks for
        // its list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks one establishment tag in the filter's list (ListFilterActivity) and saves it. */
    private void chooseTag(Activity filter, String label) {
        // The tag list opens as its own screen; saving it and going back returns to the filter
        // screen.
        click(filter, R.id.promotion_activity_filter_establishment);
        Activity tags = nextOf(ListFilterActivity.class);
        ViewGroup boxes = tags.findViewById(R.id.activity_profile_type_pref_checkButtonLayout);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            // Every box whose text equals the label is clicked; if none does, nothing is chosen
            // and the save goes on without failing.
            if (((TextView) boxes.getChildAt(i)).getText().toString().equals(label)) boxes.getChildAt(i).performClick();
        }
        menu(tags, R.id.action_save);
        back();
    }

    /** Opens a promotion of the promotions tab and waits for its details. */
    private Activity openPromotion(Activity home, String name) {
        RecyclerView list = promotions(home);
        // indexOf returns -1 when the name is not among the laid-out rows, so the promotion must
        // be visible.
        tapRow(list, names(list).indexOf(name));
        Activity details = nextOf(PromotionActivity.class);
        // Details load after the screen starts, so the name is awaited rather than read at once.
        waitUntil("the promotion", () -> name.equals(text(details, R.id.promotion_name)));
        return details;
    }

    /** A push message of this type and id arrives; the user taps its notification, which opens the screen for it. */
    private Activity push(String type, int id) {
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("id", String.valueOf(id));
        data.putString("message", "Nowość");
        // The service is built and created the way Android would, then given the data as a GCM
        // message from the app's sender.
        Robolectric.buildService(CustomGcmListenerService.class).create().get().onMessageReceived("selviNor", data);
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification with id 0 and the intents saved in its PendingIntent; when
        // several are saved, the last is the screen on top.
        Intent[] screens = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntents();
        return start(screens[screens.length - 1]);
    }

    /** The device knows its position: the app reads it at its start. */
    private static void deviceAt(double latitude, double longitude) {
        // Permission is granted first, since the app reads the location only with that permission.
        shadowOf((Application) context()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The fix is stamped with the current time so it counts as a fresh last known position.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The active-state line of a row of the promotions list. */
    private static String status(RecyclerView list, String name) {
        // Uses the same laid-out child index as names(), so the row must be on screen.
        return ((TextView) list.getChildAt(names(list).indexOf(name)).findViewById(R.id.active_status)).getText().toString();
    }

    /** A day from today as the app writes dates, e.g. 05/03/24. */
    private static String day(int days) {
        // 86400000L is a long, so days * 86400000L does not overflow: 30 days is 2,592,000,000 ms,
        // above the int limit of 2,147,483,647. The formatter uses the default time zone and
        // locale.
        return new SimpleDateFormat("dd/MM/yy").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** The room the list's decorations leave above a row, which is shown for it. */
    private static int roomAbove(RecyclerView list, int position) {
        // Scrolling and idling lay the row out; findViewByPosition returns null for a row that is
        // not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().getTopDecorationHeight(list.getLayoutManager().findViewByPosition(position));
    }

    /** Waits until the photo screen shows its one photo, with the image from the server. */
    private static void onePhoto(Activity photo) {
        ViewPager pager = photo.findViewById(R.id.photo_view_pager);
        // The adapter can be null until the photo arrives, and the photo screen shows exactly one
        // page when the photo is known.
        waitUntil("the photo", () -> pager.getAdapter() != null && pager.getChildCount() == 1);
        ViewAnimator animator = pager.findViewById(R.id.animator);
        // Picasso hands its images over in batches, a fraction of a second apart.
        waitUntil("the image from the server", () -> {
            // Each poll advances the main looper's clock by 200 ms so batches held back by time
            // get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Child 0 of the animator is taken as the shown photo, and a drawable on the ImageView
            // means the image has been delivered.
            return animator.getDisplayedChild() == 0 && ((ImageView) pager.findViewById(R.id.photo)).getDrawable() != null;
        });
    }

    /** A gallery header as the app words it, the month in lower case, e.g. "from Friday, 12 march". */
    private static String fromDay(LocalDate day) {
        Resources resources = context().getResources();
        // The English short weekday is lowercased, e.g. FRIDAY gives "fri", and the string
        // resource "from_fri" is looked up by that name; a missing name gives id 0 and getString
        // then throws Resources.NotFoundException.
        String weekday = day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toLowerCase(Locale.ROOT);
        // The month enum name, e.g. MARCH, is lowercased to find the resource "march", whose text
        // is lowercased again.
        return resources.getString(resources.getIdentifier("from_" + weekday, "string", context().getPackageName())) + ", "
                + day.getDayOfMonth() + " "
                + resources.getString(resources.getIdentifier(day.getMonth().name().toLowerCase(Locale.ROOT), "string", context().getPackageName())).toLowerCase();
    }

    /** The galleries tab, once its first page is shown. */
    private static RecyclerView galleries(Activity home) {
        tab(home, 3);
        // Page 3 is the galleries fragment among the children of the "main" fragment.
        RecyclerView list = page(home, 3).getView().findViewById(R.id.gallery_list);
        // Waits both for data in the adapter and for laid-out rows, since the tests read rows
        // right away.
        waitUntil("the galleries", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /** The album names of the gallery list, loaded so far. */
    private static List<String> albums(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The endless adapter's data set can hold null entries, which are skipped, so only loaded
        // albums are named.
        for (Album album : ((GalleryHeaderEndlessAdapter) list.getAdapter()).getDataSet()) {
            if (album != null) names.add(album.getName());
        }
        return names;
    }

    /** How often the server has counted a view of the photo. */
    private int views(int photoId) {
        // The server's store is reached through reflection and locked while it is read, since the
        // server thread writes to it.
        Object store = ReflectionHelpers.getField(server, "store");
        synchronized (store) {
            // Asks the store for its hits on the "photo" kind and this id; the result is unboxed
            // to int.
            return ReflectionHelpers.callInstanceMethod(store, "hits",
                    ClassParameter.from(String.class, "photo"), ClassParameter.from(int.class, photoId));
        }
    }

    /** The promotions tab, once its first page is shown. */
    private static RecyclerView promotions(Activity home) {
        // Page 2 is the promotions fragment.
        tab(home, 2);
        RecyclerView list = page(home, 2).getView().findViewById(R.id.promotions_list);
        // Waits both for items and for laid-out rows, so names() and row taps have something to
        // read.
        waitUntil("the promotions", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static Fragment page(Activity home, int index) {
        // Child fragments are taken by index, which follows the order in which the home's main
        // fragment added its pages.
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("main")
                .getChildFragmentManager().getFragments().get(index);
    }

    private static String name(RecyclerView list, int position) {
        // Finds the row by adapter position; if that row is not laid out, the holder is null and
        // the call fails with NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.promotion_name)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only laid-out children are read; rows without a promotion name are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.promotion_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The user swipes the list up to its last row. */
    private static void scrollToEnd(RecyclerView list) {
        // Ten drags of 1000 px, 10,000 px in all, with an idle after each so a page load the
        // scroll starts can finish.
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, 1000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A finger drags the list down from its top and lets go. The spinner then animates as the screen
     * draws its frames (which Robolectric does not do itself), and the refresh starts when it ends.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) {
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The drag starts 10 px below the top, in the middle of the width.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty moves of 20 px each carry the finger to 400 px, far enough to pass the refresh
        // trigger distance.
        for (int y = 20; y <= 400; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at 400 px after 500 ms releases the pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, x, 400, 0));
        // Of the first two children, the spinner is the one that has an animation after the
        // release.
        View spinner = layout.getChildAt(0).getAnimation() != null ? layout.getChildAt(0) : layout.getChildAt(1);
        // The bitmap needs a width and a height above zero, so the layout must already be
        // measured.
        Canvas screen = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        // Up to five frames, 100 ms apart, stop early as soon as the spinner's animation has ended
        // and been cleared.
        for (int frame = 0; frame < 5 && spinner.getAnimation() != null; frame++) {
            // Calls View's three-argument draw through reflection, the form that advances a
            // running animation to the given time.
            ReflectionHelpers.callInstanceMethod(View.class, spinner, "draw", ClassParameter.from(Canvas.class, screen),
                    ClassParameter.from(ViewGroup.class, layout), ClassParameter.from(long.class, SystemClock.uptimeMillis()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
