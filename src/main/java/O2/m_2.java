/*
 * Holds the suspended state of p_2's executeMain so it can resume at one of its three suspension
 * points, keeping its locals in fields.
 */
package O2;

import android.graphics.Bitmap;

@t8.e_2(c = "coil.RealImageLoader", f = "RealImageLoader.kt", l = {171, 183, 187}, m = "executeMain")
public final class m_2 extends t8.c_2 {
    public Bitmap e;
    public X2.m_2 b;
    public p_2 a;
    public final p_2 g;
    public c_2 d;
    public int h;
    public Object f;
    public X2.g_2 c;

    public m_2(p_2 realImageLoader, t8.c_2 continuation) {
        super(continuation);
        this.g = realImageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.f = obj;
        // The sign bit of h marks this state as resuming before control re-enters p_2.c.
        this.h |= Integer.MIN_VALUE;
        return p_2.c(this.g, null, 0, this);
    }
}
