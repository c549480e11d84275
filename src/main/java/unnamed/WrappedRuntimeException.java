/*
 * Unchecked exception that carries a message and the underlying cause.
 */
package unnamed;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String str, Throwable ex) {
        super(str, ex);
    }
}
