// Stand-in for the Places SDK's AutocompleteActivityMode (the widget classes are missing from the served Places 6.x).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
