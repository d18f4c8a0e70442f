/*
 * Shows a title row and a summary line that turns selected tag slugs into their localized names.
 * The title comes from the android:text attribute in XML. setTags supplies the lookup table and
 * must run before either setInfo, because both lookups walk tags.
 */
package com.selviNor.selviNor.application.common.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.domain.tag.Tag;

import java.util.ArrayList;
import java.util.List;

public class ListInfoFilterView  extends LinearLayout {

    List<Tag> tags;
    TextView infoTextView;
    TextView titleTextView;

    SharedPreferences sharedPreferences;

    public ListInfoFilterView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListInfoFilterView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_filter_list_info, this);
        // Index 0 of the styled-attribute array maps to android.R.attr.text. getText returns null
        // when the attribute is absent, and the TypedArray must be recycled after use.
        int[] attrsArray = new int[] {
                android.R.attr.text, // 0
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
        CharSequence string = ta.getText(0);
        ta.recycle();
        infoTextView = (TextView) findViewById(R.id.info_preference_textView);
        titleTextView =  (TextView) findViewById(android.R.id.title);
        titleTextView.setText(string);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    public ListInfoFilterView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    public ListInfoFilterView(final Context context) {
        this(context, null, 0);
    }

    public void setTags(List<Tag> tags){
        this.tags = tags;
    }

    /**
     * Pairs keys[i] with keyValues[i] into a Tag; keyValues must be at least as long as keys.
     */
    public void setTags(List<String> keys, List<String> keyValues) {
        this.tags = new ArrayList<>();
        for(int i = 0; i < keys.size(); i++)
            tags.add(new Tag(keys.get(i), keyValues.get(i)));
    }

    /**
     * Shows the name of the tag whose slug equals value; with no match, buildValue returns null.
     */
    public void setInfo(String value) {
        if (infoTextView != null) {
            infoTextView.setText(buildValue(value));
        }
        // if the user entered a different value, change the summary in the view
        invalidate();
    }

    public void setInfo(List<String> values) {
        if (infoTextView != null) {

            infoTextView.setText(buildValue(values));
        }
        // if the user entered a different value, change the summary in the view
        invalidate();
    }

    private String buildValue(String key) {
        for(int i = 0; i < tags.size(); i++)
            if(tags.get(i).getSlug().equals(key))
                return tags.get(i).getNameByLang();
            return null;
    }

    /**
     * Joins the names of the given slugs with ", " in list order, so slugs [pop, rock] for tags
     * named Pop and Rock give "Pop, Rock". A null or empty list gives an empty string.
     */
    private String buildValue(List<String> keys) {
        boolean isFirst = true;
        StringBuilder value = new StringBuilder();

        if(keys != null && keys.size() > 0) {

            String part = "";

            for(String key : keys) {
                if(isFirst) {
                    part = getTagName(key);
                    value.append(part);
                    isFirst = false;
                } else {
                    part = (", " + getTagName(key));
                    value.append(part);
                }
            }
        }

        return value.toString();
    }

    /**
     * A linear scan over tags, so when slugs repeat, the first match wins.
     */
    private String getTagName(String key) {
        for(Tag tag : tags){
            if(tag.getSlug().equals(key))
                return tag.getNameByLang();
        }
        return null;
    }
}
