/*
 * Declares no members, so it behaves exactly like MediatorLiveData.
 */
package com.sysabex.bizce.extensions;

import androidx.lifecycle.MediatorLiveData;

public final class NonNullMediatorLiveData<T> extends MediatorLiveData<T> {
}
