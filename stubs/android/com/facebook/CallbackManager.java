// Stands in for the Facebook SDK callback manager. A plain stand-in written from this app's callers, not the vendor's code.
package com.facebook;

import android.content.Intent;

/**
 * Takes the activity results that a login flow would send back. This stand-in starts no
 * activity (LoginManager answers by itself), so no result is ever its own.
 */
public interface CallbackManager {

    /**
     * Returns true when the result belonged to a login flow.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
