/*
 * Binds ProfilePictureBox's three image fields and routes each slot's tap to its own handler. Each
 * view is looked up once, cast to ImageView for the field and kept for unbind, which nulls the
 * fields and removes the listeners; only the first unbind on a binding succeeds.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;

public class ProfilePictureBox_ViewBinding implements Unbinder {
    private ProfilePictureBox target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View mainPhotoView;
    private View secondDownView;
    private View secondUpView;

    @UiThread
    public ProfilePictureBox_ViewBinding(ProfilePictureBox target) {
        this(target, target);
    }

    @UiThread
    public ProfilePictureBox_ViewBinding(final ProfilePictureBox target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // in the error thrown if the id is missing.
        view = Utils.findRequiredView(source, R.id.main_photo, "field 'mainPhoto' and method 'mainPhotoClick'");
        // castView throws, naming the field, if the found view is not an ImageView.
        target.mainPhoto = Utils.castView(view, R.id.main_photo, "field 'mainPhoto'", ImageView.class);
        mainPhotoView = view;
        // Debounced, so a quick second tap right after a handled one is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mainPhotoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.second_down_photo, "field 'secondDown' and method 'secondDownPhotoClick'");
        target.secondDown = Utils.castView(view, R.id.second_down_photo, "field 'secondDown'", ImageView.class);
        secondDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.secondDownPhotoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.second_up_photo, "field 'secondUp' and method 'secondUpPhoto'");
        target.secondUp = Utils.castView(view, R.id.second_up_photo, "field 'secondUp'", ImageView.class);
        secondUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.secondUpPhoto();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfilePictureBox target = this.target;
        // Only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainPhoto = null;
        target.secondDown = null;
        target.secondUp = null;

        // The anonymous listeners capture the target, so they are detached here along with the
        // dropped view references.
        mainPhotoView.setOnClickListener(null);
        mainPhotoView = null;
        secondDownView.setOnClickListener(null);
        secondDownView = null;
        secondUpView.setOnClickListener(null);
        secondUpView = null;
    }
}
