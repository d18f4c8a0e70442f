/*
 * Header that shows a profile's name, address, category, average rating, like count and distance
 * from the device. Every constructor inflates the header layout and binds its child views; bind
 * then fills them from a Profile and reveals the info container. The distance is first computed on
 * the profile from the current coordinates held in LocationUtils, so it reflects the location at
 * bind time. A missing value either hides its text view or shows "~", depending on the field.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.Category;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.domain.profile.Profile;
import com.selviNor.selviNor.utils.LocationUtils;

public class ProfileHeaderView extends LinearLayout {
    @BindView(R.id.info_container)
    LinearLayout infoContainer;

    @BindView(R.id.profile_name)
    TextView mProfileName;
    @BindView(R.id.profile_location)
    TextView mProfileLocation;
    @BindView(R.id.profile_category)
    TextView mProfileCategory;
    @BindView(R.id.profile_rate)
    TextView mProfileRate;
    @BindView(R.id.profile_distance)
    TextView mProfileDistance;
    @BindView(R.id.profile_number_of_likes)
    TextView mProfileNumberOfLikes;


    private Profile mProfile;

    public ProfileHeaderView(Context context) {
        super(context);
        init();
    }

    public ProfileHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bind(Profile profile) {
        if (profile == null) return;
        mProfile = profile;
        mProfileName.setText(mProfile.getName());
        setLocation(mProfile.getLocation());
        // Must run before getDistance so that the displayed value uses the current coordinates.
        mProfile.calculateDistance(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
        setDistance(mProfile.getDistance());

        setCategory(mProfile.getCategory());

        setRate(mProfile.getAverageReview());
        setNumberOfLikes(mProfile.getNumberOfLikes());

        infoContainer.setVisibility(VISIBLE);
    }

    private void setLocation(Location location) {
        if (location == null) {
            mProfileLocation.setVisibility(GONE);
            return;
        }
        String locationString = "";

        // Builds "city, street". For example, "Oslo" and "Main 1" give "Oslo, Main 1", a city
        // alone gives "Oslo, " and a street alone gives "Main 1". If both are empty, the view is
        // hidden.
        if (location.getCity() != null && !location.getCity().equals("")) {
            locationString += location.getCity() + ", ";
        }
        if (location.getStreet() != null && !location.getStreet().equals("")) {
            locationString += location.getStreet();
        }

        if (!locationString.isEmpty()) {
            mProfileLocation.setVisibility(VISIBLE);
            mProfileLocation.setText(locationString);
        } else {
            mProfileLocation.setVisibility(GONE);
        }

    }

    private void setDistance(Double distance) {
        // Shows "~" when there is no current location, no distance, or a distance of zero or less.
        // Otherwise a value such as 2.5 is shown as "2.5" followed by a space and the kilometer
        // string.
        if (!LocationUtils.currLocationExists() || distance == null) {
            mProfileDistance.setText("~");
            return;
        }
        if (distance > 0.0) {
            mProfileDistance.setText(distance + " " + getContext().getString(R.string.kilometer));
        } else {
            mProfileDistance.setText("~");
        }

    }

    private void setRate(Double averageReview) {
        if (averageReview == null) {
            mProfileRate.setText("~");
            return;
        }
        // Formats to one decimal in the default locale; for example, 3.66 becomes "3.7".
        mProfileRate.setText(String.format("%.1f", averageReview));
    }

    private void setCategory(Category category) {
        if (category == null) {
            mProfileCategory.setVisibility(GONE);
            return;
        }
        mProfileCategory.setVisibility(VISIBLE);
        mProfileCategory.setText(category.getName());

    }

    private void setNumberOfLikes(Integer numberOfLikes) {
        // A null count leaves the previous text in place.
        if (numberOfLikes == null) return;
        mProfileNumberOfLikes.setText("" + numberOfLikes);
    }


    private void init() {

        // Inflating against this view with attachToRoot false keeps the header root's layout
        // attributes. The root is then added explicitly before ButterKnife binds the child views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.profile_profile_header_view, this, false);
        addView(view);
        ButterKnife.bind(this);

    }
}
