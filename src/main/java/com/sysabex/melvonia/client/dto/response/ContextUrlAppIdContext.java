/*
 * Serializable value tying an app id to its app name and context URL, filled either through the
 * three-argument constructor or through the no-argument constructor plus setters;
 * DGDispatcherActivity walks a list of these to find the entry whose appId equals the session's
 * and saves that entry's name.
 */
package com.sysabex.melvonia.client.dto.response;

import java.io.Serializable;

public class ContextUrlAppIdContext implements Serializable {

	private static final long serialVersionUID = -1L;

	@Override
	public String toString() {
		return "ContextUrlAppIdContext [appId=" + appId + ", appName=" + appName + ", contextUrl=" + contextUrl + "]";
	}

	public ContextUrlAppIdContext(Integer appId, String appName, String contextUrl) {
		super();
		this.appId = appId;
		this.appName = appName;
		this.contextUrl = contextUrl;
	}

	public ContextUrlAppIdContext() {

	}

	private Integer appId;
	private String appName;
	private String contextUrl;

	public Integer getAppId() {
		return appId;
	}

	public String getAppName() {
		return appName;
	}

	public String getContextUrl() {
		return contextUrl;
	}

	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setContextUrl(String contextUrl) {
		this.contextUrl = contextUrl;
	}

}
