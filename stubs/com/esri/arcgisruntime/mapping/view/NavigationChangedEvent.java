// Stand-in for com.esri.arcgisruntime.mapping.view.NavigationChangedEvent (ArcGIS Runtime SDK, not served here).
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public final class NavigationChangedEvent extends EventObject {
    private final boolean navigating;

    NavigationChangedEvent(MapView source, boolean navigating) {
        super(source);
        this.navigating = navigating;
    }

    public boolean isNavigating() {
        return navigating;
    }
}
