/*
 * Fills one promotion row: the profile photo through Picasso, the promotion and owner names, the
 * distance from the current location, the struck-through normal price beside the offer price, and
 * an active-status label. bindView sets the plain fields first, then bindActiveStatusInfo picks
 * the status text and colour from the promotion's date range, its always-active flag and its
 * opening hours. ButterKnife.bind in the constructor fills the view fields before any bindView
 * call reads them.
 */
package com.selviNor.selviNor.application.promotions.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.endlessListView.EndlessHolder;
import com.selviNor.selviNor.config.PhotoTag;
import com.selviNor.selviNor.domain.Hours;
import com.selviNor.selviNor.domain.Promotion;
import com.selviNor.selviNor.utils.LocationUtils;

import java.util.Calendar;
import java.util.Date;

public class PromotionEndlessHolder extends EndlessHolder<Promotion>
{

    /**
     * Context used for Picasso requests, colours and strings; it is passed in by the caller rather
     * than read from itemView.
     */
    private Context mContext;
    @BindView( R.id.promotion_name )
    TextView mPromotionName;
    @BindView( R.id.promotion_profile_photo )
    ImageView mPromotionProfilePhoto;
    @BindView( R.id.promotion_profile_name )
    TextView mPromotionProfileName;
    @BindView( R.id.distance_value_container )
    View mDistanceContainer;
    @BindView( R.id.distance_value )
    TextView mDistanceValue;
    @BindView( R.id.price )
    TextView mPrice;
    @BindView( R.id.normal_price )
    TextView mNormalPrice;
    @BindView( R.id.active_status_container )
    View mActiveStatusContainer;
    @BindView( R.id.active_status )
    TextView mActiveStatus;

    public PromotionEndlessHolder( Context context, View itemView )
    {
        super( itemView );
        this.mContext = context;
        // Must follow super(itemView); it fills every @BindView field from itemView, and each
        // lookup is required, so a layout without one of these ids fails here.
        ButterKnife.bind( this, itemView );
    }

    @Override
    public void bindView( Promotion promotion )
    {
        super.bindView( promotion );

        // Stops when item is null, which leaves the views showing whatever an earlier binding put
        // there.
        if ( item == null )
        {
            return;
        }
        this.item = promotion;

        // Tagging the request with PhotoTag.LIST_ITEM_PHOTO lets Picasso pause or cancel list
        // photos as a group; the placeholder shows while loading and on failure.
        if ( item.getProfile().getPhoto() != null )
        {
            String imageUrl = item.getProfile().getPhoto().getImageUrl();
            Picasso.with( mContext )
                    .load( imageUrl )
                    .tag( PhotoTag.LIST_ITEM_PHOTO )
                    .placeholder( R.drawable.default_placeholder )
                    .error( R.drawable.default_placeholder )
                    .into( mPromotionProfilePhoto );
        }
        else
        {
            // Cancelling first matters for recycled rows, because a still-running load for an
            // earlier promotion would otherwise overwrite the placeholder.
            Picasso.with( mContext ).cancelRequest( mPromotionProfilePhoto );
            mPromotionProfilePhoto.setImageResource( R.drawable.default_placeholder );
        }

        mPromotionName.setText( item.getName() );

        mPromotionProfileName.setText( item.getProfile().getName() );

        if ( LocationUtils.currLocationExists() )
        {
            // The distance is recomputed on every bind so it follows the latest known location; a
            // result of exactly 0 is treated as no distance and hides the container.
            item.calculateDistance( LocationUtils.currentLocationLat, LocationUtils.currentLocationLng );

            if ( item.getDistance() != 0 )
            {
                mDistanceContainer.setVisibility( View.VISIBLE );
                // The value is concatenated as-is with " km", with no rounding applied here.
                mDistanceValue.setText( item.getDistance() + " km" );
            }
            else
            {
                mDistanceContainer.setVisibility( View.GONE );
            }
        }
        else
        {
            mDistanceContainer.setVisibility( View.GONE );
        }

        Double dbl_price = item.getPrice();
        Double dbl_normal_price = item.getNormalPrice();

        // The strike-through flag is OR-ed into the existing paint flags so other flags survive;
        // with a normal price of 20.0 and a price of 15.0 the row shows "20.0" struck through and
        // " / 15.0".
        mNormalPrice.setText( dbl_normal_price.toString() );
        mNormalPrice.setPaintFlags( mNormalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
        mPrice.setText( " / " + dbl_price );

        bindActiveStatusInfo();
    }

    /**
     * Chooses the status label: green active text inside the date range when the promotion is
     * always active or open now, red hours, red "soon" or red "finished" otherwise, and no label
     * when the range is current but there are no hours.
     */
    private void bindActiveStatusInfo()
    {
        Date dateBegin = item.getDateStart();
        Date dateEnd = item.getDateEnd();
        // Both range checks are strict: at exactly dateBegin, and also at exactly dateEnd, the
        // time is neither after the start and before the end nor after the end, so the label reads
        // "soon".
        Date currentDate = new Date();

        // is active
        if ( currentDate.after( dateBegin ) && currentDate.before( dateEnd ) )
        {
            // always active
            if ( item.isAlwaysActive() )
            {
                mActiveStatus.setTextColor( mContext.getResources().getColor( R.color.textColorGreen ) );
                mActiveStatus.setText( mContext.getString( R.string.promotion_active_status ) );
                mActiveStatusContainer.setVisibility( View.VISIBLE );
                return;
            }
            else
            {
                // Without opening hours there is nothing to judge by, so the status container is
                // hidden entirely.
                Hours hours = item.getHours();

                if ( hours == null )
                {
                    mActiveStatusContainer.setVisibility( View.GONE );
                    return;
                }

                // is open now
                if ( hours.isOpenNow( currentDate, currentDate ) )
                {
                    mActiveStatus.setTextColor( mContext.getResources().getColor( R.color.textColorGreen ) );
                    mActiveStatus.setText( mContext.getString( R.string.promotion_active_status ) );
                    mActiveStatusContainer.setVisibility( View.VISIBLE );
                }
                else
                {
                    // Repeats the open-now check with the second argument moved one calendar day
                    // back; for example, at 01:00 on a Tuesday it is asked again with Monday
                    // 01:00.
                    Calendar c = Calendar.getInstance();
                    c.setTime( currentDate );
                    c.add( Calendar.DATE, -1 );
                    Date previousDay = c.getTime();

                    if ( hours.isOpenNow( currentDate, previousDay ) )
                    {
                        mActiveStatus.setTextColor( mContext.getResources().getColor( R.color.textColorGreen ) );
                        mActiveStatus.setText( mContext.getString( R.string.promotion_active_status ) );
                        mActiveStatusContainer.setVisibility( View.VISIBLE );
                    }
                    else if ( hours.isOpenToday( currentDate ) )
                    {
                        // When isOpenToday holds for the current date, the label shows that date's
                        // hours string in red instead of the active text.
                        mActiveStatus.setTextColor( mContext.getResources().getColor( R.color.textColorRed ) );
                        mActiveStatus.setText( hours.getOpenHoursStringValue( currentDate ) );
                        mActiveStatusContainer.setVisibility( View.VISIBLE );
                    }
                    else
                    {
                        // Neither open now nor today, so the label reads "soon" in red, the same
                        // text used before the start date.
                        mActiveStatus.setTextColor( mContext.getResources().getColor( R.color.textColorRed ) );
                        mActiveStatus.setText( mContext.getString( R.string.promotion_soon ) );

                        mActiveStatusContainer.setVisibility( View.VISIBLE );
                    }
                }
            }
        }
        else
        {
            // Outside the date range the colour is always red; only the text differs between after
            // the end and before the start.
            mActiveStatus.setTextColor( mContext.getResources().getColor( R.color.textColorRed ) );

            if ( currentDate.after( dateEnd ) )
            {
                mActiveStatus.setText( mContext.getString( R.string.promotion_finished ) );
            }
            else
            {
                mActiveStatus.setText( mContext.getString( R.string.promotion_soon ) );
            }
            mActiveStatusContainer.setVisibility( View.VISIBLE );
        }


    }

}
