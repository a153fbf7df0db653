// Stand-in for com.esri.arcgisruntime.loadable.LoadStatus (ArcGIS Runtime SDK, not served here).
package com.esri.arcgisruntime.loadable

enum class LoadStatus { LOADED, LOADING, FAILED_TO_LOAD, NOT_LOADED }
