/*
 * Pages a ViewPager over a list of ready-made views, using each view as its own page key, so
 * adding or removing a page maps directly to a list edit.
 */
package com.selviNor.selviNor.application.common.coverPhotos;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CoverPhotosPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public CoverPhotosPagerAdapter(){
        mViews = new ArrayList<>();
    }

    @Override
    public int getItemPosition(final Object object) {
        int index = mViews.indexOf(object);
        if(index == -1) return POSITION_NONE;
        else return index;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Looks the view up by position, so the list must still match the pager's positions when
        // this runs.
        container.removeView(mViews.get(position));
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }

    public int addView(View view){
        return addView(view, mViews.size());
    }

    public int addView(View view, int position){
        mViews.add(position, view);
        notifyDataSetChanged();
        return position;
    }

    /**
     * A view that is not in the list gives index -1, and List.remove(-1) throws
     * IndexOutOfBoundsException.
     */
    public int removeView(ViewPager pager, View view){
        return removeView(pager, mViews.indexOf(view));
    }

    public int removeView(ViewPager pager, int position){
        // Detaching first lets the pager destroy its pages while their positions still match the
        // list; reattaching rebuilds them from the shortened list.
        pager.setAdapter(null);
        mViews.remove(position);
        pager.setAdapter(this);
        notifyDataSetChanged();
        return position;
    }

    public View getView(int position){
        return mViews.get(position);
    }

}
