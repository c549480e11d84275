/*
 * Keeps one Recyclable per integer key across successive DataSource snapshots, creating it through
 * the Factory when a key first appears. Each snapshot runs three passes: create entries for new
 * keys, age entries absent from the snapshot and finish those absent too long, then reset and
 * update every present entry. release finishes and drops all entries. The Builder refuses a null
 * factory, and receiveItems needs a factory set before its first call.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

public class SparseRecycler<T> implements DataSource.Listener<T> {

    public Factory<T> factory;
    /**
     * With 3, a key missing from three snapshots in a row gets onMissing on the first two and
     * onDone on the third, and is then removed.
     */
    public int idleThreshold = 3;
    public SparseArray<Slot> entries = new SparseArray<>();

    public SparseRecycler(){

    }

    @Override
    public void receiveItems(DataSource.Snapshot<T> items) {

        // Look in items and create an entry if it doesn't exist.
        SparseArray<T> presentItems = items.getItems();
        for (int i = 0; i < presentItems.size(); i++) {
            int key = presentItems.keyAt(i);
            T value = presentItems.valueAt(i);

            if (entries.get(key) == null) {
                Slot recycledView = new Slot();
                recycledView.value = factory.create(value);
                // A new entry gets onNewItem here and onUpdate again in the third pass for the
                // same snapshot.
                recycledView.value.onNewItem(key, value);

                entries.append(key, recycledView);
            }
        }

        // Increment idleCount for missing entries and discard those idle too long

        SparseArray<T> missingSnapshot = items.getItems();
        // Keys are collected and deleted after the loop, because deleting from entries while
        // indexing through it would shift later indices and skip entries.
        Set<Integer> discardViews = new HashSet();
        for (int i = 0; i < entries.size(); i++) {
            int key = entries.keyAt(i);
            if (missingSnapshot.get(key) == null) {
                Slot view = entries.valueAt(i);
                view.idleCount++;

                // Because the test is >=, a threshold of 0 or 1 finishes an entry on its first
                // absence.
                if (view.idleCount >= idleThreshold) {
                    view.value.onDone();
                    discardViews.add(key);
                } else {
                    view.value.onMissing(items);
                }
            }
        }

        for (Integer key : discardViews) {
            entries.delete(key);
        }

        // Reset idleCount and update the present entries

        SparseArray<T> itemsSnapshot = items.getItems();
        for (int i = 0; i < itemsSnapshot.size(); i++) {
            int key = itemsSnapshot.keyAt(i);
            T value = itemsSnapshot.valueAt(i);

            Slot recycledView = entries.get(key);
            // Relies on the first pass having created an entry for each key present in the
            // snapshot.
            recycledView.idleCount = 0;
            recycledView.value.onUpdate(items, value);
        }
    }

    @Override
    public void release() {

        // Notify each recycled view and clear them
        for (int i = 0; i < entries.size(); i++) {
            Slot view = entries.valueAt(i);
            view.value.onDone();
        }
        // After clearing, a later receiveItems creates new Recyclables for every key it sees.
        entries.clear();
    }

    public interface Factory<T> {
        Recyclable<T> create(T value);
    }

    public static class Builder<T> {

        public SparseRecycler<T> recycler = new SparseRecycler<T>();

        public Builder(Factory<T> factory) {
            if (factory == null) {
                throw new IllegalArgumentException("No factory supplied.");
            }

            recycler.factory = factory;
        }

        public SparseRecycler<T> getRecycler() {
            return recycler;
        }
    }

    /**
     * idleCount is the number of consecutive snapshots in which the key was absent; the third pass
     * resets it to 0 whenever the key is present.
     */
    public final class Slot {
        public Recyclable<T> value;
        public int idleCount;

        public Slot() {
            idleCount = 0;
        }
    }
}
