/*
 * Feeds albums into a header-capable endless list. It gives the base adapter a date extractor and
 * builds each row as a GalleryItemHolder sized from a width fixed at construction.
 */
package com.selviNor.selviNor.application.album.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.HeaderRecyclerEndlessAdapter;
import com.selviNor.selviNor.application.common.view.list.smoothEndlessListView.OnLoadMoreListener;
import com.selviNor.selviNor.domain.album.Album;

import java.util.Date;

public class GalleryHeaderEndlessAdapter extends HeaderRecyclerEndlessAdapter<Album> {

    /**
     * Width handed unchanged to every row holder, which splits it into image sizes.
     */
    private int width;

    public GalleryHeaderEndlessAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener, int width) {
        // The base adapter gets each album's date through this callback; the cast means every item
        // added must be an Album, or a ClassCastException follows.
        super(context, recyclerView, onLoadMoreListener, new IOnGetDateFromObject() {
            @Override
            public Date getDate(Object item) {
                Album album = (Album)item;
                return album.getDate();
            }
        }, true);
        this.width = width;
    }

    @Override
    public EndlessHolder<Album> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.album_gallery_item, parent, false);
        return new GalleryItemHolder(context, view, width);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        Album album = getItem(position);
        ((GalleryItemHolder)holder).bindView(album);
    }
}
