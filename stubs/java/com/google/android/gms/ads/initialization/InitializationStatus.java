// Stand-in for Google Mobile Ads' InitializationStatus (the library is served by no registry):
// no member is called.
package com.google.android.gms.ads.initialization;

/**
 * Declares none of the real interface's members, such as getAdapterStatusMap.
 */
public interface InitializationStatus {
}
