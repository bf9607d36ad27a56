package com.sysabex.bizce.client.dto.menu;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public class ProfileRequestDto extends BaseRequestDTO {
	public ProfileRequestDto() {
		// Starts from the base defaults: no client version and os version "0" until RequestFactory sets them.
		super();
	}
}
