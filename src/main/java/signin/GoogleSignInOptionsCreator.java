package signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new GoogleSignInOptions[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      int intField1 = 0;
      ArrayList scopes = null;
      Account account = null;
      String stringField7 = null;
      String stringField8 = null;
      String stringField10 = null;
      ArrayList extensions = null;
      boolean booleanField4 = false;
      boolean booleanField5 = false;
      boolean booleanField6 = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case '\u0001':
               intField1 = ParcelReader.readInt(header, parcel);
               break;
            case '\u0002':
               scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
               break;
            case '\u0003':
               account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
               break;
            case '\u0004':
               booleanField4 = ParcelReader.readBoolean(header, parcel);
               break;
            case '\u0005':
               booleanField5 = ParcelReader.readBoolean(header, parcel);
               break;
            case '\u0006':
               booleanField6 = ParcelReader.readBoolean(header, parcel);
               break;
            case '\u0007':
               stringField7 = ParcelReader.readString(header, parcel);
               break;
            case '\b':
               stringField8 = ParcelReader.readString(header, parcel);
               break;
            case '\t':
               extensions = ParcelReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
               break;
            case '\n':
               stringField10 = ParcelReader.readString(header, parcel);
               break;
            default:
               ParcelReader.skipField(header, parcel);
         }
      }

      ParcelReader.ensureAtEnd(end, parcel);
      return new GoogleSignInOptions(intField1, scopes, account, booleanField4, booleanField5, booleanField6, stringField7, stringField8, GoogleSignInOptions.l0(extensions), stringField10);
   }
}
