/*
 * ButterKnife Unbinder for HorizontalGalleryEventView. The constructor looks up the two annotated
 * fields and the header container in the source view, failing if an id is missing or has the wrong
 * type. It then wires the container's click to onHeaderButtonClick. unbind reverses this once,
 * nulling the fields and detaching the listener.
 */
package com.selviNor.selviNor.application.common.view.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalListView;

public class HorizontalGalleryEventView_ViewBinding implements Unbinder {
    private HorizontalGalleryEventView target;
    /**
     * Holds the header container so unbind can remove its click listener.
     */
    private View view2131230985;

    @UiThread
    public HorizontalGalleryEventView_ViewBinding(HorizontalGalleryEventView target) {
        // With one argument, the target itself is the view searched for ids, which is how a custom
        // view binds to itself.
        this(target, target);
    }

    @UiThread
    public HorizontalGalleryEventView_ViewBinding(final HorizontalGalleryEventView target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.galleries_list_label, "field 'mTitle'", TextView.class);
        target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.gallery_view_horizontal_list_view, "field 'horizontalListView'", HorizontalListView.class);
        view = Utils.findRequiredView(source, R.id.galleries_list_label_container, "method 'onHeaderButtonClick'");
        view2131230985 = view;
        // DebouncingOnClickListener lets only the first of rapid repeated taps reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderButtonClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalGalleryEventView target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.horizontalListView = null;

        // Clearing the listener drops its reference to the target, so the view no longer calls
        // into it.
        view2131230985.setOnClickListener(null);
        view2131230985 = null;
    }
}
