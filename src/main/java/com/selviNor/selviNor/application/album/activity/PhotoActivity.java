/*
 * Shows one or more photos full screen in a swipeable pager. onCreate injects LoadPhotoUseCase and
 * then chooses its source from the intent's bundle: a list with a starting photo, a single photo,
 * or an id. For an id, the photo is fetched through the use case and shown when it reaches
 * LoadPhotoSubscriber. onDestroy cancels that fetch so that a late result is not delivered to a
 * destroyed activity.
 */
package com.selviNor.selviNor.application.album.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.fragment.PhotoItemFragment;
import com.selviNor.selviNor.application.album.usecase.LoadPhotoUseCase;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.usecase.DefaultSubscriber;
import com.selviNor.selviNor.di.component.DaggerGalleryComponent;
import com.selviNor.selviNor.domain.album.Photo;
import com.selviNor.selviNor.domain.album.PhotosList;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Full-screen photos, one PhotoItemFragment per page. The "bundle" extra holds "photoList" (opened
 * at "photo" when given), or only "photo", or "photoId" of a photo to load (push notifications).
 */
public class PhotoActivity extends BaseActivity {

    @Inject
    LoadPhotoUseCase loadPhotoUseCase;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_photo_activity);
        DaggerGalleryComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        viewPager = (ViewPager) findViewById(R.id.photo_view_pager);

        // Every branch reads this bundle, so the intent must carry the "bundle" extra.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Read before branching. In the list case it only chooses the starting page.
        Photo photo = bundle.getParcelable("photo");
        if (bundle.containsKey("photoList")) {
            PhotosList photosList = bundle.getParcelable("photoList");
            setTitle(photosList.getSourceName());
            showPhotos(photosList.getPhotos(), photo);
        } else if (photo != null) {
            showPhotos(Collections.singletonList(photo), photo);
        } else {
            // Bundle.getInt returns 0 when "photoId" is absent.
            loadPhotoUseCase.execute(new LoadPhotoSubscriber(), bundle.getInt("photoId"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending load before the activity is torn down.
        loadPhotoUseCase.unsubscribe();
        super.onDestroy();
    }

    /**
     * Opens the pager at photo; a photo that is null or not in the list opens the first page.
     */
    private void showPhotos(final List<Photo> photos, Photo photo) {
        // The pager asks getItem for each position only when it needs that page, and each call
        // builds a fresh PhotoItemFragment.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PhotoItemFragment fragment = new PhotoItemFragment();
                fragment.setPhoto(photos.get(position));
                return fragment;
            }

            @Override
            public int getCount() {
                return photos.size();
            }
        });
        viewPager.setCurrentItem(photos.indexOf(photo));
    }

    private final class LoadPhotoSubscriber extends DefaultSubscriber<Photo> {
        @Override
        public void onNext(Photo photo) {
            // UseCase observes on the post-execution scheduler, so this callback can touch the
            // pager. A fetched photo is shown as a one-page pager.
            showPhotos(Collections.singletonList(photo), photo);
        }
    }
}
