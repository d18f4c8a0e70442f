/*
 * A LinearLayout that inflates the profile row layout into itself and wraps itself in a
 * ProfileItemHolder. That lets the same row look and binding logic be used outside a RecyclerView;
 * bind simply forwards the profile to the holder.
 */
package com.selviNor.selviNor.application.profiles.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.profile.Profile;

public class ProfileItemView extends LinearLayout {

    private ProfileItemHolder profileItemHolder;

    public ProfileItemView(Context context) {
        super(context);

        init();
    }

    public ProfileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProfileItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init()
    {
        // The layout is merged into this view, and the holder then finds its ids inside it.
        inflate(getContext(), R.layout.profile_profile_item, this);
        profileItemHolder = new ProfileItemHolder(getContext(), this);
    }

    public void bind(Profile model)
    {
        profileItemHolder.bindView(model);
    }
}
