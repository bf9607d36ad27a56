/*
 * Base for Serializable DTOs: Jackson skips unknown JSON properties, and every subclass must
 * implement toString.
 */
package com.sysabex.bizce.client.dto.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class BaseDTO implements Serializable {

	@Override
	public abstract String toString();
}
