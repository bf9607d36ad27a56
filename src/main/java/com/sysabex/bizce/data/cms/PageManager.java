/*
 * Ties each page type to the page-manager key string returned by getPageManager.
 */
package com.sysabex.bizce.data.cms;

public enum PageManager {
    GeneralBizcePageManager("generalbizcepagemanager"),
    DiscountListBizcePageManager("discountbizcepagemanager"),
    /**
     * Shares its key with GeneralBizcePageManager, so the key string alone cannot tell these two
     * constants apart.
     */
    ProfilePageManager("generalbizcepagemanager");

    private final String pageManager;

    PageManager(String pageManager) {
        this.pageManager = pageManager;
    }

    public final String getPageManager() {
        return pageManager;
    }
}
