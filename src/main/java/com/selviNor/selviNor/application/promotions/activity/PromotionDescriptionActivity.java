/*
 * Shows the details of one Promotion handed in by the launching intent: its name in the toolbar,
 * description, prices and saving, date range, number of snags, and availability hours. onCreate
 * reads the promotion into the promotion field, binds the views, then calls intiView, which fills
 * each section from that field in a fixed order. Each bind method reads only the promotion and
 * writes only its own views. The availability section builds one HoursItemView row per hours
 * entry, and each row's type depends on its position in the list.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.profiles.view.HoursItemView;
import com.selviNor.selviNor.application.promotions.view.PromotionInfoView;
import com.selviNor.selviNor.domain.Hours;
import com.selviNor.selviNor.domain.HoursItemInfo;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.utils.extractor.Extractor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PromotionDescriptionActivity extends BaseActivity {

    @BindView(R.id.promotion_description_info_view)
    PromotionInfoView promotionInfoView;

    @BindView(R.id.price)
    TextView mPrice;

    @BindView(R.id.normal_price)
    TextView mNormalPrice;

    @BindView(R.id.saving_amount)
    TextView mSavingAmount;

    @BindView(R.id.expiration_time)
    TextView mPromotionExpirationTime;

    @BindView(R.id.promotion_time_data)
    View mPromotionTimeContainer;

    @BindView(R.id.number_of_snag_container)
    View mNumberOfSnagContainer;

    @BindView(R.id.number_of_snag)
    TextView mNumberOfSnag;

    @BindView(R.id.promotion_availability_container)
    View mPromotionAvailabilityContainer;

    @BindView(R.id.promotion_availability)
    LinearLayout mPromotionAvailability;

    @BindView(R.id.promotion_info_container)
    LinearLayout promotionInfoContainer;

    @BindView(R.id.always_active_container)
    LinearLayout alwaysActiveContaine;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set once in onCreate before any view is bound; every bind method reads it and none replaces
     * it.
     */
    private Promotion promotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_description_activity);
        // The promotion is read from a nested Bundle stored under the extra "bundle", not from a
        // top-level extra, so callers must wrap it that way.
        Bundle bundle = getIntent().getExtras().getBundle("bundle");
        if(bundle != null && bundle.containsKey("promotion")) {
            promotion = (Promotion) bundle.getParcelable("promotion");
        } else {
            // Opening the screen without a promotion fails here, before any view is filled.
            throw new RuntimeException("You did not pass promotion to activity!");
        }
        // Views are bound after the promotion is read and before intiView, which uses both.
        ButterKnife.bind(this);
        intiView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the toolbar with an up arrow and the promotion name as its title, then runs the bind
     * methods in order.
     */
    private void intiView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(promotion.getName());

        // Both containers are hidden here, but bindPromotionTime and bindNumberOfSnag below always
        // make them visible again.
        mNumberOfSnagContainer.setVisibility(View.GONE);
        mPromotionTimeContainer.setVisibility(View.GONE);

        // Only a null description hides the block; an empty string still shows it.
        int descriptionVisibility = promotion.getDescription() != null ? View.VISIBLE : View.GONE;
        promotionInfoContainer.setVisibility(descriptionVisibility);
        promotionInfoView.init();
        promotionInfoView.bindPromotion(promotion);
        bindPrices();
        bindPromotionTime();
        bindNumberOfSnag();
        bindWorkingHoursData();

    }

    /**
     * Each price line is built as label, space, value, space, currency string. Because
     * Double.toString is used for the prices, a normal price of 25.0 is shown as "25.0" followed
     * by the currency.
     */
    private void bindPrices() {
        Double normalPrice = promotion.getNormalPrice();
        Double price = promotion.getPrice();

        String normalPriceLabel = getResources().getString(R.string.promotion_normal_price);
        String priceLabel = getResources().getString(R.string.promotion_price);
        String currencySymbol = getResources().getString(R.string.currency_pl);

        mNormalPrice.setText(normalPriceLabel + " " + normalPrice.toString() + " " + currencySymbol);
        mPrice.setText(priceLabel + " " + price.toString() + " " + currencySymbol);

        Double saveAmount = promotion.getSaveAmount();
        String savingAmountLabel = getResources().getString(R.string.promotion_saving_amount);
        // Whole amounts are shown without a decimal part
        if(saveAmount % 1 == 0) {
            // For example, 10.0 % 1 is 0, so it is shown as "10"; 7.5 % 1 is 0.5, so "7.5" is kept
            // as is.
            Integer saveAmountInt = saveAmount.intValue();
            mSavingAmount.setText(savingAmountLabel + " " + saveAmountInt + " " + currencySymbol);
        } else {
            mSavingAmount.setText(savingAmountLabel + " " + saveAmount + " " + currencySymbol);
        }

    }

    /**
     * Shows "start - end" using Extractor's slash format, or the no_info text when either date is
     * missing or either date cannot be formatted; the container is shown in all three cases.
     */
    private void bindPromotionTime() {
        Date dateStart = promotion.getDateStart();
        Date dateEnd = promotion.getDateEnd();

        if(dateStart == null || dateEnd == null) {
            mPromotionExpirationTime.setText(getString(R.string.no_info));
        } else {
            String startDate = Extractor.extractDateWithSlashes(dateStart);
            String endDate = Extractor.extractDateWithSlashes(dateEnd);
            if(startDate == null || endDate == null) {
                mPromotionExpirationTime.setText(getString(R.string.no_info));
            } else {
                mPromotionExpirationTime.setText(startDate + " - " + endDate);
            }
        }
        mPromotionTimeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The count is appended as a plain int, so zero is shown as the label followed by "0".
     */
    private void bindNumberOfSnag() {
        String snagLabel = getString(R.string.promotion_snag);
        int numberOfSnag = promotion.getNumberOfSnag();

        mNumberOfSnag.setText(snagLabel + " " + numberOfSnag);
        mNumberOfSnagContainer.setVisibility(View.VISIBLE);
    }

    /**
     * An always-active promotion skips the hours entirely and leaves the availability container's
     * visibility as the layout sets it.
     */
    private void bindWorkingHoursData() {
        if(promotion.isAlwaysActive()) {
            showAlwaysActiveView();
            return;
        }

        Hours hours = promotion.getHours();
        // Without hours, or with no entries extracted from them, the whole availability section is
        // hidden.
        if(hours == null) {
            mPromotionAvailabilityContainer.setVisibility(View.GONE);
            return;
        }

        List<HoursItemView> hoursItemViews = new ArrayList<>();
        List<HoursItemInfo> hoursItemInfos = hours.extractHoursItemInfos();

        if (hoursItemInfos.size() == 0) {
            mPromotionAvailabilityContainer.setVisibility(View.GONE);
            return;
        }

        // The three size checks exclude each other. One entry gives SINGLE, two give FIRST and
        // LAST, and four give FIRST, MIDDLE, MIDDLE, LAST.
        if(hoursItemInfos.size() == 1) {
            HoursItemView hoursItemView = new HoursItemView(this);
            hoursItemView.bind(hoursItemInfos.get(0), HoursItemView.HoursItemType.SINGLE);
            hoursItemViews.add(hoursItemView);
        }

        if(hoursItemInfos.size() == 2) {
            HoursItemView firstHoursItemView = new HoursItemView(this);
            firstHoursItemView.bind(hoursItemInfos.get(0), HoursItemView.HoursItemType.FIRST);
            hoursItemViews.add(firstHoursItemView);

            HoursItemView lastHoursItemView = new HoursItemView(this);
            lastHoursItemView.bind(hoursItemInfos.get(1), HoursItemView.HoursItemType.LAST);
            hoursItemViews.add(lastHoursItemView);
        }

        if(hoursItemInfos.size() > 2) {
            for (int i = 0; i < hoursItemInfos.size(); i++) {
                HoursItemView hoursItemView;
                if(i == 0) {
                    hoursItemView = new HoursItemView(this);
                    hoursItemView.bind(hoursItemInfos.get(i), HoursItemView.HoursItemType.FIRST);
                } else if(i == hoursItemInfos.size() - 1){
                    hoursItemView = new HoursItemView(this);
                    hoursItemView.bind(hoursItemInfos.get(i), HoursItemView.HoursItemType.LAST);
                } else {
                    hoursItemView = new HoursItemView(this);
                    hoursItemView.bind(hoursItemInfos.get(i), HoursItemView.HoursItemType.MIDDLE);
                }
                hoursItemViews.add(hoursItemView);
            }
        }


        // Rows are added without clearing mPromotionAvailability first, so this should run once
        // per view hierarchy.
        for (HoursItemView hoursItemView : hoursItemViews) {
            mPromotionAvailability.addView(hoursItemView);
        }

        mPromotionAvailabilityContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Only shows the always-active block; no code here hides it.
     */
    private void showAlwaysActiveView() {
        alwaysActiveContaine.setVisibility(View.VISIBLE);
    }
}
