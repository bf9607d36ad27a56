/*
 * A single method, getAppIcon, returning a String from the implementing class.
 */
package com.sysabex.bizce.model;

public interface IUser {

    String getAppIcon();
}
