/*
 * A header widget for a promotion screen: it inflates its layout when constructed, binds child
 * views with ButterKnife, and fills them from a Promotion in bindPromotion. bindPromotion stores
 * the promotion, then runs private binders for name, prices, expiration status, category,
 * distance, snag count and location. The click handlers read that stored promotion to start the
 * map, profile or description activity. The expiration binder compares the current time with the
 * start and end dates and the promotion's Hours. It then picks a green active label or a red label
 * with hours, "soon" or "finished" text. setOnPickPromotionListener lets the host handle the pick
 * button.
 */
package com.selviNor.selviNor.application.promotions.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.StaticMapService;
import com.selviNor.selviNor.application.common.map.ItemMapActivity;
import com.selviNor.selviNor.application.profiles.activity.ProfileActivity;
import com.selviNor.selviNor.application.promotions.activity.PromotionDescriptionActivity;
import com.selviNor.selviNor.domain.Hours;
import com.selviNor.selviNor.domain.Location;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.Calendar;
import java.util.Date;

public class PromotionHeaderView extends LinearLayout {

    @BindView(R.id.promotion_name) TextView mPromotionName;
    @BindView(R.id.profile_location) TextView mProfileLocation;
    @BindView(R.id.profile_location_city) TextView mProfileLocationCity;
    @BindView(R.id.profile_location_street) TextView mProfileLocationStreet;
    @BindView(R.id.profile_category) TextView profileCategory;
    @BindView(R.id.profile_distance) TextView mProfileDistance;
    @BindView(R.id.profile_distance_icon) ImageView distanceIcon;
    @BindView(R.id.expiration_time_label) TextView mExpirationTimeLabel;
    @BindView(R.id.expiration_time_value) TextView mExpirationTimeValue;
    @BindView(R.id.normal_price) TextView mNormalPrice;
    @BindView(R.id.price) TextView mPrice;
    @BindView(R.id.saving_amount) TextView mSavingAmount;
    @BindView(R.id.promotion_map) ImageView imageMap;
    @BindView(R.id.map_container) LinearLayout mapContainer;
    @BindView(R.id.promotion_header_map_container) LinearLayout promotionInfoMap;
    @BindView(R.id.promotion_pick_button) Button pickPromotionButton;
    @BindView(R.id.promotion_snag_value) TextView snagTextView;

    /**
     * Set by bindPromotion and read by every binder and click handler; null until the first
     * non-null bind.
     */
    private Promotion mPromotion;

    public PromotionHeaderView(Context context) {
        super(context);
        init();
    }

    public PromotionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromotionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, which looks the ids up
     * among the inflated children.
     */
    private void init(){
        inflate(getContext(), R.layout.promotion_header_view, this);
        ButterKnife.bind(this);
    }

    public void bindPromotion(Promotion promotion){
        // A null promotion is ignored, leaving the previous content and the stored promotion
        // unchanged.
        if(promotion == null)
            return;

        mPromotion = promotion;

        mPromotionName.setText(mPromotion.getName());
        bindPrices();
        bindExpirationTime();
        bindProfileCategory();
        bindDistance();
        bindSnag();
        bindLocation();
    }

    private void bindSnag(){
        // Concatenating with an empty string turns the count into text, so setText takes it as a
        // CharSequence.
        snagTextView.setText("" + mPromotion.getNumberOfSnag());

    }

    private void bindProfileCategory(){
        // With no category, the text view keeps whatever its layout gave it.
        if(mPromotion.getProfile().getCategory() != null)
            profileCategory.setText(mPromotion.getProfile().getCategory().getName());
    }



    /**
     * Builds two strings: profileLocation as name, city, street and profileLocationStreet as name,
     * city. For example, name "Shop", city "Town", street "Main 1" gives "Shop, Town, Main 1" and
     * "Shop, Town". The city view is set to the city, then overwritten by the street when a street
     * is present.
     */
    private void bindLocation(){
        Location location = mPromotion.getLocation();
        String profileLocation = "";
        String profileLocationStreet = "";
        // Null and empty parts are skipped, and ", " is added only when the string already has
        // text, so there is never a leading comma.
        if(mPromotion.getProfile().getName() != null && !mPromotion.getProfile().getName().equals("")) {
            profileLocationStreet = mPromotion.getProfile().getName();
            profileLocation = mPromotion.getProfile().getName();
        }
        if(location.getCity() != null && !location.getCity().equals("")) {
            profileLocation += (profileLocation.isEmpty() ? "" : ", ") + location.getCity();
            profileLocationStreet += (profileLocationStreet.isEmpty() ? "" : ", ") + location.getCity();
            mProfileLocationCity.setText(location.getCity());
        }
        if(location.getStreet() != null && !location.getStreet().equals("")) {
            profileLocation += (profileLocation.isEmpty() ? "" : ", ") + location.getStreet();
            mProfileLocationCity.setText(location.getStreet());
        }

        if (!profileLocationStreet.isEmpty())
            mProfileLocationStreet.setText(profileLocationStreet);
        else
            mProfileLocationStreet.setVisibility(View.GONE);

        // A map is considered only when some location text exists; otherwise mapContainer keeps
        // its layout visibility.
        if (!profileLocation.isEmpty()) {
            mProfileLocation.setVisibility(View.VISIBLE);
            mProfileLocation.setText(profileLocation);

            String latitude = location.getLatitude();
            String longitude = location.getLongitude();

            if (latitude != null && longitude != null) {
                // Coordinates arrive as strings; Double.valueOf throws NumberFormatException on
                // text that is not numeric.
                setImageForMapScreen(Double.valueOf(latitude), Double.valueOf(longitude));
            }else {
                mapContainer.setVisibility(View.GONE);
            }
        }else {
            mProfileLocation.setVisibility(View.GONE);
        }
    }

    private void setImageForMapScreen(double latitude, double longitude){
        // The width is a third of the screen, e.g. 1080 px gives 360. The height is the
        // container's measured height, which is 0 before layout, and in that case no image is
        // requested.
        int width = getResources().getDisplayMetrics().widthPixels/3;
        int height = promotionInfoMap.getHeight();
        if(height > 0) {
            String staticMapImageURL = StaticMapService.getStaticMapImageURL(
                    latitude,
                    longitude,
                    width,
                    height);
            // The memory policies stop Picasso from reading or writing its memory cache for this
            // map image.
            Picasso.with(getContext())
                    .load(staticMapImageURL)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageMap);
        }
    }


    private void bindDistance(){
        // The distance is computed from the static current-location fields before checking that a
        // location exists, then read back from the profile.
        mPromotion.getProfile().calculateDistance(LocationUtils.currentLocationLat, LocationUtils.currentLocationLng);
        Double distance = mPromotion.getProfile().getDistance();
        if(LocationUtils.currLocationExists() && distance != null){
            // Only a positive distance is shown, e.g. 2.5 becomes "2.5 " plus the kilometer
            // string; zero, negative, missing distance or no current location hides both text and
            // icon.
            if(distance > 0) {
                mProfileDistance.setText(distance + " " + getContext().getString(R.string.kilometer));
            }else {
                mProfileDistance.setVisibility(GONE);
                distanceIcon.setVisibility(GONE);
            }
        }else{
            mProfileDistance.setVisibility(GONE);
            distanceIcon.setVisibility(GONE);
        }
    }


    /**
     * Prices are printed with Double.toString, so 10 shows as "10.0"; only the saving amount below
     * drops whole-number decimals. A null price would throw here.
     */
    private void bindPrices(){
        Double normalPrice;
        Double price;
        normalPrice = mPromotion.getNormalPrice();
        price = mPromotion.getPrice();

        String normalPriceText = getResources().getString(R.string.promotion_normal_price);
        String priceText = getResources().getString(R.string.promotion_price);
        String currency = getResources().getString(R.string.currency_pl);
        mNormalPrice.setText(normalPriceText + " " + normalPrice.toString() + " " + currency);
        mPrice.setText(priceText + " " + price.toString() + " " + currency);



        Double savingAmount = mPromotion.getSaveAmount();
        String savingAmountText = getResources().getString(R.string.promotion_saving_amount);
        Integer savingAmountInt;

        // x % 1 == 0 tests for a whole number: 15.0 shows as "15" and 15.5 as "15.5".
        if (savingAmount % 1 == 0) {
            savingAmountInt = savingAmount.intValue();
            mSavingAmount.setText(savingAmountText + " " + savingAmountInt + " " + currency);
        } else {
            mSavingAmount.setText(savingAmountText + " " + savingAmount + " " + currency);
        }



    }

    private void bindExpirationTime(){

        // Ukrywamy pola czasu waznosci promocji i czasu przekazywanie promocji
        mExpirationTimeLabel.setVisibility(GONE);
        // Both views start hidden; the branches below only ever make the label visible again, so
        // the value view stays hidden in this method.
        mExpirationTimeValue.setVisibility(GONE);

        Date promotionStartDate = mPromotion.getDateStart();
        Date promotionEndDate = mPromotion.getDateEnd();
        // The window test uses strict after/before, so a time equal to the start or end falls to
        // the else branch. There, only a time after the end shows "finished"; everything else
        // shows "soon".
        Date currentDate = new Date();

        // Sprawdzamy czy bierzemy pod uwage promocje tylko w przedziale czasu
        if(currentDate.after(promotionStartDate) &&
                currentDate.before(promotionEndDate)){

            // promocja zawsze aktywna
            if(mPromotion.isAlwaysActive()){
                mExpirationTimeLabel.setTextColor(getResources().getColor(R.color.textColorGreen));
                mExpirationTimeLabel.setText(getResources().getString(R.string.promotion_active_status));
                mExpirationTimeLabel.setVisibility(VISIBLE);
            }else { // promocja nie zawsze, weźmy pod uwage godziny

                Hours hours = mPromotion.getHours();
                // With no Hours, the label stays hidden and the method returns early.
                if(hours == null){
                    mExpirationTimeValue.setVisibility(GONE);
                    return;
                }
                // sprawdzamy promocje bierzac pod uwage obecna date, czy promocja jest czynna
                if(hours.isOpenNow(currentDate, currentDate)){
                    // pokazujemy etykiete informujaca o tym, ze promocja jest czynna
                    mExpirationTimeLabel.setTextColor(getResources().getColor(R.color.textColorGreen));
                    mExpirationTimeLabel.setText(getResources().getString(R.string.promotion_active_status));
                    mExpirationTimeLabel.setVisibility(VISIBLE);
                }else{ // promocja nie jest czynna, przeszlosc lub przyszlosc

                    // pobieramy wczesniejszy dzien
                    Calendar c = Calendar.getInstance();
                    // Repeats the open check with yesterday as isOpenNow's second argument; if
                    // either check passes, the green active label is shown.
                    c.setTime(currentDate);
                    c.add(Calendar.DATE, -1);

                    Date previousDate = c.getTime();

                    // sprawdzamy czy promocja nie rozpoczela sie przed wybraniem aktualnej daty
                    if(hours.isOpenNow(currentDate, previousDate)){
                        mExpirationTimeLabel.setTextColor(getResources().getColor(R.color.textColorGreen));
                        mExpirationTimeLabel.setText(getResources().getString(R.string.promotion_active_status));
                        mExpirationTimeLabel.setVisibility(VISIBLE);
                    }else { // promocja nie jest czynna, przeszlosc lub przyszlosc

                        //sprawdzamy czy dzisiejszego dnia promocja bedzie czynna
                        if(hours.isOpenToday(currentDate)){
                            // Not open now but open at some point today: a red label with today's
                            // hours text from Hours; otherwise a red "soon".
                            mExpirationTimeLabel.setTextColor(getResources().getColor(R.color.textColorRed));
                            mExpirationTimeLabel.setText(hours.getOpenHoursStringValue(currentDate));
                            mExpirationTimeLabel.setVisibility(VISIBLE);
                        }else{
                            mExpirationTimeLabel.setTextColor(getResources().getColor(R.color.textColorRed));
                            mExpirationTimeLabel.setText(getResources().getString(R.string.promotion_soon));
                            mExpirationTimeLabel.setVisibility(VISIBLE);
                        }
                    }
                }
            }

        }else{
            // Outside the start/end window the label is always red.
            mExpirationTimeLabel.setTextColor(getResources().getColor(R.color.textColorRed));
            if(currentDate.after(promotionEndDate))
                mExpirationTimeLabel.setText(getResources().getString(R.string.promotion_finished));
            else
                mExpirationTimeLabel.setText(getResources().getString(R.string.promotion_soon));
            mExpirationTimeLabel.setVisibility(VISIBLE);
        }

    }

    @OnClick(R.id.promotion_header_map_container)
    void onLocationClick(){
        // This is the only click handler that checks for a missing promotion; the name and
        // Location go as intent extras "name" and "location".
        if(mPromotion != null){
            Intent promotionLocationIntent = new Intent(getContext(), ItemMapActivity.class);
            promotionLocationIntent.putExtra("name", mPromotion.getName());
            promotionLocationIntent.putExtra("location", mPromotion.getLocation());
            getContext().startActivity(promotionLocationIntent);
        }
    }

    @OnClick(R.id.profile_data)
    void onProfileContenerClick(){
        Bundle bundle = new Bundle();
        // The profile id is put in a Bundle stored under the "bundle" extra, not directly on the
        // intent.
        bundle.putInt("profileId", mPromotion.getProfile().getId());
        Intent profileIntent = new Intent(getContext(), ProfileActivity.class);
        profileIntent.putExtra("bundle", bundle);
        getContext().startActivity(profileIntent);
    }

    public void setOnPickPromotionListener(OnClickListener clickListener){
        // The pick button has no ButterKnife click binding, so the host supplies its behaviour
        // here.
        pickPromotionButton.setOnClickListener(clickListener);
    }


    /**
     * Two areas open the same description screen; the promotion is passed as a Parcelable inside a
     * Bundle under "bundle".
     */
    @OnClick({R.id.discount_data, R.id.expiration_time_data})
    void onShowDescriptionClick(){
        Intent promotionDescriptionIntent = new Intent(getContext(), PromotionDescriptionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("promotion", mPromotion);
        promotionDescriptionIntent.putExtra("bundle", bundle);
        getContext().startActivity(promotionDescriptionIntent);
    }


}
