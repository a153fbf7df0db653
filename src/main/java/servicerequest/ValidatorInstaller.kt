package servicerequest

import K7.w_2

internal object ValidatorInstaller : (w_2.b_2) -> Unit {
    override fun invoke(validatorConfig: w_2.b_2) {
        // Each call adds a new validator instance, so invoking this twice registers two
        // validators.
        validatorConfig.a.add(HttpLookupResponseValidator())
        validatorConfig.a(HttpErrorMapper())
    }
}
