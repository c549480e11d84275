/*
 * Describes one shipping choice: a name, a description, a numeric rate and the system name of the
 * method that computed the rate.
 */
package com.quarizo.onestopkitchen.model;

public class ShippingOption {


    private String Description;
    private String Name;
    private double Rate;
    private String ShippingRateComputationMethodSystemName;


    public String getDescription() {
        return Description;
    }

    public String getName() {
        return Name;
    }

    public double getRate() {
        return Rate;
    }

    public String getShippingRateComputationMethodSystemName() {
        return ShippingRateComputationMethodSystemName;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public void setShippingRateComputationMethodSystemName(String shippingRateComputationMethodSystemName) {
        ShippingRateComputationMethodSystemName = shippingRateComputationMethodSystemName;
    }
}
