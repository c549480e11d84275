package com.quarizo.onestopkitchen.placepicker

import unnamed.MapHandle
import unnamed.MapMarker

class MarkerClickListener : MapHandle.MarkerTapListener {
    /**
     * Always returns false, so the tap is not consumed.
     */
    override fun onMarkerClick(mp: MapMarker?): Boolean {
        val mTitle = "" + mp?.id
        return false
    }
}
