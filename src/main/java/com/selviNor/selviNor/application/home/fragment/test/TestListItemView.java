/*
 * A LinearLayout that inflates the profile row layout into itself and wraps itself in a
 * TestListItemHolder, so calling bind shows a profile outside a RecyclerView. Every constructor
 * runs init, so the holder exists however the view is created.
 */
package com.selviNor.selviNor.application.home.fragment.test;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.profile.Profile;

public class TestListItemView extends LinearLayout {

    private TestListItemHolder profileItemHolder;

    public TestListItemView(Context context) {
        super(context);
        init();
    }

    public TestListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TestListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.profile_profile_item, this);
        profileItemHolder = new TestListItemHolder(getContext(), this);
    }

    public void bind(Profile profile) {
        profileItemHolder.bindView(profile);
    }
}
