// Stand-in for the Facebook Audience Network SDK: the ad service is not rebuilt here; no ad ever loads.
package com.facebook.ads;

public interface Ad {
    /** Releases the ad and its listener; it is not used again. */
    void destroy();
}
