/*
 * Three constants, whose ordinals are 0, 1 and 2 in declared order.
 */
package com.sysabex.bizce.model;

public enum Environment {
    PROD,
    STB,
    PRP
}
