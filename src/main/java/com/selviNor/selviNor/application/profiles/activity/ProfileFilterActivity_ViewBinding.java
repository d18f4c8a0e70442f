/*
 * Finds the filter screen's views in a source view tree, stores them in fields of
 * ProfileFilterActivity, and attaches debounced click listeners that forward taps to the
 * activity's handlers. The two-argument constructor does the lookups in order and keeps every view
 * that gets a listener in a private field. unbind needs those fields so it can detach each
 * listener. After the first unbind, target is null, so a second call throws IllegalStateException.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.filter.ListInfoFilterView;

// View binding for ProfileFilterActivity (debounced click listeners on all filter controls).
public class ProfileFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ProfileFilterActivity target;

  /**
   * Views that hold listeners, kept only so unbind can remove them. The distance, popularity and
   * rating buttons have no field on the activity, so these fields are the only references to them.
   */
  private View applyButtonView;
  private View establishmentView;
  private View cuisineView;
  private View distanceView;
  private View popularityView;
  private View ratingView;

  @UiThread
  public ProfileFilterActivity_ViewBinding(ProfileFilterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileFilterActivity_ViewBinding(final ProfileFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description goes into that error message.
    target.otherTagLayout = Utils.findRequiredViewAsType(source, R.id.profile_activity_filter_otherTagLayout, "field 'otherTagLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The apply button both fills a field and gets a listener. It is therefore looked up once with
    // findRequiredView, then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.profile_activity_filter_applyButton, "field 'applyButton' and method 'onApplyClick'");
    target.applyButton = Utils.castView(view, R.id.profile_activity_filter_applyButton, "field 'applyButton'", TextView.class);
    applyButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before its reset has run on the main
    // thread, so a fast double tap calls onApplyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    target.sortGroup = Utils.findRequiredViewAsType(source, R.id.profile_activity_filter_sortGroup, "field 'sortGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.profile_activity_filter_establishment, "field 'establishmentInfo' and method 'onClickEstablishment'");
    target.establishmentInfo = Utils.castView(view, R.id.profile_activity_filter_establishment, "field 'establishmentInfo'", ListInfoFilterView.class);
    establishmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike onApplyClick, this handler receives the clicked view.
        target.onClickEstablishment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_activity_filter_cuisine, "field 'cuisineInfo' and method 'onClickCuisine'");
    target.cuisineInfo = Utils.castView(view, R.id.profile_activity_filter_cuisine, "field 'cuisineInfo'", ListInfoFilterView.class);
    cuisineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCuisine(p0);
      }
    });
    // The distance, popularity and rating buttons share onCheckedChanged. castParam casts the
    // clicked view to RadioButton and fails with an error naming doClick and onCheckedChanged if
    // it is another type.
    view = Utils.findRequiredView(source, R.id.profile_activity_filter_distance, "method 'onCheckedChanged'");
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(Utils.castParam(p0, "doClick", 0, "onCheckedChanged", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_activity_filter_popularity, "method 'onCheckedChanged'");
    popularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(Utils.castParam(p0, "doClick", 0, "onCheckedChanged", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_activity_filter_rating, "method 'onCheckedChanged'");
    ratingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(Utils.castParam(p0, "doClick", 0, "onCheckedChanged", 0, RadioButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherTagLayout = null;
    target.toolbar = null;
    target.applyButton = null;
    target.sortGroup = null;
    target.establishmentInfo = null;
    target.cuisineInfo = null;

    // The anonymous listeners capture target. Clearing them stops the views from keeping the
    // activity reachable.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    establishmentView.setOnClickListener(null);
    establishmentView = null;
    cuisineView.setOnClickListener(null);
    cuisineView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
    popularityView.setOnClickListener(null);
    popularityView = null;
    ratingView.setOnClickListener(null);
    ratingView = null;
  }
}
