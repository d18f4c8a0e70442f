/*
 * Screen for writing or editing a review of a profile. It reads a profile and an optional existing
 * review from the launching intent's "bundle" extra, prefills the text and star rating, and keeps
 * a numeric label in step with the rating bar. The presenter is injected in onCreate and given
 * this activity as its view. On the done menu action it receives the profile, while the entered
 * text and rating are exposed through getReview and getRate. closeActivity sends a local
 * "review_changed" broadcast before finishing, and ProfileReviewDetailsActivity finishes when it
 * receives that broadcast.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.profiles.presenter.ProfileNewReviewPresenter;
import com.selviNor.selviNor.di.component.DaggerProfileComponent;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.profile.ProfileReview;

import javax.inject.Inject;

public class ProfileNewReviewActivity extends BaseActivity {

    /**
     * Profile being reviewed; when the extra lacks it, initView backs out of the screen.
     */
    private Profile profile;
    /**
     * Existing review when editing; null for a new review, and then the text and rating are not
     * prefilled.
     */
    private ProfileReview profileReview;

    @Inject
    ProfileNewReviewPresenter profileNewReviewPresenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.profile_review_ratingBar) RatingBar ratingBar;
    @BindView(R.id.profile_review_rate) TextView rateTextView;
    @BindView(R.id.profile_review_value) EditText review;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_profile_new_review_activity);
        ButterKnife.bind(this);
        // Runs before any menu callback can arrive, because onOptionsItemSelected calls the
        // injected presenter.
        initializeInjection();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        initView();
    }

    private void initializeInjection() {
        DaggerProfileComponent.builder()
                .applicationComponent(((SelviNorApplication) getApplication()).getApplicationComponent())
                .build()
                .inject(this);
        profileNewReviewPresenter.setView(this);
    }

    private void initView() {
        // Both values are optional keys of the "bundle" extra; a missing bundle leaves both fields
        // null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null && bundle.containsKey("profile")) {
            this.profile = bundle.getParcelable("profile");
        }

        if (bundle != null && bundle.containsKey("profileReview")) {
            this.profileReview = bundle.getParcelable("profileReview");
        }

        // Without a profile there is nothing to review, so the screen goes back; the rest of
        // initView still runs, hence the separate null check below.
        if (profile == null) {
            onBackPressed();
        }

        if (profile != null) {
            getSupportActionBar().setTitle(profile.getName());
        }

        if (profileReview != null) {
            this.review.setText(profileReview.getContent());
            // The stored rate uses a scale twice the star count, so a rate of 7 shows as 3.5
            // stars.
            this.ratingBar.setRating(profileReview.getRate() / 2.0f);
            this.refreshRateTextView();
        }

        // Follows a drag on the bar, highlighting the label while touched and updating it as the
        // value moves; returning false lets the RatingBar handle the touch itself.
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            // Rating at touch-down or at the last accepted move, so the label is refreshed only
            // when the value actually changes.
            float rate;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    rate = ratingBar.getRating();
                    rateTextView.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    if (rate != ratingBar.getRating()) {
                        // A drag to the far left can reach 0 stars; the bar is pushed back to 1,
                        // so one star is the lowest rating.
                        if (ratingBar.getRating() < 1.0f) {
                            ratingBar.setRating(1);
                        } else {
                            rate = ratingBar.getRating();
                            refreshRateTextView();
                        }
                    }
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    rateTextView.setTextColor(getResources().getColor(R.color.textColor));
                }
                return false;
            }
        });

        // Catches changes that don't come from a drag, such as taps, applying the same one-star
        // floor before refreshing the label.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (v < 1.0f) {
                    ratingBar.setRating(1);
                }
                ProfileNewReviewActivity.this.refreshRateTextView();
            }
        });

        // Sets the label for the starting value, so a prefilled rate of 7 reads "3.5" before any
        // touch.
        refreshRateTextView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_review_menu, menu);
        MenuItem item = menu.findItem(R.id.action_done);
        // The done item uses a custom action view, which takes clicks itself; this listener
        // forwards them as the item's action so they reach onOptionsItemSelected.
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu.performIdentifierAction(item.getItemId(), 0);
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.action_done:
                // Only the profile is passed; the entered text and rating are available through
                // getReview and getRate.
                profileNewReviewPresenter.onDoneAction(profile);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        profileNewReviewPresenter.onPause();
    }

    private void refreshRateTextView() {
        // Shows the star value, for example "3.5", not the doubled stored rate.
        rateTextView.setText(String.valueOf(this.ratingBar.getRating()));
    }

    /**
     * Returns the field's live Editable, not a copy, so later typing shows through it.
     */
    public Editable getReview() {
        return this.review.getText();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void closeActivity() {
        // Sent before finishing so receivers of "review_changed", such as
        // ProfileReviewDetailsActivity, are notified.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("review_changed"));
        this.finish();
    }

    /**
     * Star value of the bar, on half the scale that initView reads from ProfileReview.getRate.
     */
    public float getRate() {
        return this.ratingBar.getRating();
    }
}
