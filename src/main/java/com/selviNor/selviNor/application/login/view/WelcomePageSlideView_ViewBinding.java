/*
 * Binds a WelcomePageSlideView's image and description fields to its child views by id, and clears
 * them again on unbind.
 */
package com.selviNor.selviNor.application.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class WelcomePageSlideView_ViewBinding implements Unbinder {
  private WelcomePageSlideView target;

  @UiThread
  public WelcomePageSlideView_ViewBinding(WelcomePageSlideView target) {
    // Uses the slide itself as the search root, because the slide's children are inflated into it.
    this(target, target);
  }

  @UiThread
  public WelcomePageSlideView_ViewBinding(WelcomePageSlideView target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePageSlideView target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mDescription = null;
  }
}
