// Stands in for the Facebook SDK exception type. A plain stand-in written from this app's callers, not the vendor's code.
package com.facebook;

public class FacebookException extends RuntimeException {
}
