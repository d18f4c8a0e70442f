/*
 * Connects GalleryFragment's annotated view fields and its refresh-button click handler to views
 * in the inflated layout, and disconnects them in unbind. The constructor does all lookups at
 * once, so a missing id or a wrong view type fails while the view is being created rather than at
 * first use.
 */
package com.selviNor.selviNor.application.album.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.CommonSwipeRefreshLayout;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  private View refreshButtonView;

  @UiThread
  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    // Each lookup names the field in its error message, which makes a layout mismatch easy to
    // locate.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", CommonSwipeRefreshLayout.class);
    target.mEndlessListView = Utils.findRequiredViewAsType(source, R.id.gallery_list, "field 'mEndlessListView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mGalleryListContainer = Utils.findRequiredView(source, R.id.gallery_list_container, "field 'mGalleryListContainer'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyGalleryListMsg = Utils.findRequiredViewAsType(source, R.id.empty_gallery_list_msg, "field 'mEmptyGalleryListMsg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefreshButtonClick'");
    // The button reference is kept only so unbind can detach its listener.
    refreshButtonView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before the fragment's own
    // one-second guard in onRefreshButtonClick runs.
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
    GalleryFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mEndlessListView = null;
    target.mProgressBar = null;
    target.mGalleryListContainer = null;
    target.mEmptyView = null;
    target.mEmptyGalleryListMsg = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // button.
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
