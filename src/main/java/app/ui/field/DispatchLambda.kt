package app.ui.field

// Kinds 0 and 1 forward to composable content; any other kind adds the values under the key.
class DispatchLambda(val impl: Any, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // When the low changed bits equal 2 and the composer can skip, content is skipped;
            // otherwise it runs with changed flags 0.
            0 -> if ((p2 as Number).toInt() and 0xb != 2 || !(p1 as V.l_2).v()) (impl as d0.a_2).invoke(p1, 0) else p1.A()
            1 -> if ((p2 as Number).toInt() and 0xb != 2 || !(p1 as V.l_2).v()) (impl as d0.a_2).invoke(p1, 0) else p1.A()
            else -> (impl as T7.H_2).i.c(p1 as String, p2 as List<*>)
        }
    }
}
