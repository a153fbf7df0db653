package app.textfield

import A.PaddingValues
import androidx.compose.runtime.Composable
import app.address.RefreshEmergencyStatusRef
import d0.ComposableLambda
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

// Shows StatusContent or ErrorContent depending on the boolean flag.
@Composable
fun StatusBranchContent(
            showStatus: Boolean,
            title: String,
            message: String,
            details: String,
            status: RequestStatus,
            refreshEmergencyStatusRef: RefreshEmergencyStatusRef,
            onClick: () -> Unit,
            contentPadding: PaddingValues,
            content: ComposableLambda
    ) = if (showStatus) StatusContent (title, message, details, status, refreshEmergencyStatusRef, onClick) else ErrorContent(title, message, details, onClick, contentPadding, content)
