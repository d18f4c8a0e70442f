/*
 * Connects an EventGuestlistView to its child views and click targets. The constructor looks up
 * each required view by ID under source and fills the four view fields. It routes clicks on the
 * add button and on the header to the matching handler methods through debouncing listeners.
 * unbind, allowed once, clears the fields and detaches both listeners.
 */
package com.selviNor.selviNor.application.events.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalListView;

public class EventGuestlistView_ViewBinding implements Unbinder {
  private EventGuestlistView target;

  private View addButtonView;

  private View headerView;

  @UiThread
  public EventGuestlistView_ViewBinding(EventGuestlistView target) {
    // The view itself is the search root, as when the view inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public EventGuestlistView_ViewBinding(final EventGuestlistView target, View source) {
    this.target = target;

    View view;
    target.mEventGuestlistDescription = Utils.findRequiredViewAsType(source, R.id.event_guestlist_description, "field 'mEventGuestlistDescription'", TextView.class);
    target.mEventGuestlistDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.event_guestlist_description_container, "field 'mEventGuestlistDescriptionContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.event_guestlist_add_button, "field 'mAddToGuestlistButton' and method 'onAddToGuestlistButtonClick'");
    target.mAddToGuestlistButton = Utils.castView(view, R.id.event_guestlist_add_button, "field 'mAddToGuestlistButton'", Button.class);
    // Kept only so unbind can detach its click listener.
    addButtonView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before forwarding
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToGuestlistButtonClick(p0);
      }
    });
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.event_user_guestlist_view, "field 'horizontalListView'", HorizontalListView.class);
    // The header has no field on the view; it is looked up only for its click handler, and
    // headerView holds it so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.event_guestlist_header, "method 'onHeaderButtonClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventGuestlistView target = this.target;
    // Throws on a second call, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventGuestlistDescription = null;
    target.mEventGuestlistDescriptionContainer = null;
    target.mAddToGuestlistButton = null;
    target.horizontalListView = null;

    // Removing both listeners stops clicks from reaching a view whose fields have been cleared.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
