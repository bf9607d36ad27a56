package com.sysabex.melvonia.client.dto.request;

import java.io.Serializable;

/**
 * Marker for a getContextUrl request. The call takes no body, so this carries nothing.
 */
public class GetContextUrlRequestDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
