package com.sysabex.bizce.client.dto.discount;

import com.sysabex.bizce.client.dto.base.BaseRequestDTO;

public class DiscountFieldRequestDto extends BaseRequestDTO {
	public DiscountFieldRequestDto() {
		// Starts from the base defaults: no client version and os version "0" until RequestFactory sets them.
		super();
	}
}
