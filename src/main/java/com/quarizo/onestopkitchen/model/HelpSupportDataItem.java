/*
 * Holds one help row read from JSON.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

/**
 * One help and support row: its title ("CALL US", "EMAIL US", "SMS US", ...) and the number or
 * address it shows.
 */
public class HelpSupportDataItem implements Serializable {

    private String Title;
    private String Value;

    public String getTitle() {
        return Title;
    }

    public String getValue() {
        return Value;
    }
}
