/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel in SafeParcel layout. It validates the object
 * header to get the end position, then reads one tagged field per loop pass until the parcel
 * reaches that position. It passes the end to SafeParcelReader.k and then builds the entity. Any
 * field not found keeps its default: null name, or 0.
 */
package app.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import safeparcel.SafeParcelReader;

public final class DiagnosticsEntityCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String name = null;
    int versionCode = 0;
    int value = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch ((char) header) {
        case 1:
          versionCode = SafeParcelReader.s(header, parcel);
          break;
        case 2:
          name = SafeParcelReader.f(header, parcel);
          break;
        case 3:
          value = SafeParcelReader.s(header, parcel);
          break;
        default:
          SafeParcelReader.x(header, parcel);
          break;
      }
    }
    SafeParcelReader.k(end, parcel);
    // The constructor takes the fields in the order versionCode, name, value, which differs from
    // their field ids 1, 2, 3.
    return new FavaDiagnosticsEntity(versionCode, name, value);
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns a typed array of the given size with every slot null, as Parcelable.Creator
    // requires.
    return new FavaDiagnosticsEntity[size];
  }
}
