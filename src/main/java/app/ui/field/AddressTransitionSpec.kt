package app.ui.field

// 600 ms enter/exit transition between address states.
object AddressTransitionSpec : Function1<t.p_2, t.H_2> {
    override fun invoke(p1: t.p_2): t.H_2 {
        // Both enter and exit use the same 600 ms spec.
        return t.H_2(t.Q_2.b(u.l_2.d(600, 0, null, 6), 0.0f, 2), t.Q_2.c(u.l_2.d(600, 0, null, 6), 2))
    }
}
