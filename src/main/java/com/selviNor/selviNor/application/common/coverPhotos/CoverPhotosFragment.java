/*
 * Hosts a ViewPager of CoverPhotoView pages built from a PhotosList. onCreateView must run first,
 * because it binds the pager that every other method uses. initCoverPhotosPager replaces the
 * adapter, binds one page per photo and makes each page open PhotoActivity with the tapped photo
 * and the whole list. The add, remove and select helpers then edit the current adapter.
 */
package com.selviNor.selviNor.application.common.coverPhotos;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.application.common.BaseFragment;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;
import com.selviNor.selviNor.utils.Timer;

public class CoverPhotosFragment extends BaseFragment {

    /**
     * clear and both initCoverPhotosPager overloads replace this; the helpers below act on
     * whichever instance is current.
     */
    private CoverPhotosPagerAdapter mAdapter;
    private PhotosList mCoverPhotosList;

    @BindView(R.id.cover_photos_pager)
    ViewPager mCoverPhotosPager;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.common_cover_photos_fragment, null);
        // The pager field is looked up in the root inflated just above.
        ButterKnife.bind(this, v);
        return v;
    }

    public void clear(){
        mAdapter = new CoverPhotosPagerAdapter();
        mCoverPhotosPager.setAdapter(mAdapter);
    }
    /**
     * Uses the tagged CoverPhotoView.bind, so every image request carries tag.
     */
    public void initCoverPhotosPager(PhotosList photos, final Integer tag) {
        this.mCoverPhotosList = photos;
        mAdapter = new CoverPhotosPagerAdapter();
        mCoverPhotosPager.setAdapter(mAdapter);
        // Each page is created on the host activity, so the fragment must be attached when this
        // runs.
        for(Photo photo: mCoverPhotosList.getPhotos()){
            final CoverPhotoView view = new CoverPhotoView(getActivity());
            view.bind(photo, mCoverPhotosList.getSource(), tag);
            final CoverPhotosFragment thisObj = this;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if(view.getPhoto() != null && thisObj.mCoverPhotosList != null) {
                        // Debounce through the shared Timer in monotonic milliseconds: with the
                        // last click at 5000, a tap at 5800 is ignored, and a tap at 6000 opens
                        // the photo and records 6000.
                        if(SystemClock.elapsedRealtime() - Timer.getLastClickTime() < 1000) return;
                        Timer.setLastClickTime(SystemClock.elapsedRealtime());
                        Bundle bundle = new Bundle();
                        // Both values travel inside one Bundle under the "bundle" extra, keyed
                        // "photo" and "photoList".
                        bundle.putParcelable("photo", view.getPhoto());
                        bundle.putParcelable("photoList", thisObj.mCoverPhotosList);
                        Intent intent = new Intent(thisObj.getActivity(), PhotoActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }
            });
            addCoverPhotoView(view);
        }
    }
    /**
     * Same as the tagged overload except for the bind call, whose images are fitted,
     * center-cropped and announced through the resize broadcast.
     */
    public void initCoverPhotosPager(PhotosList photos) {
        this.mCoverPhotosList = photos;
        mAdapter = new CoverPhotosPagerAdapter();
        mCoverPhotosPager.setAdapter(mAdapter);
        for(Photo photo: mCoverPhotosList.getPhotos()){
            final CoverPhotoView view = new CoverPhotoView(getActivity());
            view.bind(photo, mCoverPhotosList.getSource());
            final CoverPhotosFragment thisObj = this;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if(view.getPhoto() != null && thisObj.mCoverPhotosList != null) {
                        if(SystemClock.elapsedRealtime() - Timer.getLastClickTime() < 1000) return;
                        Timer.setLastClickTime(SystemClock.elapsedRealtime());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("photo", view.getPhoto());
                        bundle.putParcelable("photoList", thisObj.mCoverPhotosList);
                        Intent intent = new Intent(thisObj.getActivity(), PhotoActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }
            });
            addCoverPhotoView(view);
        }
    }

    public void addCoverPhotoView(View view){
        mAdapter.addView(view);
    }

    /**
     * After a removal the pager shows the page that slid into the removed slot. If the removed
     * page was the last one it steps back one: removing index 2 of 3 leaves a count of 2, so index
     * becomes 1.
     */
    public void removeCoverPhotoView(View view){
        int index = mAdapter.removeView(mCoverPhotosPager, view);
        if(index == mAdapter.getCount()) index -= 1;
        mCoverPhotosPager.setCurrentItem(index);
    }

    public View getCurrentCoverPhotoView(){
        // With no pages, getView throws IndexOutOfBoundsException because the list is empty.
        return mAdapter.getView(mCoverPhotosPager.getCurrentItem());
    }

    public void setCurrentCoverPhotoView(View view){
        // Scrolls smoothly to the view's page. For a view not in the adapter, getItemPosition
        // gives POSITION_NONE, and ViewPager clamps that to the first page.
        mCoverPhotosPager.setCurrentItem(mAdapter.getItemPosition(view), true);
    }
}
