package com.sysabex.melvonia.client.dto.response;

import com.sysabex.melvonia.client.dto.base.BaseResponseDto;

import java.util.List;

/**
 * Contexts known to the server, one per app id. The session selects the one whose app id is its
 * own.
 */
public class GetContextUrlResponseDto extends BaseResponseDto {

    private static final long serialVersionUID = 1L;

    private List<ContextUrlAppIdContext> contextUrlAppIdContextList;

    public List<ContextUrlAppIdContext> getContextUrlAppIdContextList() {
        return contextUrlAppIdContextList;
    }

    public void setContextUrlAppIdContextList(List<ContextUrlAppIdContext> contextUrlAppIdContextList) {
        this.contextUrlAppIdContextList = contextUrlAppIdContextList;
    }
}
