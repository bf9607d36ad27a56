/*
 * Lists result codes, each paired with a success flag. Constants given an argument use that flag.
 * Those without one go through the no-argument constructor and start as false, so
 * SAMPLE_TRACECODE1 is the only code that starts true. getSuccess reads the flag and setSuccess
 * overwrites it at run time.
 */
package com.sysabex.bizce.client.dto.base;

public enum TraceCode {
    NOT_AUTHENTICATED(false),
    BIRTHDATE_FORMAT_ERROR(false),
    MERNIS_SERVICE_ERROR(false),
    MERNIS_VALUES_INVALID(false),
    CARD_SERIAL_NUMBER_WRONG(false),
    SAMPLE_TRACECODE1(true),
    SAMPLE_TRACECODE2(false),
    SAMPLE_TRACECODE3(false),
    /**
     * From here on no argument is passed, so the no-argument constructor sets success to false.
     */
    USER_SESSION_DATA_NULL_EXP,
    USER_SESSION_DATA_MSISDN_NULL_EXP,
    USER_AKK_DATAPERM_CAN_NOT_UPDATE_EXP,
    USER_AKK_SHOW_HIGHTLIGHTING_TEXT_EXP,
    USER_PROFILE_CAN_NOT_CREATE_EXP,
    PERPORT_LOG_REQUEST_CONTENT_NULL_EXP,
    PERMISSION_WRITE_USER_AGREEMENT_EXP,
    PRIVILEGE_ITEM_NOT_PRESENT,
    PRIVILEGE_LIST_GET_EXP,
    PRIVILEGE_PENNA_UNSUCCESS_CODE_EXP,
    PRIVILEGE_PENNA_SERVICE_FAILED_EXP,
    LOGIN_AKK_DATA_PERM_USER_DB_EXP,
    LOGIN_ONLINE_SEARCH_CALL_EXP,
    LOGIN_DSS_GATE_VALIDATE_EXP,
    LOGIN_USER_AGREEMENT_EXP,
    GET_AKK_ONBOARDING_LIST_EXP,
    SESSION_INVALID,
    DISCOUNT_SERVICE_IS_NOT_PRESENT,
    DISCOUNT_SAVE_FAIL,
    DISCOUNT_LIST_NOT_PRESENT,
    DISCOUNT_LIKE_SAVE_FAIL,
    DISCOUNT_DELETE_FAIL,
    DISCOUNT_DETAIL_IS_NOT_PRESENT,
    DISCOUNT_IMAGE_CAN_NOT_LOAD,
    DISCOUNT_IMAGE_FORMAT_EXP,
    DISCOUNT_IMAGE_NOT_NAME,
    DISCOUNT_IMAGE_UPLOAD_FAIL,
    DISCOUNT_UPDATE_FAIL,
    CONNECTION_FAIL,
    DISPATCH_SMS_FAIL,
    PACKAGE_ADDON_SALES_FAIL,
    PACKAGE_CONTRACT_FAIL,
    PACKAGE_CONTRACT_EMPTY,
    PACKAGE_ADDON_VERSION_UPDATE,
    EXPLORE_LIST_NOT_PRESENT,
    SMILE_UPDATE_FAIL,
    SMILE_SAVE_FAIL,
    SMILE_RECOGNIZE_FAIL,
    SMILE_RECOGNIZE_SERVICE_FAIL,
    SMILE_RECOGNIZE_CONN_FAIL,
    GET_SMILE_BY_URLPOSTFIX_FAIL,
    FLOWER_RECOGNIZE_FAIL,
    FLOWER_SAVE_FAIL,
    FLOWER_UPDATE_FAIL,
    FLOWER_RECOGNIZE_CONN_FAIL,
    GET_FLOWER_BY_URLPOSTFIX_FAIL,
    GET_MIRROR_BY_URLPOSTFIX_FAIL,
    MIRROR_SAVE_FAIL,
    MIRROR_RECOGNIZE_FAIL,
    MIRROR_NUDE_FAIL,
    PENNA_SENTENCE_FAIL,
    PENNA_SENTENCE_SERVICE_FAIL,
    MIRROR_UPDATE_FAIL,
    MIRROR_AKK_AI_USER_SAVE_FAIL,
    MIRROR_AKK_AI_USER_FIND_FAIL;

    /**
     * Not final: each constant is a single shared instance, so a value written by setSuccess is
     * seen by every later reader of that constant. For example, after
     * NOT_AUTHENTICATED.setSuccess(true), NOT_AUTHENTICATED.getSuccess() returns true everywhere
     * until it is set again.
     */
    private boolean success;

    TraceCode(boolean success){
        this.success = success;
    }

    TraceCode(){
        this.success = false;
    }

    public final boolean getSuccess() {
        return success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
