/*
 * Maps each sort option to its text with positions kept aligned, so row i of the sheet is option
 * i. An empty list gives an empty list, and a null one throws NullPointerException in the loop.
 */
package unnamed;

import com.quarizo.onestopkitchen.model.AvailableSortOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the sort options of a product list into the rows of the sort sheet.
 */
public class SortOptionHelper {

    /**
     * The options' texts in their order, in a new list.
     */
    public static List<String> toNames(List<AvailableSortOption> sortOptions) {
        List<String> names = new ArrayList<>();
        for (AvailableSortOption option : sortOptions) {
            names.add(option.getText());
        }
        return names;
    }
}
