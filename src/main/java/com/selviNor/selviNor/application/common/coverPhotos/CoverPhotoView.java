/*
 * Shows one cover photo with a loading spinner. Every constructor inflates the layout and binds
 * the image and progress views, and a later bind call then picks a URL from the Photo and its
 * source and passes it to Picasso. The spinner starts out visible, and the load callback hides it
 * on success. The tagged overload loads the image at its natural size under a Picasso request tag,
 * while the untagged one fits and center-crops it and also broadcasts the loaded height.
 */
package com.selviNor.selviNor.application.common.coverPhotos;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.enumeration.PhotoSource;

public class CoverPhotoView extends LinearLayout {

    @BindView(R.id.cover_photo)
    ImageView mCoverPhoto;

    @BindView(R.id.progress)
    ProgressBar mProgress;

    /**
     * Holds the last non-null photo passed to bind; a null photo leaves it unchanged, so getPhoto
     * can still return an earlier photo.
     */
    private Photo mPhoto;

    public CoverPhotoView(final Context context) {
        super(context);
        init();

    }

    public CoverPhotoView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CoverPhotoView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The tag becomes the Picasso request tag, which lets callers pause, resume or cancel all
     * requests that share it as a group.
     */
    public void bind(Photo photo, PhotoSource source, final Integer tag){
        if(photo == null){
            mCoverPhoto.setVisibility(View.GONE);
        } else {
            mPhoto = photo;
            // EVENT photos use the mobile cover image; any other source, including null, uses the
            // full image.
            String coverUrl = source == PhotoSource.EVENT ? mPhoto.getImageCoverMobileUrl() : mPhoto.getImageFullUrl();
            // Without a URL nothing is loaded and the spinner keeps its current state.
            if (coverUrl != null) {
                mProgress.setVisibility(View.VISIBLE);
                Picasso.with(getContext().getApplicationContext())
                        .load(coverUrl)
                        .tag(tag)
                        .into(mCoverPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                mProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {

                            }
                        });
            }
        }
    }
    public void bind(Photo photo, PhotoSource source){
        if(photo == null){
            mCoverPhoto.setVisibility(View.GONE);
        } else {
            mPhoto = photo;
            String coverUrl = source == PhotoSource.EVENT ? mPhoto.getImageCoverMobileUrl() : mPhoto.getImageFullUrl();
            if (coverUrl != null) {
                mProgress.setVisibility(View.VISIBLE);
                // fit() waits until the view has been measured and resizes the image to its
                // bounds; centerCrop fills those bounds and crops what overflows.
                Picasso.with(getContext().getApplicationContext())
                        .load(coverUrl)
                        .fit()
                        .centerCrop()
                        .into(mCoverPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                Drawable drawable = mCoverPhoto.getDrawable();
                                int imageHeight = drawable.getIntrinsicHeight();
                                int imageWidth = drawable.getIntrinsicWidth();
                                // Tell listeners the loaded image's height so they can resize around it
                                Intent intent = new Intent("resizing_image_event");
                                // Sends the intrinsic height of the drawable Picasso delivered,
                                // which is the image after fit and centerCrop.
                                intent.putExtra("image_height", mCoverPhoto.getDrawable().getIntrinsicHeight());
                                // LocalBroadcastManager delivers the intent only to receivers
                                // registered in this process for the "resizing_image_event"
                                // action.
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                mProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {

                            }
                        });
            }
        }
    }

    public Photo getPhoto(){
        return mPhoto;
    }

    /**
     * All three constructors share this. The layout must be inflated into this view before
     * ButterKnife.bind, because the bound fields are found among the inflated children.
     */
    private void init(){
        inflate(getContext(), R.layout.common_cover_photos_view, this);
        ButterKnife.bind(this);
        // The spinner stays up until a load succeeds.
        mProgress.setVisibility(View.VISIBLE);
    }

}
