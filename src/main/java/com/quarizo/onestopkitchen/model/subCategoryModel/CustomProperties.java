package com.quarizo.onestopkitchen.model.subCategoryModel;

/**
 * Has no fields, so an instance carries no data beyond being present or null.
 */
public class CustomProperties {
}
