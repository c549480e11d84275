/*
 * A single yes/no check that callers can evaluate on demand.
 */
package unnamed;

public interface Condition {

    boolean evaluate();
}
