// Stand-in for com.esri.arcgisruntime.mapping.view.GraphicsOverlay (ArcGIS Runtime SDK, not served
// here): the graphics a map view shows over its map, and the renderer for those without a symbol.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.symbology.Renderer;
import java.util.ArrayList;
import java.util.List;

public final class GraphicsOverlay {
    private final List<Graphic> graphics = new ArrayList<>();
    private Renderer renderer;

    public List<Graphic> getGraphics() {
        return graphics;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }
}
