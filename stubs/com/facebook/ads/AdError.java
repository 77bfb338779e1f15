// Stand-in for the Facebook Audience Network SDK: the ad service is not rebuilt here; no ad ever loads.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
