/*
 * Starts Picasso prefetches for items and keeps an int tag for each item whose loading has begun;
 * the tags and URLs come from an ITagGetter. The lazyLoad methods skip an item whose tag is
 * already recorded. cancelLoading and resetRequest cancel Picasso requests by tag and drop the
 * recorded tags.
 */
package com.selviNor.selviNor.application.common;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

public class PicassoRequestManager<T> {
    public interface ITagGetter<T>{
        int onGetTag(T item);
        List<String> onGetPicturesUrl(T item);
        String onGetMainPictureUrl(T item);
    }

    /**
     * A LinkedList, so contains and remove scan every recorded tag.
     */
    List<Integer> startedTags;
    private ITagGetter<T> tagGetter;

    public PicassoRequestManager(ITagGetter<T> tagGetter) {
        this.tagGetter = tagGetter;
        startedTags = new LinkedList<>();
    }

    public void lazyLoadPictures(T item, Context context){
        int  tag = tagGetter.onGetTag(item);
        if(!startedTags.contains(tag)) {
            List<String> pictures = tagGetter.onGetPicturesUrl(item);
            for(String url: pictures) {
                if (url != null){
                    Picasso.with(context).load(url).tag(tag).fetch();
                }
            }
            // The tag is recorded even when every url was null, so such an item is not tried again
            // until it is cancelled or reset.
            startedTags.add(tag);
        }
    }

    public void lazyLoadMainPicture(T item, Context context){
        int tag = tagGetter.onGetTag(item);
        String pictureUrl = tagGetter.onGetMainPictureUrl(item);
        // Unlike lazyLoadPictures, a null main url records nothing, so a later call can still try
        // again.
        if(!startedTags.contains(tag) && pictureUrl != null) {
            Picasso.with(context).load(pictureUrl).tag(tag).fetch();
            startedTags.add(tag);
        }
    }

    public void cancelLoading(T item, Context context){
        int tag = tagGetter.onGetTag(item);
        if(startedTags.contains(tag)){
            Picasso.with(context).cancelTag(tag);
            // The Integer cast makes this remove(Object), which drops the tag value; an int would
            // be taken as an index, so tag 5 would remove the sixth element.
            startedTags.remove((Integer)tag);
        }
    }

    public void resetRequest(Context context){
        for(int tag: startedTags)
            Picasso.with(context).cancelTag(tag);
        startedTags.clear();
    }
}
