/*
 * Holds shared ArcGIS unit objects, miles for linear and degrees for angular measures. They are
 * created once in a static initializer and reached through the interface's Companion constant.
 */
package app.dalvobex;

import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

public interface MapUnits {
    Units Companion = Units.instance;

    final class Units {
        public static final Units instance;
        public static final LinearUnit milesUnit;
        public static final AngularUnit degreesUnit;

        static {
            // The static block runs once, when Units is first initialized, so every caller shares
            // these same unit instances.
            Units units = new Units();
            instance = units;
            milesUnit = new LinearUnit(LinearUnitId.MILES);
            degreesUnit = new AngularUnit(AngularUnitId.DEGREES);
        }
    }
}
