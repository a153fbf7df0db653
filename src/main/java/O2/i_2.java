/*
 * Assembles a p_2 from one defaults holder: its three values, three factories wrapped by O_2.y,
 * and a default b_2.
 */
package O2;

import C2.O_2;

import android.content.Context;

public final class i_2 {
    public static final p_2 a(Context context) {
        g_2.a_2 componentDefaults = new g_2.a_2(context);
        return new p_2(componentDefaults.a, componentDefaults.b, O_2.y(new d_2(componentDefaults)), O_2.y(new e_2(componentDefaults)), O_2.y(new f_2()), new b_2(), componentDefaults.c);
    }
}
