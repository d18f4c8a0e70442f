// Stands in for Google Play services analytics (HitBuilders). A plain stand-in written from this app's callers, not the vendor's code.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders for the hits passed to Tracker.send. Each hit map has "hitType" ("event", "exception"
 * or "social") and one entry per setter called, keyed by the setter's name without "set"
 * ("category", "action", "label", "value", "description", "fatal", "network", "target").
 */
public class HitBuilders {

    static class HitBuilder {
        private final Map<String, String> mParams = new HashMap<>();

        HitBuilder(String hitType) {
            mParams.put("hitType", hitType);
        }

        void set(String key, String value) {
            mParams.put(key, value);
        }

        public Map<String, String> build() {
            return new HashMap<>(mParams);
        }
    }

    public static class EventBuilder extends HitBuilder {
        public EventBuilder() {
            super("event");
        }

        public EventBuilder setCategory(String category) {
            set("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            set("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            set("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            set("value", String.valueOf(value));
            return this;
        }
    }

    public static class ExceptionBuilder extends HitBuilder {
        public ExceptionBuilder() {
            super("exception");
        }

        public ExceptionBuilder setDescription(String description) {
            set("description", description);
            return this;
        }

        public ExceptionBuilder setFatal(boolean fatal) {
            set("fatal", String.valueOf(fatal));
            return this;
        }
    }

    public static class SocialBuilder extends HitBuilder {
        public SocialBuilder() {
            super("social");
        }

        public SocialBuilder setNetwork(String network) {
            set("network", network);
            return this;
        }

        public SocialBuilder setAction(String action) {
            set("action", action);
            return this;
        }

        public SocialBuilder setTarget(String target) {
            set("target", target);
            return this;
        }
    }
}
