/*
 * Two constants, TR with ordinal 0 and EN with ordinal 1.
 */
package com.sysabex.bizce.model;

public enum Language {

    TR,
    EN
}
