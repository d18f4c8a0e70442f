// Stands in for Fabric's Kit type. A plain stand-in written from this app's callers, not the vendor's code.
package io.fabric.sdk.android;

/**
 * A component that Fabric.with starts.
 */
public abstract class Kit {
}
