package com.sysabex.melvonia.client.dto.request;

import java.io.Serializable;

/**
 * Body of removeAccount: the id of the remembered account to forget.
 */
public class RemoveAccountRequestDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
