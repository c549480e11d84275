/*
 * Holds one message string that can only be read, through getMessage.
 */
package unnamed;

/**
 * A message handed to a screen from a link.
 */
public class DeepLinkData {

    private String message;

    public String getMessage() {
        return message;
    }
}
