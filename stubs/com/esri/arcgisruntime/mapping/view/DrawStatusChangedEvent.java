// Stand-in for com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent (ArcGIS Runtime SDK, not served here).
package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

public final class DrawStatusChangedEvent extends EventObject {
    private final DrawStatus drawStatus;

    DrawStatusChangedEvent(MapView source, DrawStatus drawStatus) {
        super(source);
        this.drawStatus = drawStatus;
    }

    public DrawStatus getDrawStatus() {
        return drawStatus;
    }
}
