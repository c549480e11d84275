/*
 * Returns false from every marker tap, so the map keeps its default marker behaviour after the
 * tap.
 */
package com.quarizo.onestopkitchen.placepicker

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerClickListener : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(mp: Marker?): Boolean {
        val mTitle = "" + mp?.id
        return false
    }
}
