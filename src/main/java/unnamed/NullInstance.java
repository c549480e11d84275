/*
 * All NullInstance objects compare equal and share one hash code, the class's own, so equals and
 * hashCode agree.
 */
package unnamed;

public final class NullInstance extends BaseValue {
    public static final NullInstance INSTANCE = new NullInstance();

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof NullInstance;
    }

    @Override
    public int hashCode() {
        return NullInstance.class.hashCode();
    }

    /** @deprecated */
    @Deprecated
    public NullInstance() {
    }
}
