package com.sysabex.bizce.client.dto.menu;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public class ExploreListRequestDto extends BaseRequestDTO {
	public ExploreListRequestDto() {
		// Builds the request entirely from fixed arguments; only the third is non-null.
		super(null, null, 3, null);
	}
}
