/*
 * ButterKnife Unbinder for HorizontalImageListView. The constructor looks up the four annotated
 * fields and the header view in the source view, failing if an id is missing or has the wrong
 * type. It then wires the header view's click to onHeaderClick through a debouncing listener.
 * unbind can run only once: it nulls target and the fields and detaches the click listener.
 */
package com.selviNor.selviNor.application.common.view.list.HorizontalImageListView;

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
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalListView;

public class HorizontalImageListView_ViewBinding implements Unbinder {
    private HorizontalImageListView target;

    /**
     * Holds the header view so unbind can remove the click listener it sets.
     */
    private View view2131230997;

    @UiThread
    public HorizontalImageListView_ViewBinding(HorizontalImageListView target) {
        // With one argument, the target itself is the view searched for ids, matching a custom
        // view that binds to itself.
        this(target, target);
    }

    @UiThread
    public HorizontalImageListView_ViewBinding(final HorizontalImageListView target, View source) {
        this.target = target;

        View view;
        target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'horizontalListView'", HorizontalListView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.list_label, "field 'header'", TextView.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", LinearLayout.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        // The header view is looked up only to attach the click handler, since it has no field on
        // the target.
        view = Utils.findRequiredView(source, R.id.header_view, "method 'onHeaderClick'");
        view2131230997 = view;
        // The debouncing listener passes only the first of rapid repeated taps to onHeaderClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHeaderClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalImageListView target = this.target;
        // Because target is nulled on the first call, a second unbind throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling horizontalListView is what the null check in HorizontalImageListView.reset
        // relies on.
        target.horizontalListView = null;
        target.header = null;
        target.headerContainer = null;
        target.arrow = null;

        // Removing the listener drops the last reference from the header view back to the target.
        view2131230997.setOnClickListener(null);
        view2131230997 = null;
    }
}
