/*
 * A no-argument callback that applies a stored index in one of two ways, fixed by the constructor
 * that built it. The SortSelectAction constructor sets kind 0 and forwards index to that action;
 * the other sets kind 1 and calls f on the S.d_2 target.
 */
package app.myrequests.list

import S.E2_2
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen.SortSelectAction

class SortActionLambda : Function0<Unit> {
    constructor(action: SortSelectAction, index: Int) {
        kind = 0
        target = action
        this.index = index
    }

    constructor(index: Int, target: S.d_2) {
        kind = 1
        this.index = index
        this.target = target
    }

    val kind: Int
    val index: Int
    val target: Any

    override fun invoke() {
        when (kind) {
            0 -> {
                val idx = index
                (target as SortSelectAction).invoke(idx)
            }

            else -> {
                val state = target as S.d_2
                val selected = state.a.b()
                val idx = index
                // Only switch when a different entry is chosen
                if (!E2_2.a(idx, selected)) state.f(idx)
            }
        }
    }
}
