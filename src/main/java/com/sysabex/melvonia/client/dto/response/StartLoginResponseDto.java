/*
 * Login-start response that adds an account list to BaseLoginResponseDto; its toString joins the
 * inherited login token, client secret, email, msisdn and region code id with the rendered list.
 */
package com.sysabex.melvonia.client.dto.response;

import com.sysabex.melvonia.client.model.Account;

import java.util.List;

public class StartLoginResponseDto extends BaseLoginResponseDto {

	private static final long serialVersionUID = 1527908768253763975L;
	private List<Account> accountList;

	/**
	 * Null and empty lists produce distinct markers; otherwise each account's toString is appended
	 * back to back with no separator.
	 */
	private String toAccountListStr() {
		if (accountList == null)
			return "accountList null";

		if (accountList.isEmpty())
			return "accountList empty";

		StringBuilder stringBulder = new StringBuilder();

		for (Account account : accountList) {
			stringBulder.append(account.toString());
		}

		return stringBulder.toString();

	}

	@Override
	public String toString() {
		return "StartLoginResponseDto [loginToken=" + getLoginToken() + ",clientSecret=" + getClientSecret() + ",email="
				+ getEmail() + ",msisdn=" + getMsisdn() + ",regionCodeId=" + getRegionCodeId() + ",accountList="
				+ toAccountListStr() + "]";
	}

	public List<Account> getAccountList() {
		return accountList;
	}

	public void setAccountList(List<Account> accountList) {
		this.accountList = accountList;
	}

}
