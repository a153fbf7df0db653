// Stand-in for com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener (ArcGIS Runtime SDK, not served here).
package com.esri.arcgisruntime.mapping.view;

import java.util.EventListener;

public interface DrawStatusChangedListener extends EventListener {
    void drawStatusChanged(DrawStatusChangedEvent drawStatusChangedEvent);
}
