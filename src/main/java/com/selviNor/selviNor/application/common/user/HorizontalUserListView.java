/*
 * Shows a titled horizontal strip of user pictures and names, and opens the full user list when
 * the title area or the strip's more button is tapped. addaData turns each User into an item view
 * tagged with that User and hands the items to the inner HorizontalListView. The UserExtra given
 * through setUserExtra decides which list opens, and until it is set, taps do nothing.
 */
package com.selviNor.selviNor.application.common.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalListItemView;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalListView;
import com.selviNor.selviNor.application.user.UserExtra;
import com.selviNor.selviNor.application.user.activity.UserListActivity;
import com.selviNor.selviNor.domain.enumeration.UserListType;
import com.selviNor.selviNor.domain.user.User;
import com.selviNor.selviNor.utils.Timer;

import java.util.LinkedList;
import java.util.List;

public class HorizontalUserListView extends LinearLayout {

    @BindView(R.id.galleries_list_label)
    TextView mTitle;
    @BindView(R.id.gallery_view_horizontal_list_view)
    HorizontalListView horizontalListView;

    /**
     * Passed whole to UserListActivity; both its list type and its source id must be non-null for
     * a tap to open anything.
     */
    private UserExtra mUserExtra;

    public HorizontalUserListView(Context context) {
        super(context);
        initView();
    }

    public HorizontalUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalUserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Runs from every constructor, so the layout is inflated and bound before any setter can touch
     * mTitle or horizontalListView.
     */
    private void initView() {
        inflate(getContext(), R.layout.common_gallery_view, this);
        ButterKnife.bind(this);

        horizontalListView.setOnMoreButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               showUserList();
            }
        });
    }

    public void setUserExtra(UserExtra extra){
        this.mUserExtra = extra;
    }

    public void setTitle(String title){
        this.mTitle.setText(title);
    }

    /**
     * Null or empty input hides the whole view. Otherwise each user becomes one item, so a user
     * named Ana with surname Lee is shown as "Ana Lee". The view is then made visible again in
     * case an earlier empty call hid it.
     */
    public void addaData(List<User> items) {
        if(items==null||items.size()==0){
            setVisibility(GONE);
        }else{
            List<HorizontalListItemView> holders = new LinkedList<>();

            for (User u : items) {
                String url = u.getPictureURL();
                String name = u.getName()+" "+u.getSurname();
                HorizontalListItemView view = new HorizontalListItemView(getContext());
                view.bind(url, name);
                // Keeps the User on its item view so code holding the item can get back to the
                // source object.
                view.setTag(u);

                holders.add(view);
            }
            horizontalListView.addData(holders);
            setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.galleries_list_label_container)
    public void showUserList() {
        if(mUserExtra==null){
            return;
        }
        UserListType userListType = mUserExtra.getUserListType();
        Integer sourceId = mUserExtra.getSourceId();
        if(userListType==null||sourceId==null){
            return;
        }

        // Ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - Timer.getLastClickTime() < 1000) {
            return;
        }
        // Stamped only after the null checks pass, so taps that returned early do not restart the
        // window. With a last click at 5000 ms, a tap at 5600 is dropped, and one at 6200 opens
        // the list and stores 6200.
        Timer.setLastClickTime(SystemClock.elapsedRealtime());


        Intent i = new Intent(this.getContext(), UserListActivity.class);
        // The receiving activity reads userExtra from the "bundle" extra, as the other senders pass it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("userExtra", mUserExtra);
        i.putExtra("bundle", bundle);

        getContext().startActivity(i);
    }
}
