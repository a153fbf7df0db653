package app.address

import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference that puts the view model's request status back to idle. */
class ResetToIdleFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Both reference classes run the same body; either one resets the status to idle.
     */
    override fun invoke() {
        val viewModel = this.receiver as FormViewModel
        // Every reset builds a new Idle(true) value.
        val idle = FormRequestStatus.Idle(true)
        viewModel.statusState.value = idle
    }
}
