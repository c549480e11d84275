package unnamed;

/**
 * The filter state of a product list, kept on the application object and reset when another
 * subcategory is opened.
 */
public class FilterState {
}
