// Stand-in for com.esri.arcgisruntime.mapping.ArcGISMap (ArcGIS Runtime SDK, not served here): a web
// map whose operational layers are the feature layers its portal item lists in the local file.
package com.esri.arcgisruntime.mapping

import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.portal.PortalItem
import com.google.gson.JsonElement

class ArcGISMap(val item: PortalItem) {
    /**
     * Filled from the file on first read with no load step, unlike the SDK map, which lists layers
     * only once loaded.
     */
    val operationalLayers: MutableList<Layer> by lazy {
        val layers = item.portal.itemJson(item.itemId)?.getAsJsonArray("operationalLayers") ?: return@lazy mutableListOf<Layer>()
        layers.map { it.asJsonObject }.mapTo(ArrayList<Layer>()) { layer ->
            // every feature has a geometry; a layer without a feature list stands for a table that failed to load
            val features = layer.getAsJsonArray("features")?.map { f ->
                val o = f.asJsonObject
                Feature(
                    o.getAsJsonObject("attributes")?.entrySet()?.associate { (k, v) -> k to plain(v) } ?: emptyMap(),
                    Geometry.fromJson(o.getAsJsonObject("geometry").toString()),
                )
            }
            FeatureLayer(ServiceFeatureTable(features), layer["name"]?.asString ?: "")
        }
    }

    private fun plain(v: JsonElement): Any? = when {
        v.isJsonNull -> null
        v.asJsonPrimitive.isBoolean -> v.asBoolean
        v.asJsonPrimitive.isNumber -> v.asDouble
        else -> v.asString
    }
}
