package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

/** The search list's adapter, under the name the parks-in-view callback (app.touch.CallbackDispatcher) gives it. */
typealias ParkItemRecyclerViewAdapter = app.dalvobex.ParkListAdapter

/** The finder's park, under the name that callback gives it. */
typealias Park = app.dalvobex.Park
