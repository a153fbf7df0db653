package app.bringintoview;

public interface RectScroller
{
	/**
	 * Scrolls so that the given local rectangle becomes visible; may suspend.
	 */
	Object scrollIntoView(final n0.d_2 localRect, final t8.c_2 continuation);
}
