/*
 * Declares two separate boolean queries, enabled and available, for implementers to answer.
 */
package unnamed;

public interface BooleanChecks {
  boolean isEnabled();

  boolean isAvailable();
}
