package app.address

import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference that puts the view model's request status back to idle. */
class ResetToIdleReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    /**
     * Same body as the other reset reference; the receiver must be a FormViewModel or the cast
     * throws.
     */
    override fun invoke() {
        val viewModel = this.receiver as FormViewModel
        val idle = FormRequestStatus.Idle(true)
        viewModel.statusState.value = idle
    }
}
