package app.bringintoview;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

/**
 * Brings the rectangle supplied by {@code rectProvider}, relative to {@code childCoordinates}, into view.
 */
public interface BringIntoViewAction
{
	/**
	 * May suspend; a null rectangle from the provider means there is nothing to bring into view.
	 */
	public abstract Object bringIntoView(final LayoutCoordinates childCoordinates, final Function0 rectProvider, final Continuation continuation);
}
