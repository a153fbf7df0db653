// Stand-in for com.esri.arcgisruntime.mapping.view.ViewpointChangedListener (ArcGIS Runtime SDK, not served here).
package com.esri.arcgisruntime.mapping.view;

import java.util.EventListener;

public interface ViewpointChangedListener extends EventListener {
    void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent);
}
