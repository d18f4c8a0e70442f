/*
 * Connects MeetSettingsActivity to its layout. The two-argument constructor looks up each view by
 * id under a root view, stores it in the activity's fields, and wires the switch and the clickable
 * rows to the activity's handler methods. Views that carry a listener are also kept in private
 * fields here, because unbind needs them to detach those listeners after it has nulled the
 * activity's fields. Construct it once on the UI thread after the layout is set, and call unbind
 * once; a second unbind throws.
 */
package com.selviNor.selviNor.application.meet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.filter.ListInfoFilterView;

public class MeetSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MeetSettingsActivity target;

  /**
   * Kept so unbind can remove the checked-change listener. The other private View fields below do
   * the same job for click listeners, and four of them belong to containers that have no activity
   * field at all.
   */
  private View discoveringSwitchView;

  private View showGenderInfoView;

  private View genderInfoView;

  private View applyButtonView;

  private View ageTillContainerView;

  private View ageFromContainerView;

  private View distanceContainerView;

  private View discoveringDescView;

  @UiThread
  public MeetSettingsActivity_ViewBinding(MeetSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetSettingsActivity_ViewBinding(final MeetSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type; the quoted
    // text names the field or handler in that exception.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.discovering_switch, "field 'discoveringSwitch' and method 'onDiscoverySwitchChange'");
    target.discoveringSwitch = Utils.castView(view, R.id.discovering_switch, "field 'discoveringSwitch'", Switch.class);
    discoveringSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDiscoverySwitchChange(p1);
      }
    });
    target.ageFromTextView = Utils.findRequiredViewAsType(source, R.id.age_from_value, "field 'ageFromTextView'", TextView.class);
    target.ageTillTextView = Utils.findRequiredViewAsType(source, R.id.age_till_value, "field 'ageTillTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_info_view, "field 'showGenderInfoView' and method 'onShowingGenderClick'");
    target.showGenderInfoView = Utils.castView(view, R.id.show_info_view, "field 'showGenderInfoView'", ListInfoFilterView.class);
    showGenderInfoView = view;
    // Clicks arrive through doClick, which the debouncing base class calls while filtering rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowingGenderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_info_view, "field 'genderInfoView' and method 'onYourGenderClick'");
    target.genderInfoView = Utils.castView(view, R.id.gender_info_view, "field 'genderInfoView'", ListInfoFilterView.class);
    genderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYourGenderClick();
      }
    });
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_value, "field 'distanceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onApplyButtonCLick'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", TextView.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyButtonCLick();
      }
    });
    // Container rows are bound only for their click handler; the activity keeps no reference to
    // them.
    view = Utils.findRequiredView(source, R.id.age_till_container, "method 'onAgeTillContainerClick'");
    ageTillContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgeTillContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.age_from_container, "method 'onAgeFromContainerClick'");
    ageFromContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgeFromContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.distance_container, "method 'onDistanceContainerClick'");
    distanceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDistanceContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.discovering_desc, "method 'onDiscoveringDescClick'");
    discoveringDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscoveringDescClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetSettingsActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of nulling
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer references its views, and any handler code that touches
    // these fields sees null.
    target.toolbar = null;
    target.discoveringSwitch = null;
    target.ageFromTextView = null;
    target.ageTillTextView = null;
    target.showGenderInfoView = null;
    target.genderInfoView = null;
    target.distanceTextView = null;
    target.applyButton = null;

    ((CompoundButton) discoveringSwitchView).setOnCheckedChangeListener(null);
    discoveringSwitchView = null;
    showGenderInfoView.setOnClickListener(null);
    showGenderInfoView = null;
    genderInfoView.setOnClickListener(null);
    genderInfoView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    ageTillContainerView.setOnClickListener(null);
    ageTillContainerView = null;
    ageFromContainerView.setOnClickListener(null);
    ageFromContainerView = null;
    distanceContainerView.setOnClickListener(null);
    distanceContainerView = null;
    discoveringDescView.setOnClickListener(null);
    discoveringDescView = null;
  }
}
