// Stands in for the Facebook SDK result callback. A plain stand-in written from this app's callers, not the vendor's code.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
