// Stand-in for the ad SDK (com.google.ads): no ads are served here.
package com.google.ads;

/**
 * Empty here; the SDK interface declares methods such as loadAd and isReady.
 */
public interface Ad {
}
