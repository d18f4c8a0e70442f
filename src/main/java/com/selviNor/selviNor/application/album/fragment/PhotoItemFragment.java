/*
 * Shows one full-size photo. The image loads through Picasso while a ViewAnimator shows its second
 * child, and on success the animator switches to the first child and the Photo is marked loaded.
 * The Photo arrives through setPhoto or, after recreation, from the saved state, and is bound
 * again on each onResume. When the page becomes visible to the user, the photo's id is sent as a
 * view hit to AnalyticsService, either from onResume or from setUserVisibleHint once the view
 * exists. Requests are tagged with the fragment itself so onDestroyView can cancel them before
 * clearing the image.
 */
package com.selviNor.selviNor.application.album.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.AnalyticsService;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.di.component.DaggerGalleryComponent;
import com.selviNor.selviNor.domain.album.Photo;

import javax.inject.Inject;

public class PhotoItemFragment extends Fragment {

    @BindView(R.id.animator)
    ViewAnimator mAnimator;
    @BindView(R.id.photo)
    ImageView mPhotoImageView;

    private Photo mPhoto;
    private String mImageUrl;
    private boolean isViewShown = false;

    @Inject
    protected AnalyticsService analyticsService;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.album_photo_item_fragment, null);
        // Restores the photo saved in onSaveInstanceState so the following onResume can bind it
        // again.
        if (savedInstanceState != null)
            mPhoto = savedInstanceState.getParcelable("photo");
        ButterKnife.bind(this, fragmentView);

        initializeInjector();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume starts a new image request each time the page resumes.
        initViews();
        if (getUserVisibleHint()) hitView();
    }

    private void initializeInjector() {

        DaggerGalleryComponent.builder()
                .applicationComponent(((BaseActivity) getActivity()).getApplicationComponent())
                .build()
                .inject(this);
    }

    public void initViews() {

        if (mPhoto != null)
            bind(mPhoto);
    }

    public void setPhoto(Photo photo) {
        mPhoto = photo;
        // Before the view is attached only the field is stored, and binding happens later in
        // onResume through initViews.
        if (isVisible()) {
            bind(mPhoto);
        }
    }

    public void bind(final Photo photo) {
        if (photo == null) return;
        mPhoto = photo;
        bindPhoto(photo);
    }

    private void bindPhoto(final Photo photo) {
        // bind has just assigned photo to mPhoto, so both refer to the same object here. Without a
        // full URL nothing is loaded and the animator is left unchanged.
        String photoUrl = mPhoto.getImageFullUrl();
        if (photoUrl != null) {
            mImageUrl = photoUrl;
            mAnimator.setDisplayedChild(1);

            Picasso.with(getActivity().getApplicationContext())
                    .load(mImageUrl)
                    .config(Bitmap.Config.RGB_565)
                    .priority(Picasso.Priority.HIGH)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .tag(this)
                    .into(mPhotoImageView, new Callback.EmptyCallback() {
                        public void onSuccess() {
                            mAnimator.setDisplayedChild(0);
                            photo.setLoaded(true);
                        }

                        @Override
                        public void onError() {
                        }
                    });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {         // If we are becoming visible, then...
            // If the hint arrives before the view exists, no hit is sent here, and onResume sends
            // it instead when the hint is set.
            if (getView() != null) {   // only if fragment was created until that moment
                isViewShown = true;
                hitView();
            } else
                isViewShown = false;
        }
    }

    private void hitView() {
        if (mPhoto == null) return;

        Integer photoId = mPhoto.getId();
        // A photo without an id is not reported.
        if (photoId != null)
            analyticsService.sendViewHit(photoId, "photo");
    }

    public void clearContent() {
        if (mPhotoImageView == null) return;
        mPhotoImageView.setImageDrawable(null);
    }

    private void cancelPreviousPhotoRequest() {
        // Uses the same application context as the load so the cancel reaches the same Picasso
        // instance.
        if (mPhoto != null) {
            Picasso.with(getActivity().getApplicationContext())
                    .cancelTag(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photo", mPhoto);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled before the image is cleared, so a late success callback cannot
        // refill the view being destroyed.
        cancelPreviousPhotoRequest();
        clearContent();
    }
}
