/*
 * Rebuilds a BundleContainer from a headered parcel object: field 2 becomes the Bundle, other
 * fields are skipped, and reading must end exactly at the object's end. If field 2 is absent the
 * container holds null; if repeated, the last one wins.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if(SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleContainer(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleContainer[size];
    }
}
