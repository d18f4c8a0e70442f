/*
 * Backs a ViewPager with a mutable list of ready-made views, where each page object is the view
 * itself. Views are added or removed by position, and each change calls notifyDataSetChanged;
 * getItemPosition then reports the view's current index, or POSITION_NONE for a view no longer
 * listed, so the pager re-places or drops pages. Removal detaches the adapter from the pager first
 * so that destroyItem, which looks pages up by list position, still sees the old list.
 */
package com.selviNor.selviNor.application.common.view.viewpager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom view pager adapter. You can add a view to view pager,
 * notifying the position of the views has changes.
 */
public class CustomPagerAdapter extends PagerAdapter
{
    private List<View> mViews= new ArrayList<>();

    @Override
    public int getItemPosition(Object object)
    {
        // A view that has been removed from the list is reported as POSITION_NONE so the pager
        // destroys its page.
        int index= mViews.indexOf(object);

            if (index == -1)
                index= POSITION_NONE;

        return (index);
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The page object returned here is the view, which is what isViewFromObject compares
        // against.
        View v= mViews.get(position);
        container.addView(v);

        return (v);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Looks the view up by position rather than using object, so the list must still match the
        // pager's positions when this runs.
        View v= mViews.get(position);
        container.removeView(v);
    }


    @Override
    public int getCount()
    {
        return mViews.size();
    }


    public int addView(View v)
    {
        return addView(v, mViews.size());
    }

    /**
     * position must be between 0 and the current size; the view at that index and every later one
     * move up by one.
     */
    public int addView(View v, int position)
    {
        mViews.add(position, v);
        notifyDataSetChanged();

        return position;
    }

    public int removeView(ViewPager pager, View v)
    {
        return removeView(pager, mViews.indexOf(v));
    }

    public int removeView(ViewPager pager, int position)
    {
        // Detaching the adapter lets the pager tear down its pages while the list still holds the
        // view being removed; reattaching rebuilds the pages from the shortened list.
        pager.setAdapter(null);
        mViews.remove(position);
        pager.setAdapter(this);
        notifyDataSetChanged();

        return (position);
    }


    public View getView(int position) {
        return mViews.get(position);
    }

    public int getViewSize() {
        return mViews.size();
    }

    /**
     * Returns the adapter's own list, so changes made through it skip notifyDataSetChanged.
     */
    public List<View> getViews() {
        return mViews;
    }

    public void clear(ViewPager pager) {

        int count = mViews.size();

        // Removes from the end so the indexes not yet visited stay valid as the list shrinks.
        for (int i = count - 1; i >= 0; i--)
            removeView(pager, i);

    }

}
