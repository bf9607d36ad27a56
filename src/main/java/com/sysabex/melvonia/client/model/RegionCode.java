/*
 * Serializable bean for one phone region, with a getter and setter per field and a toString
 * listing all four.
 */
package com.sysabex.melvonia.client.model;

import java.io.Serializable;

/**
 * A phone region: its id, dialling prefix (for example "+90"), country name and ISO code.
 */
public class RegionCode implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Numeric id of the region, kept apart from the dialling prefix held in regionCode.
     */
    private int id;
    /**
     * Holds the dialling prefix such as "+90", while the ISO code sits in countryIsoCode.
     */
    private String regionCode;
    private String countryName;
    private String countryIsoCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so this never throws.
        return "RegionCode [id=" + id + ", regionCode=" + regionCode + ", countryName=" + countryName
                + ", countryIsoCode=" + countryIsoCode + "]";
    }
}
