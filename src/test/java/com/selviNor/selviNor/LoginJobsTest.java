/*
 * Drives the start and login screens through Robolectric against the local stub server, one flow
 * per test: each starts WelcomeActivity with launch(), types and clicks through the screens,
 * follows each new screen with nextOf, and checks the stored session from tokens(), the latest
 * toast or dialog, and what the server then answers. The inherited serverData() supplies the
 * server's starting data, and this class rewrites one entry of it from the tokenLifetimeSeconds
 * field. A test that changes that field must stop and start the server before it logs in, so the
 * new data is loaded before any token is issued.
 */
package com.selviNor.selviNor;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.login.LoginManager;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.login.activity.ChooseCityActivity;
import com.selviNor.selviNor.application.login.activity.SelviNorLoginActivity;
import com.selviNor.selviNor.application.login.activity.SelviNorRegistrationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the start and login area, each from WelcomeActivity against the replacement server. */
public class LoginJobsTest extends AppTest {

    /**
     * Token lifetime written into the server's data by serverData; a new value takes effect only
     * after stopServer and startServer, which is why the restart test resets the server right
     * after changing it.
     */
    private int tokenLifetimeSeconds = 3600;

    @Override
    protected String serverData() throws IOException {
        // The replace matches only the exact text with 3600 and one space after the colon; if the
        // base data is written any other way nothing changes and tokens keep the default lifetime.
        // With the field at 2 the entry reads "token_lifetime_seconds": 2.
        return super.serverData().replace("\"token_lifetime_seconds\": 3600", "\"token_lifetime_seconds\": " + tokenLifetimeSeconds);
    }

    @Test
    public void useWithoutAccountPicksACityOnTheFirstRunOnly() {
        Activity welcome = launch();
        click(welcome, R.id.useWithoutLogin);

        Activity cities = nextOf(ChooseCityActivity.class);
        // Using the app without an account leaves a token with no user, so getUser is null even
        // after this step.
        assertNull("a client token is no user", tokens().getUser());
        chooseCity(cities, "Poznań");
        Activity home = nextOf(HomeActivity.class);
        // Runs the pending main-thread work so the first home page has set the activity title
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the first page names the screen", context().getString(R.string.events), home.getTitle().toString());

        // Second start: a city is already stored, so the same button must go straight to
        // HomeActivity without the city chooser.
        welcome = launch();
        click(welcome, R.id.useWithoutLogin);
        nextOf(HomeActivity.class);
        // 5 is the profile id the first run stored when it chose Poznań, which shows the choice
        // outlived the second launch.
        assertEquals(5, tokens().getCityProfileId());
    }

    @Test
    public void loginFromTheHomePanelComesBackToTheSameHome() {
        Activity home = homeWithoutAccount("Warszawa");
        menu(home, R.id.action_notifications);
        View notifications = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        View panel = notifications.findViewById(R.id.no_logged_fragment);
        // The panel fills its text asynchronously, so its info view may not exist until the
        // notifications fragment has loaded.
        waitUntil("the log-in panel", () -> panel.findViewById(R.id.non_logged_user_info_text) != null);

        click(home, R.id.login_selvinor);
        Activity login = nextOf(SelviNorLoginActivity.class);
        type(login, R.id.email_edit_text, "jan@example.com");
        type(login, R.id.password_edit_text, "sekret1");
        click(login, R.id.login_selvinor);

        // The login screen must return to the same HomeActivity instance, not start a new one, and
        // it must be destroyed, not just hidden.
        assertSame(home, nextOf(HomeActivity.class));
        assertTrue(login.isDestroyed());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.getVisibility());
        // After login the panel is both hidden and emptied, so its info text view is gone from the
        // hierarchy.
        assertNull(panel.findViewById(R.id.non_logged_user_info_text));
        RecyclerView list = notifications.findViewById(R.id.recycler_view);
        waitUntil("Jan's notifications", () -> list.getAdapter().getItemCount() > 0 && list.isShown());
    }

    @Test
    public void emailLoginChecksTheFormAndStoresTheUser() {
        Activity login = openEmailLogin();
        // An empty form is rejected on the device with the fulfil_data toast, before anything is
        // sent.
        click(login, R.id.login_selvinor);
        assertEquals(context().getString(R.string.fulfil_data), ShadowToast.getTextOfLatestToast());

        type(login, R.id.email_edit_text, "jan@example.com");
        type(login, R.id.password_edit_text, "zle-haslo");
        click(login, R.id.login_selvinor);
        // A wrong password gets the wrong_data toast; the screen stays open and keeps the typed
        // email so the user only retypes the password.
        waitUntil("the wrong-data message", () -> context().getString(R.string.wrong_data).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("jan@example.com", text(login, R.id.email_edit_text));

        type(login, R.id.password_edit_text, "sekret1");
        click(login, R.id.login_selvinor);
        // A first login with no stored city leads to the city chooser rather than home.
        nextOf(ChooseCityActivity.class);
        assertTrue(tokens().isUserLoggedIn());
        assertEquals("Jan", tokens().getUser().getName());
        // isAutoFacebookLogin is the flag the assertion message calls keeping the session for the
        // next start; the email login sets it too.
        assertTrue("the session is kept for the next start", tokens().isAutoFacebookLogin());
    }

    @Test
    public void registrationShowsTheServersErrorsThenTheNewUserLogsIn() {
        Activity welcome = launch();
        click(welcome, R.id.sign_up);
        Activity form = nextOf(SelviNorRegistrationActivity.class);

        type(form, R.id.name, "Ewa");
        type(form, R.id.surname, "Nowa");
        type(form, R.id.email_edit_text, "jan@example.com");
        type(form, R.id.password_edit_text, "krotk");
        type(form, R.id.repeat_password_edit_text, "krotk");
        // The first try fails on the server: the email is one already registered, the password has
        // 5 characters and the terms are not ticked, so exactly those three errors show while the
        // name error stays hidden.
        click(form, R.id.register_button);
        waitUntil("the field errors", () -> form.findViewById(R.id.email_error).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.findViewById(R.id.password_error).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.terms_error).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.name_error).getVisibility());

        type(form, R.id.email_edit_text, "ewa@example.com");
        type(form, R.id.password_edit_text, "dobre-haslo");
        type(form, R.id.repeat_password_edit_text, "dobre-haslo");
        click(form, R.id.acceptTerms);
        click(form, R.id.dataProcessing);
        click(form, R.id.register_button);
        // The latest dialog is checked for the support AlertDialog type first, since another
        // dialog may be the latest one while the request runs.
        waitUntil("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog done = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the form to close", form::isFinishing);

        // The login screen is started directly with an Intent, so the new account is tested apart
        // from the registration flow.
        Activity login = start(new android.content.Intent(context(), SelviNorLoginActivity.class));
        type(login, R.id.email_edit_text, "ewa@example.com");
        type(login, R.id.password_edit_text, "dobre-haslo");
        click(login, R.id.login_selvinor);
        nextOf(ChooseCityActivity.class);
        assertEquals("Ewa", tokens().getUser().getName());
    }

    @Test
    public void facebookLoginLogsInTheUserItMapsToAndCancelFreesTheButton() {
        Activity welcome = launch();
        View button = welcome.findViewById(R.id.login_button);
        // With no test token set, the Facebook login ends as a cancel: the button comes back
        // enabled and no user is stored.
        button.performClick();
        waitUntil("the cancel", button::isEnabled);
        assertNull(tokens().getUser());

        System.setProperty("facebook.login.token", "fb-nieznany");
        button.performClick();
        // An unknown Facebook token is refused by the server, shown as the connection-problem
        // toast, and no user is stored.
        waitUntil("the refusal", () -> "Problem z połączeniem".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());
        assertNull(tokens().getUser());

        // The SDK's session from the previous try is ended so the next click signs in with the new
        // token.
        LoginManager.getInstance().logOut();
        System.setProperty("facebook.login.token", "fb-ola");
        button.performClick();
        nextOf(ChooseCityActivity.class);
        assertEquals("Ola", tokens().getUser().getName());
        // The Facebook token used is stored next to the mapped user.
        assertEquals("fb-ola", tokens().getFacebookAccessToken());
    }

    @Test
    public void choosingACityStoresAndReportsIt() throws IOException {
        Activity cities = logInAs("jan@example.com", "sekret1");
        RecyclerView grid = cities.findViewById(R.id.recycler_view);
        // The grid is filled from the server; the two items are the two cities in its data.
        waitUntil("the cities", () -> grid.getAdapter().getItemCount() == 2);

        chooseCity(cities, "Poznań");
        nextOf(HomeActivity.class);
        assertEquals(5, tokens().getCityProfileId());
        assertEquals("Poznań", tokens().getCityProfileName());
        // The city is sent to the server asynchronously, so api/me is polled; a failed request
        // counts as not yet rather than failing the test.
        waitUntil("the server to hear of the city", () -> {
            try {
                return serverGet("api/me", tokens().getAccessToken()).contains("Poznań");
            } catch (IOException e) {
                return false;
            }
        });
    }

    @Test
    public void restartWithAStoredSessionRefreshesTheTokenAndOpensHome() throws Exception {
        tokenLifetimeSeconds = 2;
        stopServer();
        // The server is restarted so it loads data with the 2-second lifetime before any token is
        // issued.
        startServer();
        Activity cities = logInAs("jan@example.com", "sekret1");
        chooseCity(cities, "Warszawa");
        nextOf(HomeActivity.class);
        String expired = tokens().getAccessToken();
        // 2.5 seconds is longer than the 2-second lifetime, so the stored access token is expired
        // when the app starts again.
        Thread.sleep(2500);

        // A new process: the application builds its graph again from what was stored.
        ((SelviNorApplication) context()).onCreate();
        Activity welcome = launch();
        // The splash screen shows while the stored session is checked, before home opens.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.splash_screen).getVisibility());
        nextOf(HomeActivity.class);
        assertEquals("Jan", tokens().getUser().getName());
        // The expired token was exchanged for a new one, and the welcome buttons never appeared.
        assertNotEquals(expired, tokens().getAccessToken());
        assertEquals(View.GONE, welcome.findViewById(R.id.welcome_screen).getVisibility());
    }

    @Test
    public void restartWithASessionTheServerForgotEndsLoggedOutOnTheWelcomeScreen() throws Exception {
        Activity cities = logInAs("jan@example.com", "sekret1");
        chooseCity(cities, "Warszawa");
        nextOf(HomeActivity.class);

        stopServer();
        // The restarted server loads fresh data, so it no longer knows the session the app stored.
        startServer();
        ((SelviNorApplication) context()).onCreate();
        Activity welcome = launch();
        waitUntil("the welcome buttons", () -> welcome.findViewById(R.id.welcome_screen).getVisibility() == View.VISIBLE);
        // The rejected session is reported as the connection-problem toast; the stored user and
        // the auto-login flag are both cleared.
        assertEquals("Problem z połączeniem", ShadowToast.getTextOfLatestToast());
        assertNull(tokens().getUser());
        assertFalse(tokens().isAutoFacebookLogin());
    }
}
