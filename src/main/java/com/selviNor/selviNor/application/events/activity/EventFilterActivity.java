/*
 * Binds the filter screen's controls, injects EventFilterPresenter and gives it the filter type,
 * then forwards every user action (sort buttons, switches, date picker, reset, apply) to that
 * presenter. The public setters at the end only change controls and keep no state of their own, so
 * the presenter's copy is the one source of the filter. onCreate must bind views and inject before
 * setView, since the presenter field is null until injection and the view fields until binding.
 */
package com.selviNor.selviNor.application.events.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Storage.EventFilterStorage;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.events.presenter.EventFilterPresenter;
import com.selviNor.selviNor.di.component.DaggerEventComponent;
import com.selviNor.selviNor.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Edits the event filter of the type named in the "bundle" extra. EventFilterPresenter works on a
 * copy, which only Apply saves; back and the home button discard the changes.
 */
public class EventFilterActivity extends BaseActivity {

    @Inject
    EventFilterPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.event_activity_filter_applyButton)
    TextView applyButton;
    @BindView(R.id.event_activity_filter_sortGroup)
    RadioGroup sortGroup;
    @BindView(R.id.this_weekend)
    Switch thisWeekendSwitch;
    @BindView(R.id.list_guest)
    Switch listGuestSwitch;
    @BindView(R.id.event_date_from)
    TextView eventDateFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_event_filter_activity);
        // Needs the layout set just above; the bound fields stay null until this call.
        ButterKnife.bind(this);
        DaggerEventComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        Bundle additionalData = getIntent().getBundleExtra("bundle");
        // A missing bundle or key ends the screen with this exception; an unknown or null type
        // string makes valueOf below throw as well.
        if (additionalData == null || !additionalData.containsKey("eventFilterType")) {
            throw new RuntimeException("Choose event filter type");
        }
        // The string must be an EventFilterStorage.FilterType constant name.
        presenter.setView(this, EventFilterStorage.FilterType.valueOf(additionalData.getString("eventFilterType")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the filter copy into the controls.
        presenter.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        final MenuItem item = menu.findItem(R.id.action_reset);
        // The reset item has its own action view, whose clicks are routed back to
        // onOptionsItemSelected.
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.performIdentifierAction(item.getItemId(), 0);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_reset:
                presenter.resetFilters();
                break;
        }
        // Both handled cases still return super's result rather than true.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.event_activity_filter_applyButton)
    public void onApplyClick() {
        // The copy is written first, then the screen closes; without this call the edits are lost
        // as on back.
        presenter.saveEventFilter();
        finish();
    }

    /**
     * Bound to clicks, so sortGroup.check from the presenter does not call it.
     */
    @OnClick({R.id.event_activity_filter_distance, R.id.event_activity_filter_popularity})
    public void onCheckedChanged(RadioButton radioButton) {
        presenter.onRadioButtonClick(radioButton.getId());
    }

    @OnCheckedChanged(R.id.this_weekend)
    public void onThisWeekendSwitchChange(Switch thisWeekend) {
        // Also fires when setCheckWeekend changes the switch state from code, so the presenter's
        // own updates come back here, unlike the radio buttons, which are bound to clicks.
        presenter.thisWeekendSwitchChange(thisWeekend.isChecked());
    }

    @OnCheckedChanged(R.id.list_guest)
    public void onGuestListSwitchChange(Switch listGuest) {
        // Likewise fires when setCheckedGuestListSwitch changes the state.
        presenter.guestListSwitchChange(listGuest.isChecked());
    }

    @OnClick(R.id.event_date_from_container)
    public void onEventDateFromClick() {
        // The picker opens on today unless a from-date is set, then on that day.
        Calendar calendar = Calendar.getInstance();
        if (presenter.getEventFilter().getDate_from() != null) {
            calendar.setTime(presenter.getEventFilter().getDate_from());
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar.getInstance keeps the current time of day; only the date is replaced.
                // DatePicker and Calendar both count months from 0, so picking 5 March passes
                // month 2 and needs no shift.
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                presenter.onDateFromChanged(picked.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Only ever shows the button; nothing here hides it.
     */
    public void showApplyButton() {
        applyButton.setVisibility(View.VISIBLE);
    }

    /**
     * Changes the radio selection without going through onCheckedChanged above.
     */
    public void setCheckedSortCategoryt(int radioButtonId) {
        sortGroup.check(radioButtonId);
    }

    public void setCheckedGuestListSwitch(boolean checked) {
        listGuestSwitch.setChecked(checked);
    }

    public void setCheckWeekend(boolean checked) {
        thisWeekendSwitch.setChecked(checked);
    }

    public void setDateFrom(Date date) {
        eventDateFrom.setText(StringUtils.getDateDependOnToday(date));
    }
}
