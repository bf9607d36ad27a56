/*
 * Loads the home menu list and the details of one privilege through the home repository, and
 * publishes each result plus a success flag as LiveData. Both requests follow the same pattern:
 * loading is set before the call, on success the data is posted and then its flag, errors go to
 * the inherited API exception stream, and completion clears loading.
 */
package com.sysabex.bizce.ui.main.home

import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.client.dto.menu.MenuListItem
import com.sysabex.bizce.client.dto.menu.PrivilegeDetailItem
import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.ui.BaseViewModel

class HomeViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {

    val appMenuItemSuccess = MutableLiveData<Boolean>()
    val menuItemList = MutableLiveData<List<MenuListItem>>()
    val appPrivilegeDetailSuccess = MutableLiveData<Boolean>()
    val privilegeDetail = MutableLiveData<PrivilegeDetailItem>()


    fun getMenuList(){
        loading.postValue(true)
        return homeRepository.getMenuList(
            onSuccess = {
                menuItemList.postValue(ArrayList<MenuListItem>().apply { addAll(it.menuList) })
                appMenuItemSuccess.postValue(true)
            },
            onError = {
                apiExceptionLiveData.postValue(it)
            },
            onComplete = {
                loading.postValue(false)
            }
        )
    }

    fun getPrivilegeDetail(privilegeId:String){
        loading.postValue(true)
        return homeRepository.getPrivilegeDetail(
            onSuccess = {
                privilegeDetail.postValue(it.item)
                appPrivilegeDetailSuccess.postValue(true)
            },
            onError = {
                apiExceptionLiveData.postValue(it)
            },
            onComplete = {
                loading.postValue(false)
            }, privilegeId
        )
    }
}
