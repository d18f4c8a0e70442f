/*
 * Shows up to three photos from a list in one large and two small image slots, and opens a photo
 * screen when a slot is tapped. init inflates and binds the slots and hides the box; bind stores
 * the list, name and source id and loads the images, falling back to the first photo when the list
 * has fewer than three. Each tap handler picks its slot's photo with the same fallback and starts
 * PhotoActivity with the whole list plus that photo. The handlers read the stored list, so they
 * need a prior bind with photos.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.activity.PhotoActivity;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;

import java.util.List;

public class ProfilePictureBox extends LinearLayout{
    private boolean _init = false;

    @BindView(R.id.main_photo) ImageView mainPhoto;
    @BindView(R.id.second_down_photo) ImageView secondDown;
    @BindView(R.id.second_up_photo) ImageView secondUp;

    /**
     * Set only by a bind with a non-empty list; a later empty bind hides the box but keeps the
     * earlier list.
     */
    private List<Photo> photos;
    private String name;
    private int sourceId;

    public ProfilePictureBox(Context context) {
        super(context);

    }

    public ProfilePictureBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfilePictureBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        if(_init) {
            return;
        }
        _init = true;

        inflate(getContext(), R.layout.profile_profile_picture_view, this);
        ButterKnife.bind(this);
        setVisibility(View.GONE);
    }

    public void bind(List<Photo> photos, String name, int sourceId) {
        // A null or empty list hides the box.
        if(photos == null || photos.size() == 0) {
            setVisibility(View.GONE);
        } else {
            this.photos = photos;
            this.name = name;
            this.sourceId = sourceId;
            if(photos != null && photos.size() > 0) {
                String mainPhotoURL  = photos.get(0).getImageFullUrl();
                // Slots fall back to the first photo; with two photos, for example, the lower
                // small slot shows photo 1 and the upper one repeats photo 0.
                String secondDownURL = photos.size() > 1 ? photos.get(1).getImageFullUrl() : mainPhotoURL;
                String secondUpURL   = photos.size() > 2 ? photos.get(2).getImageFullUrl() : mainPhotoURL;

                // fit and centerCrop scale each image to fill its slot's measured size and crop
                // the overflow, while the memory policy skips Picasso's cache on read and write.
                Picasso.with(getContext()).load(mainPhotoURL)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).fit().centerCrop().into(mainPhoto);

                Picasso.with(getContext()).load(secondDownURL)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).fit().centerCrop().into(secondDown);

                Picasso.with(getContext()).load(secondUpURL)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).fit().centerCrop().into(secondUp);

                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.main_photo)
    public void mainPhotoClick() {
        Photo photo = photos.get(0);
        Intent intent = getClickPhotosIntent(photo);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.second_down_photo)
    public void secondDownPhotoClick() {
        Photo photo;
        // Uses the same fallback as the image loaded into this slot, so a tap opens the photo the
        // slot shows.
        if(photos.size() > 1) {
            photo = photos.get(1);
        } else {
            photo = photos.get(0);
        }
        Intent intent = getClickPhotosIntent(photo);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.second_up_photo)
    public void secondUpPhoto() {
        Photo photo;
        if(photos.size() > 2) {
            photo = photos.get(2);
        } else {
            photo = photos.get(0);
        }
        Intent intent = getClickPhotosIntent(photo);
        getContext().startActivity(intent);
    }

    /**
     * Packs a PhotosList with all photos, the source id and the name, plus the tapped photo, into
     * one Bundle stored under the extra key "bundle".
     */
    private Intent getClickPhotosIntent(Photo photo) {
        Intent intent = new Intent(getContext(), PhotoActivity.class);
        PhotosList photosList = new PhotosList();
        photosList.addPhotos(photos);
        photosList.setSourceId(sourceId);
        photosList.setSourceName(name);
        Bundle result = new Bundle();
        result.putParcelable("photoList", photosList);
        // A null photo leaves the "photo" key out of the bundle.
        if(photo != null) {
            result.putParcelable("photo", photo);
        }
        intent.putExtra("bundle", result);
        return intent;
    }
}
