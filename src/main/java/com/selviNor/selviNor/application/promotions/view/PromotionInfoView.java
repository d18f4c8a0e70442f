/*
 * Shows a promotion's description as a collapsible block: a clipped, fading preview, replaced by
 * the full text on tap. The constructors inflate nothing, so init must run before bindPromotion;
 * the _init flag makes repeated init calls do nothing. bindPromotion fills both text views, or
 * hides the whole view when there is no description. It then registers a one-shot layout listener.
 * After measurement, that listener caps the preview at 450 px and paints it with a vertical
 * gradient from the text colour to the window background.
 */
package com.selviNor.selviNor.application.promotions.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.Promotion;

public class PromotionInfoView extends LinearLayout {

    @BindView(R.id.promotion_description) TextView mPromotionDescription;
    @BindView(R.id.promotion_description_all) TextView mPromotionDescriptionAll;

    /**
     * Guards against inflating the layout twice, which would add a second copy of the children.
     */
    private boolean _init = false;

    public PromotionInfoView(Context context) {
        super(context);
    }

    public PromotionInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromotionInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(){
        if(_init)
            return;

        _init = true;

        inflate(getContext(), R.layout.promotion_info_view, this);

        // Binding must follow inflation so the description fields resolve to the inflated views.
        ButterKnife.bind(this);
    }

    public void bindPromotion(Promotion promotion){
        String promotionDescription = promotion.getDescription();
        // Only null hides the view; an empty string still shows it with blank text.
        if(promotionDescription != null) {
            this.setVisibility(VISIBLE);
            mPromotionDescription.setText(promotionDescription);
            mPromotionDescriptionAll.setText(promotionDescription);
        }else {
            this.setVisibility(GONE);
        }

        // overlay opis, jeżeli jest zbyt wysoki
        setDynamicBehaviour();

    }



    /**
     * Each bind adds one listener that removes itself on the first layout pass, so the height
     * check runs once per bind, after measurement.
     */
    private void setDynamicBehaviour(){
        ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before changing layout params, because that change
                // triggers another layout pass that would otherwise call it again.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // ustawiamy tylko, kiedy wysokosc tekstu przekracza 450
                if(mPromotionDescription.getHeight() > 450){
                    ViewGroup.LayoutParams layoutParams = mPromotionDescription.getLayoutParams();
                    // LayoutParams heights are in pixels, so the cap is 450 px regardless of
                    // screen density.
                    layoutParams.height = 450;
                    mPromotionDescription.setLayoutParams(layoutParams);

                    // otrzymujemy paletę barw tekstu informającego o opisie promocji
                    int[] textColors = new int[2];
                    textColors[0] = getResources().getColor(R.color.textColor);
                    textColors[1] = getResources().getColor(R.color.windowBackground);

                    // The gradient runs from y=0 (text colour) to y=450 (window background),
                    // matching the capped height; CLAMP keeps the end colour past 450.
                    Shader shader = new LinearGradient(0, 0, 0, 450, textColors, new float[]{0f,1f}, Shader.TileMode.CLAMP);
                    mPromotionDescription.getPaint().setShader(shader);
                }
            }
        });
    }

    @OnClick(R.id.promotion_description)
    public void onPromotionDescTextClick(){
        // The switch is one-way: no handler shows the preview again.
        mPromotionDescription.setVisibility(GONE);
        mPromotionDescriptionAll.setVisibility(VISIBLE);
    }

}
