/*
 * Declares an abstract preference store in which each setting has a getter and a matching save or
 * set method, covering user settings, per-feature last dates with failure counters, the active
 * environment and discount filtering. How values are stored, and what a getter returns before
 * anything is saved, is left to subclasses.
 */
package com.sysabex.bizce.data.prefs;

import com.sysabex.bizce.client.dto.base.OrderType;
import com.sysabex.bizce.model.DiscountFilterSavedModel;
import com.sysabex.bizce.model.Language;

public abstract class PrefHelper {

    public abstract void saveLanguage(Language language);

    public abstract Language getLanguage();

    public abstract boolean getUserSeenTutorial();

    public abstract void saveUserSeenTutorial(boolean seen);

    public abstract long getFlowerLastDate();

    public abstract void saveFlowerLastDate(long date);

    public abstract int getFailFlowerCount();

    public abstract void saveFailFlowerCount(int flowerCount);

    public abstract long getSmileLastDate();

    public abstract void saveSmileLastDate(long date);

    public abstract int getFailSmileCount();

    public abstract void saveFailSmileCount(int smileCount);

    public abstract String getUserProfileImage();

    public abstract void saveUserProfileImage(String path);

    /**
     * Written fully qualified because inside this package the simple name Environment resolves to
     * the prefs enum, so the model type can only be reached by its full name.
     */
    public abstract com.sysabex.bizce.model.Environment getCurrentEnv();

    public abstract void setEnv(com.sysabex.bizce.model.Environment environment);

    public abstract DiscountFilterSavedModel getDiscountFilterOptions();

    public abstract void saveDiscountFilterOptions(DiscountFilterSavedModel discountFilterSavedModel);

    public abstract OrderType getDiscountOrderType();

    public abstract void saveDiscountOrderType(OrderType orderType);

}
