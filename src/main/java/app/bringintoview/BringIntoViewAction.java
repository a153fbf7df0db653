package app.bringintoview;

import G0.e0_2;

import kotlin.jvm.functions.Function0;

/**
 * Brings the rectangle supplied by {@code rectProvider}, relative to {@code childCoordinates}, into view.
 */
public interface BringIntoViewAction
{
	/**
	 * May suspend; a null rectangle from the provider means there is nothing to bring into view.
	 */
	public abstract Object bringIntoView(final e0_2 childCoordinates, final Function0 rectProvider, final t8.c_2 continuation);
}
