/*
 * Plays a one-shot welcome animation and then closes the screen. A single float target, moved from
 * 0 to 1 once the view is composed, drives a 900 ms tween. The tween's value sets the logo's
 * scale, its upward offset, the gradient's opacity and the caption's opacity together. When the
 * tween settles, the finished listener swaps the host window's background, waits 1.5 seconds and
 * calls finish(). The launched effect writes the target and the animation reads it; no other state
 * is shared.
 */
package onboarding.welcome

import android.app.Activity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gov.dorlelor.doitt.ThreeOneOne.R
import com.bumble.appyx.core.modality.BuildContext as ScreenHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumble.appyx.core.node.Node as BaseScreen
import java.util.UUID
import kotlin.math.pow

/**
 * Onboarding welcome screen. Animates the logo in, then swaps the window
 * background and finishes after a short delay.
 */
class WelcomeScreen(
    params: ScreenHost,
) : BaseScreen(params) {
    /**
     * Random id generated once per screen instance.
     */
    override val requestCodeClientId: String = UUID.randomUUID().toString()

    @Composable
    override fun View(modifier: Modifier) {
        // Target value for the tween; it starts at 0 so the first frame shows the logo at rest and
        // the caption hidden, until the launched effect below sets it to 1.
        val ratio = remember { mutableFloatStateOf(0f) }

        val context = LocalContext.current
        // The cast assumes the composition is hosted in an Activity; any other context makes it
        // throw ClassCastException.
        val window = (context as Activity).window

        // This scope is tied to the composable, so the background swap and delayed finish are
        // cancelled if the view leaves composition before they complete.
        val coroutineScope = rememberCoroutineScope()

        /**
         * When the animation ends, swap the window background, wait and
         * finish this screen.
         */
        val onRatioChanged: (Float) -> Unit = {
            coroutineScope.launch {
                window.setBackgroundDrawableResource(R.drawable.main_background)
                delay(1500L)
                finish()
            }
        }

        // Each frame yields a value from 0 to 1; the target moves only once, from 0 to 1, so the
        // finished listener fires once with value 1 after about 900 ms.
        val ratioAnimation = animateFloatAsState(
            targetValue = ratio.floatValue,
            animationSpec = tween(900),
            label = "WelcomeScreen.WelcomeIcon",
            finishedListener = onRatioChanged,
        )

        val gradientBrush = remember {
            mutableStateOf<Brush>(
                Brush.linearGradient(
                    listOf(Color(0xFF303030), Color(0xFF444444)),
                ),
            )
        }

        /**
         * Let's move the logo more vertically
         */
        val animatedOffset = -60 * ratioAnimation.value

        /**
         * Logo scale: grows from 1x to 2.5x as the animation completes.
         */
        val logoMagnitude = ratioAnimation.value.let { r ->
            val anchor = 1f * 1.5f
            (anchor * r + 1)
        }

        /**
         * Colors the background of the root Box.
         */
        val BehindDrawer: DrawScope.() -> Unit = {
            drawRect(Color.Black)
        }

        /**
         * Draws the gradient behind the logo, fading in with the animation.
         */
        val GradientDrawer: DrawScope.() -> Unit = remember(ratioAnimation) {
            {
                // The brush and alpha are read at draw time, not when the lambda is built, so the
                // remembered lambda still draws each new animation value; at a value of 0.5 the
                // gradient is half opaque.
                drawRect(brush = gradientBrush.value, alpha = ratioAnimation.value)
            }
        }

        Box(
            modifier = Modifier.fillMaxSize().drawBehind(BehindDrawer),
        ) {
            // Example: at a ratio of 0.4 the box is scaled by 1.6 and shifted by minus 24 dp.
            Box(
                modifier = Modifier
                    .size(132.dp)
                    .align(Alignment.Center)
                    .scale(logoMagnitude)
                    .offset(0.dp, animatedOffset.dp)
                    .drawBehind(GradientDrawer),
            ) {
                Image(
                    painter = painterResource(R.drawable.flipping_logo_all_off),
                    contentDescription = "311 Logo",
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // Raising the ratio to the fifth power keeps the caption nearly invisible until late
            // in the tween: at a ratio of 0.5 its alpha is about 0.03, and at 0.9 about 0.59.
            Text(
                text = stringResource(2131821529),
                /**
                 * Fades the text in with the animation.
                 */
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 230.dp)
                    .alpha(ratioAnimation.value.pow(5f)),
                color = Color(0xDEFFFFFF),
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
            )

            val lifecycleOwner = LocalLifecycleOwner.current

            LaunchedEffect(lifecycleOwner) {
                // The effect runs on entering composition and runs again only if the lifecycle
                // owner changes; writing the target here is what starts the tween.
                ratio.floatValue = 1f
            }
        }
    }
}
