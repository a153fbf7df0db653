package testing

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import gov.dorlelor.doitt.ThreeOneOne.MainActivity
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.FormRequestItem

/** The program started as a returning resident finds it: onboarding done, terms approved, on a touch screen, at the tabs. */
fun startAtTheTabs(): ActivityScenario<MainActivity> {
    val prefs = ApplicationProvider.getApplicationContext<ThreeOneOneApp>().preferenceMgr
    prefs.setOnboardingDone()
    // Approves whatever version is currently latest, so a new terms version needs no change here.
    prefs.setTermsVersionApproved(prefs.getTermsVersionLatest())
    // Touch mode is set before launch so the first layout already uses it.
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    return ActivityScenario.launch(MainActivity::class.java)
}

/** A form opened on a touch screen as a request type of the menu opens it (`FormRequestItem.invoke`). */
fun openForm(id: String, name: String): ActivityScenario<FormActivity> {
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    // The FormRequestItem carries the same id as FORM_KEY, as the menu's item would.
    return ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), FormActivity::class.java)
            .putExtra(FormActivity.FORM_KEY, id)
            .putExtra("FORM-REQUEST", FormRequestItem(id, name, analytics = name, minAppVer = "1.0.0", updateRequired = false))
    )
}
