/*
 * ButterKnife binding for EventPromotionView. The constructor finds every bound child view by id
 * in the source hierarchy, casts it to the field's type and assigns it, and wires two buttons to
 * the view's click handlers through debouncing listeners. Those two clickable views are kept in
 * fields so unbind can detach their listeners. Unbind clears every field the constructor set, and
 * the binding cannot be used again afterwards.
 */
package com.selviNor.selviNor.application.events.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class EventPromotionView_ViewBinding implements Unbinder {
  private EventPromotionView target;

  private View addToEventView;

  private View likeProfileView;

  /**
   * The target itself is used as the source, so ids are searched among the view's own children;
   * its layout must already be inflated or the lookups fail.
   */
  @UiThread
  public EventPromotionView_ViewBinding(EventPromotionView target) {
    this(target, target);
  }

  @UiThread
  public EventPromotionView_ViewBinding(final EventPromotionView target, View source) {
    this.target = target;

    // Reused holder for the two views that need both a typed field and a click listener, so each
    // is looked up once and then cast.
    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has a
    // different type; the quoted string names the field in that error message.
    target.mEventYourPromotion = Utils.findRequiredViewAsType(source, R.id.event_your_promotion, "field 'mEventYourPromotion'", CardView.class);
    target.mEventPromotionGuestlist = Utils.findRequiredViewAsType(source, R.id.event_promotion_guestlist, "field 'mEventPromotionGuestlist'", LinearLayout.class);
    target.mEventPromotionGuestlistSignupContainer = Utils.findRequiredViewAsType(source, R.id.event_promotion_guestlist_signup_container, "field 'mEventPromotionGuestlistSignupContainer'", LinearLayout.class);
    target.mEventPromotionGuestlistSignupTextView = Utils.findRequiredViewAsType(source, R.id.event_promotion_guestlist_signup_information, "field 'mEventPromotionGuestlistSignupTextView'", TextView.class);
    target.mEventPromotionGuestlistFavouriteTextView = Utils.findRequiredViewAsType(source, R.id.event_promotion_guestlist_favourite_information, "field 'mEventPromotionGuestlistFavouriteTextView'", TextView.class);
    target.mEventPromotionGuestlistFavouriteContainer = Utils.findRequiredViewAsType(source, R.id.event_promotion_guestlist_fovourite_container, "field 'mEventPromotionGuestlistFavouriteContainer'", LinearLayout.class);
    // The add-to-event button is found untyped first because the same view also gets the click
    // listener and is kept in addToEventView for unbinding.
    view = Utils.findRequiredView(source, R.id.event_promotion_add_to_event, "field 'mPromotionAddToEventButton' and method 'onAddToGuestlistButtonClick'");
    target.mPromotionAddToEventButton = Utils.castView(view, R.id.event_promotion_add_to_event, "field 'mPromotionAddToEventButton'", Button.class);
    addToEventView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a previous debounced click, so a quick double tap calls onAddToGuestlistButtonClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToGuestlistButtonClick(p0);
      }
    });
    target.mPromotionAddedToEventButton = Utils.findRequiredViewAsType(source, R.id.event_promotion_added_to_event, "field 'mPromotionAddedToEventButton'", Button.class);
    // The like-profile view follows the same pattern and is kept in likeProfileView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.event_promotion_like_profile, "field 'mPromotionLikeProfileButton' and method 'onLikeProfileButtonClick'");
    target.mPromotionLikeProfileButton = Utils.castView(view, R.id.event_promotion_like_profile, "field 'mPromotionLikeProfileButton'", Button.class);
    likeProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeProfileButtonClick(p0);
      }
    });
    target.mPromotionLikedProfileButton = Utils.findRequiredViewAsType(source, R.id.event_promotion_liked_profile, "field 'mPromotionLikedProfileButton'", Button.class);
    target.mPromotionMembersContainer = Utils.findRequiredViewAsType(source, R.id.event_promotion_members_container, "field 'mPromotionMembersContainer'", LinearLayout.class);
    target.mPromotionMembersDescription = Utils.findRequiredViewAsType(source, R.id.event_promnotion_members_description, "field 'mPromotionMembersDescription'", LinearLayout.class);
    target.mEventPromotionQrCode = Utils.findRequiredViewAsType(source, R.id.event_promotion_qrcode, "field 'mEventPromotionQrCode'", ImageView.class);
  }

  /**
   * A second call fails with IllegalStateException because target is cleared first. Nulling the
   * fields drops the target's references to its child views, and removing the two listeners
   * releases the anonymous classes that capture target.
   */
  @CallSuper
  @Override
  public void unbind() {
    EventPromotionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventYourPromotion = null;
    target.mEventPromotionGuestlist = null;
    target.mEventPromotionGuestlistSignupContainer = null;
    target.mEventPromotionGuestlistSignupTextView = null;
    target.mEventPromotionGuestlistFavouriteTextView = null;
    target.mEventPromotionGuestlistFavouriteContainer = null;
    target.mPromotionAddToEventButton = null;
    target.mPromotionAddedToEventButton = null;
    target.mPromotionLikeProfileButton = null;
    target.mPromotionLikedProfileButton = null;
    target.mPromotionMembersContainer = null;
    target.mPromotionMembersDescription = null;
    target.mEventPromotionQrCode = null;

    addToEventView.setOnClickListener(null);
    addToEventView = null;
    likeProfileView.setOnClickListener(null);
    likeProfileView = null;
  }
}
