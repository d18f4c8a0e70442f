package com.selviNor.selviNor.application.common.view.MyTabLayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of icon tabs, one per ViewPager page, followed by a "static" tab that is no page and only
 * calls its own click listener. The selected page's tab is drawn fully opaque, the others faded.
 * Call setStaticTab once, before setupWithViewPager: it fixes the tab width.
 */
public class MyTabLayout extends HorizontalScrollView {

    private static final float UNSELECTED_ALPHA = 0.5f;

    private LinearLayout tabStrip;

    private List<Tab> tabs = new ArrayList<>();

    private List<OnTabSelectedListener> onTabSelectedListeners = new ArrayList<>();

    private Tab selectedTab;

    private OnClickListener onClickStaticTab;

    private int tabWidth;

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(getContext());
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Every tab, the static one included, gets an equal share of screenWidth: 1080 pixels and 4
     * pages give tabs 216 wide. The text is only used as the tab's content description.
     */
    public void setStaticTab(CharSequence text, Drawable icon, int screenWidth, int tabCount) {
        tabWidth = screenWidth / (tabCount + 1);
        ImageView staticTab = createTabView();
        staticTab.setImageDrawable(icon);
        staticTab.setContentDescription(text);
        staticTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickStaticTab.onClick(view);
            }
        });
        tabStrip.addView(staticTab);
    }

    public void setOnClickStaticTab(OnClickListener onClickStaticTab) {
        this.onClickStaticTab = onClickStaticTab;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        onTabSelectedListeners.add(onTabSelectedListener);
    }

    /**
     * Makes one tab per page of the pager's adapter, before the static tab. A tap on a tab shows
     * its page, or reports a reselection when the page is already shown; paging by swipe moves
     * the selection along.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final Tab tab = new Tab(createTabView());
            tab.view.setAlpha(UNSELECTED_ALPHA);
            final int position = i;
            tab.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewPager.getCurrentItem() == position) {
                        selectTab(tab);
                    } else {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tabs.add(tab);
            // Page tabs go before the static tab, which stays last.
            tabStrip.addView(tab.view, i);
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(tabs.get(position));
            }
        });

        selectTab(tabs.get(viewPager.getCurrentItem()));
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    private void selectTab(Tab tab) {
        if (tab == selectedTab) {
            for (OnTabSelectedListener listener : onTabSelectedListeners) {
                listener.onTabReselected(tab);
            }
            return;
        }

        Tab unselectedTab = selectedTab;
        selectedTab = tab;
        if (unselectedTab != null) {
            unselectedTab.view.setSelected(false);
            unselectedTab.view.setAlpha(UNSELECTED_ALPHA);
            for (OnTabSelectedListener listener : onTabSelectedListeners) {
                listener.onTabUnselected(unselectedTab);
            }
        }
        tab.view.setSelected(true);
        tab.view.setAlpha(1f);
        for (OnTabSelectedListener listener : onTabSelectedListeners) {
            listener.onTabSelected(tab);
        }
    }

    private ImageView createTabView() {
        ImageView imageView = new ImageView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * One page tab; it only shows an icon.
     */
    public static class Tab {
        private ImageView view;

        private Tab(ImageView view) {
            this.view = view;
        }

        public Tab setIcon(Drawable icon) {
            view.setImageDrawable(icon);
            return this;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
