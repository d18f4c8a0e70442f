/*
 * Shows an album's photos in an endlessly loading list and opens a tapped photo in PhotoActivity.
 * Every batch handed to addItems or addRange goes both to the base adapter and into mPhotosList.
 * That way the photo viewer receives the tapped photo together with all photos loaded so far. Each
 * row's holder gets a click listener that packs both into a Bundle.
 */
package com.selviNor.selviNor.application.album.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.RecyclerEndlessAdapter;
import com.selviNor.selviNor.domain.album.Album;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.domain.enumeration.PhotoSource;

import java.util.List;

public class AlbumEndlessAdapter extends RecyclerEndlessAdapter<Photo> {

    private Context mContext;
    /**
     * Tagged with the album source, id and name at construction, so the album passed in must be
     * non-null.
     */
    private PhotosList mPhotosList;

    public AlbumEndlessAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener, Album album) {
        super(context, recyclerView, onLoadMoreListener);
        mContext = context;
        mPhotosList = new PhotosList(PhotoSource.ALBUM, album.getId(), album.getName());
    }

    @Override
    public void addItems(@NonNull List<Photo> photos) {
        super.addItems(photos);
        // Appending after the base call keeps mPhotosList in step with the rows, including pages
        // fetched by load-more.
        mPhotosList.addPhotos(photos);
    }

    @Override
    public void addRange(@NonNull List<Photo> photos) {
        super.addRange(photos);
        mPhotosList.addPhotos(photos);
    }

    @Override
    public EndlessHolder<Photo> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_photo_item, parent, false);
        // The listener closes over mPhotosList, so a tap sees the list as it stands at click time,
        // not as it was when the holder was built.
        return new PhotoItemHolder(context, view, new PhotoClickListener() {
            @Override
            public void click(Photo photo) {
                Bundle bundle = new Bundle();
                // These keys, and the outer extra name "bundle", are what the receiving activity
                // has to look up.
                bundle.putParcelable("photo", photo);
                bundle.putParcelable("photoList", mPhotosList);

                Intent intent = new Intent(mContext, PhotoActivity.class);
                intent.putExtra("bundle", bundle);

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        // getItem resolves the position through the base adapter; the cast below holds because
        // onCreateBasicItemViewHolder only ever returns a PhotoItemHolder.
        Photo photo = getItem(position);
        ((PhotoItemHolder)holder).bindView(photo);
    }

    public interface PhotoClickListener {
        void click(Photo photo);
    }
}
