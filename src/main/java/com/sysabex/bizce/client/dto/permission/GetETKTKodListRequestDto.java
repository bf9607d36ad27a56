package com.sysabex.bizce.client.dto.permission;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public class GetETKTKodListRequestDto extends BaseRequestDTO {
	public GetETKTKodListRequestDto() {
		// Builds the request entirely from fixed arguments; only the third is non-null.
		super(null, null, 3, null);
	}
}
