/*
 * Declares the binder interface for a wrapped object, along with the stub that turns an IBinder
 * into that interface.
 */
package app.dynamicfragment;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {

    public abstract class ObjectWrapperStub extends zzb implements ObjectWrapper {

        /**
         * Returns null for a null binder and the local object when queryLocalInterface finds one
         * in this process. Otherwise it returns a proxy that forwards calls over the binder.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) iInterface;
            }

            return new ObjectWrapperProxy(binder, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public ObjectWrapperStub(String descriptor) {
            super(descriptor);
        }
    }

}
