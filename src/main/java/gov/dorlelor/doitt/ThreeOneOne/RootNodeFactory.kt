package gov.dorlelor.doitt.ThreeOneOne

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import gov.dorlelor.doitt.ThreeOneOne.screens.rootnav.RootNavHost

/**
 * The root node MainActivity hosts: the root navigation, starting at onboarding until it is done
 * and at the tabs after that (RootNavHost itself puts the terms on top while they are not approved).
 */
fun MainActivity.arrangeByViewType(buildContext: BuildContext): Node =
    RootNavHost(
        pref,
        buildContext,
        if (pref.isOnboardingDone()) RootNavHost.NavRoute.Tabs else RootNavHost.NavRoute.OnBoarding,
    )
