/*
 * Connects ProfileDescriptionActivity's bound fields and its description click handler to views
 * under a given root, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as the root, so it works only after setContentView. Every lookup is required: a
 * missing id or wrong type fails with a message naming the field, so layout ids and the activity's
 * annotations must stay in step. The clickable description view is kept in its own field so that
 * unbind can detach its listener.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.profiles.view.ProfileInfoView;

public class ProfileDescriptionActivity_ViewBinding implements Unbinder {
  private ProfileDescriptionActivity target;

  /**
   * Holds the description view that carries the click listener, kept so unbind can remove the
   * listener; it is cleared there.
   */
  private View view2131231153;

  @UiThread
  public ProfileDescriptionActivity_ViewBinding(ProfileDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileDescriptionActivity_ViewBinding(final ProfileDescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWorkingHoursContainer = Utils.findRequiredView(source, R.id.working_hours_container, "field 'mWorkingHoursContainer'");
    target.mWorkingHours = Utils.findRequiredViewAsType(source, R.id.working_hours, "field 'mWorkingHours'", LinearLayout.class);
    target.mProfileDescContainer = Utils.findRequiredView(source, R.id.profile_description_container, "field 'mProfileDescContainer'");
    // One lookup serves both the field and the click method, which is why the failure message
    // names both.
    view = Utils.findRequiredView(source, R.id.profile_description, "field 'mProfileDescription' and method 'onDescriptionClick'");
    target.mProfileDescription = Utils.castView(view, R.id.profile_description, "field 'mProfileDescription'", TextView.class);
    view2131231153 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap runs
    // onDescriptionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDescriptionClick();
      }
    });
    target.mProfileDescriptionAll = Utils.findRequiredViewAsType(source, R.id.profile_description_all, "field 'mProfileDescriptionAll'", TextView.class);
    target.profileInfoView = Utils.findRequiredViewAsType(source, R.id.profile_description_info_view, "field 'profileInfoView'", ProfileInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDescriptionActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWorkingHoursContainer = null;
    target.mWorkingHours = null;
    target.mProfileDescContainer = null;
    target.mProfileDescription = null;
    target.mProfileDescriptionAll = null;
    target.profileInfoView = null;

    // Detaching the listener drops the anonymous listener's reference to the activity along with
    // the binding.
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
  }
}
