package unnamed;

/**
 * Thrown when a lite protocol buffer message is missing required fields.
 */
public final class MissingFieldsException extends RuntimeException {
  /**
   * The text is the same for every message; the argument does not change it.
   */
  public MissingFieldsException(n51 message) {
    super("Message was missing required fields.  " +
        "(Lite runtime could not determine which fields were missing).");
  }
}
