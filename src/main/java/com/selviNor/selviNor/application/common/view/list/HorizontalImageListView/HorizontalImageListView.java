/*
 * A header-plus-horizontal-list widget that can show any list of domain objects. setListItemType
 * picks a HorizontalListItemType whose converter turns the raw list into HorizontalItems. setData
 * clears the inner HorizontalListView and hands it both the converted items and the original
 * objects. The title comes from android:text in XML or from setTitle. Header taps go to
 * onHeaderClickListener when one is set, and the list's more button uses onMoreClickListener or
 * falls back to the header path.
 */
package com.selviNor.selviNor.application.common.view.list.HorizontalImageListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalItem;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalListView;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.OnItemClickListener;

import java.util.List;

public class HorizontalImageListView extends LinearLayout {
    @BindView(R.id.list)
    HorizontalListView horizontalListView;

    @BindView(R.id.list_label)
    TextView header;

    @BindView(R.id.header_container)
    LinearLayout headerContainer;

    @BindView(R.id.arrow)
    ImageView arrow;

    protected View.OnClickListener onHeaderClickListener;
    protected View.OnClickListener onMoreClickListener;

    /**
     * Must be set before setData, which otherwise throws a RuntimeException.
     */
    private HorizontalListItemType horizontalListItemType;

    /**
     * init is public, so this flag keeps a repeat call from inflating and binding the layout a
     * second time.
     */
    private boolean _init;

    public HorizontalImageListView(Context context) {
        // The shorter constructors chain to the three-argument one, so init and the XML title read
        // live in one place.
        this(context, null);
    }

    public HorizontalImageListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        // attrs is null when the view is built in code, so there is no XML title to read.
        if (attrs != null) {
            setTitle(attrs);
        }
    }

    public void init() {
        if (_init) {
            return;
        }

        _init = true;

        inflate(getContext(), R.layout.common_horizontal_image_list_view, this);
        ButterKnife.bind(this);

        horizontalListView.setOnMoreButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClickListener == null) {
                    onHeaderClick(v);
                } else {
                    onMoreClickListener.onClick(v);
                }
            }
        });
    }

    private void setTitle(AttributeSet attrs) {
        // Only the framework text attribute is requested, so index 0 of the TypedArray holds its
        // value.
        int[] attribute = new int[]{android.R.attr.text};

        TypedArray array = getContext().obtainStyledAttributes(attrs, attribute);

        String text = array.getString(0);
        // If the attribute is absent, the label keeps whatever text the layout gave it.
        if (text != null) {
            header.setText(text);
        }

        // TypedArray instances are pooled by the framework and must be recycled once read.
        array.recycle();
    }

    public void setTitle(String title) {
        header.setText(title);
    }

    /**
     * hideLayoutIfEmpty is passed straight to setVisibility for a null or empty list, for example
     * GONE to collapse the widget or INVISIBLE to keep its space.
     */
    public void setData(List<?> data, int hideLayoutIfEmpty) {
        if (horizontalListItemType == null) {
            throw new RuntimeException("Set type of list");
        }

        // Clearing first makes each call a replacement, so an empty call never leaves earlier
        // items showing.
        horizontalListView.clearData();

        if (data != null && data.size() > 0) {
            setVisibility(VISIBLE);
            // The converter is raw-typed, so the data's element type must match the chosen
            // HorizontalListItemType; for example, a list of Users with EVENT_TYPE fails with a
            // ClassCastException inside convertData.
            horizontalListView.addData(horizontalListItemType.converter.convertData(data),data);
        } else {
            setVisibility(hideLayoutIfEmpty);
        }
    }

    public void reset() {
        // horizontalListView is null after bindings are cleared, and this check lets reset be
        // called then without failing.
        if (horizontalListView != null) {
            horizontalListView.clearData();
        }
    }

    public void setOnMoreClickListener(OnClickListener listener) {
        onMoreClickListener = listener;
    }

    public void setOnHeaderClickListener(OnClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    @OnClick(R.id.header_view)
    void onHeaderClick(View view) {
        // Header taps are ignored when no listener is set; the more-button fallback also comes
        // through here.
        if (null != onHeaderClickListener) {
            onHeaderClickListener.onClick(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        horizontalListView.setOnItemClickListener(onItemClickListener);
    }

    public void hideHeader() {
        headerContainer.setVisibility(View.GONE);
    }

    public void hideArrow() {
        arrow.setVisibility(View.GONE);
    }

    public void setListItemType(HorizontalListItemType horizontalListItemType) {
        this.horizontalListItemType = horizontalListItemType;
    }

    /**
     * Maps a list of one domain type to items for the list, one HorizontalItem per input element.
     */
    public interface IHorizontalItemConverter<T>{
        List<HorizontalItem> convertData(List<T> data);
    }
}
