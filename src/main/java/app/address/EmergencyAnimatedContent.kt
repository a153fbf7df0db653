/*
 * Renders the bottom-sheet body for a content code. Codes 1 and 2 lay out a header and a
 * zero-height position marker, followed by either the padded main content (1) or the information
 * block (2). Other codes derive a RequestStatus from the view model's request status and pass it
 * to ContentSwitcher, along with a retry action that calls refreshEmergencyStatus. ContentSwitcher
 * then wraps either the footer for code 0 or the default content. Every FormScreen call receives
 * the same view model and sheet state.
 */
package app.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.BottomSheetScreenState
import app.textfield.ContentSwitcher
import app.transaction.TransactionType
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

internal class EmergencyAnimatedContent(
  private val viewModel: FormViewModel,
  private val contentFactory: FormScreen,
  private val contentState: BottomSheetScreenState,
  private val transition: PaddingValues,
) {

  // emergencyStatusCode: 0 disabled, 1 default, 2 information, 3 emergency.
  @Composable
  operator fun invoke(emergencyStatusCode: Int) {
    // Codes 1 and 2 share the header branch; 0, 3 and any value outside 0..3 fall through to the
    // status-driven branch.
    when (emergencyStatusCode) {
      1,
      2 -> {

        // The marker comes right after the header, so the coordinates the sheet state receives
        // mark where the header ends and the body begins.
        Column {
          this@EmergencyAnimatedContent
            .contentFactory
            .showHeader(this@EmergencyAnimatedContent.viewModel, this@EmergencyAnimatedContent.contentState)

          // Zero-height marker whose placement is reported to the sheet state.
          val onPositioned: (LayoutCoordinates) -> Unit = remember(this@EmergencyAnimatedContent.contentState) {
            { coordinates -> this@EmergencyAnimatedContent.contentState.onContentPositioned(coordinates) }
          }
          Spacer(modifier = Modifier.height(0.dp).onGloballyPositioned(onPositioned))

          if (emergencyStatusCode == 1) {
            // Modifiers apply from outer to inner: the passed-in padding first, then 16.dp on each
            // side, then the sheet state's window insets.
            Column(
              modifier = Modifier
                .padding(this@EmergencyAnimatedContent.transition)
                .padding(horizontal = 16.dp)
                .windowInsetsPadding(this@EmergencyAnimatedContent.contentState.windowInsets)
            ) {
              Spacer(modifier = Modifier.height(12.dp))
              this@EmergencyAnimatedContent
                .contentFactory
                .showContent(this@EmergencyAnimatedContent.viewModel, this@EmergencyAnimatedContent.contentState)

              // A fixed 130.dp gap after the content, which adds directly to the column's measured
              // height.
              val height: Dp = 130.dp
              Spacer(modifier = Modifier.height(height))
            }
          } else {
            this@EmergencyAnimatedContent
              .contentFactory
              .showInformation(this@EmergencyAnimatedContent.viewModel, this@EmergencyAnimatedContent.contentState)
          }
        }
      }

      else -> {

        val requestStatus = this.viewModel.requestStatus
        val stateContent: RequestStatus by remember(requestStatus) {
          derivedStateOf {
            // The status is read again inside derivedStateOf, which is remembered per status value
            // read above. Any LOOKUP transaction maps to idle, so lookups never show loading or
            // error here. For example, Loading on another transaction gives LoadingStatus, and
            // Error on another transaction gives ErrorStatus carrying its exception.
            when (val requestStatus2: FormRequestStatus = this.viewModel.requestStatus) {
              is FormRequestStatus.Error -> if (requestStatus2.transaction == TransactionType.LOOKUP) {
                RequestStatus.IdleStatus()
              } else {
                val exception: Throwable = requestStatus2.exception
                RequestStatus.ErrorStatus(exception)
              }

              is FormRequestStatus.Loading -> if (requestStatus2.transaction == TransactionType.LOOKUP) {
                RequestStatus.IdleStatus()
              } else {
                RequestStatus.LoadingStatus()
              }

              else -> RequestStatus.IdleStatus()
            }
          }
        }

        ContentSwitcher(
          emptyContent = null,
          tryAgainContent = null,
          loadingContent = null,
          errorContent = null,
          stateContent,
          null,
          onTryAgain = this.viewModel::refreshEmergencyStatus,
        ) {
          // Only code 0 gets the footer; 3, or any other code that reaches this branch, gets the
          // default content.
          when (emergencyStatusCode) {
            0 -> this@EmergencyAnimatedContent.contentFactory.showFooter(
              this@EmergencyAnimatedContent.viewModel,
              this@EmergencyAnimatedContent.contentState
            )

            else -> this@EmergencyAnimatedContent.contentFactory.showDefaultContent(
              this@EmergencyAnimatedContent.viewModel,
              this@EmergencyAnimatedContent.contentState
            )
          }
        }
      }
    }
  }
}
