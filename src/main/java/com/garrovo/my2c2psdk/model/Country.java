/*
 * Holds an ISO country code with its display name for the country picker. It also has a static
 * lookup from numeric ISO 4217 currency codes to alphabetic ones.
 */
package com.garrovo.my2c2psdk.model;

import java.util.Currency;

/**
 * A country of the billing-country list (ISO 3166 code and display name).
 */
public class Country {

    private final String code;
    private final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The alphabetic ISO 4217 code for a numeric one, e.g. "764" gives "THB". Anything else is
     * returned as given.
     */
    public static String getcurrency(String currencyCode) {
        // Only all-digit input is looked up, so null, "" and "THB" come back unchanged. "0764"
        // parses to 764 and matches the same currency as "764". A digit string too large for an
        // int makes parseInt throw.
        if (currencyCode == null || !currencyCode.matches("\\d+")) {
            return currencyCode;
        }
        int numericCode = Integer.parseInt(currencyCode);
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numericCode) {
                return currency.getCurrencyCode();
            }
        }
        return currencyCode;
    }
}
