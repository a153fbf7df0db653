/*
 * A function object that ignores its argument and returns i1_2(0) on every call.
 */
package app.myrequests.list

import M.i1_2
import M.o0_2

object ScrollStateFactory : (o0_2) -> i1_2 {

    override fun invoke(it: o0_2): i1_2 {
        return i1_2(0)
    }
}
