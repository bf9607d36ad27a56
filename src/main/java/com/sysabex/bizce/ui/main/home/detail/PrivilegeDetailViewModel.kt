/*
 * Fetches a privilege's detail and runs its follow-up actions (activation, order creation, SMS
 * dispatch, smile and mirror counts, contract lookup) through HomeRepository, publishing each
 * outcome as LiveData. Every request posts loading true first, and the repository's onComplete
 * clears it. Errors go to apiExceptionLiveData. getPrivilegeDetail stores the requested id, which
 * the ad check later compares against. On a successful detail load, the left button URL may get an
 * ad parameter and then a close-webview parameter appended before the item is posted.
 */
package com.sysabex.bizce.ui.main.home.detail

import androidx.lifecycle.MutableLiveData
import com.sysabex.bizce.client.dto.base.PopupDTO
import com.sysabex.bizce.client.dto.contract.ContractListResponseDto
import com.sysabex.bizce.client.dto.dispatchsms.DispatchSmsRequestDto
import com.sysabex.bizce.client.dto.menu.ContentType
import com.sysabex.bizce.client.dto.menu.PrivilegeActivateResponseDto
import com.sysabex.bizce.client.dto.menu.PrivilegeDetailItem
import com.sysabex.bizce.client.dto.mirror.MirrorUpdateRequestDto
import com.sysabex.bizce.client.dto.smile.SmileRequestDto
import com.sysabex.bizce.core.ApplicationConstants
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.cms.PageManager
import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.ui.BaseViewModel
import com.sysabex.bizce.util.adManager.AdManager
import java.net.URLDecoder

class PrivilegeDetailViewModel(private val homeRepository: HomeRepository, private val cmsManager: CmsManager) : BaseViewModel() {

    val appPrivilegeDetailSuccess = MutableLiveData<Boolean>()
    val privilegeDetail = MutableLiveData<PrivilegeDetailItem>()
    val privilegeDetailTitle = MutableLiveData<String>()
    val appPrivilegeActivateSuccess = MutableLiveData<Boolean>()
    val isSuccessCreateOrder = MutableLiveData<Boolean>()
    val isSuccessDispatchSms = MutableLiveData<Boolean>()
    val promoCode = MutableLiveData<PrivilegeActivateResponseDto>()
    val contractsBuyPackage = MutableLiveData<ContractListResponseDto>()
    val isSuccessSmileUpdateLiveData = MutableLiveData<Boolean>()
    val isSuccessMirrorUpdateLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the id last passed to getPrivilegeDetail. isAdsEnabled tests whether the decoded CMS
     * postfix ends with this value.
     */
    var privilegeDetailUrlPostfix: String = ""
    var agreementChecked = false
    var agreementMirrorChecked = false

    var proceedToFlowerPage = MutableLiveData<Boolean>()
    val proceedToMirrorPage = MutableLiveData<Boolean>()

    val dialogShowMirror = MutableLiveData<PopupDTO>()

    fun activatePrivilege(offerId: String) {
        loading.postValue(true)

        homeRepository.activatePrivilege(onSuccess = {
            promoCode.postValue(it)
            appPrivilegeActivateSuccess.postValue(true)
        }, onError = {
            apiExceptionLiveData.postValue(it)
        }, onComplete = {
            loading.postValue(false)
        }, offerId)
    }

    fun createOrder(email: String, offerId: String) {
        loading.postValue(true)

        homeRepository.createOrder(onSuccess = {
            isSuccessCreateOrder.postValue(true)
        }, onError = {
            apiExceptionLiveData.postValue(it)
        }, onComplete = {
            loading.postValue(false)
        }, email, offerId)
    }

    /**
     * Unlike the other calls, this one posts false on error as well as the exception, so observers
     * of isSuccessDispatchSms get an explicit failure value.
     */
    fun dispatchSms(requestDto: DispatchSmsRequestDto) {
        loading.postValue(true)

        homeRepository.dispatchSms(onSuccess = {
            isSuccessDispatchSms.postValue(true)

        }, onError = {
            isSuccessDispatchSms.postValue(false)
            apiExceptionLiveData.postValue(it)
        }, onComplete = {
            loading.postValue(false)
        }, requestDto)
    }

    fun mirrorUpdateCount(mirrorRequestDto: MirrorUpdateRequestDto) {
        loading.postValue(true)

        // Success is posted only when the request's own contract flag is true. A null or false
        // contract leaves isSuccessMirrorUpdateLiveData untouched even though the call succeeded.
        homeRepository.upDateMirrorCount(onSuccess = {
            mirrorRequestDto.contract?.let {
                if (it) {
                    isSuccessMirrorUpdateLiveData.postValue(true)
                }
            }
        }, onError = {
            apiExceptionLiveData.postValue(it)
        }, onComplete = {
            loading.postValue(false)
        }, mirrorRequestDto)
    }

    fun smileUpdateCount(smileRequestDto: SmileRequestDto) {
        loading.postValue(true)

        // Same gating as mirrorUpdateCount: the result depends on the request's contract flag, not
        // on the response.
        homeRepository.upDateSmileCount(onSuccess = {
            smileRequestDto.contract?.let {
                if (it) {
                    isSuccessSmileUpdateLiveData.postValue(true)
                }
            }
        }, onError = {
            apiExceptionLiveData.postValue(it)
        }, onComplete = {
            loading.postValue(false)
        }, smileRequestDto)
    }

    fun getContractsBuyPackage(offerId: String) {
        loading.postValue(true)

        homeRepository.getContractBuyPackage(onSuccess = {
            contractsBuyPackage.postValue(it)
        }, onError = {
            apiExceptionLiveData.postValue(it)
        }, onComplete = {
            loading.postValue(false)
        }, offerId)
    }

    fun getPrivilegeDetail(privilegeId: String) {
        privilegeDetailUrlPostfix = privilegeId
        // Also writes the id into a global in ApplicationConstants, so it outlives this ViewModel.
        ApplicationConstants.RECENT_PRIVILEGE_ID = privilegeId
        loading.postValue(true)

        // The ad edit changes button1.url in place and its return value is ignored. The
        // close-webview edit then appends to that already edited URL, so the final order is url,
        // ad parameter, close parameter.
        homeRepository.getPrivilegeDetail(onSuccess = {
            dialogShowMirror.postValue(it.popUp)

            it.item.editLeftButtonUrlToDisplayAdIfNeeded()

            privilegeDetail.postValue(it.item.editLeftButtonUrlToBeAbleToCloseWebviewIfNeeded())
            privilegeDetailTitle.postValue(it.title)
            appPrivilegeDetailSuccess.postValue(true)
        }, onError = {
            apiExceptionLiveData.postValue(it)
        }, onComplete = {
            loading.postValue(false)
        }, privilegeId)
    }

    /**
     * Changes the item in place and returns the same reference. A null item or a null button1
     * skips the assignment.
     */
    private fun PrivilegeDetailItem?.editLeftButtonUrlToDisplayAdIfNeeded() : PrivilegeDetailItem? {
        if (isAdsEnabled()) {
            this?.button1?.url = editUrlToDisplayAd(this?.button1?.url)
        }
        return this
    }

    private fun PrivilegeDetailItem?.editLeftButtonUrlToBeAbleToCloseWebviewIfNeeded() : PrivilegeDetailItem? {
        if (isCloseWebviewEnabled()) {
            this?.button1?.url = editUrlToBeAbleToCloseWebview(this?.button1?.url)
        }
        return this
    }

    /**
     * Three checks in order: the content type must be PENNA_WEBVIEW, the CMS switch must be on,
     * and the URL-decoded CMS postfix must end with the stored id, ignoring case. For example, a
     * decoded "offers/X12" with a stored id "x12" gives true.
     */
    private fun PrivilegeDetailItem?.isAdsEnabled() : Boolean {
        if (this?.contentType != ContentType.PENNA_WEBVIEW) {
            return false
        }
        if (!cmsManager.getBoolean(pageManager, "google.ads.sdk.switch")) {
            return false
        }
        val encodedPrivilegeIds = cmsManager.getString(pageManager, "google.ads.enabled.urlPosfix")
        val adsEnabledUrlPostFix = URLDecoder.decode(encodedPrivilegeIds, "utf-8")
        return adsEnabledUrlPostFix.endsWith(privilegeDetailUrlPostfix, ignoreCase = true)
    }

    /**
     * Read only inside isAdsEnabled when a detail response arrives, which is after construction.
     * Declaring it below that method therefore does not leave it uninitialized.
     */
    private val pageManager = PageManager.ProfilePageManager

    /**
     * Uses the same content type test as the first ad check, but without the CMS conditions. Every
     * PENNA_WEBVIEW item gets the close parameter.
     */
    private fun PrivilegeDetailItem?.isCloseWebviewEnabled() : Boolean {
        return this?.contentType == ContentType.PENNA_WEBVIEW
    }

    /**
     * Plain string concatenation: the encoded constant is appended directly with no separator
     * inserted here.
     */
    private fun editUrlToDisplayAd(url: String?) : String? {
        return url + AdManager.AD_URL_PARAMETER_ENCODED
    }

    /**
     * Builds its result the same way as editUrlToDisplayAd, with the close-webview constant
     * instead.
     */
    private fun editUrlToBeAbleToCloseWebview(url: String?) : String? {
        return url + ApplicationConstants.APP_SUPPORT_CLOSE_WEBVIEW_PARAMETER_ENCODED
    }

}
