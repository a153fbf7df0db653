/*
 * Supplies one disk cache shared through the static field b3.o_2.b, building it on the first call
 * under a lock on b3.o_2.a so concurrent callers get the same instance; later calls return the
 * stored cache.
 */
package O2;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import ra.A_2;

public final class e_2 implements A8.a_2 {
    public final g_2.a_2 a;

    public e_2(g_2.a_2 componentDefaults) {
        this.a = componentDefaults;
    }

    @Override
    public final Object invoke() {
        b3.o_2 diskCaches = b3.o_2.a;
        Context context = this.a.a;
        R2.f_2 diskCache;
        synchronized (diskCaches) {
            diskCache = b3.o_2.b;
            if (diskCache == null) {
                R2.a_2.a_3 builder = new R2.a_2.a_3();
                Bitmap.Config config = b3.h_2.a;
                File cacheDir = context.getCacheDir();
                // getCacheDir can return null, and building the cache without a directory is
                // refused with an exception.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                cacheDir.mkdirs();
                File directory = y8.b_2.J(cacheDir);
                String str = A_2.b;
                builder.a = A_2.a_2.b(directory);
                diskCache = builder.a();
                b3.o_2.b = diskCache;
            }
        }
        return diskCache;
    }
}
