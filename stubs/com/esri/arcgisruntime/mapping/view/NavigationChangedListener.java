// Stand-in for com.esri.arcgisruntime.mapping.view.NavigationChangedListener and its event (ArcGIS
// Runtime SDK, not served here).
package com.esri.arcgisruntime.mapping.view;

import java.util.EventListener;

public interface NavigationChangedListener extends EventListener {
    void navigationChanged(NavigationChangedEvent navigationChangedEvent);
}
