/*
 * Shows promotions as markers on a Google map, with a swipeable pager of promotion views under it,
 * and the presenter drives the screen. onCreate binds views, injects dependencies, registers this
 * activity as the presenter's view and queues initViews. initViews creates the pager adapter and
 * the marker table and requests the map asynchronously. onMapReady stores the map and tells the
 * presenter, which then calls back into the public methods to place markers, move the camera and
 * toggle the loader, indicator and info container. Each marker maps to every promotion at its
 * exact coordinates, and a click passes that list to the presenter. mMap is null until onMapReady;
 * only getMapPosition and setMapPosition check for that.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.viewpagerindicator.CirclePageIndicator;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.common.view.viewpager.CustomPagerAdapter;
import com.selviNor.selviNor.application.promotions.presenter.PromotionMapPresenter;
import com.selviNor.selviNor.di.component.DaggerPromotionComponent;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.utils.DrawableUtil;
import com.selviNor.selviNor.utils.detector.PermissionDetector;
import com.selviNor.selviNor.utils.extractor.Extractor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PromotionMapActivity extends BaseActivity
  implements OnMapReadyCallback {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.container)
  View mPromotionInfoContainer;

  @BindView(R.id.promotions_view_pager)
  ViewPager mPromotionsViewPager;

  @BindView(R.id.indicator)
  CirclePageIndicator mIndicator;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.root_layout)
  LinearLayout rootLayout;

  @Inject
  PromotionMapPresenter promotionMapPresenter;

  private GoogleMap mMap;
  private CustomPagerAdapter mAdapter;

  /**
   * Keys are markers returned by mMap.addMarker; addMarker(Promotion) keeps one key per position.
   * clearMap replaces the whole map.
   */
  private Map<Marker, List<Promotion>> mPromotionsInfo;

  @Inject
  PermissionDetector permissionDetector;

  /**
   * Looked up by id before creating one, so a fragment the fragment manager already holds is
   * reused instead of a second being added.
   */
  Fragment mapFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.promotion_promotion_map_activity);
    ButterKnife.bind(this);
    // Injection runs after ButterKnife.bind and before setView, so the presenter field exists when
    // it receives this activity.
    DaggerPromotionComponent
        .builder()
        .applicationComponent(getApplicationComponent())
        .build()
        .inject(this);
    promotionMapPresenter.setView(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);

    permissionDetector.showLocationEnableDialogIfNeeded(PromotionMapActivity.this);

    // initViews runs later on the UI thread, after onCreate returns; until then mAdapter and
    // mPromotionsInfo are null.
    rootLayout.post(new Runnable() {
      public void run() {
        initViews();
      }
    });
  }

  public void initViews() {
    mPromotionsInfo = new HashMap<>();
    mAdapter = new CustomPagerAdapter();
    mPromotionsViewPager.setAdapter(mAdapter);
    mIndicator.setViewPager(mPromotionsViewPager);

    mapFragment = getFragmentManager().findFragmentById(R.id.map);
    if (mapFragment == null) {
      mapFragment = new MapFragment();
      getFragmentManager()
          .beginTransaction()
          .add(R.id.map, mapFragment)
          .commit();
    }

    ((MapFragment) mapFragment).getMapAsync(this);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    mMap = googleMap;

    // Returning true consumes the click, so the map's default centering and info window are
    // skipped. For a marker that is not a key, such as one added through addMarker(MarkerOptions),
    // the presenter receives null.
    mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick(Marker marker) {
        promotionMapPresenter.onMarkerClick(marker, mPromotionsInfo.get(marker));
        return true;
      }
    });

    // The presenter is told the map is ready before the permission check, so this happens even
    // when location access is denied.
    promotionMapPresenter.onMapReady();

    // Either fine or coarse location permission is enough; with neither, the my-location layer and
    // its button listener are not set up.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    mMap.setMyLocationEnabled(true);

    final Context context = PromotionMapActivity.this;

    mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {

      @Override
      public boolean onMyLocationButtonClick() {
        permissionDetector.showLocationEnableDialogIfNeeded(context);
        // Returning false lets the map's default my-location behaviour continue after the dialog
        // check.
        return false;
      }
    });

  }

  @Override
  protected void onResume() {
    super.onResume();

    promotionMapPresenter.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();

    promotionMapPresenter.onPause();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // Only replaces the stored intent so later getIntent calls see it; nothing is reloaded here.
    setIntent(intent);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.promotions_map_activity_actions, menu);

    final MenuItem filterItem = menu.findItem(R.id.action_show_filter);
    // The item uses a custom action view, so taps on it are forwarded as a menu action to reach
    // onOptionsItemSelected.
    filterItem.getActionView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        menu.performIdentifierAction(filterItem.getItemId(), 0);
      }
    });

    int filterParamCount = promotionMapPresenter.getFilterParamCount();

    int color;
    TextView valueView = (TextView) filterItem.getActionView().findViewById(R.id.button_value);
    ImageView imageView = (ImageView) filterItem.getActionView().findViewById(R.id.button_image);
    // Example: a count of 3 tints the icon with the accent color and shows "3"; a count of 0 tints
    // it opaque white and hides the number.
    if (filterParamCount > 0) {
      color = getResources().getColor(R.color.colorAccent);
      valueView.setText(String.valueOf(filterParamCount));
    } else {
      color = 0xffffffff;
      valueView.setVisibility(View.GONE);
    }
    Drawable newIcon = DrawableUtil.changeDrawableColor(color, imageView.getDrawable());
    imageView.setImageDrawable(newIcon);

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;

      case R.id.action_show_nearest_promotions:
        promotionMapPresenter.onShowNearestPromotion();
        return true;

      case R.id.action_show_promotion_center:
        promotionMapPresenter.onShowPromotionCenter();
        return true;

      // Unlike the other handled items, this one still passes the item on to the superclass after
      // starting the filter screen.
      case R.id.action_show_filter:
        startActivity(new Intent(this, PromotionFilterActivity.class));
        return super.onOptionsItemSelected(menuItem);

      default:
        return super.onOptionsItemSelected(menuItem);
    }
  }

  public void addPromotionItemView(View view) {
    mAdapter.addView(view);
  }

  /**
   * Each call replaces every marker. A null list leaves the map empty with the camera unchanged;
   * any non-null list, even an empty one, zooms to level 15 over 2000 ms at the current target.
   */
  public void addMarkersToMap(List<Promotion> promotions) {
    clearMap();

    if (promotions != null) {
      for (Promotion promotion : promotions) {
        addMarker(promotion);
      }

      mMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
    }
  }

  /**
   * Promotions without coordinates are skipped. The scan compares positions exactly and keeps the
   * last match. Example: two distinct promotions at the same point give one marker titled with the
   * first one's name, whose list holds both. contains relies on Promotion.equals, so an equal
   * promotion is not added twice.
   */
  public void addMarker(Promotion promotion) {
    final LatLng position = Extractor.extractPromotionCoords(promotion);

    if (position == null) {
      return;
    }
    boolean isMarkerExist = false;
    Marker marker = null;
    for (Marker m : mPromotionsInfo.keySet()) {
      if (m.getPosition().equals(position)) {
        isMarkerExist = true;
        marker = m;
      }
    }

    if (!isMarkerExist) {
      MarkerOptions markerOptions = new MarkerOptions()
          .position(position)
          .title(promotion.getName())
          .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker));

      marker = mMap.addMarker(markerOptions);
    }

    List<Promotion> promotions = mPromotionsInfo.get(marker);
    if (promotions == null) {
      promotions = new ArrayList<>();
    }

    if (!promotions.contains(promotion)) {
      promotions.add(promotion);
    }
    mPromotionsInfo.put(marker, promotions);
  }

  /**
   * Adds a marker without recording it in mPromotionsInfo, so it stays outside the promotion
   * lists.
   */
  public void addMarker(MarkerOptions markerOptions) {
    mMap.addMarker(markerOptions);
  }

  public LatLngBounds getMapBounds() {
    return mMap.getProjection().getVisibleRegion().latLngBounds;
  }

  /**
   * The presenter's selection is cleared before markers are removed. The table is renewed because
   * the old Marker keys no longer exist on the map.
   */
  public void clearMap() {
    promotionMapPresenter.clearSelection();
    mMap.clear();
    mPromotionsInfo = new HashMap<>();
  }

  public void clearAdapter() {
    mAdapter.clear(mPromotionsViewPager);
  }

  public void setIndicatorVisible(int visible) {
    mIndicator.setVisibility(visible);
  }

  public void showLoaderBar() {
    progressBar.setVisibility(View.VISIBLE);
  }

  public void hideLoaderBar() {
    progressBar.setVisibility(View.GONE);
  }

  /**
   * Returns null until onMapReady has stored the map.
   */
  public LatLng getMapPosition() {
    if (mMap == null) {
      return null;
    } else  {
      return mMap.getCameraPosition().target;
    }
  }

  /**
   * Without a callback the camera jumps at once; with one it animates for 500 ms. Both zoom to
   * level 15. Before the map is ready nothing happens and the callback is never called.
   */
  public void setMapPosition(LatLng position, GoogleMap.CancelableCallback cancelableCallback) {
    if (mMap != null) {
      if (cancelableCallback == null) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
      } else {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15), 500, cancelableCallback);
      }
    }
  }

  public void setPromotionInfoContainerVisible(int visible) {
    mPromotionInfoContainer.setVisibility(visible);
  }
}
