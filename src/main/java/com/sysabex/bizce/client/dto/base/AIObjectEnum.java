/*
 * An enum of just two constants, FLOWER and MIRROR, carrying no other data.
 */
package com.sysabex.bizce.client.dto.base;

public enum AIObjectEnum {
	FLOWER,
	MIRROR;
}
