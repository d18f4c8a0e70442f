/*
 * Robolectric test of app startup. It checks that the application object is the app's own class
 * and has already asked to start the update service. It then checks that the launched activity is
 * the welcome screen, with the splash hidden and four buttons visible. Finally it draws the window
 * into a PNG.
 */
package com.selviNor.selviNor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selviNor.selviNor.Service.AutoUpdateService;
import com.selviNor.selviNor.application.login.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Android creates SelviNorApplication and opens the launcher activity. With no stored
 * login, the splash gives way to the welcome screen and its buttons. The screen is saved as
 * target/welcome-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheWelcomeScreen() throws IOException {
        assertTrue(context() instanceof SelviNorApplication);
        // Takes the oldest service start the shadow application recorded; if none happened this is
        // null and the next line fails.
        Intent service = shadowOf((Application) context()).getNextStartedService();
        assertEquals(AutoUpdateService.class.getName(), service.getComponent().getClassName());

        Activity welcome = launch();

        assertTrue(welcome instanceof WelcomeActivity);
        assertEquals(View.GONE, welcome.findViewById(R.id.splash_screen).getVisibility());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome_screen).getVisibility());
        for (int button : new int[]{R.id.login_selvinor, R.id.sign_up, R.id.useWithoutLogin, R.id.login_button}) {
            // isShown also requires every ancestor to be visible, so a button inside a gone
            // container fails here.
            assertTrue(welcome.findViewById(button).isShown());
        }
        saveScreenshot(welcome, new File("target/welcome-screen.png"));
    }

    private static void saveScreenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
