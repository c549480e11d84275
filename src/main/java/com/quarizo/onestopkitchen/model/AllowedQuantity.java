/*
 * One selectable quantity entry with display text, a value string, and selected and disabled
 * flags. Gson binds each field to its capitalised JSON key.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllowedQuantity  {

    /**
     * Boolean wrappers stay null when their key is absent, so callers must null-check before
     * unboxing.
     */
    @SerializedName("Disabled")
    @Expose
    private Boolean disabled;
    /**
     * Group is typed Object, so it holds whatever Gson builds for that JSON value.
     */
    @SerializedName("Group")
    @Expose
    private Object group;
    @SerializedName("Selected")
    @Expose
    private Boolean selected;
    @SerializedName("Text")
    @Expose
    private String text;
    /**
     * The value is kept as a string even if it holds a number, so any arithmetic needs a parse in
     * the caller.
     */
    @SerializedName("Value")
    @Expose
    private String value;

    public Boolean getDisabled() {
        return disabled;
    }

    public Object getGroup() {
        return group;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setGroup(Object group) {
        this.group = group;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
