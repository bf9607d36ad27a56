/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.sysabex.bizce.data.repository;

public interface Repository {

}
