/*
 * Fills one row of the profile list from a Profile. The constructor binds the row's child views by
 * id, and bindView sets the name and photo. The private setters each turn a nullable value into
 * text or hide its container. setPhoto uses Picasso to load the image into the photo view.
 */
package com.selviNor.selviNor.application.home.fragment.test;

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

public class TestListItemHolder extends EndlessHolder<Profile> {
    /**
     * Used for Picasso requests, colors and strings. It is the context passed to the constructor,
     * not one taken from the item view.
     */
    private Context mContext;

    private Profile mProfile;

    @BindView(R.id.profile_photo)
    ImageView mProfilePhoto;
    @BindView(R.id.profile_category)
    TextView mProfileCategory;
    @BindView(R.id.profile_name)
    TextView mProfileName;
    @BindView(R.id.distance_container)
    View mProfileDistanceContainer;
    @BindView(R.id.distance_value)
    TextView mProfileDistance;
    @BindView(R.id.profile_rate_container)
    View mProfileRateContainer;
    @BindView(R.id.profile_rate_value)
    TextView mProfileRate;
    @BindView(R.id.profile_likes_container)
    View mProfileLikesContainer;
    @BindView(R.id.profile_likes_value)
    TextView mProfileLikes;
    @BindView(R.id.profile_active_container)
    LinearLayout mHoursContainer;
    @BindView(R.id.active_status)
    TextView mHoursStatus;

    public TestListItemHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    public void initViews() {

    }

    @Override
    public void bindView(Profile object) {
        // A null profile leaves the row exactly as it was, including whatever an earlier bind put
        // there.
        if (object == null) {
            return;
        }

        mProfile = object;

        mProfileName.setText(object.getName());
        setPhoto(object.getPhoto());
    }

    private void setActive(Hours hours) {
        if (hours == null) {
            mHoursContainer.setVisibility(View.GONE);
            return;
        }
        // Both arguments of the first check are the current time. If that check says closed, it is
        // repeated with the second date moved back one day, so at 01:00 on a Tuesday the second
        // argument becomes 01:00 on Monday. A null hours object hides the status row.
        Date now = new Date();
        if (hours.isOpenNow(now, now)) {
            mHoursStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGreen));
            mHoursStatus.setText(mContext.getString(R.string.profile_working_status_open));
            mHoursContainer.setVisibility(View.VISIBLE);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.add(Calendar.DATE, -1);
            if (hours.isOpenNow(now, calendar.getTime())) {
                mHoursStatus.setTextColor(ContextCompat.getColor(mContext, R.color.textColorGreen));
                mHoursStatus.setText(mContext.getString(R.string.profile_working_status_open));
                mHoursContainer.setVisibility(View.VISIBLE);
            } else {
                // When neither check reports open, the status is shown as closed in red.
                if (hours.isOpenToday(now)) {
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
    }

    private void setPhoto(Photo photo) {
        // A photo is loaded with the placeholder shown while loading and on error. It is tagged so
        // list-item requests can be paused, resumed or cancelled together through Picasso.
        if (photo != null) {
            Picasso
                    .with(mContext)
                    .load(photo.getImageUrl())
                    .tag(PhotoTag.LIST_ITEM_PHOTO)
                    .placeholder(R.drawable.default_placeholder)
                    .error(R.drawable.default_placeholder)
                    .into(mProfilePhoto);
        } else {
            // Without a photo, any earlier request into this view is cancelled first, so a load
            // started for a previous profile cannot land in the reused row. The placeholder then
            // shows as background with no image on top.
            Picasso.with(mContext).cancelRequest(mProfilePhoto);
            mProfilePhoto.setBackgroundResource(R.drawable.default_placeholder);
            mProfilePhoto.setImageDrawable(null);
        }
    }

    private void setCategory(Category category) {
        if ( category == null) {
            mProfileCategory.setVisibility(View.GONE);
        } else {
            mProfileCategory.setVisibility(View.VISIBLE);
            mProfileCategory.setText(category.getName());
        }
    }

    private void setDistance(Double distance) {
        // No current location or no distance known, so hide distance
        if ( !LocationUtils.currLocationExists() || distance == null ) {
            mProfileDistanceContainer.setVisibility(View.GONE);
            return;
        }

        // Only a positive distance is shown, as the Double's own text, a space and the kilometre
        // string: 2.5 becomes "2.5 " followed by that string. Zero or a negative value hides the
        // row.
        if(distance > 0) {
            mProfileDistanceContainer.setVisibility(View.VISIBLE);
            String metricValue = distance + " " + mContext.getString(R.string.kilometer);
            mProfileDistance.setText(metricValue);
        } else {
            mProfileDistanceContainer.setVisibility(View.GONE);
        }
    }

    private void setNumberOfLikes(Integer numberOfLikes) {
        if (numberOfLikes == null) {
            mProfileLikesContainer.setVisibility(View.GONE);
            return;
        }
        mProfileLikesContainer.setVisibility(View.VISIBLE);
        mProfileLikes.setText(numberOfLikes + "");
    }

    private void setRate(Double rate) {
        if (rate == null) {
            mProfileRateContainer.setVisibility(View.GONE);
            return;
        }
        mProfileRateContainer.setVisibility(View.VISIBLE);
        // The rate is formatted to one decimal place in the default locale, so 3.14 shows as 3.1
        // and 4.0 as 4.0.
        mProfileRate.setText(String.format("%.1f", rate));
    }

}
