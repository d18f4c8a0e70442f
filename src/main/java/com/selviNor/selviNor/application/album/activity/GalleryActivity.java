/*
 * Hosts the event galleries screen: it sets up a toolbar whose up arrow behaves like back, then
 * places a single GalleryFragment into the fragment container.
 */
package com.selviNor.selviNor.application.album.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.fragment.GalleryFragment;
import com.selviNor.selviNor.application.common.BaseActivity;

/**
 * A place's or a user's event galleries. GalleryFragment gets the "bundle" extra as its arguments,
 * where it reads "galleryExtra" (it also sets the title).
 */
public class GalleryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_gallery_activity);
        // getSupportActionBar() only returns the toolbar's bar after setSupportActionBar has run,
        // so this order is required.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        GalleryFragment galleryFragment = new GalleryFragment();
        galleryFragment.setArguments(getIntent().getBundleExtra("bundle"));
        // On recreation onCreate runs again, and replace swaps out the fragment the manager
        // restored instead of stacking a second one on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, galleryFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled as back and the event is consumed, so the user returns to
        // whichever screen opened the gallery.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
