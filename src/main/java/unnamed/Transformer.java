/*
 * Converts one input object into an output object, as each implementation defines.
 */
package unnamed;

public interface Transformer {
    Object transform(final Object input);
}
