/*
 * One sort choice with text, value, and selected and disabled flags. It is serializable so it can
 * be written with Java serialization.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

public class AvailableSortOption implements Serializable {

    /**
     * Serialization only succeeds if the runtime object held in Group is itself serializable.
     */
    private Object Group;
    private String Text;
    private String Value;
    private Boolean Selected;
    private Boolean Disabled;

    public Object getGroup() {
        return Group;
    }

    public String getText() {
        return Text;
    }

    public String getValue() {
        return Value;
    }

    /**
     * Returns a Boolean wrapper that may be null, and unboxing a null value throws
     * NullPointerException.
     */
    public Boolean isDisabled() {
        return Disabled;
    }

    public Boolean isSelected() {
        return Selected;
    }

    public void setDisabled(Boolean disabled) {
        Disabled = disabled;
    }

    public void setGroup(Object group) {
        Group = group;
    }

    public void setSelected(Boolean selected) {
        Selected = selected;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setValue(String value) {
        Value = value;
    }
}
