/*
 * Holds the app's authentication state: a client token set, a user token set, the logged-in user
 * and the chosen city profile, mirroring part of it in SharedPreferences. The constructor restores
 * the user tokens, and also a logged-in user when the stored data allows it. getAccessToken and
 * getRefreshToken prefer the user tokens, reloaded lazily from preferences, over the client ones.
 * The city getters fall back to stored values when the in-memory profile is missing or has a zero
 * or null field. logout wipes memory and the stored login and city data. clear resets memory only,
 * including the client tokens that logout keeps.
 */
package com.selviNor.selviNor.Service;

import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.config.Parameters;
import com.selviNor.selviNor.domain.profile.CityProfile;
import com.selviNor.selviNor.domain.user.User;

public class TokenService {

    /**
     * Each put uses its own editor and apply(), which updates memory at once and writes to disk in
     * the background.
     */
    SharedPreferences mSharedPreferences;

    private boolean initialized;
    /**
     * Set along with a user on restore or in initUser. logout and clear null the user but leave
     * this flag, which is why isUserLoggedIn also checks user.
     */
    private boolean isLogged;
    /**
     * False after initFacebookAccessToken until register() is called.
     */
    private boolean registered;
    private String facebookAccessToken;
    /**
     * Client tokens, set by initClientTokenData, or by refresh when no user exists; they are kept
     * in memory only.
     */
    private String accessToken;
    private String refreshToken;
    private String expiresIn;
    private User user;
    private CityProfile cityProfile;
    private String userAccessToken;
    //User refresh token. On null no use Facebook register.
    private String userRefreshToken;

    public TokenService(SharedPreferences sharedPreferences) {
        this.mSharedPreferences = sharedPreferences;
        userRefreshToken = sharedPreferences.getString("userRefreshToken", null);
        userAccessToken = sharedPreferences.getString("userAccessToken", null);
        int userId = sharedPreferences.getInt("userId", 0);

        // Needs both a non-empty user access token and a non-zero user id. Only the id, picture
        // and alias are restored; the stored userName is not read here.
        if (userAccessToken != null && !userAccessToken.isEmpty() && userId != 0) {
            String pictureURL = sharedPreferences.getString("userPicture", null);
            String userAlias = sharedPreferences.getString("userAlias", null);
            this.isLogged = true;
            user = new User(userId);
            if (pictureURL != null)
                user.setPictureURL(pictureURL);
            if (userAlias != null)
                user.setAlias(userAlias);
        }

    }


    public void initFacebookAccessToken(String accessToken) {
        this.facebookAccessToken = accessToken;
        // A new Facebook token marks the session as not yet registered.
        this.registered = false;
    }

    public void register() {
        this.registered = true;
    }

    public boolean isRegistered() {
        return this.registered;
    }

    public void initUser(User user) {
        // Null is ignored, so any current user is kept.
        if (user == null)
            return;
        this.user = user;
        this.isLogged = true;
        // Also turns on auto Facebook login, which isAutoFacebookLogin honours only while a user
        // refresh token exists.
        mSharedPreferences.edit().putBoolean("autoFacebookLogin", true).apply();
        mSharedPreferences.edit().putInt("userId", this.user.getId()).apply();
        mSharedPreferences.edit().putString("userName", this.user.getName()).apply();
        mSharedPreferences.edit().putString("userAlias", this.user.getAlias ()).apply();
        mSharedPreferences.edit().putString("userPicture", this.user.getPictureURL()).apply();
    }

    /**
     * Requires a user to be set, since its id, name and surname are read. Runs only when
     * Crashlytics was initialized, and sends name and surname joined by a space.
     */
    public void logFacebookUserInCrashlytics() {
        if (SelviNorApplication.crashlyticsInitialized) {
            Crashlytics.setUserIdentifier("" + user.getId());
            Crashlytics.setUserName(user.getName() + " " + user.getSurname());
            Crashlytics.setString("userType", "facebookUser");
        }
    }

    public void logNoLoginUserInCrashlytics() {
        if (SelviNorApplication.crashlyticsInitialized) {
            Crashlytics.setString("userType", "noLoginUser");
        }
    }

    public void logEmailUserInCrashlytics() {
        if (SelviNorApplication.crashlyticsInitialized) {
            Crashlytics.setUserIdentifier("" + user.getId());
            Crashlytics.setUserName(user.getName() + " " + user.getSurname());
            Crashlytics.setString("userType", "emailUser");
        }
    }

    public void initClientTokenData(String accessToken, String refreshToken, String expiresIn) {

        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.initialized = true;
    }

    /**
     * Persists the user tokens so the constructor can restore them; expiresIn stays in memory
     * only.
     */
    public void initUserTokenData(String accessToken, String refreshToken, String expiresIn) {

        this.userAccessToken = accessToken;
        this.userRefreshToken = refreshToken;
        mSharedPreferences.edit().putString("userAccessToken", this.userAccessToken).apply();
        mSharedPreferences.edit().putString("userRefreshToken", this.userRefreshToken).apply();
        this.expiresIn = expiresIn;
        this.initialized = true;
    }

    public void updateCityProfileData(CityProfile cityProfile) {
        this.cityProfile = cityProfile;
        saveCityProfileDataToPreferences();
    }

    /**
     * Latitude and longitude are stored as strings, which the coordinate getters parse back with
     * Double.valueOf.
     */
    private void saveCityProfileDataToPreferences() {
        mSharedPreferences.edit().putBoolean("userChooseCity", true).apply();
        if (SelviNorApplication.crashlyticsInitialized)
            Crashlytics.setInt("cityId", cityProfile.getId());
        mSharedPreferences.edit().putInt("profile", this.cityProfile.getId()).apply();
        mSharedPreferences.edit().putString("profileName", this.cityProfile.getName()).apply();
        mSharedPreferences.edit().putString("profileLatitude", String.valueOf(this.cityProfile.getLatitude())).apply();
        mSharedPreferences.edit().putString("profileLongitude", String.valueOf(this.cityProfile.getLongitude())).apply();
    }

    public boolean isUserChooseCity() {
        return mSharedPreferences.getBoolean("userChooseCity", false);
    }

    public boolean isAutoFacebookLogin() {
        // True only when initUser enabled auto login and a user refresh token is found in memory
        // or preferences; logout clears both.
        return mSharedPreferences.getBoolean("autoFacebookLogin", false) && getUserRefreshToken() != null;
    }

    /**
     * The tokens count as client tokens only when there is no user and no user refresh token in
     * memory or preferences. Otherwise they replace and persist the user tokens. expiresIn is
     * updated in either case.
     */
    public void refresh(String accessToken, String refreshToken, String expiresIn) {
        if (user == null && userRefreshToken == null && mSharedPreferences.getString("userRefreshToken", null) == null) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            if (userRefreshToken != null)
                this.refreshToken = refreshToken;
        } else {
            this.userAccessToken = accessToken;
            this.userRefreshToken = refreshToken;
            mSharedPreferences.edit().putString("userAccessToken", this.userAccessToken).apply();
            mSharedPreferences.edit().putString("userRefreshToken", this.userRefreshToken).apply();
        }
        this.expiresIn = expiresIn;
    }

    public void clear() {
        this.facebookAccessToken = null;
        this.accessToken = null;
        this.refreshToken = null;
        this.userAccessToken = null;
        this.userRefreshToken = null;
        this.expiresIn = null;
        this.user = null;
        this.cityProfile = null;
        this.initialized = false;
    }

    public boolean isUserLoggedIn() {
        return user != null && isLogged;
    }

    /**
     * Keeps the client tokens and the isLogged flag. The stored city resets to the default id and
     * its name and coordinates are removed, so isCityProfileInitialized turns false.
     */
    public void logout() {
        this.facebookAccessToken = null;
        this.userAccessToken = null;
        this.userRefreshToken = null;
        this.expiresIn = null;
        this.user = null;
        this.cityProfile = null;
        this.initialized = false;

        // Putting null removes the key, so later getString calls return their defaults.
        mSharedPreferences.edit().putString("userAccessToken", null).apply();
        mSharedPreferences.edit().putString("userRefreshToken", null).apply();
        mSharedPreferences.edit().putBoolean("autoFacebookLogin", false).apply();
        mSharedPreferences.edit().putBoolean("userChooseCity", false).apply();
        mSharedPreferences.edit().putInt("profile", Parameters.DEFAULT_CITY_ID).apply();
        mSharedPreferences.edit().putString("profileName", null).apply();
        mSharedPreferences.edit().putString("profileLatitude", null).apply();
        mSharedPreferences.edit().putString("profileLongitude", null).apply();
    }

    public void logoutAndRestart() {
        // Does nothing without a user. Otherwise in-memory state is cleared, as in clear(), and the
        // stored user tokens are wiped.
        if (user == null) {
            return;
        }
        clear();
        mSharedPreferences.edit().putString("userAccessToken", null).apply();
        mSharedPreferences.edit().putString("userRefreshToken", null).apply();
    }

    public String getFacebookAccessToken() {
        return this.facebookAccessToken;
    }

    public String getAccessToken() {
        // The user token wins whenever one is in memory or preferences. For example, after logout
        // both are gone, so the client token is returned.
        return getUserAccessToken() != null ? getUserAccessToken() : this.accessToken;
    }

    public String getRefreshToken() {
        return getUserRefreshToken() != null ? getUserRefreshToken() : this.refreshToken;
    }

    private String getUserRefreshToken() {
        // Lazy reload from preferences. After clear() this refills the user token from storage,
        // since clear leaves preferences untouched.
        if (this.userRefreshToken == null)
            this.userRefreshToken = mSharedPreferences.getString("userRefreshToken", null);
        return this.userRefreshToken;
    }

    private String getUserAccessToken() {
        if (this.userAccessToken == null)
            this.userAccessToken = mSharedPreferences.getString("userAccessToken", null);
        return this.userAccessToken;
    }

    public String getExpiresIn() {
        return this.expiresIn;
    }

    public User getUser() {
        return this.user;
    }

    public boolean isCityProfileInitialized() {
        return getCityProfileName() != null;
    }

    // Profile 1 is the default profile
    public int getCityProfileId() {
        // A missing profile or an id of 0 falls back to the stored id, then to
        // Parameters.DEFAULT_CITY_ID when none is stored.
        if (cityProfile == null)
            return mSharedPreferences.getInt("profile", Parameters.DEFAULT_CITY_ID);
        else {
            int id = this.cityProfile.getId();
            if (id == 0)
                return mSharedPreferences.getInt("profile", Parameters.DEFAULT_CITY_ID);
            else
                return id;
        }
    }

    public String getCityProfileName() {
        // A null name falls back to the stored name, which is null if never saved or after logout.
        if (cityProfile == null)
            return mSharedPreferences.getString("profileName", null);
        else {
            String cityProfileName = this.cityProfile.getName();
            if (cityProfileName == null)
                return mSharedPreferences.getString("profileName", null);
            return cityProfileName;
        }
    }

    public double getCityProfileLatitude() {
        // A latitude of exactly 0.0 counts as unset and is replaced by the stored value, parsed
        // from its string form.
        if (cityProfile == null)
            return Double.valueOf(mSharedPreferences.getString("profileLatitude", ""));
        else {
            double latitude = this.cityProfile.getLatitude();
            if (latitude == 0.0)
                return Double.valueOf(mSharedPreferences.getString("profileLatitude", ""));
            return latitude;
        }
    }

    public double getCityProfileLongitude() {
        // Same fallback as the latitude, with 0.0 counting as unset.
        if (cityProfile == null)
            return Double.valueOf(mSharedPreferences.getString("profileLongitude", ""));
        else {
            double longitude = this.cityProfile.getLongitude();
            if (longitude == 0.0)
                return Double.valueOf(mSharedPreferences.getString("profileLongitude", ""));
            return longitude;
        }
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public boolean nextFacebookLogin() {
        // Counts Facebook logins in preferences and returns true on every third. The count goes 1,
        // 2, and then the third call resets it to 0 and returns true.
        final int loginCount = mSharedPreferences.getInt("facebookLoginCount", 0) + 1;
        if (loginCount == 3) {
            resetFacebookLoginCount();
            return true;
        } else {
            mSharedPreferences.edit().putInt("facebookLoginCount", loginCount).apply();
            return false;
        }
    }

    public void resetFacebookLoginCount() {
        // Also called by nextFacebookLogin on the third login.
        mSharedPreferences.edit().putInt("facebookLoginCount", 0).apply();
    }
}
