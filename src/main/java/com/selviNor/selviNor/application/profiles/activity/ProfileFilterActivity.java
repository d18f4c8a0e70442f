/*
 * Edits the profile list filter whose type is named in the launching intent's "bundle" extra,
 * working on an object from ProfileFilterStorage that only Apply saves back. Cuisine and
 * establishment choices are made in ListFilterActivity and return through onActivityResult, other
 * tags are checkboxes built from TagStorage, and sort order is a radio group. Every user change
 * reveals the apply button. refreshView pushes the filter's state into the views with isRefresh
 * set, so those programmatic changes do not write back into the filter. Back and the home button
 * finish with RESULT_CANCELED and save nothing.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Storage.ProfileFilterStorage;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.filter.ListFilterActivity;
import com.selviNor.selviNor.application.common.filter.ListInfoFilterView;
import com.selviNor.selviNor.application.profiles.filter.ProfileFilter;
import com.selviNor.selviNor.domain.tag.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ProfileFilterActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.profile_activity_filter_cuisine)
    ListInfoFilterView cuisineInfo;
    @BindView(R.id.profile_activity_filter_establishment)
    ListInfoFilterView establishmentInfo;

    @BindView(R.id.profile_activity_filter_otherTagLayout)
    LinearLayout otherTagLayout;

    @BindView(R.id.profile_activity_filter_sortGroup)
    RadioGroup sortGroup;

    @BindView(R.id.profile_activity_filter_applyButton)
    TextView applyButton;

    @Inject
    ProfileFilterStorage profileFilterStorage;
    @Inject
    TagStorage tagStorage;

    private ProfileFilterStorage.FilterType filterType;

    /**
     * Maps each other-tag slug to its checkbox so refreshView can check boxes by the slugs stored
     * in the filter.
     */
    private HashMap<String, CheckBox> checkBoxMap;

    /**
     * Reset replaces this object wholesale, so the listeners read the field on each change instead
     * of holding an earlier instance.
     */
    private ProfileFilter profileFilter;

    /**
     * True only while refreshView runs. Checkbox listeners ignore changes during that time, so
     * syncing boxes from the filter neither adds or removes slugs nor shows the apply button.
     */
    private boolean isRefresh;

    /**
     * Passed to startActivityForResult and matched in onActivityResult to decide which selection
     * the returned list replaces.
     */
    public static final int CUISINE_TAG_REQUEST = 1;
    public static final int ESTABLISHMENT_TAG_REQUEST = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_profile_filter_activity);
        ButterKnife.bind(this);
        initializeInjection();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // A missing bundle or key throws and ends the launch. valueOf also throws when the string
        // names no FilterType constant.
        Bundle additionalData = getIntent().getBundleExtra("bundle");
        if (additionalData == null || !additionalData.containsKey("profileFilterType")) {
            throw new RuntimeException("Choose event filter type");
        }
        filterType = ProfileFilterStorage.FilterType.valueOf(additionalData.getString("profileFilterType"));

        // Edits go to this object, and only onApplyClick hands it to saveProfileFilter.
        profileFilter = profileFilterStorage.copyProfileFilter(filterType);

        // initViews must come first because refreshView reads checkBoxMap, which initViews fills.
        initViews();
        refreshView();
    }


    private void initializeInjection(){
        ((SelviNorApplication) getApplication())
                .getApplicationComponent().inject(this);
    }


    private void initViews(){

        //Insert tags into view
        cuisineInfo.setTags(tagStorage.getCuisineTags());
        establishmentInfo.setTags(tagStorage.getEstablishmentTags());

        checkBoxMap = new HashMap<>();
        List<Tag> tags = tagStorage.getOthersTags();
        for (Tag tag : tags) {
            CheckBox checkbox = new CheckBox(this);

            int space_big = getResources().getDimensionPixelOffset(R.dimen.space_big);
            int space_small = getResources().getDimensionPixelOffset(R.dimen.space_small);
            // Layout direction and padding are applied only on API 17 and above, where
            // setLayoutDirection exists; older devices keep the defaults.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                checkbox.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                checkbox.setPadding(space_big+space_small, space_big, space_big+space_small, space_big);
            }

            checkbox.setText(tag.getNameByLang());
            checkbox.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(R.dimen.text_normal));
            checkbox.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf"));
            checkbox.setTextColor(getResources().getColor(R.color.textColor));
            checkbox.setChecked(false);
            checkbox.setTag(tag);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(!isRefresh){
                        showApplyButton();
                        // Checking a box adds its tag's slug to the filter's tag list, and
                        // unchecking removes one occurrence of that slug.
                        if(isChecked){
                            profileFilter.getTagS().add(((Tag)buttonView.getTag()).getSlug());
                        }else{
                            profileFilter.getTagS().remove(((Tag)buttonView.getTag()).getSlug());
                        }
                    }
                }
            });
            checkBoxMap.put(tag.getSlug(), checkbox);
            otherTagLayout.addView(checkbox);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        final MenuItem item = menu.findItem(R.id.action_reset);
        // A custom action view does not trigger the item's own click handling, so this forwards
        // taps through performIdentifierAction into onOptionsItemSelected as action_reset.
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

        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_reset:
                // Reset keeps only the city; the other fields take whatever the one-argument
                // constructor sets, and refreshView then shows them. Reset counts as an unsaved
                // change, so the apply button appears.
                showApplyButton();
                int city = profileFilter.getCity();
                profileFilter = new ProfileFilter(city);
                refreshView();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The edited filter is dropped, because only onApplyClick saves it.
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the list under "result" replaces both the filter's selection and the view's
        // label; data is read without a null check.
        if(resultCode==RESULT_OK){
            showApplyButton();
            ArrayList<String> newInfo = data.getStringArrayListExtra("result");
            if(requestCode==CUISINE_TAG_REQUEST){
                profileFilter.setCuisine(newInfo);
                cuisineInfo.setInfo(newInfo);
            }
            if(requestCode==ESTABLISHMENT_TAG_REQUEST){
                profileFilter.setEstablishment(newInfo);
                establishmentInfo.setInfo(newInfo);
            }
        }
    }


    /**
     * Each radio click stores a sort key string. refreshView's switch maps the same three strings
     * back to buttons, so the strings must match in both places.
     */
    @OnClick({R.id.profile_activity_filter_distance, R.id.profile_activity_filter_rating, R.id.profile_activity_filter_popularity})
    public void onCheckedChanged(RadioButton view){
        showApplyButton();
        switch (view.getId()){
            case R.id.profile_activity_filter_distance:
                profileFilter.setSort_by("distance");
                break;

            case R.id.profile_activity_filter_rating:
                profileFilter.setSort_by("rating");
                break;

            case R.id.profile_activity_filter_popularity:
                profileFilter.setSort_by("popularity");
                break;
        }
    }

    @OnClick(R.id.profile_activity_filter_cuisine)
    public void onClickCuisine(View view){
        Intent intent = new Intent(this, ListFilterActivity.class);
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> keyValues = new ArrayList<>();
        // keys and keyValues are parallel lists: index i holds the slug and display name of the
        // same tag. The current selection goes along as "selectedValues".
        for (Tag tag : tagStorage.getCuisineTags()) {
            keys.add(tag.getSlug());
            keyValues.add(tag.getNameByLang());
        }
        intent.putStringArrayListExtra("keys", keys);
        intent.putStringArrayListExtra("keyValues", keyValues);
        intent.putStringArrayListExtra("selectedValues", profileFilter.getCuisine());
        intent.putExtra("title", getResources().getString(R.string.profile_cuisine_category));
        startActivityForResult(intent, CUISINE_TAG_REQUEST);
    }

    @OnClick(R.id.profile_activity_filter_establishment)
    public void onClickEstablishment(View view){
        Intent intent = new Intent(this, ListFilterActivity.class);
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> keyValues = new ArrayList<>();
        for (Tag tag : tagStorage.getEstablishmentTags()) {
            keys.add(tag.getSlug());
            keyValues.add(tag.getNameByLang());
        }
        intent.putStringArrayListExtra("keys", keys);
        intent.putStringArrayListExtra("keyValues", keyValues);
        intent.putStringArrayListExtra("selectedValues", profileFilter.getEstablishment());
        intent.putExtra("title", getResources().getString(R.string.profile_establishment_category));
        startActivityForResult(intent, ESTABLISHMENT_TAG_REQUEST);
    }

    @OnClick(R.id.profile_activity_filter_applyButton)
    public void onApplyClick(){
        // The only point where edits are saved; finish runs without setResult.
        profileFilterStorage.saveProfileFilter(profileFilter, filterType);
        finish();
    }



    private void refreshView(){
        isRefresh=true;
        cuisineInfo.setInfo(profileFilter.getCuisine());
        establishmentInfo.setInfo(profileFilter.getEstablishment());

        // Every box is cleared before the stored slugs are checked, so a reset also unchecks boxes
        // that were on. Slugs with no checkbox in the map are skipped.
        for (CheckBox checkBox : checkBoxMap.values())
            checkBox.setChecked(false);

        for (String tagSlug : profileFilter.getTagS()) {
             CheckBox cb = checkBoxMap.get(tagSlug);
            if (cb != null)
                cb.setChecked(true);
        }

        // A sort_by other than these three strings leaves the radio group unchanged, and a null
        // sort_by throws NullPointerException in the string switch.
        switch (profileFilter.getSort_by()){
            case "distance":
                sortGroup.check(R.id.profile_activity_filter_distance);
                break;
            case "rating":
                sortGroup.check(R.id.profile_activity_filter_rating);
                break;
            case "popularity":
                sortGroup.check(R.id.profile_activity_filter_popularity);
                break;
        }
        isRefresh=false;
    }

    /**
     * Once shown, the button is never hidden again in this class.
     */
    private void showApplyButton(){
        applyButton.setVisibility(View.VISIBLE);
    }



}
