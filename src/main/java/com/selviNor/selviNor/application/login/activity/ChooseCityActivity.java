/*
 * Shows a two-column grid of cities to pick from during login. ChooseCityPresenter fills it
 * through onLoadCities and ends the screen through onInitData. The presenter is injected in
 * onCreate and given this activity as its view. Each resume shows the progress bar and asks the
 * presenter to load cities again. A tapped cell's position is mapped back to the list the adapter
 * holds and passed to the presenter. Whether the activity was started for a result decides how it
 * closes: a modal launch returns RESULT_OK to the caller, otherwise HomeActivity is started.
 */
package com.selviNor.selviNor.application.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.view.list.endlessListView.RecycleViewItemClickListener;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.login.Adapter.CityProfilesAdapter;
import com.selviNor.selviNor.application.login.presenter.ChooseCityPresenter;
import com.selviNor.selviNor.di.component.DaggerLoginComponent;
import com.selviNor.selviNor.di.component.LoginComponent;
import com.selviNor.selviNor.domain.profile.CityProfile;
import com.selviNor.selviNor.dto.profile.ProfileDTO;
import com.selviNor.selviNor.dto.profile.ProfileListDTO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChooseCityActivity extends BaseActivity {
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<CityProfile> cityProfilesList = new ArrayList<>();
    private CityProfilesAdapter mAdapter;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @Inject
    ChooseCityPresenter mChooseCityPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    private boolean modal;

    LoginComponent loginComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_choosecity_activity);
        // Views must be bound before setSupportActionBar uses the toolbar. Injection must come
        // before setView, which needs the presenter.
        ButterKnife.bind(this);
        initializeInjector();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mChooseCityPresenter.setView(this);

        // Modal when started for a result by a calling activity.
        this.modal = getCallingActivity() != null;

        // Half the screen width minus twice the margin. For example, a 1080 px wide screen with a
        // 16 px margin gives 540 − 32 = 508 px per cell.
        int widthColumn = this.getWindowManager().getDefaultDisplay().getWidth() / 2 - (this.getResources().getDimensionPixelOffset(R.dimen.margin_city_profile))*2;
        mAdapter = new CityProfilesAdapter(cityProfilesList, getApplicationContext(), widthColumn);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(new RecycleViewItemClickListener(this, recyclerView, new RecycleViewItemClickListener.onClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position is used as an index into the same list the adapter shows.
                mChooseCityPresenter.onCityChoose(cityProfilesList.get(position));
            }

            @Override
            public void onLongClick(View view, int position) {}
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the bar on every resume, before the presenter starts loading.
        this.showProgress("LOADGING ...");
        mChooseCityPresenter.loadCities();
    }

    public void onLoadCities(ProfileListDTO cities){
        // Cleared first, so a reload on each resume replaces the cities instead of adding
        // duplicates.
        this.cityProfilesList.clear();
        for(ProfileDTO cityDTO : cities.getData()){
            CityProfile city = new CityProfile(cityDTO);
            this.cityProfilesList.add(city);
        }
        this.mAdapter.notifyDataSetChanged();
    }

    public void onInitData() {
        if (this.modal){
            Intent returnIntent = new Intent();
            // The intent carries no extras; the caller gets only RESULT_OK.
            this.setResult(Activity.RESULT_OK,returnIntent);
            this.finish();
        }else{
            // Finishing after starting HomeActivity keeps this screen off the back stack.
            startActivity(new Intent(this, HomeActivity.class));
            this.finish();
        }
    }

    private void initializeInjector() {
        this.loginComponent = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.loginComponent.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told after super.onDestroy; onPause uses the same order.
        this.mChooseCityPresenter.onDestroy();
    }

    @OnClick(R.id.refresh_button)
    public void onRefreshClick(View v) {
        this.showProgress("loading ... ");
    }

    public void showProgress(String message){
        // Only GONE becomes VISIBLE; a bar set to INVISIBLE stays hidden.
        if (mProgressBar.getVisibility() == View.GONE)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress(){
        if (mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mChooseCityPresenter.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; the item is still passed on to the superclass
        // handler.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
