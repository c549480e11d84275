/*
 * A Handler on the given Looper that forwards every message it receives to
 * MessageDispatcher.dispatch together with its owning dispatcher.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public final class CallbackHandler extends ApiHandler {
    public final MessageDispatcher owner;

    public CallbackHandler(MessageDispatcher messageDispatcher, Looper looper) {
        super(looper);
        this.owner = messageDispatcher;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        MessageDispatcher.dispatch(this.owner, message);
    }
}
