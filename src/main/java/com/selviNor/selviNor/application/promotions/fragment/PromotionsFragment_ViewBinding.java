/*
 * Connects a PromotionsFragment to the views of its inflated layout for ButterKnife. The
 * constructor looks up each required id under source, assigns the view to the matching fragment
 * field, and hooks the refresh button to onRefreshButtonClick through a debouncing click listener.
 * unbind undoes this and may run only once.
 */
package com.selviNor.selviNor.application.promotions.fragment;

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

public class PromotionsFragment_ViewBinding implements Unbinder {
  private PromotionsFragment target;

  /**
   * Kept so unbind can remove the click listener from the refresh button.
   */
  private View view7f080209;

  @UiThread
  public PromotionsFragment_ViewBinding(final PromotionsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent under source or, for the typed ones, when the view
    // is of another class; the quoted text names the field or method in that message.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", CommonSwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mPromotionListContainer = Utils.findRequiredView(source, R.id.promotion_list_container, "field 'mPromotionListContainer'");
    target.mPromotionsEndlessListView = Utils.findRequiredViewAsType(source, R.id.promotions_list, "field 'mPromotionsEndlessListView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyPromotionListMsg = Utils.findRequiredViewAsType(source, R.id.empty_promotion_list_msg, "field 'mEmptyPromotionListMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'onRefreshButtonClick'");
    view7f080209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mProgressBar = null;
    target.mPromotionListContainer = null;
    target.mPromotionsEndlessListView = null;
    target.mEmptyView = null;
    target.mEmptyPromotionListMsg = null;

    // Removing the listener stops later clicks from calling the released fragment.
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
  }
}
