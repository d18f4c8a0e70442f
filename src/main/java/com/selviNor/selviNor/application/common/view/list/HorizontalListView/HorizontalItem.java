package com.selviNor.selviNor.application.common.view.list.HorizontalListView;

/**
 * What one cell of a HorizontalListView shows: a picture URL and a caption.
 */
public class HorizontalItem {
    private String url;
    private String text;

    public HorizontalItem(String url, String text) {
        this.url = url;
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }
}
