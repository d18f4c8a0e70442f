/*
 * Shows a promotion identified by an int id from the "bundle" extra. onCreate binds the views,
 * runs Dagger injection to obtain the presenter, registers this activity and the id with the
 * presenter, then sets up the toolbar and header. The presenter receives the resume and pause
 * events and the header's pick action. The promotion itself arrives later through bindPromotion,
 * so the promotion field is null until then.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.coverPhotos.CoverPhotosFragment;
import com.selviNor.selviNor.application.login.activity.LoginActivity;
import com.selviNor.selviNor.application.promotions.presenter.PromotionPresenter;
import com.selviNor.selviNor.application.promotions.view.PromotionHeaderView;
import com.selviNor.selviNor.application.promotions.view.PromotionInfoView;
import com.selviNor.selviNor.di.component.DaggerPromotionComponent;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.domain.enumeration.PhotoSource;

import javax.inject.Inject;

public class PromotionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.promotion_info_view)
    PromotionInfoView promotionInfoView;

    @BindView(R.id.promotion_header_view)
    PromotionHeaderView promotionHeaderView;

    private CoverPhotosFragment mCoverPhotosFragment;
    /**
     * Stays null until bindPromotion runs; the share action checks for that, and
     * showPickPromotionActivity passes whatever it holds.
     */
    private Promotion promotion;
    private int promotionId;

    @Inject PromotionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_activity);
        ButterKnife.bind(this);
        // Injection must happen before presenter.setView, because the presenter field is null
        // until then.
        this.initializeInjection();

        Bundle arguments = getIntent().getBundleExtra("bundle");
        // Without a bundle carrying "promotionId", the activity fails at once with a
        // RuntimeException.
        if (arguments == null || !arguments.containsKey("promotionId")) {
            throw new RuntimeException("You did not pass promotion to activity");
        }
        promotionId = arguments.getInt("promotionId");

        presenter.setView(this, promotionId);

        this.initView();
    }

    private void initializeInjection() {
        DaggerPromotionComponent.builder()
                .applicationComponent(this.getApplicationComponent())
                .build()
                .inject(this);
    }

    private void initView() {
        // The cover photo fragment is looked up by id from the inflated layout; bindPicture
        // dereferences it without a null check.
        mCoverPhotosFragment = (CoverPhotosFragment) getSupportFragmentManager().findFragmentById(R.id.cover_photos_fragment);
        setSupportActionBar(toolbar);
        // These calls rely on setSupportActionBar having just installed the toolbar, otherwise
        // getSupportActionBar would return null.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        promotionHeaderView.setOnPickPromotionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickPromotionAction();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.promotion_action_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_share:
                if (promotion != null) {
                    // Share sends only the promotion's URL through BaseActivity's helper, and does
                    // nothing before a promotion is bound.
                    sendShareIntent(promotion.getUrl(), null, null, null, 0);
                }
                break;
        }
        // Handled items still fall through to the superclass, and its result is what is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's lifecycle calls follow the activity's own resume and pause, after the
        // super calls.
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * The field is stored first so later share and pick actions see this promotion. The info view
     * gets init() before bindPromotion, the same order ActivePromotionActivity uses.
     */
    public void bindPromotion(Promotion promotion) {
        this.promotion = promotion;
        getSupportActionBar().setTitle(promotion.getName());
        bindPicture(promotion);
        promotionHeaderView.bindPromotion(promotion);
        promotionInfoView.init();
        promotionInfoView.bindPromotion(promotion);
    }

    private void bindPicture(Promotion promotion) {
        // The gallery is keyed by the promotion's profile id and titled with the promotion name.
        // It holds at most the single cover image, so a promotion without a cover URL hands the
        // pager an empty list.
        PhotosList photos = new PhotosList(PhotoSource.PROFILE, Integer.valueOf(promotion.getProfile().getId()), promotion.getName());
        if (promotion.getImageCoverUrl() != null) {
            photos.addPhoto(new Photo(promotion.getImageCoverUrl()));
        }
        mCoverPhotosFragment.initCoverPhotosPager(photos);
    }

    public void showPickPromotionActivity() {
        // ActivePromotionActivity reads the promotion under the "promotion" key of its "bundle"
        // extra and throws if it is missing.
        startActivity(ActivePromotionActivity.class, "promotion", promotion);
    }

    public void showLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Messages stay on screen for the long toast duration.
     */
    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

}
