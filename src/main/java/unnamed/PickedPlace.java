/*
 * Writes the name and then the position to the parcel, and reads them back in the same order. The
 * two sides must stay in step, or values are read into the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * The place picked on the map, returned by PlacePickerActivity as "ADDRESS_INTENT": its name and
 * position.
 */
public class PickedPlace implements Parcelable {

    public String name;
    public LatLng latLng;

    public PickedPlace() {
    }

    protected PickedPlace(Parcel in) {
        name = in.readString();
        // LatLng's class loader is passed so the nested parcelable can be recreated.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * The address is the stored name; no separate address is kept.
     */
    public String getAddress() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(latLng, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickedPlace> CREATOR = new Creator<PickedPlace>() {
        @Override
        public PickedPlace createFromParcel(Parcel in) {
            return new PickedPlace(in);
        }

        @Override
        public PickedPlace[] newArray(int size) {
            return new PickedPlace[size];
        }
    };
}
