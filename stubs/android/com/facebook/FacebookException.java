// Stands in for the Facebook SDK exception type: a plain stand-in for a sign-in service, not the vendor's code.
package com.facebook;

public class FacebookException extends RuntimeException {
}
