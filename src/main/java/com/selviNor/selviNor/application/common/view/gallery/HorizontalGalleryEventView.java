/*
 * Shows a titled, horizontally scrolling strip of event galleries. addData turns each EventGallery
 * into a HorizontalListItemView that carries the album's main photo URL and the gallery name, then
 * hands those views to the inner HorizontalListView. initView binds the fields and routes the
 * list's more button to the more listener if one is set, otherwise to the header listener. Taps on
 * the header container reach onHeaderButtonClick through the ButterKnife binding. Callers set the
 * header listener before taps can arrive, and also the more action if header taps should not
 * handle the more button.
 */
package com.selviNor.selviNor.application.common.view.gallery;

import android.content.Context;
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
import com.selviNor.selviNor.domain.EventGallery;
import com.selviNor.selviNor.domain.album.Album;

import java.util.LinkedList;
import java.util.List;

public class HorizontalGalleryEventView extends LinearLayout {

    @BindView(R.id.galleries_list_label)
    TextView mTitle;

    @BindView(R.id.gallery_view_horizontal_list_view)
    HorizontalListView horizontalListView;

    private View.OnClickListener onHeaderClickListener;
    private View.OnClickListener onMoreClickListener;

    public HorizontalGalleryEventView(Context context) {
        super(context);
        initView();
    }

    public HorizontalGalleryEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalGalleryEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor ends here, so each instance inflates and binds once before any setter
     * touches mTitle or horizontalListView.
     */
    private void initView() {
        // Passing this as root attaches the layout's children to this view, which is where
        // ButterKnife.bind looks up the ids.
        inflate(getContext(), R.layout.common_gallery_view, this);
        ButterKnife.bind(this);

        horizontalListView.setOnMoreButtonClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // The more listener is read at click time, so setOnMoreAction can be called before
                // or after initView.
                if (onMoreClickListener == null) {
                    onHeaderClickListener.onClick(v);
                } else {
                    onMoreClickListener.onClick(v);
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnMoreAction(OnClickListener onClickListener) {
        onMoreClickListener = onClickListener;
    }

    public void addData(List<EventGallery> eventGalleries) {
        // A null or empty list collapses the whole view with GONE, so it takes no space, and
        // leaves the inner list untouched.
        if (eventGalleries == null || eventGalleries.size() == 0) {
            setVisibility(GONE);
            return;
        }

        // Visibility is restored here because an earlier empty call may have left the view GONE.
        setVisibility(VISIBLE);

        List<HorizontalListItemView> horizontalListItemViews = new LinkedList<>();

        for (EventGallery item : eventGalleries) {
            String title = item.getName();

            // The image stays null when the gallery has no album, and bind then receives null as
            // the image.
            String image = null;

            Album album = item.getAlbum();

            if (album != null) {
                image = album.getMainPhotoImageUrl();
            }

            HorizontalListItemView view = new HorizontalListItemView(getContext());
            view.bind(image, title);
            // The tag keeps the source EventGallery on the view, so code holding only the view can
            // get the item back.
            view.setTag(item);

            horizontalListItemViews.add(view);
        }
        horizontalListView.addData(horizontalListItemViews);
    }

    @OnClick(R.id.galleries_list_label_container)
    void onHeaderButtonClick(View view) {
        // Runs through the click listener set in the binding class, so mTitle and the header
        // container are bound by then.
        onHeaderClickListener.onClick(view);
    }

    public void setOnHeaderClickListener(OnClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }
}
