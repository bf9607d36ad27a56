/* Stand-in for Google Mobile Ads (see MobileAds.java): an ad error's code and message. */
package com.google.android.gms.ads;

public class AdError {
    /** The code every load gets here: the ad server had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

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
}
