/*
 * A LinearLayout wrapping one inflated Button, so a parent can place it like any view while clicks
 * and text go straight to the inner button.
 */
package com.selviNor.selviNor.application.common.view.list.HorizontalListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;

public class MoreButton extends LinearLayout {
    @BindView(R.id.horizontal_list_view_container_more_button)
    Button button;

    public MoreButton(Context context) {
        super(context);
        init();
    }

    public MoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoreButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before bind so the button id is found among the new children.
        inflate(getContext(), R.layout.common_horizontal_list_view_more_button, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setText(String text) {
        button.setText(text);
    }
}
