package com.sysabex.bizce.client.dto.logout;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public class LogoutRequestDto extends BaseRequestDTO {
	public LogoutRequestDto() {
		// Starts from the base defaults: no client version and os version "0" until RequestFactory sets them.
		super();
	}
}
