package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import d0.ComposableLambda
import o0.a0_2
import t.EnterTransition
import t.ExitTransition

// This is a thin wrapper around LabeledField that forwards all parameters directly.
@Composable
fun LabeledFieldComposable(
        modifier : Modifier,
        elevation: Float,
        padding: Float,
        backgroundColor: Long,
        contentColor: Long,
        shape: a0_2,
        visible: Boolean,
        enter: EnterTransition,
        exit: ExitTransition,
        content: ComposableLambda
    ) = LabeledField (modifier, elevation, padding, backgroundColor, contentColor, shape, visible, enter, exit, content)
