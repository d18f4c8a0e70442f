/*
 * Binds the activity's progress bar, recycler view and toolbar to views found under its decor
 * view. Clicks on the refresh button go to onRefreshClick through a debouncing listener. unbind
 * reverses this only once: it nulls the fields and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.selviNor.selviNor.application.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  private View refreshButton;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if a view with that id is missing or of another type; the
    // string names the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefreshClick'");
    // Kept so unbind can clear its click listener.
    refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRefreshClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.mProgressBar = null;
    target.recyclerView = null;
    target.toolbar = null;

    refreshButton.setOnClickListener(null);
    refreshButton = null;
  }
}
