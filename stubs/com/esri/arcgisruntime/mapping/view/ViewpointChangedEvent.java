// Stand-in for com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent (ArcGIS Runtime SDK, not served here).
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public final class ViewpointChangedEvent extends EventObject {
    ViewpointChangedEvent(MapView source) {
        super(source);
    }
}
