/*
 * Declares an image-loading component interface; its nested defaults holder is the shared source
 * of the application context, b3.g_2.a and a b3.m_2 instance.
 */
package O2;

import P2.b_2$b$a;

import android.content.Context;

public interface g_2 {
    X2.c_2 a();

    Object b(X2.g_2 imageRequest, b_2$b$a chain);

    public final class a_2 {
        public final Context a;
        public final X2.c_2 b;
        public final b3.m_2 c;

        public a_2(Context context) {
            this.a = context.getApplicationContext();
            this.b = b3.g_2.a;
            this.c = new b3.m_2();
        }
    }
}
