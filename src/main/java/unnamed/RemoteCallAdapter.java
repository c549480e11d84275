/*
 * Callback contract for a remote call: execute runs it against a client, and onFailure, onComplete
 * and onException report the outcomes. The static helpers turn a RemoteException into a Status
 * with code 8.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCallAdapter {

    public RemoteCallAdapter(int i) {}

    public abstract void execute(ApiRegistry.ApiClient<?> client) throws DeadObjectException;

    public abstract void onFailure(Status status);

    public abstract void onComplete(ConnectionResult2 connectionResult2, boolean success);

    public abstract void onException(RuntimeException runtimeException);

    /**
     * Builds the message from the exception's localized text. It adds a
     * "TransactionTooLargeException: " prefix only when the version check passes and the exception
     * is that type.
     */
    public static Status toStatus(RemoteException remoteException) {
        StringBuilder sb = new StringBuilder();
        if (SdkVersionCheck.isAtLeastIceCreamSandwichMr1() && (remoteException instanceof TransactionTooLargeException)) {
            sb.append("TransactionTooLargeException: ");
        }
        sb.append(remoteException.getLocalizedMessage());
        return new Status(8, sb.toString());
    }

    public static Status convertRemoteException(RemoteException remoteException) {
        return toStatus(remoteException);
    }

}
