package com.sysabex.bizce.util.obsalio;

/**
 * Five constants share their names with classes in the obsalio event package.
 */
public enum ObsalioEventType {
    ScreenView,
    ButtonClick,
    DiscountShareAdd,
    DiscountShareView,
    PlayMovie,
    EditProfile,
    AdReward,
}
