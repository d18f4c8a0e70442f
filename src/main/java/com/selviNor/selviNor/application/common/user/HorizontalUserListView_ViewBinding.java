/*
 * Connects HorizontalUserListView's fields and its label-container click to the views inflated
 * from its layout, and undoes that wiring on unbind. The constructor must run after the layout is
 * inflated, since each lookup throws if its id is absent.
 */
package com.selviNor.selviNor.application.common.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalListView;

public class HorizontalUserListView_ViewBinding implements Unbinder {
    private HorizontalUserListView target;

    /**
     * Kept so unbind can detach the click listener from the label container.
     */
    private View view2131230985;

    @UiThread
    public HorizontalUserListView_ViewBinding(HorizontalUserListView target) {
        // Uses the view itself as the root for every id lookup.
        this(target, target);
    }

    @UiThread
    public HorizontalUserListView_ViewBinding(final HorizontalUserListView target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.galleries_list_label, "field 'mTitle'", TextView.class);
        target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.gallery_view_horizontal_list_view, "field 'horizontalListView'", HorizontalListView.class);
        view = Utils.findRequiredView(source, R.id.galleries_list_label_container, "method 'showUserList'");
        view2131230985 = view;
        // The debouncing listener drops rapid repeated clicks before they reach showUserList, on
        // top of that method's own one-second check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showUserList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalUserListView target = this.target;
        // A second unbind throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.horizontalListView = null;

        view2131230985.setOnClickListener(null);
        view2131230985 = null;
    }
}
