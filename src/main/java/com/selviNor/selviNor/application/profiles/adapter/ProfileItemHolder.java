/*
 * Fills one profile list row: name, photo, category, likes, average rating, distance from the
 * current location, and an open/closed label. The constructor binds the views and hides the
 * category, likes and distance until data arrives. Each bindView call then pushes every field
 * through a setter that explicitly sets the visibility both ways, because a holder is reused for
 * different profiles and initViews only runs once. Distance is recalculated on every bind from the
 * coordinates in LocationUtils, so it follows the latest known position.
 */
package com.selviNor.selviNor.application.profiles.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.config.PhotoTag;
import com.selviNor.selviNor.domain.Category;
import com.selviNor.selviNor.domain.Hours;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.Calendar;
import java.util.Date;

public class ProfileItemHolder extends EndlessHolder<Profile> {

    private Context mContext;
    /**
     * Last profile bound to this row.
     */
    private Profile mProfile;

    @BindView(R.id.profile_category)
    TextView mProfileCategory;
    @BindView(R.id.profile_photo)
    ImageView mProfilePhoto;
    @BindView(R.id.profile_name)
    TextView mProfileName;
    @BindView(R.id.profile_likes_container)
    View mProfileLikesContainer;
    @BindView(R.id.profile_likes_value)
    TextView mProfileLikes;
    @BindView(R.id.distance_container)
    View mProfileDistanceContainer;
    @BindView(R.id.distance_value)
    TextView mProfileDistance;
    @BindView(R.id.profile_rate_container)
    View mProfileRateContainer;
    @BindView(R.id.profile_rate_value)
    TextView mProfileRate;

    @BindView(R.id.profile_active_container)
    LinearLayout mHoursContainer;
    @BindView(R.id.active_status)
    TextView mHoursStatus;

    public ProfileItemHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
        initViews();
    }

    /**
     * Only a starting state; each setter below decides the final visibility at bind time.
     */
    public void initViews() {
        mProfileCategory.setVisibility(View.GONE);
        mProfileLikesContainer.setVisibility(View.GONE);
        mProfileDistanceContainer.setVisibility(View.GONE);
    }

    @Override
    public void bindView(final Profile model) {
        super.bindView(model);
        // A null model leaves the row showing whatever the previous bind put there.
        if (model == null)
            return;

        mProfile = model;

        mProfileName.setText(mProfile.getName());
        setPhoto(mProfile.getPhoto());
        setCategory(mProfile.getCategory());
        setNumberOfLikes(mProfile.getNumberOfLikes());
        setRate(mProfile.getAverageReview());
        // Mutates the profile itself, storing a distance that setDistance then reads back.
        mProfile.calculateDistance(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
        setDistance(mProfile.getDistance());
        setActive(mProfile.getHours());
    }

    /**
     * Shows green "open" if either the current date or the previous day's schedule counts as open
     * now. In every other case, whether or not isOpenToday holds, it shows the red "closed" text;
     * only a null hours object hides the label.
     */
    private void setActive(Hours hours) {
        if(hours == null) {
            mHoursContainer.setVisibility(View.GONE);
            return;
        }
        Date now = new Date();
        if(hours.isOpenNow(now, now)) {
            mHoursStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGreen));
            mHoursStatus.setText(mContext.getString(R.string.profile_working_status_open));
            mHoursContainer.setVisibility(View.VISIBLE);
        } else {
            // The day before now is passed as the second argument so a schedule tied to yesterday
            // can still count as open.
            Calendar previousDate = Calendar.getInstance();
            previousDate.setTime(now);
            previousDate.add(Calendar.DATE, -1);
            if(hours.isOpenNow(now, previousDate.getTime())) {
                mHoursStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGreen));
                mHoursStatus.setText(mContext.getString(R.string.profile_working_status_open));
                mHoursContainer.setVisibility(View.VISIBLE);
            } else if(hours.isOpenToday(now)) {
                mHoursStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textColorRed));
                mHoursStatus.setText(mContext.getString(R.string.profile_working_status_close));
                mHoursContainer.setVisibility(View.VISIBLE);
            } else {
                mHoursStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textColorRed));
                mHoursStatus.setText(mContext.getString(R.string.profile_working_status_close));
                mHoursContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With no photo, the row falls back to the placeholder instead of keeping a previous profile's
     * image.
     */
    private void setPhoto(Photo img) {
        if (img != null) {
            Picasso.with(mContext)
                    .load(img.getImageUrl())
                    .tag(PhotoTag.LIST_ITEM_PHOTO)
                    .placeholder(R.drawable.default_placeholder)
                    .error(R.drawable.default_placeholder)
                    .into(mProfilePhoto);
        } else {
            // Cancels any pending load still targeting this reused ImageView so it cannot
            // overwrite the placeholder later.
            Picasso.with(mContext).cancelRequest(mProfilePhoto);
            // The placeholder is set as the background and the image is cleared, so the
            // placeholder shows through.
            mProfilePhoto.setBackgroundResource(R.drawable.default_placeholder);
            mProfilePhoto.setImageDrawable(null);
        }
    }

    private void setCategory(Category category) {
        if (category == null) {
            mProfileCategory.setVisibility(View.GONE);
            return;
        }
        mProfileCategory.setVisibility(View.VISIBLE);
        mProfileCategory.setText(category.getName());
    }

    private void setDistance(Double distance) {
        // Hidden when no current location is known, even if the profile carries a distance.
        if (!LocationUtils.currLocationExists() || distance == null) {
            mProfileDistanceContainer.setVisibility(View.GONE);
            return;
        }

        // Zero and negative distances are hidden too. The value is joined as a plain Double, so
        // 2.5 renders as "2.5" followed by the kilometer string.
        if (distance > 0){
            mProfileDistanceContainer.setVisibility(View.VISIBLE);
            mProfileDistance.setText(distance + " " + mContext.getString(R.string.kilometer));

        } else {
            mProfileDistanceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Zero is shown as "0"; only null hides the likes block.
     */
    private void setNumberOfLikes(Integer number) {
        if (number == null) {
            mProfileLikesContainer.setVisibility(View.GONE);
        } else {
            mProfileLikesContainer.setVisibility(View.VISIBLE);
            mProfileLikes.setText(number + "");
        }
    }

    private void setRate(Double rate) {
        if (rate == null) {
            mProfileRateContainer.setVisibility(View.GONE);
            return;
        }
        mProfileRateContainer.setVisibility(View.VISIBLE);
        // One decimal using the default locale, so 3.46 shows "3.5" and some locales use a comma
        // separator.
        mProfileRate.setText(String.format("%.1f", rate));
    }
}
