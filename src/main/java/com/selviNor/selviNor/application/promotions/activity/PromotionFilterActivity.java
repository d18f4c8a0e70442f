/*
 * Edits a working copy of the stored promotion filter (sort order, the active-today switch and the
 * establishment categories) and writes it back only when the apply button is pressed. onCreate
 * binds the views, injects the storages and copies the filter, so leaving through back discards
 * the edits. Picking categories is handed to ListFilterActivity, and its result is merged back in
 * onActivityResult. User changes reveal the apply button. refreshView copies the filter into the
 * widgets and sets isRefreshing so that its own switch update does not count as a user change.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Storage.PromotionFilterStorage;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.filter.ListFilterActivity;
import com.selviNor.selviNor.application.common.filter.ListInfoFilterView;
import com.selviNor.selviNor.application.promotions.filter.PromotionFilter;
import com.selviNor.selviNor.domain.tag.Tag;

import java.util.ArrayList;

import javax.inject.Inject;

public class PromotionFilterActivity extends AppCompatActivity {

    /**
     * The request code for the category picker, matched again in onActivityResult.
     */
    public static final int ESTABLISHMENT_TAG_REQUEST = 2;

    @Inject
    TagStorage tagStorage;

    @Inject
    PromotionFilterStorage promotionFilterStorage;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.promotion_activity_filter_applyButton)
    TextView applyButton;

    @BindView(R.id.promotion_activity_filter_sortGroup)
    RadioGroup sortGroup;

    @BindView(R.id.promotion_activity_filter_activeToday)
    Switch activeTodaySwitch;

    @BindView(R.id.promotion_activity_filter_establishment)
    ListInfoFilterView establishmentInfo;


    /**
     * The working copy that all handlers edit; it is replaced on reset and saved by onApplyClick.
     */
    private PromotionFilter promotionFilter;
    /**
     * True only while refreshView runs, so onSwitchChange can tell its own updates from the
     * user's.
     */
    boolean isRefreshing;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_promotion_filter_activity);
        ButterKnife.bind(this);
        // Injection must finish before the storages are used below.
        initializeInjection();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // A copy is taken so that edits reach the stored filter only through onApplyClick.
        promotionFilter = promotionFilterStorage.copyPromotionFilter();
        establishmentInfo.setTags(tagStorage.getEstablishmentTags());

        refreshView();
    }

    private void initializeInjection() {
        SelviNorApplication.class.cast(getApplication())
                .getApplicationComponent()
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Reset keeps only the city and takes the constructor's values for everything else. It
            // shows the apply button, because the reset is stored only after apply is pressed.
            case R.id.action_reset:
                showApplyButton();
                promotionFilter = new PromotionFilter(promotionFilter.getCity());
                refreshView();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        final MenuItem item = menu.findItem(R.id.action_reset);
        // Clicks on the reset item's action view are forwarded with performIdentifierAction, so
        // they reach onOptionsItemSelected like a plain menu item.
        item.getActionView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menu.performIdentifierAction(item.getItemId(), 0);
            }
        });
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the filter and the apply button unchanged.
        if (resultCode == RESULT_OK) {
            showApplyButton();
            ArrayList<String> result = data.getStringArrayListExtra("result");
            switch (requestCode) {
                case ESTABLISHMENT_TAG_REQUEST:
                    // The returned list replaces the selected categories as a whole and is also
                    // shown in the establishment row.
                    promotionFilter.setCategories_string(result);
                    establishmentInfo.setInfo(result);
                    break;
            }
        }
    }

    @OnCheckedChanged(R.id.promotion_activity_filter_activeToday)
    public void onSwitchChange(Switch promotionActivityFilterActiveToday) {
        // The filter is updated in both cases; during refreshView the switch has just been set
        // from the filter's own isActiveToday value.
        if (!isRefreshing) {
            showApplyButton();
        }
        promotionFilter.setType(promotionActivityFilterActiveToday.isChecked());
    }


    /**
     * Each sort button writes one of the three sort keys that refreshView maps back to a button.
     */
    @OnClick({R.id.promotion_activity_filter_distance, R.id.promotion_activity_filter_popularity,
            R.id.promotion_activity_filter_saveAmount})
    public void onCheckedChanged(RadioButton radioButton) {
        showApplyButton();
        switch (radioButton.getId()) {
            case R.id.promotion_activity_filter_distance:
                promotionFilter.setSort_by("distance");
                break;
            case R.id.promotion_activity_filter_popularity:
                promotionFilter.setSort_by("popularity");
                break;
            case R.id.promotion_activity_filter_saveAmount:
                promotionFilter.setSort_by("saveAmount");
                break;
        }

    }

    /**
     * The only place where the edited filter is stored.
     */
    @OnClick(R.id.promotion_activity_filter_applyButton)
    public void onApplyClick() {
        promotionFilterStorage.savePromotionFilter(promotionFilter);
        finish();
    }

    @OnClick(R.id.promotion_activity_filter_establishment)
    public void onClickEstablishment(View view) {
        // Sends parallel lists of tag slugs and display names in the same order, plus the slugs
        // already selected, so the picker can pre-check them.
        Intent intent = new Intent(this, ListFilterActivity.class);
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> keyValues = new ArrayList<>();

        for (Tag tag : tagStorage.getEstablishmentTags()) {
            keys.add(tag.getSlug());
            keyValues.add(tag.getNameByLang());
        }

        intent.putStringArrayListExtra("keys", keys);
        intent.putStringArrayListExtra("keyValues", keyValues);
        intent.putStringArrayListExtra("selectedValues", promotionFilter.getCategories_string());
        intent.putExtra("title", getResources().getString(R.string.profile_establishment_category));

        startActivityForResult(intent, ESTABLISHMENT_TAG_REQUEST);
    }


    /**
     * Any sort key other than the three listed leaves the radio group as it is.
     */
    private void refreshView() {
        isRefreshing = true;
        establishmentInfo.setInfo(promotionFilter.getCategories_string());
        switch (promotionFilter.getSort_by()) {
            case "distance":
                sortGroup.check(R.id.promotion_activity_filter_distance);
                break;
            case "popularity":
                sortGroup.check(R.id.promotion_activity_filter_popularity);
                break;
            case "saveAmount":
                sortGroup.check(R.id.promotion_activity_filter_saveAmount);
                break;
        }
        activeTodaySwitch.setChecked(promotionFilter.isActiveToday());
        isRefreshing = false;
    }

    private void showApplyButton() {
        applyButton.setVisibility(View.VISIBLE);
    }

}
