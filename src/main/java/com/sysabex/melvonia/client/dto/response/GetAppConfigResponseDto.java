/*
 * Response carrier that adds four configuration fields to the status held by BaseResponseDto; it
 * has only getters and setters.
 */
package com.sysabex.melvonia.client.dto.response;

import com.sysabex.melvonia.client.dto.base.BaseResponseDto;
import com.sysabex.melvonia.client.model.RegionCode;

import java.util.List;
import java.util.Map;

/**
 * App configuration kept by the session: selectable regions, the default region id, free-form
 * settings and texts (configMap), and whether the region picker is shown.
 */
public class GetAppConfigResponseDto extends BaseResponseDto {

    private static final long serialVersionUID = 1L;

    /**
     * regionCodeList and configMap stay null until set, so callers check them before iterating.
     */
    private List<RegionCode> regionCodeList;
    /**
     * A primitive, so it stays 0 when never set.
     */
    private int defaultRegion;
    private Map<String, String> configMap;
    private boolean showRegion;

    public List<RegionCode> getRegionCodeList() {
        return regionCodeList;
    }

    public void setRegionCodeList(List<RegionCode> regionCodeList) {
        this.regionCodeList = regionCodeList;
    }

    public int getDefaultRegion() {
        return defaultRegion;
    }

    public void setDefaultRegion(int defaultRegion) {
        this.defaultRegion = defaultRegion;
    }

    public Map<String, String> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(Map<String, String> configMap) {
        this.configMap = configMap;
    }

    /**
     * Named with the is prefix, unlike getShowCaptcha; bean naming still gives the property
     * showRegion.
     */
    public boolean isShowRegion() {
        return showRegion;
    }

    public void setShowRegion(boolean showRegion) {
        this.showRegion = showRegion;
    }
}
