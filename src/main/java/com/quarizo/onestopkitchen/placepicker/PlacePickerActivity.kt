/*
 * Lets the user pick a spot on a Google map and returns it to the calling activity as a
 * PickedPlace stored under "ADDRESS_INTENT". The first location fix centres the map through
 * setupMapAt, which wires the camera listeners; a fix that arrives before the map is held in
 * pendingLocation until onMapReady. Each time the camera settles without an autocomplete
 * selection, searchNearbyFrom asks the Places nearby search for the closest place. It passes that
 * place's id to fetchPlaceDetails, or falls back to reverseGeocode; both fill the name and address
 * labels and re-enable the confirm button. An autocomplete pick sets selectionMade, which stops
 * camera-idle searches until four seconds after the map moves to the picked place.
 */
package com.quarizo.onestopkitchen.placepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quarizo.onestopkitchen.R
import com.quarizo.onestopkitchen.model.googleplalce.GooglePlacdeResponseModel
import com.quarizo.onestopkitchen.model.googleplalce.ResultsItem
import com.quarizo.onestopkitchen.networking.RetroClient
import com.quarizo.onestopkitchen.utils.CustomTextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.TextConverter
import unnamed.PickedPlace
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.CartStore
import unnamed.LocationCallback
import unnamed.LocationMapper
import unnamed.NavigationCallback
import com.google.android.gms.tasks.OnSuccessListener
import androidx.core.content.ContextCompat
import unnamed.PreferenceService
import java.util.Locale

/**
 * Acts as its own map-ready, navigation and location callback, so the map and the first location
 * fix can arrive in either order.
 */
class PlacePickerActivity  : BaseActivity(), OnMapReadyCallback, NavigationCallback, LocationCallback {

    private lateinit var mapFragment: SupportMapFragment

    /**
     * Set only in onMapReady; onLocationChanged checks isInitialized before using it, while the
     * button listeners assume it is already set.
     */
    private lateinit var googleMap: GoogleMap
    private lateinit var placeChosenButton: FloatingActionButton
    private lateinit var locationMapper: LocationMapper

    private lateinit var placesClient: PlacesClient
    /**
     * Assigned only in handleAutocompleteResult and read only while an autocomplete pick is being
     * handled.
     */
    private lateinit var selectedPlace: Place
    /**
     * True from an autocomplete pick until fetchPlaceDetails fails or until four seconds after it
     * moves the camera; while true, onCameraIdle keeps the current labels and skips the nearby
     * search.
     */
    private var selectionMade = false

    /**
     * Holds a location that arrives before onMapReady so it can be replayed once the map exists.
     */
    private var pendingLocation: Location? = null

    private lateinit var searchButton: ImageView
    private lateinit var toolButton: ImageView

    /**
     * Target of the my-location button; overwritten with the first location fix in
     * onLocationChanged.
     */
    private var defaultLat = 40.748672
    private var defaultLng = -73.985628

    /**
     * Last device or camera position; updated on each camera idle and handed to the nearby search.
     */
    private var currentLat = 40.748672
    private var currentLng = -73.985628
    private val mapType = GoogleMap.MAP_TYPE_NORMAL
    private val zoomLevel = 16f

    /**
     * -1 means no override; updateViewStyles applies each of these only when it holds another
     * value.
     */
    private var markerImageRes = -1
    private var markerTintRes = -1
    private var buttonTintRes = -1
    private var placeNameColorRes = -1
    private var placeAddressColorRes = -1
    private var markerShadowHidden = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_place_picker)
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        // The map is delivered later to onMapReady, so nothing else in onCreate may touch
        // googleMap.
        mapFragment.getMapAsync(this)
        bindViews()

        locationMapper = LocationMapper()
        locationMapper.setListener(this)
        locationMapper.connect(this)
        // Updates can arrive before the map is ready; onLocationChanged parks such a fix in
        // pendingLocation.
        locationMapper.requestUpdates(this)
        // Kept hidden until a place name has been resolved for the current camera position.
        placeChosenButton.hide()

        findViewById<FloatingActionButton>(R.id.myLocationButton)
            .setOnClickListener {
                // Uses defaultLat/defaultLng, which hold the first location fix once one has
                // arrived.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(defaultLat, defaultLng), zoomLevel))
            }

        val apiKey = "YOUR_GOOGLE_API_KEY"
        Places.initialize(this, apiKey)
        placesClient = Places.createClient(this)

        placeChosenButton.setOnClickListener { returnAddress() }

        updateViewStyles()

        searchButton = findViewById<ImageView>(R.id.search)

        // Opens the overlay autocomplete; its result comes back through onActivityResult with
        // request code 1.
        searchButton.setOnClickListener {
            startAutocomplete()
        }
    }

    override fun onNavigateBack() {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 matches the request made in startAutocomplete.
        when (requestCode) {
            1 -> {
                hideKeyboard()
                handleAutocompleteResult(resultCode, data)
            }
            // A cancelled result for code 405 closes this screen as well.
            405 -> if (resultCode == Activity.RESULT_CANCELED) {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun bindViews() {
        placeChosenButton = findViewById(R.id.place_chosen_button)
        toolButton = findViewById(R.id.tool)
        // The toolbar icon behaves like the back key.
        toolButton.setOnClickListener { onBackPressed() }
    }

    /**
     * Fallback for searchNearbyFrom that fills the labels from the device geocoder's first result
     * for the coordinates. With no result or any exception, both labels are emptied; in every case
     * the progress bar is hidden and the confirm button shown.
     */
    private fun reverseGeocode(lat: Double, lng: Double) {
        try {
            val geocoder: Geocoder
            var addresses: List<Address>?
            val language = PreferenceService.getInstance().getString(PreferenceService.LANGUAGE)
            // Any language other than "en" uses the "my" locale, but TextConverter is applied
            // only when the stored value is "my".
            geocoder = if (!language.equals("en", ignoreCase = true)) {
                Geocoder(this, Locale("my"))
            } else {
                Geocoder(this, Locale("en"))
            }

            // Asks for at most one address; the call can throw IOException, which lands in the
            // catch below.
            addresses = geocoder.getFromLocation(lat, lng, 1)

            findViewById<ProgressBar>(R.id.progressBarPlace).visibility = View.GONE
            placeChosenButton.show()

            if (addresses != null && addresses.isNotEmpty()) {
                if(language.equals("my", ignoreCase = true)) {
                    findViewById<CustomTextView>(R.id.textViewPlaceName).text = TextConverter.convert(addresses[0].getAddressLine(0))
                } else {
                    findViewById<CustomTextView>(R.id.textViewPlaceName).text = addresses[0].getAddressLine(0)
                }

                // The address label is derived from the name label's text, e.g. "12 Main St,
                // Downtown, City, Country" becomes "Downtown, City".
                findViewById<TextView>(R.id.textViewPlaceAddress).text = shortenAddress(findViewById<CustomTextView>(R.id.textViewPlaceName).text.toString()).trim()
            } else {
                findViewById<CustomTextView>(R.id.textViewPlaceName).text = ""
                findViewById<CustomTextView>(R.id.textViewPlaceAddress).text = ""
            }
        } catch (ex: Exception) {
            findViewById<CustomTextView>(R.id.textViewPlaceName).text = ""
            findViewById<CustomTextView>(R.id.textViewPlaceAddress).text = ""
            findViewById<ProgressBar>(R.id.progressBarPlace).visibility = View.GONE
            placeChosenButton.show()
        }
    }

    /**
     * This method starts the Place Autocomplete activity.
     */
    private fun startAutocomplete() {
        // Set the fields to specify which types of place data to return.
        val fields = listOf(
            Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG,
            Place.Field.ADDRESS_COMPONENTS, Place.Field.NAME
        )

        // Overlay mode with results limited to country code "MM"; request code 1 routes the result
        // to handleAutocompleteResult.
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setCountry("MM").build(this)
        startActivityForResult(intent, 1)
    }

    /**
     * Keeps the second and third comma-separated parts, only the second when there are exactly
     * two, or the whole text when there is no comma. Parts keep their leading spaces, so "A, B, C,
     * D" yields " B, C" and "A, B" yields " B"; an empty string comes back empty.
     */
    private fun shortenAddress(address: String): String {
        if (address.split(",").size >= 3) {
            return address.split(",")[1] + "," + address.split(",")[2]
        } else if (address.split(",").size == 2) {
            return address.split(",")[1]
        }
        return address.split(",")[0]
    }

    /**
     * Turns a place id into name and address text for the two labels. Ids come from the nearby
     * search, which never passes null, and from autocomplete; a null id therefore means an
     * autocomplete pick without an id, and the map is then centred on that pick instead of
     * fetching.
     */
    private fun fetchPlaceDetails(placeId: String?) {
        if (placeId != null) {

            // Specify the fields to return.
            val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.TYPES)

            // Construct a request object, passing the place ID and fields array.
            val request = FetchPlaceRequest.newInstance(placeId, placeFields)
            // Runs asynchronously; the listeners below fire after this method has returned.
            placesClient.fetchPlace(request)
                .addOnSuccessListener(object :
                    OnSuccessListener<FetchPlaceResponse> {
                    override fun onSuccess(response: FetchPlaceResponse?) {
                        // Each early return clears selectionMade so camera-idle searches resume.
                        if (response == null) {
                            selectionMade = false
                            return
                        }
                        val place = response.place
                        if (place == null || place.addressComponents == null) {
                            selectionMade = false
                            return
                        }

                        // address starts as the formatted address and is rebuilt from the
                        // components below; subLocality collects political names for the second
                        // label.
                        val list: List<AddressComponent> = place.addressComponents!!.asList()
                        var address = AppUtils.toSafeString(response.place.address)
                        val name = AppUtils.toSafeString(response.place.name)
                        var subLocality = ""

                        // count lets only the first street-like component wipe the formatted
                        // address, so later ones are appended to the fresh string.
                        var count = 0
                        // Once any street-like component is seen, findRegion stays true for all
                        // later components, which ends the "@" masking below.
                        var findRegion = false

                        for (j in list.indices) {
                            val types = list[j].types
                            // Tracked per component: only its first political type may go into subLocality
                            var isSubLocality = false
                            var isStreetPart = false
                            var politicalAdded = false

                            for (i in types.indices) {
                                val type = types[i].trim().lowercase()
                                // Street-like types build the address from component names in
                                // component order, each followed by a space.
                                if (type == "neighborhood" || type == "route" || type == "street_number") {
                                    if(count == 0) {
                                        count++
                                        address = ""
                                    }
                                    address += list[j].name + " "
                                    findRegion = true
                                    isStreetPart = true
                                }
                                // Before the first street-like component, political or premise
                                // names found in the formatted address are replaced by "@"
                                // markers, which are removed after the loop.
                                if (!findRegion) {
                                    if (types[i].equals("political", ignoreCase = true) || types[i].equals(
                                            "premise",
                                            ignoreCase = true
                                        )
                                    ) {
                                        val trimName = list[j].name
                                        if (address.contains(trimName)) {
                                            address = address.replace(trimName, "@")
                                        }
                                    }
                                }

                                // The flag is set at the index where the sublocality type appears,
                                // so a political type listed earlier in the same component can
                                // still be added.
                                if (types[i].contains("sublocality")) {
                                    isSubLocality = true
                                }
                                if (!isStreetPart && !isSubLocality && !politicalAdded) {
                                    if(types[i].equals("political", ignoreCase = true)) {
                                        // Names containing "region" or the fixed string on the
                                        // next line are left out, yet politicalAdded is still set
                                        // for the component.
                                        if(!list[j].name.lowercase().trim().contains("region")) {
                                            if(!list[j].name.lowercase().trim().contains("ရန်ကုန်တိုင်းဒေသကြီး")) {
                                                // Each name gets a trailing comma; the
                                                // last-character trim further down removes the final
                                                // one.
                                                subLocality += list[j].name + ","
                                            }
                                        }
                                        politicalAdded = true
                                    }
                                }
                            }
                        }

                        // With an empty address nothing below runs, so the labels, progress bar
                        // and button keep their current state.
                        if(AppUtils.toSafeString(address).isNotEmpty()) {
                            try {
                                // The match is case-insensitive but replace is case-sensitive, so
                                // the name is removed only when its case matches exactly.
                                if(address.trim().lowercase().contains(name.lowercase())) {
                                    address = address.replace(name, "")
                                    // Removes the "@" markers left by the political and premise
                                    // masking.
                                    address = address.replace("@,", "")
                                    address = address.replace("@", "").trim()
                                    // Drops a single trailing comma left after the name was
                                    // removed.
                                    if (address.length > 1 && address.endsWith(",")) {
                                        address =
                                            address.trim().subSequence(0, address.length - 1).toString()
                                    }
                                    if (address.isEmpty())
                                        address = name

                                    // A leftover of "ree", "reet" or "street" is replaced by the
                                    // place name.
                                    if (address.trim().lowercase() == "ree" || address.trim().lowercase() == "reet" || address.trim().lowercase() == "street")
                                        address = name
                                }
                                else {
                                    // When the name is not in the address, the markers are dropped
                                    // and the name goes on its own line, e.g. route "Main Road "
                                    // and name "Cafe X" give "Main Road\nCafe X".
                                    address = address.replace("@,", "")
                                    address = address.replace("@", "").trim()
                                    if(address.isEmpty()) {
                                        address = name
                                    }
                                    else {
                                        address += "\n" + name
                                    }
                                }
                            } catch (e: Exception) {
                                // Any exception here keeps whatever address had been built up to
                                // that point.
                                e.message
                            }

                            // Removes the address text from the political list when the list
                            // repeats it.
                            if(subLocality.trim().lowercase().contains(address)) {
                                subLocality = subLocality.replace(address, "")
                            }

                            if(address.startsWith(",")) {
                                address = address.substring(1)
                            }

                            findViewById<CustomTextView>(R.id.textViewPlaceName).text = address

                            if(subLocality.startsWith(",")) {
                                subLocality = subLocality.substring(1)
                            }
                            // Drops the last character, normally the comma after the final name:
                            // "Town," becomes "Town".
                            if (subLocality.length > 1) {
                                subLocality = subLocality.trim().subSequence(0, subLocality.length - 1).toString()
                            }

                            findViewById<TextView>(R.id.textViewPlaceAddress).text = subLocality
                            findViewById<ProgressBar>(R.id.progressBarPlace).visibility = View.GONE
                            placeChosenButton.show()

                            // After an autocomplete pick, the camera moves to the place. The idle
                            // callback this triggers still sees selectionMade as true and keeps
                            // the labels just set. The flag is cleared four seconds later, so
                            // later camera moves search again.
                            if (selectionMade && selectedPlace.latLng != null) {
                                val target = selectedPlace.latLng!!
                                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(target.latitude, target.longitude), zoomLevel))
                                Handler().postDelayed({
                                    selectionMade = false
                                    findViewById<ProgressBar>(R.id.progressBarPlace).visibility = View.GONE
                                }, 4000L)
                            }
                        }
                    }
                })
                .addOnFailureListener { selectionMade = false }
        }
        else {
            // With selectionMade cleared, the idle callback after setupMapAt's camera move runs a
            // normal nearby search for the picked coordinates.
            selectionMade = false
            if (selectedPlace.latLng != null) {
                val target = selectedPlace.latLng!!
                setupMapAt(target.latitude, target.longitude)
            }
        }
    }

    /**
     * Registers the marker and camera listeners and moves the camera to the point at zoomLevel.
     * Each call replaces the earlier listeners and adds another circle.
     */
    private fun setupMapAt(lat: Double, lng: Double) {

        googleMap.setOnMarkerClickListener(MarkerClickListener())

        googleMap.addCircle(CircleOptions()
            .center(LatLng(lat, lng))
            .radius(0.0)
        )

        googleMap.setOnCameraMoveStartedListener(object : GoogleMap.OnCameraMoveStartedListener {
            override fun onCameraMoveStarted(reason: Int) {
                // Lifts the marker 75 px only when it rests at 0, so repeated move-start events
                // during one drag don't restart the animation.
                if (findViewById<ImageView>(R.id.markerImageView).translationY == 0F) {
                    findViewById<ImageView>(R.id.markerImageView)
                        .animate()
                        .translationY(-75.0f)
                        .setInterpolator(OvershootInterpolator())
                        .setDuration(250)
                        .start()
                }
            }
        })

        googleMap.setOnCameraIdleListener(object: GoogleMap.OnCameraIdleListener {
            override fun onCameraIdle() {
                // Drops the marker back to its resting position when the camera stops.
                findViewById<ImageView>(R.id.markerImageView)
                    .animate()
                    .translationY(0f)
                    .setInterpolator(OvershootInterpolator())
                    .setDuration(250)
                    .start()

                if (!selectionMade) {
                    resetPlaceViews()
                }

                // The camera target, not the device location, is what gets searched and later
                // returned.
                val cameraTarget = googleMap.cameraPosition.target
                currentLat = cameraTarget.latitude
                currentLng = cameraTarget.longitude

                if (selectionMade) {
                    findViewById<ProgressBar>(R.id.progressBarPlace).visibility = View.GONE
                    placeChosenButton.show()
                } else {
                    // Progress is shown and confirm hidden until the nearby search or the geocoder
                    // fills the labels.
                    findViewById<ProgressBar>(R.id.progressBarPlace).visibility = View.VISIBLE
                    placeChosenButton.hide()
                }

                if (!selectionMade) {
                    findViewById<CustomTextView>(R.id.textViewPlaceName).text = getString(R.string.search)
                    // Starts the request off the main thread; searchNearbyFrom only enqueues a
                    // Retrofit call, whose callbacks update the views.
                    AsyncTask.execute {
                        searchNearbyFrom(currentLat, currentLng)
                    }
                }
            }
        })

        // This camera move ends in the idle listener registered above, which starts the first
        // search for this point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoomLevel))
    }

    /**
     * Returns the name label's text with line separators turned into commas ("Main Road\nCafe X"
     * becomes "Main Road,Cafe X"), together with the current camera target rather than the
     * autocomplete place's coordinates.
     */
    private fun returnAddress() {
        val intent = Intent()
        val finalAddress = PickedPlace()

        finalAddress.name = findViewById<CustomTextView>(R.id.textViewPlaceName).text.toString().replace(System.getProperty("line.separator") + "", ",")
        finalAddress.latLng = googleMap.cameraPosition.target
        intent.putExtra("ADDRESS_INTENT", finalAddress)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Hides the built-in my-location button, because myLocationButton in the layout animates to
     * defaultLat/defaultLng instead; setMyLocationEnabled(true) needs location permission granted
     * beforehand.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap.setMyLocationEnabled(true)
        this.googleMap.uiSettings.setMyLocationButtonEnabled(false)
        // Replays a fix that came in before the map existed, passing null as the old location and
        // 0.0 as the region.
        pendingLocation?.let {
            pendingLocation = null
            onLocationChanged(it, null, 0.0)
        }
    }

    /**
     * Once the map is ready, stores the fix as both the current and the default position and calls
     * removeListener. When the intent has any extras, the map opens at the LatLng under
     * "ADDRESS_INTENT" instead of the device position.
     */
    override fun onLocationChanged(mLocation: Location, oldLocation: Location?, mRegion: Double) {
        if (!::googleMap.isInitialized) {
            pendingLocation = mLocation
            return
        }
        currentLat = mLocation.latitude
        currentLng = mLocation.longitude
        defaultLat = currentLat
        defaultLng = currentLng
        locationMapper.removeListener(this)

        if (intent != null && intent.extras != null) {
            // The !! throws when extras exist but hold no LatLng under that key.
            val latLng = intent.getParcelableExtra<LatLng>("ADDRESS_INTENT")!!
            findViewById<ProgressBar>(R.id.progressBarPlace).visibility = View.VISIBLE
            placeChosenButton.hide()
            setupMapAt(latLng.latitude, latLng.longitude)
        }
        else {
            setupMapAt(currentLat, currentLng)
        }
    }

    /**
     * Called after the autocomplete overlay returns, toggling the soft keyboard with
     * HIDE_IMPLICIT_ONLY as the hide flag.
     */
    fun hideKeyboard() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
    }

    /**
     * Uses nearby search to fetch the places with close to current location and then
     * fetch place by its PlaceId
     * @param currentLat
     * @param currentLng
     */
    private fun searchNearbyFrom(currentLat: Double, currentLng: Double) {
        val key = "YOUR_GOOGLE_API_KEY"

        // Nearby search ranked by distance from the given point, with English results; the input
        // parameter is sent empty.
        val geoLocation = CartStore.BASE_URL_new + "maps/api/place/nearbysearch/json?input=&key=" + key + "&language=en-GB&location=" + currentLat + "," + currentLng + "&rankby=distance"
        val call = RetroClient.getApi().googlePlacesDetails(geoLocation)

        // Each failure or response leads either to fetchPlaceDetails with the nearest place id or
        // to reverseGeocode for the same point.
        call.enqueue(object : Callback<GooglePlacdeResponseModel> {
            override fun onFailure(call: Call<GooglePlacdeResponseModel>, t: Throwable) {
                //Fetch location through Geocoder
                reverseGeocode(currentLat, currentLng)
            }

            override fun onResponse(call: Call<GooglePlacdeResponseModel>, response: Response<GooglePlacdeResponseModel>) {
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    // The status is lowercased before the compare, so "OK" passes and a null
                    // status fails.
                    if (responseBody.status?.lowercase().equals("ok")) {
                        if (responseBody.results != null && responseBody.results.size > 0) {
                            val nearbyList = responseBody.results
                            // Only the nearest result, which comes first under rankby=distance, is
                            // used.
                            val item: ResultsItem = nearbyList[0]
                            if (item.placeId != null && item.placeId.isNotEmpty()) {
                                fetchPlaceDetails(item.placeId)
                            } else {
                                //Fetch location through Geocoder
                                reverseGeocode(currentLat, currentLng)
                            }
                        } else {
                            //Fetch location through Geocoder
                            reverseGeocode(currentLat, currentLng)
                        }
                    } else {
                        //Fetch location through Geocoder
                        reverseGeocode(currentLat, currentLng)
                    }
                } else {
                    //Fetch location through Geocoder
                    reverseGeocode(currentLat, currentLng)
                }
            }
        })
    }

    /**
     * Handles [Autocomplete] result for returned place object.
     * @param resultCode
     * @param data
     */
    private fun handleAutocompleteResult(resultCode: Int, data: Intent?) {
        // A cancelled or empty result leaves selectionMade unchanged and the current labels in
        // place.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // Get the user's selected place from the Intent.
            selectionMade = true
            // selectionMade is set before the fetch, so the camera idle caused by its camera move
            // won't start a nearby search over the picked place.
            selectedPlace = Autocomplete.getPlaceFromIntent(data)
            fetchPlaceDetails(selectedPlace.id)
        }
    }

    /**
     * The marker shadow shows unless markerShadowHidden is set; each other override applies only
     * when it is not -1, and buttonTintRes tints both floating buttons.
     */
    private fun updateViewStyles() {
        findViewById<ImageView>(R.id.markerShadowImageView).visibility = if (markerShadowHidden) View.GONE else View.VISIBLE
        if (markerTintRes != -1) {
            findViewById<ImageView>(R.id.markerImageView).setColorFilter(ContextCompat.getColor(this, markerTintRes))
        }
        if (markerImageRes != -1) {
            findViewById<ImageView>(R.id.markerImageView).setImageDrawable(ContextCompat.getDrawable(this, markerImageRes))
        }
        if (buttonTintRes != -1) {
            placeChosenButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, buttonTintRes))
            findViewById<FloatingActionButton>(R.id.myLocationButton).backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, buttonTintRes))
        }
        if (placeNameColorRes != -1) {
            findViewById<CustomTextView>(R.id.textViewPlaceName).setTextColor(ContextCompat.getColor(this, placeNameColorRes))
        }
        if (placeAddressColorRes != -1) {
            findViewById<CustomTextView>(R.id.textViewPlaceAddress).setTextColor(ContextCompat.getColor(this, placeAddressColorRes))
        }
    }

    /**
     * Clears both labels, shows progress and hides the confirm button; onCameraIdle calls it when
     * no autocomplete selection is active.
     */
    private fun resetPlaceViews() {
        findViewById<CustomTextView>(R.id.textViewPlaceName).text = ""
        findViewById<TextView>(R.id.textViewPlaceAddress).text = ""
        findViewById<ProgressBar>(R.id.progressBarPlace).visibility = View.VISIBLE
        placeChosenButton.hide()
    }
}
