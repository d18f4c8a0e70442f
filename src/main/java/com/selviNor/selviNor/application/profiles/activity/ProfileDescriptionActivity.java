/*
 * Shows a profile's detail screen. It reads a Parcelable profile from the launching intent's
 * extras, sets the toolbar title, then fills a profile info header, a working hours list and a
 * description. onCreate binds views with ButterKnife and injects tagStorage through the profile
 * component before initView runs, because bindData hands tagStorage to the info view. Both
 * optional sections start hidden and are shown only when the profile supplies data for them. A
 * layout listener caps the short description's height and fades its text, and a tap on it swaps in
 * the full text view, which holds the same string.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Storage.TagStorage;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.profiles.view.HoursItemView;
import com.selviNor.selviNor.application.profiles.view.ProfileInfoView;
import com.selviNor.selviNor.di.component.DaggerProfileComponent;
import com.selviNor.selviNor.domain.Hours;
import com.selviNor.selviNor.domain.HoursItemInfo;
import com.selviNor.selviNor.domain.profile.Profile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileDescriptionActivity extends BaseActivity {

    @BindView(R.id.profile_description_info_view)
    ProfileInfoView profileInfoView;

    @BindView(R.id.working_hours_container)
    View mWorkingHoursContainer;
    @BindView(R.id.working_hours)
    LinearLayout mWorkingHours;

    @BindView(R.id.profile_description_container)
    View mProfileDescContainer;
    @BindView(R.id.profile_description)
    TextView mProfileDescription;
    @BindView(R.id.profile_description_all)
    TextView mProfileDescriptionAll;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    TagStorage tagStorage;


    /**
     * Stays null when the intent has no "profile" extra; the title then falls back to the info
     * string and bindData leaves every section hidden.
     */
    private Profile mProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_profile_description_activity);
        // Must come after setContentView, because the bindings look up views in the layout that
        // was just set.
        ButterKnife.bind(this);

        DaggerProfileComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        initView();
    }

    private void initView() {
        // Both checks are needed: getExtras is null when the intent carries no extras at all, and
        // containsKey guards a bundle that lacks this key.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("profile")) {
            mProfile = getIntent().getExtras().getParcelable("profile");
        }

        if (mProfile == null) {
            getSupportActionBar().setTitle(getString(R.string.info));
        } else {
            getSupportActionBar().setTitle(mProfile.getName());
        }

        // The listener is registered before bindData sets the text, and it fires on every later
        // global layout pass, so it sees the description's measured height once the text is laid
        // out.
        setDynamicBehaviour();

        // Both sections are hidden up front so that a null profile, no hours or no description
        // leaves no empty block; the bind methods turn them back on.
        mWorkingHoursContainer.setVisibility(View.GONE);

        mProfileDescContainer.setVisibility(View.GONE);

        bindData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setDynamicBehaviour() {
        mProfileDescContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once the description measures over 450 pixels, its height is fixed at 450 and
                // its paint gets a vertical gradient. The gradient runs from textColor at y=0 to
                // windowBackground at y=400 and is clamped beyond that, so the lower lines fade
                // out. After the cap the height is exactly 450, so later layout passes skip this
                // branch.
                if (mProfileDescription.getHeight() > 450) {
                    ViewGroup.LayoutParams params = mProfileDescription.getLayoutParams();
                    params.height = 450;
                    mProfileDescription.setLayoutParams(params);
                    LinearGradient chocolateGradient = new LinearGradient(0, 0, 0, 400,
                            new int[]{getResources().getColor(R.color.textColor),
                                    getResources().getColor(R.color.windowBackground)},
                            new float[]{0, 1}, Shader.TileMode.CLAMP);
                    mProfileDescription.getPaint().setShader(chocolateGradient);
                }

            }
        });
    }


    private void bindData() {
        if (mProfile == null) {
            return;
        }

        // init is called before bind on the same view, and tagStorage must already be injected at
        // this point.
        profileInfoView.init();
        profileInfoView.bind(mProfile, tagStorage);

        bindWorkingHoursData();

        bindDescriptionData();
    }

    /**
     * Each HoursItemInfo becomes one HoursItemView whose type marks its position in the list. Null
     * hours or an empty list keep the container hidden.
     */
    private void bindWorkingHoursData() {
        Hours profileHours = mProfile.getHours();
        if (profileHours == null) {
            mWorkingHoursContainer.setVisibility(View.GONE);
            return;
        }
        List<HoursItemView> workingHours = new ArrayList<>();
        List<HoursItemInfo> hoursItemInfos = profileHours.extractHoursItemInfos();

        if (hoursItemInfos.size() == 0) {
            mWorkingHoursContainer.setVisibility(View.GONE);
            return;
        }

        // One entry is SINGLE, and two entries are FIRST and LAST.
        if (hoursItemInfos.size() == 1) {
            HoursItemView hoursItemView = new HoursItemView(this);
            hoursItemView.bind(hoursItemInfos.get(0), HoursItemView.HoursItemType.SINGLE);
            workingHours.add(hoursItemView);
        }

        if (hoursItemInfos.size() == 2) {
            HoursItemView firstHoursItemView = new HoursItemView(this);
            firstHoursItemView.bind(hoursItemInfos.get(0), HoursItemView.HoursItemType.FIRST);
            workingHours.add(firstHoursItemView);

            HoursItemView lastHoursItemView = new HoursItemView(this);
            lastHoursItemView.bind(hoursItemInfos.get(1), HoursItemView.HoursItemType.LAST);
            workingHours.add(lastHoursItemView);
        }


        // For n entries above two, the result is FIRST, then n-2 MIDDLE, then LAST; for example,
        // four entries give FIRST, MIDDLE, MIDDLE, LAST.
        if (hoursItemInfos.size() > 2) {
            HoursItemView hoursItemView;
            for (int i = 0; i < hoursItemInfos.size(); i++) {
                if (i == 0) {
                    hoursItemView = new HoursItemView(this);
                    hoursItemView.bind(hoursItemInfos.get(i), HoursItemView.HoursItemType.FIRST);
                } else if (i == hoursItemInfos.size() - 1) {
                    hoursItemView = new HoursItemView(this);
                    hoursItemView.bind(hoursItemInfos.get(i), HoursItemView.HoursItemType.LAST);
                } else {
                    hoursItemView = new HoursItemView(this);
                    hoursItemView.bind(hoursItemInfos.get(i), HoursItemView.HoursItemType.MIDDLE);
                }
                workingHours.add(hoursItemView);
            }
        }

        // Views are only appended and the container's earlier children are not removed, so this
        // runs once per onCreate.
        for (HoursItemView workingHour : workingHours) {
            mWorkingHours.addView(workingHour);
        }
        mWorkingHoursContainer.setVisibility(View.VISIBLE);
    }

    private void bindDescriptionData() {
        String description = mProfile.getDescription();
        // A null description keeps the container hidden as initView left it; an empty string still
        // shows the container.
        if (description == null) {
            return;
        }
        mProfileDescContainer.setVisibility(View.VISIBLE);
        mProfileDescription.setText(description);
        // Both views get the same text and differ only in visibility, so onDescriptionClick
        // reveals the full version without rebinding.
        mProfileDescriptionAll.setText(description);
    }

    @OnClick(R.id.profile_description)
    public void onDescriptionClick() {
        // The swap is one-way here; nothing in this class hides the full text again.
        mProfileDescription.setVisibility(View.GONE);
        mProfileDescriptionAll.setVisibility(View.VISIBLE);
    }
}
