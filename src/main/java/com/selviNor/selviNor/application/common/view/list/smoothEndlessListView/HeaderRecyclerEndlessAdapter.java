package com.selviNor.selviNor.application.common.view.list.smoothEndlessListView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.selviNor.selviNor.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Endless adapter whose rows are grouped by day for SmoothStickyHeaderDecoration. The day of a
 * row comes from the IOnGetDateFromObject given by the subclass.
 */
public abstract class HeaderRecyclerEndlessAdapter<T> extends RecyclerEndlessAdapter<T> {

    /**
     * Header id of rows that have no header: the loading row and items without a date.
     */
    public static final long NO_HEADER = -1;

    private IOnGetDateFromObject onGetDateFromObject;

    private boolean fromDayHeaders;

    /**
     * fromDayHeaders true (galleries of past nights) makes headers read like "from Friday, 12
     * march"; false (events) gives "Today", "Tomorrow" or the weekday and date.
     */
    public HeaderRecyclerEndlessAdapter(Context context, RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener,
                                        IOnGetDateFromObject onGetDateFromObject, boolean fromDayHeaders) {
        super(context, recyclerView, onLoadMoreListener);
        this.onGetDateFromObject = onGetDateFromObject;
        this.fromDayHeaders = fromDayHeaders;
    }

    /**
     * Rows of the same calendar day share an id, e.g. 2024-03-12 gives 2024 * 1000 + 72.
     */
    public long getHeaderId(int position) {
        Date date = getDate(position);
        if (date == null) {
            return NO_HEADER;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Only called for rows whose header id is not NO_HEADER.
     */
    public String getHeaderText(int position) {
        Date date = getDate(position);
        return fromDayHeaders ? StringUtils.getEventFromString(date) : StringUtils.getDateDependOnToday(date);
    }

    private Date getDate(int position) {
        T item = getItem(position);
        return item == null ? null : onGetDateFromObject.getDate(item);
    }

    public interface IOnGetDateFromObject {
        Date getDate(Object item);
    }
}
