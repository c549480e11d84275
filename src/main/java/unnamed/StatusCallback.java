/*
 * Binder interface that receives one integer status and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusCallback extends IInterface {
    void notifyStatus(int status) throws RemoteException;
}
