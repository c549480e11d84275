/*
 * Raw List type that also offers copying, typed element access and descriptor entries.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List {

    ItemList copy();
    List<?> getItems();
    void addEntry(Descriptor descriptor);

    Object getElement(int index);
}
