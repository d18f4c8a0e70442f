// Stands in for the Facebook SDK result callback: a plain stand-in for a sign-in service, not the vendor's code.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
