package com.sysabex.bizce.client.dto.logout;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public class LogoutRequestDto extends BaseRequestDTO {
	public LogoutRequestDto() {
		// Passes fixed base values; only the third argument is non-null.
		super(null, null, 3, null);
	}
}
