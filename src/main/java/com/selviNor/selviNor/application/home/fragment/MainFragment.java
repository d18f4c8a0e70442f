/*
 * Hosts the home screen's four-page pager (events, places, promotions and event galleries) with a
 * tab bar above it, and keeps the activity title in step with the visible page. onCreateView binds
 * the views, builds the adapter and tabs, then sets the first title. The adapter must exist before
 * setupTabLayout, which reads its page count and pages. Later the title is refreshed on page
 * changes and when the fragment is shown again. Activity results, tab reselection and filter
 * counts are forwarded to the current page's fragment.
 */
package com.selviNor.selviNor.application.home.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.album.fragment.GalleryFragment;
import com.selviNor.selviNor.application.common.BaseFragment;
import com.selviNor.selviNor.application.common.IFilterFragment;
import com.selviNor.selviNor.application.common.IMainFragment;
import com.selviNor.selviNor.application.common.view.MyTabLayout.MyTabLayout;
import com.selviNor.selviNor.application.events.fragment.EventsFragment;
import com.selviNor.selviNor.application.home.activity.HomeActivity;
import com.selviNor.selviNor.application.home.adapter.ViewPagerAdapter;
import com.selviNor.selviNor.application.meet.fragment.MeetFragment;
import com.selviNor.selviNor.application.profiles.fragment.ProfilesFragment;
import com.selviNor.selviNor.application.promotions.fragment.PromotionsFragment;
import com.selviNor.selviNor.utils.DrawableUtil;

import java.util.UUID;

public class MainFragment extends BaseFragment implements IFilterFragment {

    @BindView(R.id.tabs)
    MyTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private ViewPagerAdapter adapter;

    /**
     * Given a fresh random value each time the pager is set up.
     */
    private UUID uniqueId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout parameters are not resolved
        // against a container.
        View v = inflater.inflate(R.layout.common_fragment_main, null);

        ButterKnife.bind(this, v);

        setupViewPager();
        setupTabLayout();
        // onPageSelected does not run for the page shown first.
        getActivity().setTitle(adapter.getTitle(viewPager.getCurrentItem()));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Takes the title from the page currently shown, since the activity title may have
            // changed while this fragment was hidden.
            getActivity().setTitle(adapter.getTitle(getActivePageIndex()));
        }
    }

    private void setupViewPager() {

        uniqueId = UUID.randomUUID();
        EventsFragment eventsFragment;
        ProfilesFragment profilesFragment;
        PromotionsFragment promotionsFragment;
        GalleryFragment galleryFragment;

        // On the first setup, new page fragments are created. On a later setup, the previous
        // adapter's fragments are taken back by index, which relies on the order used below:
        // events, profiles, promotions, gallery.
        if (adapter == null) {

            viewPager.removeAllViews();
            profilesFragment = new ProfilesFragment();
            eventsFragment = new EventsFragment();
            promotionsFragment = new PromotionsFragment();
            galleryFragment = new GalleryFragment();
            new MeetFragment();
        } else {
            eventsFragment = (EventsFragment) adapter.getFragment(0);
            profilesFragment = (ProfilesFragment) adapter.getFragment(1);
            promotionsFragment = (PromotionsFragment) adapter.getFragment(2);
            galleryFragment = (GalleryFragment) adapter.getFragment(3);
        }

        // Each addFragment call checks the child fragment manager first, so a page already
        // registered there under this pager's id replaces the instance passed in.
        adapter = new ViewPagerAdapter(getChildFragmentManager(), viewPager.getId());
        adapter.addFragment(eventsFragment, getString(R.string.events));
        adapter.addFragment(profilesFragment, getString(R.string.places));
        adapter.addFragment(promotionsFragment, getString(R.string.promotions));
        adapter.addFragment(galleryFragment, getString(R.string.event_galleries));
        viewPager.setAdapter(adapter);
        // A limit of four keeps every other page alive with the four pages here, so switching tabs
        // does not destroy them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MainFragment.this.getActivity().setTitle(adapter.getTitle(position));
                // Rebuilds the options menu so it can follow the new page.
                MainFragment.this.getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTabLayout() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        // Passed with the page count to the static heart tab. That tab opens the meet screen
        // through HomeActivity rather than a pager page, so the host activity must be a
        // HomeActivity.
        int screenWidth = display.getWidth();

        Drawable heartIcon = DrawableUtil.changeDrawableColor(getResources().getColor(R.color.colorAccent), getResources().getDrawable(R.drawable.icon_heart));

        tabLayout.setStaticTab(null, heartIcon, screenWidth, adapter.getCount());
        tabLayout.setOnClickStaticTab(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) MainFragment.this.getActivity()).showMeetFragment();
            }
        });
        tabLayout.addOnTabSelectedListener(new MyTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MyTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(MyTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(MyTabLayout.Tab tab) {
                // Reselecting the current tab scrolls that page to the top when it implements
                // IMainFragment; other pages ignore the reselection.
                Fragment fragment = adapter.getFragment(viewPager.getCurrentItem());
                if (fragment instanceof IMainFragment) {
                    ((IMainFragment) fragment).scrollToTop();
                }
            }
        });
        // Creates the tabs from the pager, so it must run before the getTabAt calls below, which
        // rely on exactly four pages at indexes 0 to 3.
        tabLayout.setupWithViewPager(viewPager);

        int color = getResources().getColor(R.color.textColorInvert);

        Drawable eventIcon = getResources().getDrawable(R.drawable.icon_calendar_big);
        eventIcon = DrawableUtil.changeDrawableColor(color, eventIcon);

        Drawable placeIcon = getResources().getDrawable(R.drawable.icon_point);
        placeIcon = DrawableUtil.changeDrawableColor(color, placeIcon);

        Drawable promotionIcon = getResources().getDrawable(R.drawable.icon_discount);
        promotionIcon = DrawableUtil.changeDrawableColor(color, promotionIcon);

        Drawable photo = getResources().getDrawable(R.drawable.icon_camera);
        photo = DrawableUtil.changeDrawableColor(color, photo);

        tabLayout.getTabAt(0).setIcon(eventIcon);
        tabLayout.getTabAt(1).setIcon(placeIcon);
        tabLayout.getTabAt(2).setIcon(promotionIcon);
        tabLayout.getTabAt(3).setIcon(photo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded only to the page on screen; the result is then also passed to the base class.
        adapter.getFragment(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns -1 before the views are bound.
     */
    public int getActivePageIndex() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        } else {
            return -1;
        }
    }

    /**
     * Switches pages with animation; index is expected to be 0 to 3.
     */
    public void goToFragment(int index) {
        viewPager.setCurrentItem(index, true);
    }

    @Override
    public int getFilerParamCount() {
        // Casts the current page to IFilterFragment, so any page that can be current must
        // implement it or this throws ClassCastException.
        IFilterFragment fragment = ((IFilterFragment)adapter.getFragment(viewPager.getCurrentItem()));
        return fragment.getFilerParamCount();
    }

    public String getActiveTitle() {
        return adapter.getTitle(viewPager.getCurrentItem());
    }

}
