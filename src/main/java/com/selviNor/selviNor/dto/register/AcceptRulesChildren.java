/*
 * Holds one object per consent checkbox in the registration error tree, and each object exposes
 * its own error list. Gson sets the fields directly, and a field stays null when its key is absent
 * from the JSON.
 */
package com.selviNor.selviNor.dto.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The three consent sections of registration, each mapped by its JSON key.
 */
public class AcceptRulesChildren {

    @Expose
    @SerializedName("acceptTerms")
    private AcceptTerms acceptTerms;

    @Expose
    @SerializedName("marketingContent")
    private MarketingContent marketingContent;

    @Expose
    @SerializedName("dataProcessing")
    private DataProcessing dataProcessing;

    public AcceptTerms getAcceptTerms() {
        return acceptTerms;
    }

    /**
     * Unlike the other register DTOs shown, this class has setters, so code can assemble or
     * replace the sections by hand.
     */
    public void setAcceptTerms(AcceptTerms acceptTerms) {
        this.acceptTerms = acceptTerms;
    }

    public MarketingContent getMarketingContent() {
        return marketingContent;
    }

    public void setMarketingContent(MarketingContent marketingContent) {
        this.marketingContent = marketingContent;
    }

    public DataProcessing getDataProcessing() {
        return dataProcessing;
    }

    public void setDataProcessing(DataProcessing dataProcessing) {
        this.dataProcessing = dataProcessing;
    }
}
