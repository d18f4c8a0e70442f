/*
 * Resolves the REST API base URL, client id and client secret from Android string resources for
 * the chosen Version. The application context is captured once in the constructor. Each getter
 * then switches on the stored version to pick the DEMO, PROD or LOCAL resource.
 */
package com.selviNor.selviNor.config;

import android.content.Context;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.SelviNorApplication;

public class RestApiConfigBuilder {

    private Context context;
    private Version version;

    public RestApiConfigBuilder(Version version) {
        this.version = version;
        // The context is stored at construction, so getApplication's getContext must already
        // return a usable context when this builder is created.
        this.context = SelviNorApplication.getContext();
    }

    public String getUrl() {
        // A null version makes this switch throw NullPointerException rather than return null.
        switch (version) {
            case DEMO:
                return context.getString(R.string.config_demo_api_url);
            case PROD:
                return context.getString(R.string.config_prod_api_url);
            case LOCAL:
                return context.getString(R.string.config_local_api_url);
        }
        // Every current Version constant has a case above, so this return is reached only for a
        // constant without a case.
        return null;
    }

    public String getClientId() {
        switch (version) {
            case DEMO:
                return context.getString(R.string.config_demo_api_client_id);
            case PROD:
                return context.getString(R.string.config_prod_api_client_id);
            case LOCAL:
                return context.getString(R.string.config_local_api_client_id);
        }
        return null;
    }

    public String getClientSecret() {
        switch (version) {
            case DEMO:
                return context.getString(R.string.config_demo_api_client_secret);
            case PROD:
                return context.getString(R.string.config_prod_api_client_secret);
            case LOCAL:
                return context.getString(R.string.config_local_api_client_secret);
        }
        return null;
    }

    public enum Version {
        DEMO,
        PROD,
        LOCAL
    }
}
