/*
 * Declares one suspending call that receives a local Rect and a Continuation.
 */
package app.bringintoview;

import androidx.compose.ui.geometry.Rect;

import kotlin.coroutines.Continuation;

public interface RectScroller
{
	Object scrollIntoView(final Rect localRect, final Continuation continuation);
}
