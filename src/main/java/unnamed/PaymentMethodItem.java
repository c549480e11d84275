/*
 * Plain holder filled through setters, with nothing computed; each field stays null or false until
 * set. The sub-type accessors are named hasSubMethods and getSubMethods, while their setters keep
 * the field names.
 */
package unnamed;

import com.quarizo.onestopkitchen.model.PaymentMethod;

import java.util.List;

/**
 * One row of the payment method list: the shown name, the method's system name and, for a
 * gateway with sub-types, the sub-types to choose from.
 */
public class PaymentMethodItem {

    private String name;
    private String systemName;
    private boolean hasSubTypes;
    private List<PaymentMethod.subPaymentMethodNames> subPaymentMethodNames;
    private PaymentMethod.CustomProperties customProperties;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    /**
     * Returns the flag as it was set. It is not derived from whether the sub-type list is present
     * or empty.
     */
    public boolean hasSubMethods() {
        return hasSubTypes;
    }

    public void setHasSubTypes(boolean hasSubTypes) {
        this.hasSubTypes = hasSubTypes;
    }

    public List<PaymentMethod.subPaymentMethodNames> getSubMethods() {
        return subPaymentMethodNames;
    }

    /**
     * The list is kept by reference, so later edits by the caller show through getSubMethods.
     */
    public void setSubPaymentMethodNames(List<PaymentMethod.subPaymentMethodNames> subPaymentMethodNames) {
        this.subPaymentMethodNames = subPaymentMethodNames;
    }

    public void setCustomProperties(PaymentMethod.CustomProperties customProperties) {
        this.customProperties = customProperties;
    }
}
