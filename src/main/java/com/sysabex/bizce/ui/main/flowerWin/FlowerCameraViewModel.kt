/*
 * Asks the home repository to update a flower count and reports the result as LiveData for the
 * view to observe. Loading is raised before the call and cleared on completion, and errors go to
 * the inherited API exception stream.
 */
package com.sysabex.bizce.ui.main.flowerWin

import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.client.dto.flower.FlowerUpdateRequestDto
import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.ui.BaseViewModel

class FlowerCameraViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {

    val isSuccessFlowerUpdateLiveData = MutableLiveData<Boolean>()

    fun flowerUpdateCount(flowerRequestDto:FlowerUpdateRequestDto){
        loading.postValue(true)
        return homeRepository.upDateFlowerCount(
            onSuccess = {
                flowerRequestDto.contract?.let {
                    // Success is signalled only when the request's contract flag is true; a false
                    // or null contract posts nothing, even though the update itself succeeded.
                    if(it){
                        isSuccessFlowerUpdateLiveData.postValue(true)
                    }
                }
            },
            onError = {
                apiExceptionLiveData.postValue(it)
            },
            onComplete = {
                loading.postValue(false)
            },flowerRequestDto
        )
    }
}
