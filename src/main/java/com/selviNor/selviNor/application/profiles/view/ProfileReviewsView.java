/*
 * A LinearLayout that inflates its own layout on demand and shows a list of profile reviews, one
 * ReviewItemView row per review. init() must run before setTitle, bindData or clearReviews,
 * because the bound fields stay null until ButterKnife.bind fills them there. Tapping a row opens
 * ProfileReviewDetailsActivity with that review and the profile. A tap on the label container is
 * forwarded to whatever listener was passed to setOnLabelClickListener.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.profiles.activity.ProfileReviewDetailsActivity;
import com.selviNor.selviNor.application.profiles.adapter.ReviewItemView;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.domain.profile.ProfileReview;

import java.util.ArrayList;
import java.util.List;

public class ProfileReviewsView extends LinearLayout {

    @BindView(R.id.profile_reviews)
    LinearLayout mReviews;

    @BindView(R.id.reviews_list_label)
    TextView mTitle;

    private List<ReviewItemView> mReviewItemViews;
    private OnClickListener onLabelClickListener;

    /**
     * Set by the first init() call so the layout is inflated and bound only once; a second inflate
     * would add a duplicate set of child views.
     */
    private boolean _init;

    public ProfileReviewsView(Context context) {
        super(context);
    }

    public ProfileReviewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileReviewsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init() {
        if (_init) {
            return;
        }
        _init = true;
        // Passing this as the root attaches the inflated views directly as children of this
        // layout, which ButterKnife.bind then searches.
        inflate(getContext(), R.layout.profile_reviews_view, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * A null or empty list hides the whole view and keeps existing rows. Otherwise rows are
     * appended to mReviews without removing earlier ones, so clearReviews is the way to empty it
     * before rebinding.
     */
    public void bindData(List<ProfileReview> reviews, Profile profile) {
        if (reviews == null || reviews.size() == 0) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        mReviewItemViews = new ArrayList<>();
        for (final ProfileReview profileReview : reviews){
            ReviewItemView reviewView = new ReviewItemView(getContext());
            reviewView.bind(profileReview);
            // Each listener captures its own loop variable profileReview and the shared profile,
            // so every row opens the details for the review it shows.
            reviewView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(getContext(), ProfileReviewDetailsActivity.class);

                    bundle.putParcelable("profileReview", profileReview);
                    bundle.putParcelable("profile", profile);
                    // Both parcelables travel inside one nested Bundle stored under the "bundle"
                    // extra, not as top-level extras.
                    intent.putExtra("bundle", bundle);

                    getContext().startActivity(intent);
                }});

            mReviews.addView(reviewView);
            mReviewItemViews.add(reviewView);
        }
    }

    @OnClick(R.id.reviews_list_label_container)
    void onLabelClick(View view) {
        // The listener is called without a null check, so setOnLabelClickListener must be called
        // before the label can be tapped.
        onLabelClickListener.onClick(view);
    }

    public void setOnLabelClickListener(OnClickListener onClickListener) {
        onLabelClickListener = onClickListener;
    }

    /**
     * Removes every row view and resets the tracking list together, so the two stay in step.
     */
    public void clearReviews() {
        mReviews.removeAllViews();
        mReviewItemViews = new ArrayList<>();
    }

}
