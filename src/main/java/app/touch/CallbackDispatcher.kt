/*
 * Runs one of several unrelated one-argument actions, chosen by the integer kind. Each branch
 * casts target and input to the types it expects and returns a value, a new wrapper object or
 * Unit. No state is kept between calls.
 */
package app.touch

import android.view.MotionEvent
import android.view.View
import com.esri.arcgisruntime.mapping.Viewpoint
import app.gesture.GestureView
import app.state.StateHolder
import app.state.StateStore
import app.scope.ScopedCallback
import app.scope.Scope2
import app.compose.lambdas.LostPropertyTaxiFormViewModel
import app.dalvobex.SearchResultAdapter
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.Park
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkItemRecyclerViewAdapter
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkViewModel
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.MyRequestsActivity
import java.lang.reflect.Constructor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Several one-argument callbacks in one class; [kind] selects which one runs against [target].
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Casts are unchecked, so an input or target of the wrong type for this kind throws
     * ClassCastException. Every kind outside 0 to 6, including negatives, falls to the else
     * branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val motion = input as MotionEvent
            val view = target as GestureView
            // actionMasked strips the pointer-index bits, so a second finger's ACTION_POINTER_DOWN
            // still matches this list. Other actions, such as hover or scroll, take the
            // generic-motion path.
            when (motion.actionMasked) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE,
                MotionEvent.ACTION_POINTER_DOWN,
                MotionEvent.ACTION_POINTER_UP -> {
                    // The Boolean returned by the dispatch becomes the callback's result.
                    view.dispatchTouchEvent(motion)
                }

                else -> {
                    view.dispatchGenericMotionEvent(motion)
                }
            }
        }

        1 -> {
            val store = target as StateStore
            // The input is ignored; each call builds a new holder around the same store.
            StateHolder(store)
        }

        2 -> {
            val value = input as String
            val vm = target as LostPropertyTaxiFormViewModel
            vm.onTaxiMedallionChange2(value)
            // Unit is returned explicitly so this branch still yields a value for the Any? result.
            Unit
        }

        3 -> {
            val scope = input as Scope2
            @Suppress("UNCHECKED_CAST")
            val callback = target as (Any?) -> Any?
            ScopedCallback(scope, callback)
        }

        4 -> {
            val activity = target as MyRequestsActivity
            activity.closeAction.invoke()
            Unit
        }

        5 -> {
            @Suppress("UNCHECKED_CAST")
            val parkList = input as ArrayList<Park>?
            val activity = target as DalvoBexActivity
            val vm: ParkViewModel = activity.parkViewModel
            // mapShown chooses between updating the map's bottom list and updating the search
            // list.
            if (vm.mapShown) {
                // A null list throws NullPointerException in both branches.
                parkList!!
                // While the map is navigating, nothing in this branch is updated.
                if (activity.mapView.isNavigating.not()) {
                    activity.binding.mapList.adapter = SearchResultAdapter(activity, parkList)
                    activity.binding.countText.text = "Parks in View: ${parkList.size}"
                    val selectedParkLoaded = vm.selectedPark.value != null
                    val currentViewpoint = activity.mapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY)
                    val targetGeometry = currentViewpoint.targetGeometry
                    // True when the viewpoint has no geometry, or when the current point lies
                    // inside it. A null current point counts as false.
                    val locationLoaded = targetGeometry == null || (vm.currentPoint?.let {
                        ParkViewModel.isWithin(targetGeometry, it)
                    } ?: false)
                    activity.binding.bottomCard.apply {
                        // Any running animation is cancelled first, so the 300 ms slide back to
                        // translationY 0 starts from the view's current position.
                        animation?.cancel()
                        animate().translationY(0.0f).setDuration(300).start()
                    }
                    // The card is shown only when there is neither a selected park nor a current
                    // location in view.
                    if (!selectedParkLoaded && !locationLoaded) {
                        activity.binding.cardView.apply {
                            visibility = View.VISIBLE
                            animation?.cancel()
                            animate().translationY(0.0f).setDuration(300).alpha(1.0f).start()
                        }
                    }
                }
            } else {
                parkList!!
                if (parkList.isEmpty().not()) {
                    activity.binding.emptyView.visibility = View.VISIBLE
                } else {
                    activity.binding.emptyView.visibility = View.GONE
                    activity.setSearchErrorVisible(activity.binding.searchInput.text.toString().isNotEmpty())
                }
                // The cast requires the list adapter to have been set to this adapter type.
                // notifyDataSetChanged then rebinds every row.
                val listAdapter = activity.binding.listView.adapter as ParkItemRecyclerViewAdapter
                listAdapter.query = activity.binding.searchInput.text.toString()
                listAdapter.parkList = parkList
                listAdapter.notifyDataSetChanged()
            }
            Unit
        }

        6 -> {
            val sourceError = input as Throwable
            val constructor = target as Constructor<*>
            // Any constructor failure becomes null. For example, an IOException with message "x"
            // and a (String, Throwable) constructor gives a new instance with message "x" whose
            // cause is that IOException.
            kotlin.runCatching {
                constructor.newInstance(sourceError.message, sourceError) as Throwable
            }.getOrNull()
        }

        else -> {
            val builder = input as ClassSerialDescriptorBuilder
            builder.annotations = emptyList()
            Unit
        }
    }
}
