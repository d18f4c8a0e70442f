/*
 * Shows a single promotion that is passed in the Intent's "bundle" extra under "promotion": its
 * name, the info view, the normal price, the price and the saving amount, each with a currency
 * suffix. onCreate binds the views, tints the back arrow, reads the promotion and then fills the
 * views. That order matters, because bindPromotion needs both mPromotion and the bound fields.
 */
package com.selviNor.selviNor.application.promotions.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.BaseActivity;
import com.selviNor.selviNor.application.promotions.view.PromotionInfoView;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.utils.DrawableUtil;

public class ActivePromotionActivity extends BaseActivity {

    private Promotion mPromotion;

    @BindView(R.id.promotion_back_button)
    ImageButton backButton;

    @BindView(R.id.promotion_info_view)
    PromotionInfoView promotionInfoView;

    @BindView(R.id.promotion_name)
    TextView promotionName;

    @BindView(R.id.normal_price)
    TextView mNormalPrice;

    @BindView(R.id.price)
    TextView mPrice;

    @BindView(R.id.saving_amount)
    TextView mSavingAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_activate_promotion_activity);
        ButterKnife.bind(this);

        // Recolours the left-arrow drawable with the textColor resource before setting it on the
        // back button.
        backButton.setImageDrawable(DrawableUtil.changeDrawableColor(getResources().getColor(R.color.textColor), getResources().getDrawable(R.drawable.arrow_left))); //tinting drawable via java
        initPromotion();
        bindPromotion();
    }

    private void initPromotion() {
        Bundle arguments = getIntent().getBundleExtra("bundle");
        // A missing bundle or key stops the activity with a RuntimeException instead of letting it
        // show empty data.
        if (arguments == null || !arguments.containsKey("promotion")) {
            throw new RuntimeException("You did not pass promotion to activity!");
        }
        mPromotion = arguments.getParcelable("promotion");
    }

    private void bindPromotion() {
        promotionName.setText(mPromotion.getName());
        promotionInfoView.init();
        promotionInfoView.bindPromotion(mPromotion);
        bindPrices();
    }

    private void bindPrices() {
        Double normalPrice = mPromotion.getNormalPrice();
        Double price = mPromotion.getPrice();
        String normPrefix = getResources().getString(R.string.promotion_normal_price);
        String pricePrefix = getResources().getString(R.string.promotion_price);
        String currency = getResources().getString(R.string.currency_pl);
        // Prices use Double.toString, so a value of 50 appears as "50.0"; only the saving amount
        // below gets whole-number trimming.
        mNormalPrice.setText(normPrefix + " " + normalPrice.toString() + " " + currency);
        mPrice.setText(pricePrefix + " " + price.toString() + " " + currency);
        Double saveAmount = mPromotion.getSaveAmount();
        String saveAmountPrefix = getResources().getString(R.string.promotion_saving_amount);

        // Whole numbers drop the decimal part: 20.0 % 1 is 0, so the text shows "20", while 12.5
        // keeps its fraction and shows "12.5".
        if (saveAmount%1 == 0){
            Integer saveAmountInt = saveAmount.intValue();
            mSavingAmount.setText(saveAmountPrefix + " "+ saveAmountInt +" " + currency);

        }else {
            mSavingAmount.setText(saveAmountPrefix + " "+ saveAmount +" " + currency);
        }
    }


    /**
     * The back button acts exactly like the system back action.
     */
    @OnClick(R.id.promotion_back_button)
    void onBackButtonClick(){
        onBackPressed();
    }

}
