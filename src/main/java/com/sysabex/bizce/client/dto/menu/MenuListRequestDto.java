package com.sysabex.bizce.client.dto.menu;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public class MenuListRequestDto extends BaseRequestDTO {
	public MenuListRequestDto() {
		// Passes fixed base values; only the third argument is non-null.
		super(null, null, 3, null);
	}
}
