/*
 * Shows one review of a profile, and if the signed-in user wrote it, offers edit and delete. The
 * review and profile come from the intent's "bundle" extra, and both must be present. Edit opens
 * ProfileNewReviewActivity with both values. Delete asks for confirmation and then runs the delete
 * use case with the review's comment id; on a result its subscriber broadcasts "review_changed"
 * and finishes. While it exists, this screen also listens for "review_changed", so a saved edit or
 * a delete closes it.
 */
package com.selviNor.selviNor.application.profiles.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.application.profiles.adapter.ReviewItemView;
import com.selviNor.selviNor.application.profiles.usecase.DeleteProfileReviewUseCase;
import com.selviNor.selviNor.di.component.DaggerProfileComponent;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.profile.ProfileReview;

import javax.inject.Inject;

public class ProfileReviewDetailsActivity extends BaseActivity {
    private final String TAG = ProfileReviewDetailsActivity.class.getSimpleName();

    ProfileReview profileReview;
    Profile profile;

    @Inject
    DeleteProfileReviewUseCase deleteProfileReviewUseCase;

    @Inject
    TokenService tokenService;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.review_container) ReviewItemView reviewItemView;
    @BindView(R.id.owner_container) LinearLayout ownerContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_profile_review_details_activity);
        // Runs before binding and injection, so a missing extra fails at once, before views or
        // dependencies are set up.
        initProfileReview();
        ButterKnife.bind(this);
        initInjection();
        initView();
        // Registered in onCreate and removed in onDestroy, so the receiver stays active while
        // ProfileNewReviewActivity is on top.
        LocalBroadcastManager.getInstance(this).registerReceiver(onReviewChange,
                new IntentFilter("review_changed"));
    }

    private void initInjection() {
        DaggerProfileComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    private void initProfileReview() {
        Bundle bundle = getIntent().getBundleExtra("bundle");

        // Both keys are required; unlike the edit screen, a missing one throws instead of going
        // back.
        if (bundle == null || !bundle.containsKey("profileReview") || !bundle.containsKey("profile")) {
            throw new RuntimeException("Forget to pass profileReview or profile to activity!");
        }

        this.profileReview = bundle.getParcelable("profileReview");
        this.profile = bundle.getParcelable("profile");
    }

    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.review_details);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the result follows login changes made while the screen was
        // away; ownerContainer shows only when the signed-in user's id equals the review author's
        // id.
        if (tokenService.isUserLoggedIn() && tokenService.getUser().getId().equals(profileReview.getUser().getId())) {
            ownerContainer.setVisibility(View.VISIBLE);
        } else {
            ownerContainer.setVisibility(View.GONE);
        }
        // Rebinds the review each time the screen comes back to the front.
        reviewItemView.bind(profileReview);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onReviewChange);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        deleteProfileReviewUseCase.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, but only home acts, by going back.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return true;
    }

    /**
     * Passes the same two keys that initProfileReview and the edit screen read, so the edit screen
     * opens prefilled with this review.
     */
    @OnClick(R.id.edit)
    void onEditClick() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, ProfileNewReviewActivity.class);
        bundle.putParcelable("profileReview", profileReview);
        bundle.putParcelable("profile", this.profile);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @OnClick(R.id.delete)
    void onDeleteClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.delete_review);
        builder.setMessage(R.string.detele_review_question);

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri.parse("market://details?id=com.selviNor.selviNor");
                // Deletion starts only from the yes button, targets the review's comment id, and
                // reports its result to a new DeleteSubscriber.
                deleteProfileReviewUseCase.execute(
                        new ProfileReviewDetailsActivity.DeleteSubscriber(),
                        profileReview.getCommentId());
            }
        });
        builder.setNegativeButton(R.string.no, null);
        builder.create().show();

    }

    /**
     * On error it logs and shows a try-again toast, and the screen stays open. On a result it
     * shows a deleted toast, broadcasts "review_changed" and finishes.
     */
    private final class DeleteSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            Log.d(TAG, "on delete erroe:" + e.getMessage());
            Toast.makeText(ProfileReviewDetailsActivity.this, "Błąd. Spróbuj powownie pózniej",
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(Boolean deleted) {
            Toast.makeText(ProfileReviewDetailsActivity.this, "Recencja usunięta", Toast.LENGTH_SHORT).show();
            // Sent before finish, so every receiver registered for "review_changed", this
            // activity's own included, is notified.
            LocalBroadcastManager.getInstance(ProfileReviewDetailsActivity.this)
                    .sendBroadcast(new Intent("review_changed"));
            ProfileReviewDetailsActivity.this.finish();
        }
    }

    /**
     * Closes this screen when any "review_changed" broadcast arrives, such as the one
     * ProfileNewReviewActivity.closeActivity sends after an edit, so the review shown is not left
     * out of date.
     */
    private BroadcastReceiver onReviewChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ProfileReviewDetailsActivity.this.finish();
        }
    };
}
