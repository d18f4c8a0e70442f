/*
 * Shows the promotions of one place. onCreate checks the launch bundle for "profileId", builds the
 * Dagger graph to fill presenter, gives it the id, sets a fixed toolbar title and installs a
 * PromotionsFragment that shares the presenter. The toolbar's up arrow acts as a back press.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.promotions.fragment.PromotionsFragment;
import com.selviNor.selviNor.application.promotions.presenter.PromotionListPresenter;
import com.selviNor.selviNor.di.component.DaggerPromotionComponent;

import javax.inject.Inject;

/**
 * A place's promotions: PromotionsFragment driven by PromotionListPresenter, for the "profileId"
 * in the "bundle" extra.
 */
public class PromotionListActivity extends BaseActivity {

    @Inject
    PromotionListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_promotion_list_activity);
        // The id sits in a nested Bundle stored under "bundle". A launch without that bundle or
        // the key ends in the RuntimeException below.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null || !bundle.containsKey("profileId")) {
            throw new RuntimeException("You did not pass profileId to activity");
        }

        DaggerPromotionComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // The key check above rules out the 0 that getInt returns for a missing key. This call
        // comes after inject, once presenter exists.
        presenter.setProfileId(bundle.getInt("profileId"));

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Here the title is a fixed string resource and is not read from the extras.
        getSupportActionBar().setTitle(getString(R.string.promotions));

        // The fragment keeps this presenter instead of injecting its own, and loads on resume as
        // the only page shown.
        PromotionsFragment promotionsFragment = new PromotionsFragment();
        promotionsFragment.setPromotionsPresenter(presenter);
        promotionsFragment.setFragmentVisible(true);
        // replace clears the container first, so after recreation only this fragment, which holds
        // the presenter, is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, promotionsFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled as a back press, and returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
