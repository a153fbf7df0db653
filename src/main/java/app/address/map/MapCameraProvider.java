/*
 * Builds the initial map camera state for FormMapActivity when invoked. It centers on the view
 * model's current address at zoom 14 if there is one. Otherwise it uses a fixed default point at
 * zoom 10. Tilt and bearing are always zero.
 */
package app.address.map;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function0;
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity;
import gov.dorlelor.doitt.nyc311.address.model.NycAddress;
import com.google.maps.android.compose.CameraPositionState;
import androidx.compose.runtime.saveable.Saver;

public final class MapCameraProvider implements Function0 {
  public final FormMapActivity activity;

  @Override
  public final Object invoke() {
    Saver<CameraPositionState, CameraPosition> holder = CameraPositionState.Companion.getSaver();
    // The state starts at 0,0 with zoom 0 and is always overwritten by setPosition below.
    CameraPositionState mapManager = new CameraPositionState(new CameraPosition(new LatLng(0.0, 0.0), 0.0F, 0.0F, 0.0F));
    FormMapActivity.Companion companion = FormMapActivity.Companion;
    NycAddress curAddress = activity.getViewModel().getAddress();
    CameraPosition startPos;
    // For example, an address at latitude 40.70 and longitude -74.01 gives a camera on that point
    // at zoom 14.
    if (curAddress != null) {
      LatLng startAt = new LatLng(curAddress.getLatitude(), curAddress.getLongitude());
      startPos = new CameraPosition(startAt, 14.0F, 0.0F, 0.0F);
    } else {
      startPos = null;
    }

    CameraPosition position = startPos;
    // no address yet: fall back to a fixed default position
    if (startPos == null) {
      LatLng defaultAt = new LatLng(40.75301676049523, -73.92413232475519);
      position = new CameraPosition(defaultAt, 10.0F, 0.0F, 0.0F);
    }

    // Every path reaches this point with a non-null position, because the fallback fills in any
    // missing one.
    mapManager.setPosition(position);
    return mapManager;
  }

  public MapCameraProvider(FormMapActivity activity) {
	this.activity = activity;
  }
}
