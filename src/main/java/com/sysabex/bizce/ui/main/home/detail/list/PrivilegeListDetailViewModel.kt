/*
 * Loads one privilege list by name from HomeRepository and exposes the items, the title and a
 * success flag as LiveData for the detail screen. The loading flag and the API error LiveData come
 * from BaseViewModel.
 */
package com.sysabex.bizce.ui.main.home.detail.list

import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.client.dto.menu.MenuListItem
import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.ui.BaseViewModel

class PrivilegeListDetailViewModel(private val homeRepository: HomeRepository) :
    BaseViewModel() {
    val appPrivilegeListDetailSuccess = MutableLiveData<Boolean>()
    val privilegeListDetail = MutableLiveData<List<MenuListItem>>()
    val privilegeListDetailTitle = MutableLiveData<String>()


    fun getPrivilegeListDetail(urlPostFix: String) {
        // Turned back off in onComplete.
        loading.postValue(true)
        // On success, null entries are dropped from the menu list, and the list and title are
        // posted before the success flag, because the activity reads both when the flag arrives.
        return homeRepository.getPrivilegeListDetail(
            onSuccess = {
                privilegeListDetail.postValue(it.menuList.filterNotNull())
                privilegeListDetailTitle.postValue(it.title)
                appPrivilegeListDetailSuccess.postValue(true)
            },
            onError = {
                apiExceptionLiveData.postValue(it)
            },
            onComplete = {
                loading.postValue(false)
            },
            priviledgeName = urlPostFix
        )
    }

}
