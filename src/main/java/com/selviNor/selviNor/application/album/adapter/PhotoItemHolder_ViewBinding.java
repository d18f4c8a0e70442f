/*
 * Connects a PhotoItemHolder to its view by finding the required photo ImageView and attaching a
 * container click listener that calls onViewClick. unbind clears both and fails if called twice.
 */
package com.selviNor.selviNor.application.album.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class PhotoItemHolder_ViewBinding implements Unbinder {
    private PhotoItemHolder target;

    private View containerView;

    @UiThread
    public PhotoItemHolder_ViewBinding(final PhotoItemHolder target, View source) {
        this.target = target;

        View view;
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhotoView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.container, "method 'onViewClick'");
        containerView = view;
        // This listener drops a repeat click landing before the main thread loops again; the
        // holder's 1000 ms check then applies.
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
        PhotoItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the field lets the holder drop its view reference once unbound.
        target.mPhotoView = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}
