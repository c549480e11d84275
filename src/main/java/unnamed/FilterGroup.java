/*
 * Serializable group with a name and a list of options.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One specification attribute of the filter screen (such as "Origin") with its options.
 */
public class FilterGroup implements Serializable {

    private String name;
    /**
     * Starts as an empty list, so a new group never returns null, but setOptions(null) can still
     * make it null.
     */
    private List<FilterOption> options = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this group.
     */
    public List<FilterOption> getOptions() {
        return options;
    }

    public void setOptions(List<FilterOption> options) {
        this.options = options;
    }
}
