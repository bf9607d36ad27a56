package com.sysabex.melvonia.client.dto.request;

import java.io.Serializable;

/**
 * Body of getLoginTypeForAccount: the id of a remembered account.
 */
public class GetLoginTypeForAccountRequestDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
