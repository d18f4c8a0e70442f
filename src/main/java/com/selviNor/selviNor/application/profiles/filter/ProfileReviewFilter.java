/*
 * Paging and selection values for a profile review request. page starts at 1 and moves forward
 * through incrementPage. my starts true and has no setter. limit and profileId stay 0 until set.
 */
package com.selviNor.selviNor.application.profiles.filter;

public class ProfileReviewFilter {
    private int page;
    private int limit;
    private int profileId;
    private boolean my;

    public ProfileReviewFilter() {
        this.page = 1;
        this.my = true;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }


    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isMy() {
        return my;
    }

    public int getProfileIdS() {
        return profileId;
    }

    public void incrementPage() {
        this.page++;
    }

}
