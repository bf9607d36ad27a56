/*
 * Serializable bean for one stored account: four fields, each with a getter and setter, plus a
 * toString that prints them all.
 */
package com.sysabex.melvonia.client.model;

import java.io.Serializable;

/**
 * An account remembered on this device. Passed in a Bundle, so it is Serializable.
 */
public class Account implements Serializable {

    /**
     * A fixed serialVersionUID lets an instance written into a Bundle be read back after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String msisdn;
    private String email;
    private boolean loginRequired;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    @Override
    public String toString() {
        // Prints msisdn and email as they are; a null field appears as the text null.
        return "Account [id=" + id + ", msisdn=" + msisdn + ", email=" + email + ", loginRequired=" + loginRequired + "]";
    }
}
