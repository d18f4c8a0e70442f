package com.selviNor.selviNor.application.common.view.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.promotions.activity.PromotionActivity;
import com.selviNor.selviNor.domain.Promotion;

import java.util.List;

/**
 * Titled list of promotion rows (name and price) with a clickable header. Like EventsView, the
 * constructor inflates nothing, so init must run before bind or any header click.
 */
public class PromotionListView extends LinearLayout {
    private boolean _init;

    private LinearLayout mPromotions;

    private OnClickListener onHeaderClickListener;

    public PromotionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Later calls do nothing, so the layout is inflated only once.
     */
    public void init() {
        if (_init) {
            return;
        }
        _init = true;
        inflate(getContext(), R.layout.common_promotion_list_view, this);
        mPromotions = (LinearLayout) findViewById(R.id.promotion_list_rows);
        // Forwards the tap to the listener from setOnHeaderClickAction, which must be set before
        // the header can be tapped.
        findViewById(R.id.promotion_list_header).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onHeaderClickListener.onClick(view);
            }
        });
    }

    public void setOnHeaderClickAction(OnClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    /**
     * Null or empty input only hides the view. Otherwise all rows are replaced, and a tapped row
     * opens PromotionActivity with the promotion's id, as the promotions list does.
     */
    public void bind(List<Promotion> promotions) {
        if (promotions == null || promotions.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        mPromotions.removeAllViews();

        for (final Promotion promotion : promotions) {
            View row = createRow(promotion);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("promotionId", promotion.getId());
                    Intent intent = new Intent(getContext(), PromotionActivity.class);
                    intent.putExtra("bundle", bundle);
                    getContext().startActivity(intent);
                }
            });
            mPromotions.addView(row);
        }

        setVisibility(VISIBLE);
    }

    /**
     * The name takes the free width and the price sits at the end, e.g. "15.0 zł".
     */
    private View createRow(Promotion promotion) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setPadding(padding, padding / 2, padding, padding / 2);

        TextView name = new TextView(getContext());
        name.setText(promotion.getName());
        name.setTextColor(getResources().getColor(R.color.textColor));
        row.addView(name, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView price = new TextView(getContext());
        price.setText(promotion.getPrice() + " " + getContext().getString(R.string.currency_pl));
        price.setTextColor(getResources().getColor(R.color.colorAccent));
        price.setPadding(padding, 0, 0, 0);
        row.addView(price, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
