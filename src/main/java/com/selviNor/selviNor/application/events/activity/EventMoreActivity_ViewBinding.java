/*
 * Connects EventMoreActivity's ten view fields to views found by id under a source view. unbind
 * nulls all of them. No listeners are attached, so clearing the fields is the only work unbind
 * does.
 */
package com.selviNor.selviNor.application.events.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class EventMoreActivity_ViewBinding implements Unbinder {
  private EventMoreActivity target;

  @UiThread
  public EventMoreActivity_ViewBinding(EventMoreActivity target) {
    // Searches the whole window through the decor view, which works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventMoreActivity_ViewBinding(EventMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. The message names
    // the field, so a layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.eventDescription = Utils.findRequiredViewAsType(source, R.id.event_description, "field 'eventDescription'", TextView.class);
    target.mEventStartTime = Utils.findRequiredViewAsType(source, R.id.event_start_time, "field 'mEventStartTime'", TextView.class);
    target.mEventStartDate = Utils.findRequiredViewAsType(source, R.id.event_start_date, "field 'mEventStartDate'", TextView.class);
    target.mEventEntranceInformationContainer = Utils.findRequiredViewAsType(source, R.id.event_entrance_information_container, "field 'mEventEntranceInformationContainer'", LinearLayout.class);
    target.mEventEntranceInformation = Utils.findRequiredViewAsType(source, R.id.event_entrance_information, "field 'mEventEntranceInformation'", TextView.class);
    target.mEventTagsContainer = Utils.findRequiredViewAsType(source, R.id.event_tags_container, "field 'mEventTagsContainer'", LinearLayout.class);
    // The field name here must match the misspelled field declared in EventMoreActivity.
    target.mEventArtistsCotnainer = Utils.findRequiredViewAsType(source, R.id.event_artists_container, "field 'mEventArtistsCotnainer'", LinearLayout.class);
    target.mEventArtists = Utils.findRequiredViewAsType(source, R.id.event_artists, "field 'mEventArtists'", TextView.class);
    target.mEventTags = Utils.findRequiredViewAsType(source, R.id.event_tags, "field 'mEventTags'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventMoreActivity target = this.target;
    // A second unbind finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.eventDescription = null;
    target.mEventStartTime = null;
    target.mEventStartDate = null;
    target.mEventEntranceInformationContainer = null;
    target.mEventEntranceInformation = null;
    target.mEventTagsContainer = null;
    target.mEventArtistsCotnainer = null;
    target.mEventArtists = null;
    target.mEventTags = null;
  }
}
