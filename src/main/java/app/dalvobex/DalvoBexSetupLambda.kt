/*
 * Function object whose kind selects one of six callbacks, each casting the stored receiver and
 * the argument. Kind 0 installs a loaded map: it attaches the map and graphics overlay to the map
 * view, centres on the activity's defaults, settles pin mode from the launch intent and starts
 * listening for location fixes. A null map shows a snackbar instead. The other kinds set a bottom
 * sheet's peek height, run a calendar finish action, gather class annotation data, wrap a height
 * passed through the receiver function, or invoke the receiver's J function if set.
 */
package app.dalvobex

import android.os.Bundle
import app.textfield.BottomSheetScreenState
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Viewpoint
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity

class DalvoBexSetupLambda(val activity: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(map: Any?): Any? = when (kind) {
        0 -> {
            val arcgisMap = map as ArcGISMap?
            (activity as DalvoBexActivity).run {
                if (arcgisMap != null) {
                    // Removing before adding keeps the activity registered only once, even if a
                    // map arrives more than once.
                    mapView.removeDrawStatusChangedListener(this)
                    mapView.addDrawStatusChangedListener(this)
                    mapView.run {
                        this.map = arcgisMap
                        setAttributionTextVisible(false)
                        graphicsOverlays.add(overlay)
                        setViewpoint(
                            Viewpoint(
                                defaultLatitude,
                                defaultLongitude,
                                defaultScale
                            )
                        )
                    }
                    // Pin mode that is already on stays on; otherwise it turns on only when the
                    // intent carries the pin-mode extra.
                    if (!pinModeActive) {
                        val extras: Bundle? = intent.extras
                        pinModeActive =
                            if (extras != null) extras.getString(getString(R.string.extra_pin_mode)) != null else false
                    }
                    // Registered after the map and pin mode are set, because the first fix reads
                    // pin mode and moves the map view.
                    locationDisplay.addLocationChangedListener(DalvoBexLocationListener(this))
                }
                else showSnackbar()
            }
            Unit
        }
        1 -> {
            val y = n0.c_2.e((map as E0.u_2).t(0L))
            (activity as BottomSheetScreenState).sheetPeekHeight = y
            Unit
        }
        2 -> {
            (activity as CalendarActivity).finishAction.invoke()
            Unit
        }
        3 -> {
            val kotlinClass = map as i9.r_2
            val loader = activity as i9.a_2
            val memberAnnotations = HashMap<Any?, Any?>()
            val propertyConstants = HashMap<Any?, Any?>()
            val annotationParametersDefaults = HashMap<Any?, Any?>()
            kotlinClass.b(i9.b_2(loader, memberAnnotations, kotlinClass, propertyConstants))
            i9.f_2(memberAnnotations, propertyConstants, annotationParametersDefaults)
        }
        4 -> {
            // Lower 32 bits of the packed size hold the height
            val height = ((map as b1.j_2).a and 0xffffffffL).toInt()
            @Suppress("UNCHECKED_CAST")
            val b2 = A0.t_2.b(0, (activity as (Int) -> Int).invoke(height))
            b1.h_2(b2)
        }
        else -> {
            map as n0.c_2
            (activity as v.z_2).J?.invoke()
            Unit
        }
    }
}
