/*
 * Binds AlbumActivity's view fields and the refresh button's click handler by id, and clears them
 * again on unbind. Lookups search the window's decor view unless another root is given. Each
 * required lookup fails if its id is missing or the view has the wrong type.
 */
package com.selviNor.selviNor.application.album.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  /**
   * Holds the refresh button only so that unbind can remove its listener; the activity has no
   * field for it.
   */
  private View view2131231241;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    target.mEndlessListView = Utils.findRequiredViewAsType(source, R.id.album_photos_list, "field 'mEndlessListView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mListContainer = Utils.findRequiredView(source, R.id.list_container, "field 'mListContainer'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyGalleryListMsg = Utils.findRequiredViewAsType(source, R.id.empty_list_msg, "field 'mEmptyGalleryListMsg'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefreshButtonClick'");
    view2131231241 = view;
    // Clicks go through a debouncing listener to onRefreshButtonClick, which applies its own 1000
    // ms gap on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEndlessListView = null;
    target.mProgressBar = null;
    target.mListContainer = null;
    target.mEmptyView = null;
    target.mEmptyGalleryListMsg = null;
    target.toolbar = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
  }
}
