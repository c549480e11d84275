// Stand-in for the Places SDK's Place (answered here without network): a place as the stand-in client and autocomplete hand it back.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import stubsupport.StubLocation;

public final class Place implements Parcelable {

    public enum Field {
        ADDRESS,
        ADDRESS_COMPONENTS,
        ID,
        LAT_LNG,
        NAME,
        TYPES
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    private Place(String id, String name, String address, LatLng latLng, AddressComponents addressComponents) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
    }

    /**
     * The place at a point, with no geocoding: its id, name and address are the coordinates as
     * text (see {@link StubLocation#format}), and it has no address parts.
     */
    public static Place atPoint(LatLng latLng) {
        return atPoint(latLng, null);
    }

    /**
     * The place at a point with the address found there: its name is the address's first part (the
     * street, an address part of type "route"), and each further part is a "political" area.
     * Without an address it is the place above.
     */
    public static Place atPoint(LatLng latLng, String address) {
        String text = StubLocation.format(latLng.latitude, latLng.longitude);
        String[] parts = address == null ? new String[0] : address.split(", ");
        java.util.List<AddressComponent> components = new java.util.ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            // Here a component's type comes only from its position ("Main St, Town, Country" gives
            // route, political, political), while the real SDK takes each component's types from
            // the Places service.
            components.add(AddressComponent.newInstance(parts[i], java.util.Collections.singletonList(i == 0 ? "route" : "political")));
        }
        return new Place(text, address == null ? text : parts[0], address == null ? text : address, latLng,
                AddressComponents.newInstance(components));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
        dest.writeParcelable(addressComponents, flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in.readString(), in.readString(), in.readString(),
                    (LatLng) in.readParcelable(LatLng.class.getClassLoader()),
                    (AddressComponents) in.readParcelable(AddressComponents.class.getClassLoader()));
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
