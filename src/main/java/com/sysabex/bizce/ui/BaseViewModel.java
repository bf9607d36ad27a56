/*
 * Holds two observable values for ViewModel subclasses to post to and views to observe: a loading
 * flag and the latest ApiException.
 */
package com.sysabex.bizce.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysabex.bizce.network.ApiException;

public class BaseViewModel extends ViewModel {
    /**
     * Created with no value, so observers receive nothing until a subclass posts true or false.
     */
    private final MutableLiveData<Boolean> loading  = new MutableLiveData<>();
    private final MutableLiveData<ApiException> apiExceptionLiveData = new MutableLiveData<>();

    public final MutableLiveData<ApiException> getApiExceptionLiveData() {
        return apiExceptionLiveData;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
