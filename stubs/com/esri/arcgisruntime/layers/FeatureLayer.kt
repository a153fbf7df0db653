// Stand-in for com.esri.arcgisruntime.layers Layer and FeatureLayer (ArcGIS Runtime SDK, not served here).
package com.esri.arcgisruntime.layers

import com.esri.arcgisruntime.data.FeatureTable

abstract class Layer internal constructor(var name: String) {
    // Drawing settings; the map view stand-in draws nothing, so they are only kept.
    var opacity = 1f
    var isVisible = true
}

class FeatureLayer internal constructor(val featureTable: FeatureTable, name: String) : Layer(name)
