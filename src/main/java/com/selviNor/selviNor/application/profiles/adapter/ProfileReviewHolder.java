/*
 * Fills one review row with the reviewer's photo and full name, the rating, the review text and
 * the creation date. The constructor binds the views and then injects tokenService through the
 * application component, so the application must be initialised before any row is created.
 * bindView resets the photo and name when there is no user, so a reused row does not keep another
 * reviewer's details.
 */
package com.selviNor.selviNor.application.profiles.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TokenService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.config.PhotoTag;
import com.selviNor.selviNor.domain.profile.ProfileReview;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.utils.extractor.Extractor;

import javax.inject.Inject;

public class ProfileReviewHolder extends EndlessHolder<ProfileReview> {

    @Inject
    TokenService tokenService;

    private Context mContext;
    private ProfileReview mProfileReview;

    @BindView(R.id.review_user_photo)
    ImageView mReviewUserPhoto;
    @BindView(R.id.review_user_name)
    TextView mReviewUserName;
    @BindView(R.id.review_rate)
    TextView mReviewRate;
    @BindView(R.id.review_content)
    TextView mReviewContent;
    @BindView(R.id.review_rate_container)
    View mReviewRateContainer;
    @BindView(R.id.review_date_value)
    TextView mReviewDate;

    public ProfileReviewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);

        // Injection runs after view binding and needs a ready application component.
        SelviNorApplication.get().getApplicationComponent()
                .inject(this);
    }

    @Override
    public void bindView(final ProfileReview model) {
        super.bindView(model);
        // A null model returns early and leaves the previous review's content in place.
        if (model == null)
            return;

        mProfileReview = model;

        // The photo loads only when both the user and the URL exist. Otherwise the row
        // shows the default placeholder.
        if (mProfileReview.getUser() != null && mProfileReview.getUser().getPictureURL() != null) {
            User user = mProfileReview.getUser();
            Picasso.with(mContext)
                    .load(user.getPictureURL())
                    .tag(PhotoTag.LIST_ITEM_PHOTO)
                    .placeholder(R.drawable.default_placeholder)
                    .error(R.drawable.default_placeholder)
                    .into(mReviewUserPhoto);
        } else {
            // Stops any pending load for this reused ImageView before the placeholder is set.
            Picasso.with(mContext).cancelRequest(mReviewUserPhoto);
            mReviewUserPhoto.setImageResource(R.drawable.default_placeholder);
        }
        // Like the photo check above, the name is shown only when the user exists.
        if (mProfileReview.getUser() != null) {
            mReviewUserName.setText(mProfileReview.getUser().getName() + " " + mProfileReview.getUser().getSurname());
        } else {
            // Clears the name so a reused row does not show the previous reviewer.
            mReviewUserName.setText("");
        }
        // the rate is stored on a 10-point scale and shown on a 5-point one
        mReviewRate.setText(String.format("%.1f", mProfileReview.getRate() / 2.0f));
        mReviewContent.setText(mProfileReview.getContent());
        String date = Extractor.extractDateWithDots(mProfileReview.getCreatedAt());
        mReviewDate.setText(date);
    }
}
