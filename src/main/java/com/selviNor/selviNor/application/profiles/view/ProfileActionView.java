/*
 * Action bar for a profile screen with menu, like, add-review and call buttons. The constructors
 * inflate nothing, so the owner must call init before bind or setUserLikeProfile, both of which
 * use the bound buttons. bind stores the profile that the click handlers read. The like action,
 * the existing review and the permission result are all supplied by the owner. Calls need
 * CALL_PHONE, which is requested from the hosting Activity, and the owner must pass that result to
 * onRequestPermissionsResult.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.common.view.TintAppCompatButton;
import com.selviNor.selviNor.application.login.activity.LoginActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileNewReviewActivity;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.profile.ProfileReview;

import javax.inject.Inject;

public class ProfileActionView extends LinearLayout {
    /**
     * Request code that marks this view's CALL_PHONE request when results come back through
     * onRequestPermissionsResult.
     */
    private static final int CALL_PERMISSION_REQUEST = 1;

    @BindView(R.id.menu_button)
    TintAppCompatButton menuButton;
    @BindView(R.id.like_button)
    TintAppCompatButton likeButton;

    @Inject
    TokenService tokenService;
    /**
     * Set by bind; while it is null, the add-review and call handlers do nothing.
     */
    private Profile mProfile;
    private View.OnClickListener onLikeClickListener;
    /**
     * Optional existing review, set through setUserReview and passed to the review screen when
     * present.
     */
    private ProfileReview profileReview;

    public ProfileActionView(Context context) {
        super(context);
    }

    public ProfileActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(Profile profile) {
        if (profile == null) return;
        mProfile = profile;
        setMenuButton(mProfile.getMenuAlbum());
        // Passing false leaves the like button as it already is.
        setUserLikeProfile(false);

    }

    /**
     * The menu button appears only for an album with at least one photo. A click opens
     * AlbumActivity with the album stored under "album" inside an extra named "bundle".
     */
    private void setMenuButton(Album menuAlbum) {
        if (menuAlbum != null && menuAlbum.getPhotosNumber() > 0) {
            menuButton.setVisibility(VISIBLE);
            menuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle args = new Bundle();
                    args.putParcelable("album", menuAlbum);
                    Intent intent = new Intent(getContext(), AlbumActivity.class);
                    intent.putExtra("bundle", args);
                    getContext().startActivity(intent);
                }
            });
        } else {
            menuButton.setVisibility(GONE);
        }
    }

    /**
     * Inflating with a null root returns the layout unattached, so it is added explicitly.
     * ButterKnife.bind runs after addView because the buttons are looked up from this view.
     */
    public void init() {
        View view = inflate(getContext(), R.layout.profile_profile_actions_view, null);
        SelviNorApplication.get().getApplicationComponent().inject(this);
        addView(view);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.profile_header_add_review_button)
    void onAddReviewButtonClick() {
        if (mProfile == null) return;
        // Logged-in users go to the review screen with the profile and, if set, their review;
        // everyone else is sent to the login screen.
        if (tokenService.isUserLoggedIn()) {
            Bundle intentBundle = new Bundle();
            Intent intent = new Intent(getContext(), ProfileNewReviewActivity.class);
            intentBundle.putParcelable("profile", mProfile);
            if (profileReview != null) {
                intentBundle.putParcelable("profileReview", profileReview);
            }
            intent.putExtra("bundle", intentBundle);
            getContext().startActivity(intent);
        } else {
            Intent loginIntent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(loginIntent);
        }
    }

    @OnClick(R.id.like_button)
    void onLikeButtonClick(View view){
        // The listener is called without a null check, so setOnLikeClickListener must run before
        // the button can be clicked.
        onLikeClickListener.onClick(view);
    }


    @OnClick(R.id.profile_header_view_call_button)
    void onCallButtonClick() {
        if (mProfile == null) return;
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mProfile.getPhone()));

        // The CALL_PHONE permission is checked on every click. When it is not granted, it is
        // requested, and the call goes out once the user grants it.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The cast requires this view's context to be an Activity.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST);
        } else {
            getContext().startActivity(intent);
        }

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != CALL_PERMISSION_REQUEST) return;
        // An empty result array counts as a denial. When permission is granted, onCallButtonClick
        // runs again, finds the permission present and starts the call.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onCallButtonClick();
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.call_permision), Toast.LENGTH_LONG).show();
        }
    }

    public void setOnLikeClickListener(OnClickListener onClickListener) {
        onLikeClickListener = onClickListener;
    }

    /**
     * Only true changes the button: it gets accent text color, a fixed label and an accent tint.
     */
    public void setUserLikeProfile(boolean liked){
        if (liked){
            likeButton.setTextColor(getResources().getColor(R.color.colorAccent));
            likeButton.setText("Polubiłeś");
            likeButton.tint(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
    }

    public void setUserReview(ProfileReview profileReview){
        this.profileReview = profileReview;
    }
}
