// Stand-in for com.esri.arcgisruntime.mapping.view.LocationDisplay (ArcGIS Runtime SDK, not served
// here): starts and stops the map view's location data source.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.location.LocationDataSource;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class LocationDisplay {
    /**
     * Null until set, so startAsync completes at once and isStarted stays false. The ArcGIS
     * Runtime SDK's LocationDisplay instead starts with a data source for the device's location.
     */
    private LocationDataSource locationDataSource;
    private boolean showLocation = true;

    LocationDisplay() {
    }

    public LocationDataSource getLocationDataSource() {
        return locationDataSource;
    }

    public void setLocationDataSource(LocationDataSource locationDataSource) {
        this.locationDataSource = locationDataSource;
    }

    public boolean isShowLocation() {
        return showLocation;
    }

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
    }

    public Future<Void> startAsync() {
        if (locationDataSource == null) return CompletableFuture.completedFuture(null);
        return locationDataSource.startAsync();
    }

    public void stop() {
        if (locationDataSource != null) locationDataSource.stop();
    }

    public boolean isStarted() {
        return locationDataSource != null && locationDataSource.isStarted();
    }
}
