/*
 * Models a park search result: identifiers, text fields and ArcGIS geometry, plus a mutable
 * distance, two ranks and an optional user pin. distanceLabel turns the distance into display
 * text, and toString dumps every identifying field with the geometry serialized as JSON.
 */
package app.dalvobex;

import androidx.annotation.Nullable;
import com.esri.arcgisruntime.geometry.Geometry;

public final class Park {
    public final String id;
    public final String name;
    public final String location;
    public final String city;
    public final Geometry geometry;
    public double distance;
    public Double primaryRank;
    public Double secondaryRank;
    // The pin the user placed in the park (WGS84), null until one is placed.
    @Nullable
    public Double latitude;
    @Nullable
    public Double longitude;

    public Park(String id, String name, String location, String city, Geometry geometry, double distance) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.city = city;
        this.geometry = geometry;
        this.distance = distance;
        // Both ranks start null and are left for callers to fill in after construction.
        this.primaryRank = null;
        this.secondaryRank = null;
    }

    public final String distanceLabel() {
        double d = this.distance;
        // The test is negated so that zero, negative values and NaN all give an empty label; a
        // distance of 2.5 gives "2.5 mi".
        if (!(d > 0.0d)) {
            return "";
        }
        return d + " mi";
    }

    @Override
    public final String toString() {
        return "SEARCHRESULT {id: " + this.id + ", name: " + this.name + ", location: " + this.location + ", city: " + this.city + ", geometry: " + this.geometry.toJson() + "}";
    }
}
