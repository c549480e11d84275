/*
 * Immutable: the id and type are final, so a step stays the same once made, and its type tells how
 * its id is to be read.
 */
package unnamed;

/**
 * One step of the category path on the product list screen, and whether returning to it shows
 * its sub-categories or its products.
 */
public class Breadcrumb {

    public enum BreadcrumbType {
        CATEGORY, SUB_CATEGORY, ITEM
    }

    private final int id;
    private final BreadcrumbType type;

    public Breadcrumb(int id, BreadcrumbType type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public BreadcrumbType getType() {
        return type;
    }
}
