/*
 * Binds the views of an EventActivity layout to the activity's fields, and clears those fields
 * again. The single-argument constructor looks the views up under the activity window's decor
 * view. The two-argument constructor takes any root view, so the same lookups can run against
 * another hierarchy. Each lookup throws if its id is missing or the view has another type, so the
 * layout must contain all eight ids. unbind can succeed once per binding; a second call throws.
 */
package com.selviNor.selviNor.application.events.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.promotion.PromotionListView;
import com.selviNor.selviNor.application.events.view.EventGuestlistView;
import com.selviNor.selviNor.application.events.view.EventHeaderView;
import com.selviNor.selviNor.application.events.view.EventInfoView;
import com.selviNor.selviNor.application.events.view.EventPromotionView;
import com.selviNor.selviNor.application.events.view.EventReservationView;

public class EventActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private EventActivity target;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    // Looks views up from the decor view, so the activity's content view must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(EventActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view is absent or of
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEventHeaderView = Utils.findRequiredViewAsType(source, R.id.event_header_view, "field 'mEventHeaderView'", EventHeaderView.class);
    target.mEventPromotionView = Utils.findRequiredViewAsType(source, R.id.event_promotion_view, "field 'mEventPromotionView'", EventPromotionView.class);
    target.mEventInfoView = Utils.findRequiredViewAsType(source, R.id.event_info_view, "field 'mEventInfoView'", EventInfoView.class);
    target.mEventGuestlistView = Utils.findRequiredViewAsType(source, R.id.event_guestlist_view, "field 'mEventGuestlistView'", EventGuestlistView.class);
    target.mEventReservationView = Utils.findRequiredViewAsType(source, R.id.event_reservation_view, "field 'mEventReservationView'", EventReservationView.class);
    target.promotionListView = Utils.findRequiredViewAsType(source, R.id.promotion_list_view, "field 'promotionListView'", PromotionListView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.event_loading, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // A null target means this binding was already cleared, so the call fails instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to the views once unbinding is
    // done.
    target.toolbar = null;
    target.mEventHeaderView = null;
    target.mEventPromotionView = null;
    target.mEventInfoView = null;
    target.mEventGuestlistView = null;
    target.mEventReservationView = null;
    target.promotionListView = null;
    target.mProgressBar = null;
  }
}
