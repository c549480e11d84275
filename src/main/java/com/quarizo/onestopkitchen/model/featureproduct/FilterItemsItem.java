/*
 * One specification filter entry from the listing response, pairing a product id and a filter id
 * with an attribute name and the chosen option name. Gson fills it from the annotated keys.
 */
package com.quarizo.onestopkitchen.model.featureproduct;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FilterItemsItem implements Serializable {

    /**
     * Both ids are primitive ints, so a missing key or a JSON null leaves 0, which cannot be told
     * apart from a real id of 0.
     */
    @SerializedName("FilterId")
    private int filterId;

    @SerializedName("ProductId")
    private int productId;

    @SerializedName("SpecificationAttributeName")
    private String specificationAttributeName;

    @SerializedName("SpecificationAttributeOptionName")
    private String specificationAttributeOptionName;

    public int getFilterId() {
        return filterId;
    }

    public int getProductId() {
        return productId;
    }

    public String getSpecificationAttributeName() {
        return specificationAttributeName;
    }

    public String getSpecificationAttributeOptionName() {
        return specificationAttributeOptionName;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSpecificationAttributeName(String specificationAttributeName) {
        this.specificationAttributeName = specificationAttributeName;
    }

    public void setSpecificationAttributeOptionName(String specificationAttributeOptionName) {
        this.specificationAttributeOptionName = specificationAttributeOptionName;
    }
}
