/*
 * Describes a subcategory listing response: a status code, error and featured-product lists, a
 * success message, and a list of SubCategory entries. Each SubCategory holds an id, a name and a
 * PictureModel with image URLs and a CustomProperties object. SubCategory, PictureModel and
 * CustomProperties are inner, non-static classes, so each instance is bound to an enclosing
 * SubCategoryProduct and cannot be created with a plain new from outside it. No field carries a
 * serialization annotation, so any mapper that works from fields sees the capitalised names
 * exactly as written.
 */
package com.quarizo.onestopkitchen.model.SubCategoryProductDetails;

import java.util.ArrayList;

import unnamed.SubCategoryAdapter;

public class SubCategoryProduct {

    /**
     * Elements are typed Object, so each entry keeps whatever runtime type it was given, and
     * callers must check or cast it before use.
     */
    private ArrayList<Object> ErrorList;

    private ArrayList<Object> FeaturedProducts;

    /**
     * A primitive int, so it reads 0 until set rather than null.
     */
    private int StatusCode;

    private ArrayList<SubCategory> SubCategories;

    private Object SuccessMessage;

    public ArrayList<Object> getErrorList() {
        return ErrorList;
    }

    public ArrayList<Object> getFeaturedProducts() {
        return FeaturedProducts;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public ArrayList<SubCategory> getSubCategories() {
        return SubCategories;
    }

    public Object getSuccessMessage() {
        return SuccessMessage;
    }

    public void setErrorList(ArrayList<Object> errorList) {
        ErrorList = errorList;
    }

    public void setFeaturedProducts(ArrayList<Object> featuredProducts) {
        FeaturedProducts = featuredProducts;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public void setSubCategories(ArrayList<SubCategory> subCategories) {
        SubCategories = subCategories;
    }

    public void setSuccessMessage(Object successMessage) {
        SuccessMessage = successMessage;
    }

    /**
     * Implements SubCategoryAdapter.Item, so a list of these can be used wherever that interface
     * type is expected.
     */
    public class SubCategory implements SubCategoryAdapter.Item {

        private int Id;
        private String Name;
        /**
         * The field shares its name with the PictureModel type, so inside SubCategory a bare
         * PictureModel in an expression means this field.
         */
        private PictureModel PictureModel;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public PictureModel getPictureModel() {
            return PictureModel;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPictureModel(PictureModel pictureModel) {
            PictureModel = pictureModel;
        }

    }

    public class PictureModel {

        private Object AlternateText;

        private CustomProperties CustomProperties;

        private Object Form;

        private Object FullSizeImageUrl;

        /**
         * ImageUrl is the only String-typed field here; the other URL, text and form fields are
         * Object and need a cast.
         */
        private String ImageUrl;
        private Object ThumbImageUrl;
        private Object Title;

        public Object getAlternateText() {
            return AlternateText;
        }

        public CustomProperties getCustomProperties() {
            return CustomProperties;
        }

        public Object getForm() {
            return Form;
        }

        public Object getFullSizeImageUrl() {
            return FullSizeImageUrl;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public Object getThumbImageUrl() {
            return ThumbImageUrl;
        }

        public Object getTitle() {
            return Title;
        }

        public void setAlternateText(Object alternateText) {
            AlternateText = alternateText;
        }

        public void setCustomProperties(CustomProperties customProperties) {
            CustomProperties = customProperties;
        }

        public void setForm(Object form) {
            Form = form;
        }

        public void setFullSizeImageUrl(Object fullSizeImageUrl) {
            FullSizeImageUrl = fullSizeImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public void setThumbImageUrl(Object thumbImageUrl) {
            ThumbImageUrl = thumbImageUrl;
        }

        public void setTitle(Object title) {
            Title = title;
        }
    }

    /**
     * Declares no members, so an instance carries no data of its own.
     */
    public class CustomProperties{


    }
}
