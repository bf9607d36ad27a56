/*
 * Seeds a MutableLiveData with a start value, or filters nulls out of a LiveData.
 */
package com.sysabex.bizce.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.default(value: T): MutableLiveData<T> = apply {
    // setValue has to be called on the main thread.
    setValue(value)
}

fun <T> LiveData<T>.nonNull(): NonNullMediatorLiveData<T> {
    val mediator: NonNullMediatorLiveData<T> = NonNullMediatorLiveData()
    mediator.addSource(
        this
    ) { value: T? ->
        if (value != null)
            mediator.setValue(value)
    }
    return mediator
}
