/*
 * Gives data sources a shared default error: each call builds a new ApiException with a fixed
 * message and null as its second argument.
 */
package com.sysabex.bizce.data.repository.data.source;

import com.sysabex.bizce.network.ApiException;

public interface BaseDataSource {

    default Exception getGeneralError() {
        return new ApiException("Bi hata Olustu", null);
    }

}
