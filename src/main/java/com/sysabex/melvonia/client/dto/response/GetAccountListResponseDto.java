/*
 * Response holding a list of Account objects on top of BaseResponseDto, with a toString that
 * renders the list through toAccountListStr.
 */
package com.sysabex.melvonia.client.dto.response;

import com.sysabex.melvonia.client.dto.base.BaseResponseDto;
import com.sysabex.melvonia.client.model.Account;

import java.util.List;

public class GetAccountListResponseDto extends BaseResponseDto {

	private static final long serialVersionUID = -8250497614654092393L;
	private List<Account> accountList;

	/**
	 * Returns a separate marker for a null list and for an empty one so the two cases stay
	 * distinct in logs; otherwise it appends each account's toString back to back with no
	 * separator.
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
		return "GetAccountListResponseDto [accountList=" + toAccountListStr() + "]";
	}

	public List<Account> getAccountList() {
		return accountList;
	}

	public void setAccountList(List<Account> accountList) {
		this.accountList = accountList;
	}
}
