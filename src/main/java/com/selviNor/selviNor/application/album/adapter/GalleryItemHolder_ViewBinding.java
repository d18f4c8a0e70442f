/*
 * Wires a GalleryItemHolder to its row view. The constructor looks up each bound id in the source
 * view and assigns the matching field, then routes taps on the container to onViewClick; unbind
 * reverses this. Each lookup throws, naming the field, if the id is missing or of another type.
 * The layout must therefore hold all six views and the container.
 */
package com.selviNor.selviNor.application.album.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class GalleryItemHolder_ViewBinding implements Unbinder {
    private GalleryItemHolder target;

    private View containerView;

    @UiThread
    public GalleryItemHolder_ViewBinding(final GalleryItemHolder target, View source) {
        this.target = target;

        View view;
        target.mAlbumPhotosContainer = Utils.findRequiredViewAsType(source, R.id.album_photos_container, "field 'mAlbumPhotosContainer'", LinearLayout.class);
        target.mAlbumPhoto = Utils.findRequiredViewAsType(source, R.id.album_main_photo, "field 'mAlbumPhoto'", ImageView.class);
        target.mAlbumFirstPhoto = Utils.findRequiredViewAsType(source, R.id.album_first_photo, "field 'mAlbumFirstPhoto'", ImageView.class);
        target.mAlbumSecondPhoto = Utils.findRequiredViewAsType(source, R.id.album_second_photo, "field 'mAlbumSecondPhoto'", ImageView.class);
        target.mVenueName = Utils.findRequiredViewAsType(source, R.id.venue_name, "field 'mVenueName'", TextView.class);
        target.mAlbumName = Utils.findRequiredViewAsType(source, R.id.album_name, "field 'mAlbumName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.container, "method 'onViewClick'");
        containerView = view;
        // ButterKnife's debouncing listener drops a second click arriving before the main thread
        // loops again, ahead of the holder's own 1000 ms check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryItemHolder target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mAlbumPhotosContainer = null;
        target.mAlbumPhoto = null;
        target.mAlbumFirstPhoto = null;
        target.mAlbumSecondPhoto = null;
        target.mVenueName = null;
        target.mAlbumName = null;

        // Detaching the listener stops it holding the target through the anonymous class.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
