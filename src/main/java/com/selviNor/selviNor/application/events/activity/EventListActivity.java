/*
 * Reads the EventExtra from the intent, injects EventListPresenter and gives it that extra, titles
 * the toolbar from it, then shows a new EventsFragment wired to the same presenter. The extra is
 * checked before injection, and the presenter has it before the fragment is committed.
 */
package com.selviNor.selviNor.application.events.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.events.EventExtra;
import com.selviNor.selviNor.application.events.fragment.EventsFragment;
import com.selviNor.selviNor.application.events.presenter.EventListPresenter;
import com.selviNor.selviNor.di.component.DaggerEventComponent;

import javax.inject.Inject;

/**
 * A place's or a user's upcoming events: EventsFragment driven by EventListPresenter, which loads
 * the list named by the "eventExtra" in the "bundle" extra.
 */
public class EventListActivity extends BaseActivity {

    @Inject
    EventListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_event_list_activity);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the extra the screen cannot choose a list, so it stops here before anything is
        // injected.
        if (bundle == null || !bundle.containsKey("eventExtra")) {
            throw new RuntimeException("You did not pass eventExtra to activity");
        }
        EventExtra eventExtra = bundle.getParcelable("eventExtra");

        DaggerEventComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // Set before the fragment is committed, so the fragment's load on resume already sees the
        // extra.
        presenter.setEventExtra(eventExtra);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(eventExtra.getTitle());

        // The fragment keeps this presenter instead of injecting its own, and loads on resume as
        // the only page shown.
        EventsFragment eventsFragment = new EventsFragment();
        eventsFragment.setEventsPresenter(presenter);
        eventsFragment.setFragmentVisible(true);
        // Runs on every create, so after recreation a new fragment with this presenter replaces
        // any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, eventsFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
