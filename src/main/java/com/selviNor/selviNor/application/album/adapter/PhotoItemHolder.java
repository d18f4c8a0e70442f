/*
 * Shows one photo thumbnail in an album grid and hands a tapped photo to the listener it was built
 * with. Taps before the first bind, or within 1000 ms of the last click recorded in Timer, are
 * ignored.
 */
package com.selviNor.selviNor.application.album.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.config.PhotoTag;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.utils.Timer;

public class PhotoItemHolder extends EndlessHolder<Photo> {
    private Context mContext;
    private Photo mPhoto;

    /**
     * Supplied by AlbumEndlessAdapter, whose listener opens the photo viewer.
     */
    AlbumEndlessAdapter.PhotoClickListener clickListener;

    @BindView(R.id.photo) ImageView mPhotoView;

    @Override
    public void bindView(Photo item) {
        super.bindView(item);
        // A null item leaves the previous photo and image in place.
        if(item == null) return;
        mPhoto = item;
        loadPhoto(item);
    }


    public PhotoItemHolder(Context context, View itemView, AlbumEndlessAdapter.PhotoClickListener clickListener) {
        super(itemView);
        this.clickListener  = clickListener;
        mContext = context;
        ButterKnife.bind(this, itemView);
    }

    private void loadPhoto(Photo photo){
        // Unlike the gallery rows, the thumbnail is not resized or cropped here; the grid tag
        // groups these requests apart from list-row images.
        Picasso.with(mContext)
                .load(photo.getImageThumbUrl())
                .tag(PhotoTag.GRID_ITEM_PHOTO)
                .placeholder(R.drawable.default_placeholder)
                .into(mPhotoView);
    }

    @OnClick(R.id.container)
    public void onViewClick() {
        if(mPhoto == null ) return;
        if( (SystemClock.elapsedRealtime() - Timer.getLastClickTime()) < 1000) return;
        Timer.setLastClickTime(SystemClock.elapsedRealtime());

        clickListener.click(mPhoto);
    }
}
