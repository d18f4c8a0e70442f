/*
 * A RelativeLayout that inflates the review row layout into itself and hands itself to a
 * ProfileReviewHolder; bind then fills the row from a ProfileReview.
 */
package com.selviNor.selviNor.application.profiles.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.profile.ProfileReview;

public class ReviewItemView extends RelativeLayout {
    ProfileReviewHolder profileReviewHolder;
    ProfileReview profileReview;

    public ReviewItemView(Context context) {
        super(context);
        initViews();
    }

    public ReviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void initViews() {
        // Inflating with this view as root attaches the row's children here, so the holder made
        // next can look them up inside this layout.
        inflate(getContext(), R.layout.profile_review_item, this);
        this.profileReviewHolder = new ProfileReviewHolder(getContext(), this);
    }

    public void bind(ProfileReview review) {
        this.profileReview = review;
        this.profileReviewHolder.bindView(review);
    }
}
