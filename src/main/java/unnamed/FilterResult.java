/*
 * Serializable wrapper around the list of chosen FilterAttribute entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the filter screen returns as its "category" extra: the chosen options.
 */
public class FilterResult implements Serializable {

    /**
     * Starts empty, not null. The getter returns this same list.
     */
    private List<FilterAttribute> selections = new ArrayList<>();

    public List<FilterAttribute> getSelections() {
        return selections;
    }

    public void setSelections(List<FilterAttribute> selections) {
        this.selections = selections;
    }
}
