/*
 * Describes one catalog category as a serializable data holder with its id, name, product count,
 * description, icon path, parent id, display order and a list of child entries. The accessors read
 * and write the fields directly.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable {
    private int Id;
    private String Name;
    private int ProductCount;
    private String Description;
    private String IconPath;
    /**
     * Starts empty rather than null, and setChildren replaces it with the given list by reference.
     * Java serialization of a Category also writes every element here, so each element must itself
     * be serializable.
     */
    private List<SubCategory> Children = new ArrayList<>();
    /**
     * Held as a plain int. Nothing here checks that it names an existing category or that it
     * differs from Id.
     */
    private int ParentCategoryId;
    private int DisplayOrder;

    public List<SubCategory> getChildren() {
        return Children;
    }

    public String getDescription() {
        return Description;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public String getIconPath() {
        return IconPath;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getParentCategoryId() {
        return ParentCategoryId;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setChildren(List<SubCategory> children) {
        Children = children;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParentCategoryId(int parentCategoryId) {
        ParentCategoryId = parentCategoryId;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }
}
