/*
 * Declares one check, isReady, that implementers answer to report readiness.
 */
package unnamed;

public interface Availability {
  boolean isReady();
}
