/*
 * Shows extra details for one event. The event arrives as a Parcelable under the key "event" in
 * the launching intent's extras. onCreate sets the layout, binds views with ButterKnife, injects
 * dependencies with Dagger and turns the toolbar into an action bar with an up arrow. It then
 * calls initView, which reads the event and sets the title, and bindData, which fills the views.
 * With no event, the title falls back to the info string and every view keeps its layout defaults.
 */
package com.selviNor.selviNor.application.events.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.di.component.DaggerEventComponent;
import com.selviNor.selviNor.domain.event.Event;
import com.selviNor.selviNor.domain.event.EventTag;
import com.selviNor.selviNor.utils.extractor.Extractor;

public class EventMoreActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.event_description) TextView eventDescription;
    @BindView(R.id.event_start_time) TextView mEventStartTime;
    @BindView(R.id.event_start_date) TextView mEventStartDate;
    @BindView(R.id.event_entrance_information_container) LinearLayout mEventEntranceInformationContainer;
    @BindView(R.id.event_entrance_information) TextView mEventEntranceInformation;

    @BindView(R.id.event_tags_container) LinearLayout mEventTagsContainer;
    @BindView(R.id.event_artists_container) LinearLayout mEventArtistsCotnainer;

    @BindView(R.id.event_artists) TextView mEventArtists;
    @BindView(R.id.event_tags) TextView mEventTags;

    /**
     * Stays null when the extras lack "event". setBasicInfo reads this field directly, so it runs
     * only after bindData has checked it.
     */
    private Event mEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_event_more_activity);
        // Must run after setContentView, or the bound ids would not yet exist in the view
        // hierarchy.
        ButterKnife.bind(this);
        DaggerEventComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        initView();
    }

    private void initView() {
        // Checks for the key first, so a launch without extras leaves mEvent null rather than
        // failing.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("event")) {
            mEvent = getIntent().getExtras().getParcelable("event");
        }
        if (mEvent == null) {
            getSupportActionBar().setTitle(getString(R.string.info));
        } else {
            getSupportActionBar().setTitle(mEvent.getName());

        }
        bindData();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like back, so it finishes this screen instead of starting a
                // parent activity.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void bindData() {
        if (mEvent == null) {
            return;
        }

        setBasicInfo(mEvent);
    }

    private void setBasicInfo(Event event) {
        // Falls back to "-" when the extractor finds no start hour.
        String eventStartHour = Extractor.extractEventStartHour(event.getOriginalDate());

        if (eventStartHour != null) {
            mEventStartTime.setText(eventStartHour);
        } else {
            mEventStartTime.setText("-");
        }

        String eventDate = Extractor.extractDateWithDots(event.getDateToDisplayOnList());
        mEventStartDate.setText(eventDate);

        // A null or empty entrance text hides the whole container, label included, instead of
        // showing a blank row.
        if (mEvent.getEntranceInformation() == null || mEvent.getEntranceInformation().equals("")) {
            mEventEntranceInformationContainer.setVisibility(View.GONE);
        } else {
            mEventEntranceInformationContainer.setVisibility(View.VISIBLE);
            mEventEntranceInformation.setText(mEvent.getEntranceInformation());
        }

        if (mEvent.getTags() == null || mEvent.getTags().isEmpty()) {
            mEventTagsContainer.setVisibility(View.GONE);
        } else {
            mEventTagsContainer.setVisibility(View.VISIBLE);
            // Joins tag names with ", " and no leading separator. For example, tags A, B and C
            // give "A, B, C", and a single tag gives just its name.
            StringBuilder tagsToDisplay = new StringBuilder();
            boolean firstItem = true;
            for (EventTag tag : mEvent.getTags()) {
                if (firstItem) {
                    tagsToDisplay.append(tag.getName());
                    firstItem = false;

                } else {
                    tagsToDisplay.append(", ").append(tag.getName());
                }
            }
            mEventTags.setText(tagsToDisplay.toString());
        }

        if (mEvent.getArtists() == null || mEvent.getArtists().isEmpty()) {
            mEventArtistsCotnainer.setVisibility(View.GONE);
        } else {
            mEventArtistsCotnainer.setVisibility(View.VISIBLE);
            StringBuilder artistsToDisplay = new StringBuilder();
            boolean firstItem = true;

            // Artists are also EventTag items. Their names are joined the same way as tags.
            for (EventTag tag : mEvent.getArtists()) {
                if (firstItem) {
                    artistsToDisplay.append(tag.getName());
                    firstItem = false;
                } else {
                    artistsToDisplay.append(", ").append(tag.getName());
                }
            }
            mEventArtists.setText(artistsToDisplay.toString());
        }

        // The description is set even when null, which leaves the TextView empty.
        eventDescription.setText(mEvent.getDescription());
    }
}
