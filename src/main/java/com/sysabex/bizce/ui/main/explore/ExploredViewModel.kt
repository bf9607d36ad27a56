/*
 * Loads the explore list once, when the ViewModel is created, and publishes the outcome through
 * LiveData. The loading flag goes true before the request and false in onComplete. A result is
 * posted as the item list first and then a success flag. An error goes to apiExceptionLiveData,
 * and the success flag is never posted, so observers waiting on it do nothing.
 */
package com.sysabex.bizce.ui.main.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.client.dto.menu.MenuListItem
import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.ui.BaseViewModel

class ExploredViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {

    private val mutableExploredItemSuccess = MutableLiveData<Boolean>()

    private val mutableExploredItemList = MutableLiveData<List<MenuListItem>>()

    init {
        getExporedList()
    }

    private fun getExporedList() {
        // postValue is used throughout so that the repository callbacks may arrive on any thread.
        loading.postValue(true)

        homeRepository.getExploredList(
            onSuccess = { response ->
                val mokMenuModelList = response.menuList
                val exploredList = ArrayList<MenuListItem>()
                exploredList.addAll(mokMenuModelList)
                mutableExploredItemList.postValue(exploredList)
                mutableExploredItemSuccess.postValue(true)
            },
            onError = { exception ->
                apiExceptionLiveData.postValue(exception)
            },
            onComplete = {
                loading.postValue(false)
            }
        )
    }

    fun getExploredItemList(): LiveData<List<MenuListItem>> {
        return mutableExploredItemList
    }

    fun getExploredItemSuccess(): LiveData<Boolean> {
        return mutableExploredItemSuccess
    }
}
