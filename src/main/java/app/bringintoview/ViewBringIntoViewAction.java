package app.bringintoview;

import G0.e0_2;
import G0.l_2;

import kotlin.jvm.functions.Function0;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;

/**
 * Brings content into view through {@link View#requestRectangleOnScreen} of the owner's view.
 */

public final class ViewBringIntoViewAction implements BringIntoViewAction
{
	public final G0.j_2 owner;

	@Override
	public final Object bringIntoView(e0_2 localCoordinates, Function0 rectProvider, t8.c_2 completion) {
        View view = l_2.a(owner);
        // The child's origin in root coordinates is the offset added to the provided rectangle.
        long childRootPos = localCoordinates.g0(0L);
        n0.d_2 bounds = (n0.d_2)rectProvider.invoke();
        if (bounds != null) {
            n0.d_2 translated = bounds.h(childRootPos);
            // The casts truncate toward zero, so fractional edges such as 10.7 become 10.
            Rect rect = new Rect((int)translated.a, (int)translated.b, (int)translated.c, (int)translated.d);
            // false permits animated scrolling.
            view.requestRectangleOnScreen(rect, false);
        }
        return Unit.INSTANCE;
	}
	
	public ViewBringIntoViewAction(G0.j_2 owner2) {
		this.owner = owner2;
	}
}
