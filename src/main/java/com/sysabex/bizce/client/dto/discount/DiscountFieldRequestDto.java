package com.sysabex.bizce.client.dto.discount;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public class DiscountFieldRequestDto extends BaseRequestDTO {
	public DiscountFieldRequestDto() {
		// Passes fixed base values; only the third argument is non-null.
		super(null, null, 3, null);
	}
}
