package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import parcel.ParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new SignInAccount[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      GoogleSignInAccount account = null;
      String stringField4 = "";
      String stringField8 = "";

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         if (fieldId != '\u0004') {
            if (fieldId != '\u0007') {
               if (fieldId != '\b') {
                  ParcelReader.skipField(header, parcel);
               } else {
                  stringField8 = ParcelReader.readString(header, parcel);
               }
            } else {
               account = ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            }
         } else {
            stringField4 = ParcelReader.readString(header, parcel);
         }
      }

      ParcelReader.ensureAtEnd(end, parcel);
      return new SignInAccount(stringField4, account, stringField8);
   }
}
