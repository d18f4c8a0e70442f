/*
 * Builds one slide of the welcome pager. Each constructor inflates a shared layout into this
 * RelativeLayout and binds the image and description views. personalize then chooses an image, a
 * text and a top margin from the page type. The stored context supplies the strings, and
 * setMargins changes the image only when its layout params support margins.
 */
package com.selviNor.selviNor.application.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;

public class WelcomePageSlideView extends RelativeLayout {

    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.description)
    TextView mDescription;
    /**
     * Context from the constructor; personalize reads its string resources from it.
     */
    private Context mContext;

    public enum PageType {
        INITIAL, FUNCTIONS, MAP, MENU, GALLERIES
    }


    public WelcomePageSlideView(Context context) {
        super(context);
        mContext = context;

        init();

    }

    public WelcomePageSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init();
    }

    /**
     * Inflating with this as the root adds the layout's views as children of the slide.
     * ButterKnife.bind has to come after that, or the lookups for the required image and
     * description find nothing.
     */
    private void init() {
        inflate(getContext(), R.layout.login_welcome_page_slide_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Only MAP moves the image lower: MAP sets topMargin to 80, and every other case keeps 20. All
     * five enum constants have their own case, so default runs only for a constant without one. A
     * null type throws from the switch.
     */
    public void personalize(PageType type) {
        int imageResource;
        String text;
        // Raw pixel value, because MarginLayoutParams.setMargins works in pixels.
        int topMargin = 20;
        switch (type) {
            case INITIAL:
                imageResource = R.drawable.selvinor_app_logo;
                text = mContext.getString(R.string.app_welcome_text);
                break;
            case FUNCTIONS:
                imageResource = R.drawable.three_icon;
                text = mContext.getString(R.string.app_functions);
                break;
            case MAP:
                imageResource = R.drawable.icon_map_85;
                text = mContext.getString(R.string.app_map_function);
                topMargin = 80;
                break;
            case MENU:
                imageResource = R.drawable.menu_screen_165;
                text = mContext.getString(R.string.app_menu_function);
                break;
            case GALLERIES:
                imageResource = R.drawable.galleries_screen_165;
                text = mContext.getString(R.string.app_gallery_function);
                break;
            default:
                imageResource = R.drawable.selvinor_logo;
                text = mContext.getString(R.string.app_welcome_text);

        }
        setMargins(mImage, 0, topMargin, 0, 0);
        mImage.setBackgroundResource(imageResource);
        mDescription.setText(text);
    }

    /**
     * Sets all four margins at once, so personalize also replaces any left, right or bottom margin
     * with zero. A view whose params have no margins is left untouched. requestLayout makes the
     * new margins take effect.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
