/*
 * Client-side ObjectWrapper for a remote binder; all of its behavior comes from its superclass,
 * given the descriptor.
 */
package app.dynamicfragment;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class ObjectWrapperProxy extends zza implements ObjectWrapper {

    public ObjectWrapperProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

}
