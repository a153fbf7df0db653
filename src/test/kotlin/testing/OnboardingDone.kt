package testing

import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import org.junit.rules.ExternalResource

/** A start after onboarding: onboarding done, the data policy and the latest terms (1) approved and stored. */
class OnboardingDone : ExternalResource() {
    override fun before() {
        val prefs = ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr
        prefs.setOnboardingDone()
        prefs.setDataPolicyApproved(true)
        prefs.setTermsVersionApproved(1)
        // The writes land in the background; the accepted state is read back from storage.
        val deadline = System.currentTimeMillis() + 10_000
        do prefs.setTermsVersionLatest(1) while (!prefs.termsAcceptedState.value && System.currentTimeMillis() < deadline)
    }
}
