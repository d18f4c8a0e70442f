/*
 * Supplies a ViewPager with a fixed list of fragments and their titles, added in page order
 * through addFragment. Before adding a page, it asks the fragment manager for a fragment already
 * registered under the tag pattern FragmentPagerAdapter gives its pages. If one exists, it keeps
 * that fragment instead of the new instance, so pages restored by the fragment manager are reused.
 */
package com.selviNor.selviNor.application.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept in step with mFragmentTitleList: both lists are appended together, so index i of each
     * describes the same page.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    private final FragmentManager mFragmentManager;
    private int viewId;

    public ViewPagerAdapter(FragmentManager manager, int viewId) {
        super(manager);
        this.mFragmentManager = manager;
        this.viewId = viewId;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void addFragment(Fragment fragment, String title) {
        // The next page index, which forms the lookup tag. For example, the third call uses index
        // 2 and looks up android:switcher:<viewId>:2, so viewId must be the pager's own id.
        int index = mFragmentList.size();

        Fragment fragmentsTmp = mFragmentManager.findFragmentByTag(makeFragmentName(viewId, index));

        if (fragmentsTmp == null) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        } else {
            mFragmentList.add(fragmentsTmp);
            mFragmentTitleList.add(title);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No title is given to the pager; callers read titles through getTitle instead.
        return null;
    }

    public String getTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public Fragment getFragment(int position) {
        return mFragmentList.get(position);
    }

    private static String makeFragmentName(int viewId, long index) {
        return "android:switcher:" + viewId + ":" + index;
    }

}
