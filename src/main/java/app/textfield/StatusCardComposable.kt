package app.textfield

import androidx.compose.runtime.Composable
import app.address.RefreshEmergencyStatusRef
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

// Thin wrapper that forwards all parameters to StatusContent.
@Composable
fun StatusCardComposable(
            title: String?,
            message: String?,
            details: String?,
            status: RequestStatus,
            refreshEmergencyStatusRef: RefreshEmergencyStatusRef,
            onClick: () -> Unit
    ) = StatusContent (title, message, details, status, refreshEmergencyStatusRef, onClick)
