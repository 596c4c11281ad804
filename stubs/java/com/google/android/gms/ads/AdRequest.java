// Stand-in for Google Mobile Ads' AdRequest (the library is served by no registry): carries
// nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Ignores the device ID, unlike the real builder, which marks it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
