/*
 * Fills one user row with the full name, an optional location, an optional age with a localized
 * suffix, and a photo loaded by Picasso. Because RecyclerView reuses holders, each bind sets every
 * view again, including turning the location and age views back on.
 */
package com.selviNor.selviNor.application.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.config.PhotoTag;
import com.selviNor.selviNor.domain.user.User;

public class UserItemHolder extends EndlessHolder<User> {

    @BindView(R.id.user_photo)
    ImageView mUserPhoto;

    @BindView(R.id.user_location)
    TextView mUserLocation;

    @BindView(R.id.user_name)
    TextView mUserName;

    @BindView(R.id.user_age)
    TextView mUserAge;

    private User mUser;

    private Context mContext;

    public UserItemHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;
    }

    @Override
    public void bindView(final User user) {
        super.bindView(user);
        // A null user leaves the row showing whatever was bound before.
        if(user == null)return;
        mUser = user;
        // For example, name "A" and surname "B" give "A B".
        String userName = user.getName() + " " + user.getSurname();
        String location = user.getLocation();
        String years = mContext.getString(R.string.years);
        // Built before the null check below; with age 30 the text is "30 " followed by the years
        // string.
        String age = user.getAge() + " " + years;

        String photoUrl = user.getPictureURL();
        mUserName.setText(userName);

        if(location != null){
            mUserLocation.setVisibility(View.VISIBLE);
            mUserLocation.setText(location);
        }else {
            // GONE rather than INVISIBLE, so the row takes no space for a missing location.
            mUserLocation.setVisibility(View.GONE);
        }

        if(user.getAge() != null) {
            mUserAge.setVisibility(View.VISIBLE);
            mUserAge.setText(age);
        }else {
            mUserAge.setVisibility(View.GONE);
        }
        // The tag groups list photos so they can be paused or cancelled together; the placeholder
        // shows while loading and also on failure.
        Picasso.with(mContext)
                .load(photoUrl)
                .tag(PhotoTag.LIST_ITEM_PHOTO)
                .placeholder(R.drawable.default_placeholder)
                .error(R.drawable.default_placeholder)
                .into(mUserPhoto);
    }
}
