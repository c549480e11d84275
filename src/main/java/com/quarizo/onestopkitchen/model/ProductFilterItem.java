/*
 * Pairs a specification name with its list of filter options, both bound by Gson to the JSON keys
 * given in @SerializedName.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductFilterItem implements Serializable {

    @SerializedName("SpecificationAttributeOptions")
    private List<FilterAttribute> attributes;

    @SerializedName("SpecificationAttributeName")
    private String specificationName;

    /**
     * Replaces a null list with a new empty ArrayList and stores it, so callers can iterate or add
     * without a null check, and items added to the returned list stay in this object.
     */
    public List<FilterAttribute> getAttributes() {
        if (attributes == null) {
            attributes = new ArrayList<>();
        }
        return attributes;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setAttributes(List<FilterAttribute> attributes) {
        this.attributes = attributes;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

}
