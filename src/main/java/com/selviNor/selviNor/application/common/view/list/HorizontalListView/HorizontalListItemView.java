/*
 * One tile of a horizontal strip, pairing a photo view and a caption view that are inflated from a
 * layout into this RelativeLayout and looked up by ButterKnife. Callers construct the tile, then
 * call bind with an image address and a caption.
 */
package com.selviNor.selviNor.application.common.view.list.HorizontalListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;

public class HorizontalListItemView extends RelativeLayout {

    @BindView(R.id.item_photo)
    protected ImageView mItemPhoto;
    @BindView(R.id.item_text)
    protected TextView mItemText;

    public HorizontalListItemView(Context context) {
        super(context);
        initView();
    }

    public HorizontalListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflation must come before ButterKnife.bind, since binding looks up item_photo and
        // item_text among the children just added.
        inflate(getContext(), R.layout.common_horizontal_list_item_view, this);
        ButterKnife.bind(this);
    }

    public void bind(String url, final String text) {
        // A null caption leaves the whole tile untouched, photo included.
        if (text == null) {
            return;
        }

        if (url != null) {
            Picasso.with(getContext())
                    .load(url)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .resize(70, 70)
                    .into(mItemPhoto);
        } else {
            mItemPhoto.setBackgroundResource(R.drawable.default_placeholder);
            mItemPhoto.setImageDrawable(null);
        }
        mItemText.setText(text);
    }
}
