/*
 * Lets the user pick the start date of the gallery filter. onCreate binds the views, injects
 * GalleryFilterStorage and takes a working copy of the stored filter. The reset item and the date
 * picker change only that copy and reveal the Apply button. Apply writes the copy back to storage
 * and closes the screen.
 */
package com.selviNor.selviNor.application.album.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Storage.GalleryFilterStorage;
import com.selviNor.selviNor.application.album.filter.GalleryFilter;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.di.component.DaggerGalleryComponent;
import com.selviNor.selviNor.utils.StringUtils;
import com.selviNor.selviNor.utils.date.DateParam;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Edits a copy of the gallery filter (its start date). Only Apply saves it; back and the home
 * button discard the change.
 */
public class GalleryFilterActivity extends BaseActivity {

    /**
     * Null until the Dagger inject call in onCreate, so nothing may read it before that point.
     */
    @Inject
    GalleryFilterStorage galleryFilterStorage;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.gallery_date_from)
    TextView dateFrom;
    @BindView(R.id.applyButton)
    TextView applyButton;

    /**
     * Working copy of the filter: reset replaces it with a new GalleryFilter, and the date picker
     * changes it in place.
     */
    private GalleryFilter galleryFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_gallery_filter_activity);
        // Must run before setSupportActionBar(toolbar) and refreshView(), because the bound fields
        // are null until now.
        ButterKnife.bind(this);
        DaggerGalleryComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Needs the injected storage, and must run before refreshView, which reads this copy.
        galleryFilter = galleryFilterStorage.copyGalleryFilter();
        refreshView();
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
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_reset:
                // Back to the default filter, which starts today.
                showApplyButton();
                galleryFilter = new GalleryFilter();
                refreshView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.gallery_date_from_container)
    public void onDateChange() {
        // The dialog opens on the filter's current start date rather than on today.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(galleryFilter.getDate_from());
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The new Calendar keeps the current time of day; only the date is replaced.
                // DatePicker and Calendar both count months from 0, so picking 12 March arrives as
                // month 2 and is passed through unchanged.
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                // Only the copy changes; storage still holds the old date until Apply is pressed.
                galleryFilter.setDate_from(new DateParam(picked.getTimeInMillis()));
                showApplyButton();
                refreshView();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.applyButton)
    public void onApplyClick() {
        // The filter is saved before finish(), so the screen that opened this one finds the new
        // filter when it resumes.
        galleryFilterStorage.saveGalleryFilter(galleryFilter);
        finish();
    }

    private void refreshView() {
        dateFrom.setText(StringUtils.getDateDependOnToday(galleryFilter.getDate_from()));
    }

    private void showApplyButton() {
        // The button is never hidden again here, so after any change it stays visible, even after
        // a reset.
        applyButton.setVisibility(View.VISIBLE);
    }
}
