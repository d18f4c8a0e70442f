// Stands in for the Facebook SDK login manager. A plain stand-in written from this app's callers, not the vendor's code.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;

/**
 * Signs in without a dialog. The token comes from the system property "facebook.login.token":
 * when it is set, the login succeeds with that token for this app's id; when it is not, the
 * user is taken to have cancelled. The answer reaches the last registered callback in a later
 * main-thread message, as a login returning to the activity would.
 */
public class LoginManager {

    private static final String TOKEN_PROPERTY = "facebook.login.token";

    private static LoginManager sInstance;

    private FacebookCallback<LoginResult> mCallback;

    public static synchronized LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }

    /**
     * The permissions asked for are not checked: the token stands for all of them.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        final FacebookCallback<LoginResult> callback = mCallback;
        final String token = System.getProperty(TOKEN_PROPERTY);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token != null && !token.isEmpty()) {
                    AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId());
                    AccessToken.setCurrentAccessToken(accessToken);
                    callback.onSuccess(new LoginResult(accessToken));
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
