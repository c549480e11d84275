// Stand-in for the Places SDK's AutocompleteActivity (the widget classes are missing from the served Places 6.x): picks the place at the location setting at once.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import stubsupport.StubLocation;

/** Needs a manifest entry. It shows nothing and returns RESULT_OK with the place (see {@link Place#atPoint}). */
public class AutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double[] point = StubLocation.current();
        Intent result = new Intent();
        result.putExtra(Autocomplete.EXTRA_PLACE, Place.atPoint(new LatLng(point[0], point[1])));
        setResult(RESULT_OK, result);
        finish();
    }
}
