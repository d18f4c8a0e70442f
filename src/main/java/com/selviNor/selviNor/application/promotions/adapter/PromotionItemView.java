/*
 * A standalone promotion row for use outside a list: each constructor inflates the promotion_item
 * layout into this LinearLayout and wraps it in a PromotionEndlessHolder, and bind forwards to
 * that holder's bindView.
 */
package com.selviNor.selviNor.application.promotions.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.Promotion;

public class PromotionItemView extends LinearLayout {

    private PromotionEndlessHolder promotionItemHolder;

    public PromotionItemView( Context context )
    {
        super( context );
        init();
    }

    public PromotionItemView( Context context, AttributeSet attrs )
    {
        super( context, attrs);
        init();
    }

    public PromotionItemView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.promotion_item, this);
        // Passing this as the item view lets the holder find its views among the children just
        // inflated.
        promotionItemHolder = new PromotionEndlessHolder(getContext(), this);
    }

    public void bind( Promotion promotion )
    {
        promotionItemHolder.bindView(promotion);
    }

}
