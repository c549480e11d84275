/*
 * Extends the shared response type with featured products, subcategories, and a category id and
 * name.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

public class CategoryFeaturedProductAndSubcategoryResponse extends BaseResponse {

    /**
     * Neither list is initialized, so both stay null until set, and callers must handle null as
     * well as empty.
     */
    private List<ProductModel> FeaturedProducts;
    private List<Category> SubCategories;
    /**
     * Public, so direct writes bypass the setters.
     */
    public int id;
    public String Name;

    public List<ProductModel> getFeaturedProducts() {
        return FeaturedProducts;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return Name;
    }

    public List<Category> getSubCategories() {
        return SubCategories;
    }


    public void setFeaturedProducts(List<ProductModel> featuredProducts) {
        FeaturedProducts = featuredProducts;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSubCategories(List<Category> subCategories) {
        SubCategories = subCategories;
    }
}
