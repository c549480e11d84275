/*
 * Resolves a string key to an object through a single lookup call.
 */
package unnamed;

public interface StringLookup {
    Object lookup(String str);
}
