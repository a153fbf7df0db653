/*
 * Starts RequestMenuActivity from a Context and replaces the default transition with the slide
 * animations; the cast throws unless the context is a ComponentActivity.
 */
@file:JvmName("RequestMenuActivityKt")

package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import gov.dorlelor.doitt.ThreeOneOne.R

fun launchRequestMenuActivity(context: Context) {

    val intent = Intent(context, RequestMenuActivity::class.java)
    context as ComponentActivity
    context.startActivity(
        intent
    )

    context.overridePendingTransition(R.anim.slide_out_up, R.anim.slide_in_up)

}
