/*
 * Collects five lists of image-loading components and offers a builder to extend them. The
 * registry constructor stores each argument list by reference behind unchecked casts, and the
 * no-argument constructor passes x_2.a for all five slots. The nested builder turns each registry
 * list into an ArrayList through v_2.P0, one field per registry field of the same letter, and its
 * two add methods append class-tagged n8.o_2 pairs to the list at slot d and the list at slot b.
 */
package O2;

import o8.v_2;
import o8.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class b_2 {
    public final List<T2.h_2> a;
    public final List<n8.o_2<V2.d_2<? extends Object, ? extends Object>, Class<? extends Object>>> b;
    public final List<n8.o_2<U2.b_2<? extends Object>, Class<? extends Object>>> c;
    public final List<n8.o_2<S2.h_2.a_2<? extends Object>, Class<? extends Object>>> d;
    public final List<Q2.h_2.a_2> e;

    public b_2(List<? extends T2.h_2> interceptors, List<? extends n8.o_2<? extends V2.d_2<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> fetcherFactories, List<? extends n8.o_2<? extends U2.b_2<? extends Object>, ? extends Class<? extends Object>>> decoderFactories, List<? extends n8.o_2<? extends S2.h_2.a_2<? extends Object>, ? extends Class<? extends Object>>> mapperFactories, List<? extends Q2.h_2.a_2> keyers) {
        // The casts neither check nor copy, so later changes the caller makes to these lists show
        // through here; the raw List step is needed because the wildcard-nested types cannot be
        // cast to each other directly.
        this.a = (List<T2.h_2>) interceptors;
        this.b = (List<n8.o_2<V2.d_2<? extends Object, ? extends Object>, Class<? extends Object>>>) (List) fetcherFactories;
        this.c = (List<n8.o_2<U2.b_2<? extends Object>, Class<? extends Object>>>) (List) decoderFactories;
        this.d = (List<n8.o_2<S2.h_2.a_2<? extends Object>, Class<? extends Object>>>) (List) mapperFactories;
        this.e = (List<Q2.h_2.a_2>) keyers;
    }

    public b_2() {
        this(x_2.a, x_2.a, x_2.a, x_2.a, x_2.a);
    }

    public static final class a_2 {
        public final ArrayList b;
        public final ArrayList a;
        public final ArrayList e;
        public final ArrayList d;
        public final ArrayList c;

        public a_2(b_2 componentRegistry) {
            this.a = v_2.P0((Collection) componentRegistry.a);
            this.b = v_2.P0((Collection) componentRegistry.b);
            this.c = v_2.P0((Collection) componentRegistry.c);
            this.d = v_2.P0((Collection) componentRegistry.d);
            this.e = v_2.P0((Collection) componentRegistry.e);
        }

        public final void a(S2.h_2.a_2 factory, Class cls) {
            this.d.add(new n8.o_2(factory, cls));
        }

        public final void b(V2.d_2 uriMapper, Class cls) {
            this.b.add(new n8.o_2(uriMapper, cls));
        }
    }
}
