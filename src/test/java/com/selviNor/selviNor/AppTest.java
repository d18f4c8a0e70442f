package com.selviNor.selviNor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.usecase.ThreadExecutor;
import com.selviNor.selviNor.utils.LocationUtils;
import com.selviNor.selviNor.utils.Timer;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.login.activity.ChooseCityActivity;
import com.selviNor.selviNor.application.login.activity.SelviNorLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubserver.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way Android does (SelviNorApplication, then the manifest's launcher activity)
 * against the replacement server on the port the config strings name, and waits for the work the
 * app does on its background threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ReplacementServer server;
    /** The screens of the task, bottom first; the last one is in front. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * Each test is a new app process: the app keeps the last tap's time, the device's position and the maps'
     * last centres in static fields, which would outlive a test (and Robolectric's clock).
     */
    @Before
    public void newProcess() {
        Timer.setLastClickTime(0);
        LocationUtils.currentLocationLat = 0;
        LocationUtils.currentLocationLng = 0;
        LocationUtils.eventsMapLastCenterPosition = null;
        LocationUtils.promotionsMapLastCenterPosition = null;
        LocationUtils.profilesMapLastCenterPosition = null;
    }

    @Before
    public void startServer() throws IOException {
        server = ReplacementServer.start(18080, dataFile(serverData()));
    }

    /** LocalBroadcastManager outlives a test, so a screen left open would still hear the next test's broadcasts. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.remove(i);
            if (i == screens.size() && !screen.get().isDestroyed()) screen.pause().stop();
            if (!screen.get().isDestroyed()) screen.destroy();
        }
    }

    @After
    public void stopServer() {
        server.stop();
        LoginManager.getInstance().logOut();
        System.clearProperty("facebook.login.token");
    }

    /** The server's data for this test: the shared test data, which a test may change. */
    protected String serverData() throws IOException {
        try (InputStream in = AppTest.class.getResourceAsStream("/server-data.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Restarts the server with other data, e.g. serverData() changed. */
    protected void restartServer(String data) throws IOException {
        server.stop();
        server = ReplacementServer.start(18080, dataFile(data));
    }

    private static Path dataFile(String json) throws IOException {
        Path file = Files.createTempFile("server-data", ".json");
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        file.toFile().deleteOnExit();
        return file;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    protected Activity launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        return start(intent);
    }

    /** Waits until the app asks for an activity of the given class, then starts it as Android would. */
    protected Activity nextOf(Class<? extends Activity> type) {
        return start(askedFor(type));
    }

    /** Waits until the app asks for an activity of the given class; its intent, left unstarted. */
    protected static Intent askedFor(Class<? extends Activity> type) {
        return askedFor(type.getSimpleName(), intent -> isFor(intent, type));
    }

    /** Waits until the app asks for a screen that fits; the last such intent, left unstarted. */
    protected static Intent askedFor(String what, Predicate<Intent> fits) {
        Intent[] found = new Intent[1];
        waitUntil(what + " to be asked for", () -> {
            for (Intent asked; (asked = shadowOf((Application) context()).getNextStartedActivity()) != null; ) {
                if (fits.test(asked)) found[0] = asked;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether the intent asks for an activity of the given class. */
    protected static boolean isFor(Intent intent, Class<? extends Activity> type) {
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
    }

    /**
     * The screen in front stops (screens that finished are destroyed) and the asked one comes up: a new
     * one, or, for a singleTask screen already in the task, that one with the screens above it closed.
     */
    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        if (!screens.isEmpty()) screens.get(screens.size() - 1).pause().stop();
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) screens.remove(i).destroy();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityInfo info = context().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            for (int i = 0; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i < screens.size(); i++) {
                if (screens.get(i).get().getClass() == type) {
                    while (screens.size() > i + 1) screens.remove(screens.size() - 1).destroy();
                    return screens.get(i).newIntent(intent).restart().resume().get();
                }
            }
            screens.add(Robolectric.buildActivity(type, intent).setup());
            return screens.get(screens.size() - 1).get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Back from the screen in front: the back key unless it has finished by itself (Apply, Done). Once it
     * finishes it closes, and so do finished screens under it; the screen below comes back with the result the
     * closed one set, if any, as to a startActivityForResult. The screen that is then in front is returned.
     */
    protected Activity back() {
        Activity front = screens.get(screens.size() - 1).get();
        if (!front.isFinishing()) front.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        if (!front.isFinishing()) return front;
        ActivityController<? extends Activity> closing = screens.remove(screens.size() - 1);
        closing.pause();
        while (screens.get(screens.size() - 1).get().isFinishing()) {
            screens.remove(screens.size() - 1).destroy();
        }
        ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
        below.restart();
        ShadowActivity closed = shadowOf(front);
        if (closed.getResultCode() != Activity.RESULT_CANCELED || closed.getResultIntent() != null) {
            shadowOf(below.get()).receiveResult(front.getIntent(), closed.getResultCode(), closed.getResultIntent());
        }
        below.resume();
        closing.stop().destroy();
        return below.get();
    }

    /** Runs the main looper until the condition holds; the app's use cases answer on it. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits until the app's calls, and the calls their answers start, are answered and handed to the main looper:
     * the app's pool of three threads runs three waiting tasks at once, so nothing else; three rounds.
     */
    protected static void settle() {
        ThreadExecutor pool = ((SelviNorApplication) context()).getApplicationComponent().threadExecutor();
        for (int round = 0; round < 3; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch busy = new CountDownLatch(3);
            CountDownLatch free = new CountDownLatch(1);
            for (int i = 0; i < 3; i++)
                pool.execute(() -> {
                    busy.countDown();
                    try {
                        free.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            try {
                assertTrue("the app's calls still run", busy.await(15, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            } finally {
                free.countDown();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next run of a check that the app posts a while after its last answer (Meet's every 5 s, the notifications'
     * every minute, the position's every two): once the calls out are answered, so that it is posted, the while passes.
     */
    protected static void nextRun(Duration period) {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(period);
    }

    protected static TokenService tokens() {
        return ((SelviNorApplication) context()).getApplicationComponent().tokenService();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap on a list row: a touch down and up in its middle. */
    protected static void tapRow(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** What the server answers to a GET with the given token. */
    protected static String serverGet(String path, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A form POST to the server as the user of the token, which the server takes; returns the reply. */
    protected static String serverPost(String path, String token, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Activity openEmailLogin() {
        Activity welcome = launch();
        click(welcome, R.id.login_selvinor);
        return nextOf(SelviNorLoginActivity.class);
    }

    /** The e-mail login of a user who has no city yet: it ends on the city picker. */
    protected Activity logInAs(String email, String password) {
        Activity login = openEmailLogin();
        type(login, R.id.email_edit_text, email);
        type(login, R.id.password_edit_text, password);
        click(login, R.id.login_selvinor);
        return nextOf(ChooseCityActivity.class);
    }

    /** From the launcher: log in, pick the city, and wait for Home. */
    protected Activity homeAs(String email, String password, String city) {
        chooseCity(logInAs(email, password), city);
        return nextOf(HomeActivity.class);
    }

    /** From the launcher: use the app without an account in the given city. */
    protected Activity homeWithoutAccount(String city) {
        click(launch(), R.id.useWithoutLogin);
        chooseCity(nextOf(ChooseCityActivity.class), city);
        return nextOf(HomeActivity.class);
    }

    protected void chooseCity(Activity cities, String name) {
        RecyclerView grid = cities.findViewById(R.id.recycler_view);
        waitUntil("the city " + name, () -> position(grid, name) >= 0);
        tapRow(grid, position(grid, name));
    }

    private static int position(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.city_name)).getText().toString())) {
                return grid.getChildAdapterPosition(row);
            }
        }
        return -1;
    }

    /** A tap on an options-menu entry of the screen. */
    protected static void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap a second after the last one: the app ignores taps closer together than that. */
    protected static void tap(View view) {
        later(1000);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Time passes on the main looper, e.g. for a camera animation, or the second before the lists take another tap. */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the TextView with this id on the screen; "" where there is none. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with this id under the root; "" where there is none. */
    protected static String text(View root, int id) {
        View view = root.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The first view of the type in the tree, depth first; null if there is none. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The fragment Home shows in front: MainFragment (the tabs) or one opened above it. */
    protected static Fragment shownFragment(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The item at the index of a horizontal strip on the screen. */
    protected static View horizontalItem(Activity activity, int stripId, int index) {
        return horizontalItem(activity.getWindow().getDecorView(), stripId, index);
    }

    /** The item at the index of a horizontal strip (a HorizontalListView). */
    protected static View horizontalItem(View root, int stripId, int index) {
        return ((ViewGroup) root.findViewById(stripId).findViewById(R.id.horizontal_list_view_container)).getChildAt(index);
    }

    /** The map of a screen's MapFragment, once it is ready and its camera has had a second to settle. */
    protected static GoogleMap map(Activity screen) {
        GoogleMap[] map = new GoogleMap[1];
        waitUntil("the map", () -> screen.getFragmentManager().findFragmentById(R.id.map) != null);
        ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        waitUntil("the map to be ready", () -> map[0] != null);
        later(1000);
        return map[0];
    }

    /** The screen names analytics got. */
    protected static List<String> screens() {
        List<String> names = new ArrayList<>();
        for (Map<String, String> hit : GoogleAnalytics.getInstance(context()).newTracker(R.xml.global_tracker).getSentHits()) {
            names.add(hit.get("screenName"));
        }
        return names;
    }
}
