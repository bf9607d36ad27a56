/*
 * Persists user and app settings in the Hawk key-value store, with one constant key per setting.
 * Each getter reads its key with a fallback default, and each setter overwrites the same key, so a
 * get after a put returns the stored value. Hawk is initialised in the constructor, so an instance
 * must be created before any read or write.
 */
package com.sysabex.bizce.data.prefs

import android.content.Context
import com.orhanobut.hawk.Hawk
import com.sysabex.bizce.client.dto.base.OrderType
import com.sysabex.bizce.model.DiscountFilterSavedModel
import com.sysabex.bizce.model.Environment
import com.sysabex.bizce.model.Language

class PrefHelperHawkImpl(context: Context) :
    PrefHelper() {

    var context: Context

    /**
     * Hawk.init(...).build() prepares the shared store and must precede the static Hawk.get and
     * Hawk.put calls below.
     */
    init {
        this.context = context
        Hawk.init(context)
            .build()
    }

    /**
     * Stored data is found only by these exact strings; renaming one leaves earlier saved values
     * unreachable.
     */
    companion object {

        const val PREF_KEY_LANGUAGE = "pref.language"
        const val PREF_KEY_ENVIRONMENT = "pref.environment"
        const val PREF_KEY_USER_IMAGE = "pref.userimage.uri"
        const val PREF_KEY_USERSEENINTRO = "pref.userseenintro"
        const val PREF_KEY_FLOWER_LAST_DATE = "pref.flower.last.date"
        const val PREF_KEY_FLOWER_FAIL_COUNT = "pref.flower.fail.count"
        const val PREF_KEY_SMILE_LAST_DATE = "pref.smile.last.date"
        const val PREF_KEY_SMILE_FAIL_COUNT = "pref.smile.fail.count"
        const val PREF_KEY_DISCOUNT_FILTER = "pref.discountfilter"
        const val PREF_KEY_DISCOUNT_ORDERTYPE = "pref.discountordertype"

    }


    override fun getCurrentEnv(): Environment {
        // Falls back to Environment.PROD when nothing has been saved.
        return Hawk.get(PREF_KEY_ENVIRONMENT, Environment.PROD)
    }

    override fun setEnv(env: Environment) {
        Hawk.put(PREF_KEY_ENVIRONMENT, env)
    }

    override fun getLanguage(): Language {
        // Defaults to Language.TR until a language is saved.
        return Hawk.get(PREF_KEY_LANGUAGE, Language.TR)
    }

    override fun saveLanguage(language: Language) {
        Hawk.put(PREF_KEY_LANGUAGE, language)
    }

    override fun getUserProfileImage(): String {
        // Returns an empty string when no image was saved.
        return Hawk.get(PREF_KEY_USER_IMAGE, "")
    }

    override fun saveUserProfileImage(userProfileImage: String) {
        Hawk.put(PREF_KEY_USER_IMAGE, userProfileImage)
    }

    override fun getUserSeenTutorial(): Boolean {
        return Hawk.get(PREF_KEY_USERSEENINTRO, false)
    }

    override fun saveUserSeenTutorial(seen: Boolean) {
        Hawk.put(PREF_KEY_USERSEENINTRO, seen)
    }

    override fun getFlowerLastDate(): Long {
        // 0L is the default when no date was stored; the smile pair below follows the same
        // pattern.
        return Hawk.get(PREF_KEY_FLOWER_LAST_DATE, 0L)
    }

    override fun saveFlowerLastDate(time: Long) {
        Hawk.put(PREF_KEY_FLOWER_LAST_DATE, time)
    }

    override fun getFailFlowerCount(): Int {
        return Hawk.get(PREF_KEY_FLOWER_FAIL_COUNT, 0)
    }

    override fun saveFailFlowerCount(count: Int) {
        Hawk.put(PREF_KEY_FLOWER_FAIL_COUNT, count)
    }

    override fun getSmileLastDate(): Long {
        return Hawk.get(PREF_KEY_SMILE_LAST_DATE, 0L)
    }

    override fun saveSmileLastDate(time: Long) {
        Hawk.put(PREF_KEY_SMILE_LAST_DATE, time)
    }

    override fun getFailSmileCount(): Int {
        return Hawk.get(PREF_KEY_SMILE_FAIL_COUNT, 0)
    }

    override fun saveFailSmileCount(count: Int) {
        Hawk.put(PREF_KEY_SMILE_FAIL_COUNT, count)
    }


    override fun getDiscountOrderType(): OrderType? {
        // Returns null when nothing is stored, since null is passed as the default.
        return Hawk.get<OrderType>(PREF_KEY_DISCOUNT_ORDERTYPE, null)
    }

    override fun saveDiscountOrderType(orderType: OrderType?) {
        Hawk.put(PREF_KEY_DISCOUNT_ORDERTYPE, orderType)
    }

    override fun getDiscountFilterOptions(): DiscountFilterSavedModel? {
        // Returns null until a filter model is saved.
        return Hawk.get<DiscountFilterSavedModel>(PREF_KEY_DISCOUNT_FILTER, null)
    }

    override fun saveDiscountFilterOptions(orderType: DiscountFilterSavedModel?) {
        Hawk.put(PREF_KEY_DISCOUNT_FILTER, orderType)
    }


}
