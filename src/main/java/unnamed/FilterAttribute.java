/*
 * Serializable value object carried in FilterResult's selection list, so it can travel as an
 * intent extra. The ids stay 0 and the strings null until set.
 */
package unnamed;

import java.io.Serializable;

/**
 * A chosen filter option for one product, as the filter screen returns it.
 */
public class FilterAttribute implements Serializable {

    private String attributeName;
    private String optionName;
    /**
     * Can be set here but not read back, since there is no getter.
     */
    private boolean selected;
    private int productId;
    private int filterId;

    public String getAttributeName() {
        return attributeName;
    }

    public String getOptionName() {
        return optionName;
    }

    public int getProductId() {
        return productId;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }
}
