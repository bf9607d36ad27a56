package com.sysabex.melvonia.client.model;

/**
 * Languages the login screens can be shown in. TR is the default.
 */
public enum DGLanguage {
    TR,
    EN
}
