/*
 * Carries no code or text; the implementer learns only that the expected SMS arrived.
 */
package unnamed;

/**
 * Told by AutoReadIncomingSmsReceiver when an SMS that contains the expected code arrives.
 */
public interface OtpListener {
    void onOtpReceived();
}
