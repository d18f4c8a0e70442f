/*
 * Compound row that shows one range of working days and its hours, styled by the row's position in
 * a list. Construction inflates the row layout into this view, binds the child views and injects
 * the translation service. bind then fills in the texts and adjusts the dividers.
 */
package com.selviNor.selviNor.application.profiles.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.Service.TranslationService;
import com.selviNor.selviNor.SelviNorApplication;
import com.selviNor.selviNor.domain.HoursItemInfo;

import javax.inject.Inject;

public class HoursItemView extends LinearLayout {

    @Inject
    TranslationService mTranslationService;

    @BindView(R.id.upper_divider)
    View mUpperDivider;
    @BindView(R.id.lower_divider)
    View mLowerDivider;
    @BindView(R.id.days)
    TextView mDays;
    @BindView(R.id.working_hours)
    TextView mWorkingHours;

    public HoursItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HoursItemView(Context context) {
        super(context);
        initView();
    }

    /**
     * The order matters: the layout must be inflated before ButterKnife.bind can find the child
     * views, and injection must finish before bind uses mTranslationService.
     */
    private void initView() {
        inflate(getContext(), R.layout.profile_hour_view, this);
        ButterKnife.bind(this);
        SelviNorApplication.get().getApplicationComponent().inject(this);
    }

    /**
     * Returns without touching any view when either argument is null or the day range has no
     * translated label, so the row keeps whatever it showed before.
     */
    public void bind(HoursItemInfo hoursItemInfo, HoursItemType type) {
        if (hoursItemInfo == null || type == null) {
            return;
        }
        String daysString = mTranslationService.workingDaysStringValue(hoursItemInfo.getFromDay(), hoursItemInfo.getToDay());
        if (daysString == null) return;
        mDays.setText(daysString);
        // An open row shows both hours joined by " - " in the normal text color; for example, 9:00
        // and 17:00 give "9:00 - 17:00". A closed row shows the closed string in red.
        if (hoursItemInfo.isOpen()) {
            mWorkingHours.setTextColor(getResources().getColor(R.color.textColor));
            mWorkingHours.setText(hoursItemInfo.getFromHour() + " - " + hoursItemInfo.getToHour());
        } else {
            mWorkingHours.setTextColor(getResources().getColor(R.color.textColorRed));
            mWorkingHours.setText(getContext().getString(R.string.profile_working_status_close));
        }
        // FIRST and SINGLE show the upper divider while MIDDLE and LAST hide it. FIRST and MIDDLE
        // give the lower divider a left margin of 10, LAST and SINGLE give it 0, and all four keep
        // a top margin of 10.
        switch (type) {
            case FIRST:
                mUpperDivider.setVisibility(VISIBLE);
                setMargins(mLowerDivider, 10, 10, 0, 0);
                break;
            case MIDDLE:
                mUpperDivider.setVisibility(GONE);
                setMargins(mLowerDivider, 10, 10, 0, 0);
                break;
            case LAST:
                mUpperDivider.setVisibility(GONE);
                setMargins(mLowerDivider, 0, 10, 0, 0);
                break;
            case SINGLE:
                mUpperDivider.setVisibility(VISIBLE);
                setMargins(mLowerDivider, 0, 10, 0, 0);
                break;
        }
    }

    /**
     * Margins are in raw pixels. They apply only when the view's layout params support margins;
     * otherwise nothing changes. requestLayout makes the new margins take effect.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public enum HoursItemType {
        FIRST, MIDDLE, LAST, SINGLE
    }

}
