package app.textfield

import A.PaddingValues
import androidx.compose.runtime.Composable
import app.address.RefreshEmergencyStatusRef
import d0.ComposableLambda
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

// Forwards all parameters to ContentSwitcher.
@Composable
fun StatusCardWithLayout(
            title: String,
            message: String,
            details: String,
            onClick: () -> Unit,
            status: RequestStatus,
            contentPadding: PaddingValues,
            refreshEmergencyStatusRef: RefreshEmergencyStatusRef,
            content: ComposableLambda
    ) = ContentSwitcher (title, message, details, onClick, status, contentPadding, refreshEmergencyStatusRef, content)
