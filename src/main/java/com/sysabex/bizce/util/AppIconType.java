/*
 * Maps each selectable app icon variant to the fully qualified name of the component that
 * represents it. The name is set once per constant through the constructor and read back with
 * getValue.
 */
package com.sysabex.bizce.util;

public enum AppIconType {

    /**
     * DEFAULT points outside the splash package, unlike every other constant.
     */
    DEFAULT("com.sysabex.bizce.ui.deeplink.UrlSchemaActivity"),
    MOTHERS_DAY("com.sysabex.bizce.ui.splash.MothersDay"),
    SUMMER("com.sysabex.bizce.ui.splash.Summer"),
    FLAG("com.sysabex.bizce.ui.splash.Flag"),
    DARK("com.sysabex.bizce.ui.splash.Dark"),
    GAMING("com.sysabex.bizce.ui.splash.Gaming"),
    SCHOOL("com.sysabex.bizce.ui.splash.School"),
    PINK_RIBBON("com.sysabex.bizce.ui.splash.PinkRibbon"),
    COUPON("com.sysabex.bizce.ui.splash.Coupon"),
    WINTER("com.sysabex.bizce.ui.splash.Winter"),
    WOMENS_DAY("com.sysabex.bizce.ui.splash.WomensDay"),
    GIFT("com.sysabex.bizce.ui.splash.Gift"),
    BIRTHDAY("com.sysabex.bizce.ui.splash.Birthday")
    ;


    /**
     * Component class name, fixed per constant when the enum loads.
     */
    private final String value;

    AppIconType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
