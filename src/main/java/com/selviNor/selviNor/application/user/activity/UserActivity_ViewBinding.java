/*
 * Looks up the fifteen widgets that UserActivity marks with @BindView, assigns them to its
 * package-visible fields, and clears them again on unbind. Every lookup is required, so a missing
 * id or a view of the wrong type throws an exception naming the field as soon as the activity
 * binds. UserActivity discards the Unbinder that ButterKnife.bind returns, so only a caller that
 * holds this object can call unbind.
 */
package com.selviNor.selviNor.application.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.event.EventsView;
import com.selviNor.selviNor.application.common.view.list.HorizontalImageListView.HorizontalImageListView;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Searches from the window's decor view, so views anywhere in the set content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(UserActivity target, View source) {
    this.target = target;

    // Each call both finds the view and casts it to the field's type; a mismatch is reported with
    // the quoted field description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_info_container, "field 'userContainer'", LinearLayout.class);
    target.mUpcomingEventsView = Utils.findRequiredViewAsType(source, R.id.userUpcomingEventsView, "field 'mUpcomingEventsView'", EventsView.class);
    target.mUserFriendsListView = Utils.findRequiredViewAsType(source, R.id.userFriendsView, "field 'mUserFriendsListView'", HorizontalImageListView.class);
    target.mUserGalleriesListView = Utils.findRequiredViewAsType(source, R.id.userGalleriesView, "field 'mUserGalleriesListView'", HorizontalImageListView.class);
    target.mUserFavoriteProfilesListView = Utils.findRequiredViewAsType(source, R.id.userFavoriteProfilesView, "field 'mUserFavoriteProfilesListView'", HorizontalImageListView.class);
    target.mUserProfilePhoto = Utils.findRequiredViewAsType(source, R.id.user_profile_photo, "field 'mUserProfilePhoto'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    // The two containers are only shown or hidden, so a plain View lookup without a cast is
    // enough.
    target.mUserLocationContainer = Utils.findRequiredView(source, R.id.location_container, "field 'mUserLocationContainer'");
    target.mUserLocation = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'mUserLocation'", TextView.class);
    target.mUserAgeContainer = Utils.findRequiredView(source, R.id.age_container, "field 'mUserAgeContainer'");
    target.mUserAge = Utils.findRequiredViewAsType(source, R.id.age_value, "field 'mUserAge'", TextView.class);
    target.mExternalUserInfo = Utils.findRequiredViewAsType(source, R.id.external_user_info, "field 'mExternalUserInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even while the activity object is still
    // reachable.
    target.toolbar = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbar = null;
    target.userContainer = null;
    target.mUpcomingEventsView = null;
    target.mUserFriendsListView = null;
    target.mUserGalleriesListView = null;
    target.mUserFavoriteProfilesListView = null;
    target.mUserProfilePhoto = null;
    target.mUserName = null;
    target.mUserLocationContainer = null;
    target.mUserLocation = null;
    target.mUserAgeContainer = null;
    target.mUserAge = null;
    target.mExternalUserInfo = null;
  }
}
