package com.sysabex.melvonia.model;

/**
 * Environment the login library talks to. The host itself is never derived from this value: it
 * comes from the "dg.baseUrl" setting read by network.DgUrls.
 */
public enum DGEnv {
    PROD,
    PRP
}
