/*
 * A one-method callback; each implementer decides what to reload when it fires.
 */
package unnamed;

/**
 * Told when the signed-in state may have changed, so the listener can refresh what it shows.
 */
public interface UserStateListener {
    void onUserStateRefresh();
}
