/*
 * Fills one album row with the album's name, venue and three images, and opens AlbumActivity when
 * the row is tapped. The constructor binds the views and sizes them once from the list width.
 * bindView then stores the album and loads its text and images, and the click handler reads that
 * stored album. A click within 1000 ms of the last one recorded in Timer is ignored;
 * PhotoItemHolder records into the same Timer, so the window spans both kinds of row.
 */
package com.selviNor.selviNor.application.album.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.activity.AlbumActivity;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.config.PhotoTag;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.utils.Timer;

public class GalleryItemHolder extends EndlessHolder<Album> {
    private Context mContext;

    @BindView(R.id.album_photos_container) LinearLayout mAlbumPhotosContainer;
    @BindView(R.id.album_name) TextView mAlbumName;
    @BindView(R.id.venue_name) TextView mVenueName;
    @BindView(R.id.album_main_photo) ImageView mAlbumPhoto;
    @BindView(R.id.album_first_photo) ImageView mAlbumFirstPhoto;
    @BindView(R.id.album_second_photo) ImageView mAlbumSecondPhoto;

    /**
     * Album last bound; stays null until the first non-null bindView, which the click handler
     * checks.
     */
    private Album mAlbum;

    private int width;
    private int mAlbumPhotoSize;
    /**
     * Side of the main image, two thirds of the width; mAlbumPhotoSize is one third.
     */
    private int mAlbumMainPhotoSize;

    @Override
    public void bindView(Album item) {
        super.bindView(item);
        // A null item returns early, so the row keeps whatever album and images it showed before.
        if(item == null) return;

        mAlbum = item;

        bindName();
        bindVenue();
        bindMainAlbumPhoto();
        bindAlbumFirstPhoto();
        bindAlbumSecondPhoto();
    }

    public GalleryItemHolder(Context context, View itemView, int width) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
        this.width = width;
        // Must follow ButterKnife.bind, since setImageSizes writes to the bound views and would
        // hit null fields otherwise.
        setImageSizes(width);
    }

    private void bindName(){
        mAlbumName.setText(mAlbum.getName());
    }

    private void bindVenue(){
        String venueName = mAlbum.getVenue();
        // A null venue clears the text from the album this holder showed last.
        if(venueName != null) {
            mVenueName.setText(venueName);
        } else {
            mVenueName.setText("");
        }
    }

    private void bindMainAlbumPhoto(){
        // Picasso requires a resize target before centerCrop, so the square main size feeds both.
        // The tag lets list-row image requests be paused or cancelled as a group, and the
        // placeholder shows until the image arrives.
        Picasso.with(mContext)
                .load(mAlbum.getMainPhotoResizeImageUrl())
                .tag(PhotoTag.LIST_ITEM_PHOTO)
                .resize(mAlbumMainPhotoSize, mAlbumMainPhotoSize)
                .placeholder(R.drawable.default_placeholder)
                .centerCrop()
                .into(mAlbumPhoto);
    }

    private void bindAlbumFirstPhoto(){
        Picasso.with(mContext)
                .load(mAlbum.getFirstPhotoUrl())
                .tag(PhotoTag.LIST_ITEM_PHOTO)
                .resize(mAlbumMainPhotoSize, mAlbumMainPhotoSize)
                .placeholder(R.drawable.default_placeholder)
                .centerCrop()
                .into(mAlbumFirstPhoto);
    }

    private void bindAlbumSecondPhoto(){
        Picasso.with(mContext)
                .load(mAlbum.getSecondPhotoUrl())
                .tag(PhotoTag.LIST_ITEM_PHOTO)
                .resize(mAlbumMainPhotoSize, mAlbumMainPhotoSize)
                .placeholder(R.drawable.default_placeholder)
                .centerCrop()
                .into(mAlbumSecondPhoto);
    }

    public void setImageSizes(int width){
        int columns = 3;
        // Integer division: width 1080 gives size 360 and main side 720; width 1000 gives 333 and
        // 666, dropping the remainder.
        int size = width / columns;
        mAlbumMainPhotoSize = size * 2;
        mAlbumPhotoSize = size;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mAlbumMainPhotoSize, mAlbumMainPhotoSize);
        mAlbumPhoto.setLayoutParams(layoutParams);
        mAlbumPhoto.setScaleType(ImageView.ScaleType.CENTER.FIT_XY);
        mAlbumPhoto.setPadding(3, 3, 3, 3);
        // One LayoutParams object serves both small images, so changing it later would resize
        // both.
        layoutParams = new LinearLayout.LayoutParams(mAlbumPhotoSize, mAlbumPhotoSize);
        mAlbumFirstPhoto.setLayoutParams(layoutParams);
        mAlbumFirstPhoto.setScaleType(ImageView.ScaleType.CENTER.FIT_XY);
        mAlbumFirstPhoto.setPadding(3, 3, 3, 3);
        mAlbumSecondPhoto.setLayoutParams(layoutParams);
        mAlbumSecondPhoto.setScaleType(ImageView.ScaleType.CENTER.FIT_XY);
        mAlbumSecondPhoto.setPadding(3, 3, 3, 3);
        // The container spans the full width and is exactly as tall as the main image.
        RelativeLayout.LayoutParams pl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mAlbumMainPhotoSize);
        mAlbumPhotosContainer.setLayoutParams(pl);
    }

    @OnClick(R.id.container)
    public void onViewClick() {
        if(mAlbum == null ) return;
        // elapsedRealtime is monotonic, so changing the wall clock cannot open or close the 1000
        // ms window.
        if( (SystemClock.elapsedRealtime() - Timer.getLastClickTime()) < 1000) return;
        Timer.setLastClickTime(SystemClock.elapsedRealtime());

        Bundle bundle = new Bundle();
        // AlbumActivity has to read "album" from the extra named "bundle".
        bundle.putParcelable("album", mAlbum);

        Intent intent = new Intent(mContext, AlbumActivity.class);
        intent.putExtra("bundle", bundle);

        mContext.startActivity(intent);
    }
}
