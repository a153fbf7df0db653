package app.myrequests.list

import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.dp

/** How far a request row is swiped before it is removed: Material's own default for SwipeToDismiss. */
@OptIn(ExperimentalMaterialApi::class)
val SwipeThresholds: (DismissDirection) -> ThresholdConfig = { FixedThreshold(56.dp) }
