/*
 * Holds a tax rate and its value, both as Strings. Its fields are public and also have plain
 * accessors.
 */
package com.quarizo.onestopkitchen.model;

public class TaxRate {
	public String Rate;
	public String Value;

	public String getRate() {
		return Rate;
	}

	public String getValue() {
		return Value;
	}

	public void setRate(String rate) {
		Rate = rate;
	}

	public void setValue(String value) {
		Value = value;
	}
}
