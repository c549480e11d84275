/*
 * Binder proxy for the IGoogleCertificatesApi interface: isGoogleCertificate writes the
 * certificate data and options into a parcel, sends transaction code 5, reads back a boolean and
 * recycles the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesProxy extends RemoteProxy implements CertificatesApi {
    public GoogleCertificatesProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final boolean isGoogleCertificate(CertificateData data, CertificateOptions options) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, data);
        ParcelUtils.writeOptions(parcel, options);
        Parcel reply = transactAndRead(5, parcel);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
