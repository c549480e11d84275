/*
 * Serializable value object with the same fields as FilterAttribute. Values read here are 0, null
 * or false until set.
 */
package unnamed;

import java.io.Serializable;

/**
 * One option of a product-list filter (an attribute value such as a size), and whether it is
 * chosen.
 */
public class FilterOption implements Serializable {

    private int filterId;
    private int productId;
    /**
     * Can be set but not read back, since there is no getter.
     */
    private String attributeName;
    private String optionName;
    /**
     * false by default, so a new option starts unchosen.
     */
    private boolean selected;

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
