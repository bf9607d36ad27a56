/*
 * Result of validating a seamless token: the msisdn, email and account id on top of
 * BaseResponseDto, all plain strings that stay null until set.
 */
package com.sysabex.melvonia.client.dto.response;

import com.sysabex.melvonia.client.dto.base.BaseResponseDto;

public class SeamlessTokenValidateResponseDto extends BaseResponseDto {

	private static final long serialVersionUID = -1699223853313336867L;

	private String msisdn;
	private String email;
	private String accountId;

	public String getAccountId() {
		return accountId;
	}

	public String getEmail() {
		return email;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	/**
	 * Prints all three fields, with unset ones shown as the text null.
	 */
	@Override
	public String toString() {
		return "SeamlessTokenValidateResponseDto [msisdn=" + msisdn + ", email=" + email + ", accountId=" + accountId
				+ "]";
	}

}
