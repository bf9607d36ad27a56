/* Stand-in for Google Mobile Ads (see MobileAds.java): an ad error's code, message and domain. */
package com.google.android.gms.ads;

public class AdError {
    /** The code every load gets here: the ad server had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The domain of every error here: the Mobile Ads SDK's own. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return ERROR_DOMAIN;
    }
}
