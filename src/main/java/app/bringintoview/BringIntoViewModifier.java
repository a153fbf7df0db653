/*
 * A node that serves bring-into-view requests. bringIntoView wraps the child coordinates and
 * rectangle provider in a ScrollCallback and a ScrollIntoViewBlock, then hands both to K_2.e with
 * the caller's continuation. computeBringIntoViewRect yields a rectangle only after F0 has set
 * focused, and returns null whenever it cannot derive one.
 */
package app.bringintoview;

import A0.t_2;

import E0.u_2;

import G0.A_2;
import G0.M0_2;
import G0.e0_2;
import G0.k_2;

import U9.K_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BringIntoViewModifier extends androidx.compose.ui.e_2.c_2
  implements BringIntoViewAction, A_2, M0_2
{
	public x.f_2 requester;
	
	/**
	 * Set once {@link #F0} has been called; rectangles are only computed after that.
	 */
	public boolean focused;
	
	public static final class Companion
	{

	}
	
	/**
	 * A single key instance, which L returns for every node of this class.
	 */
	public static final Companion key = new Companion();
	
	@Override
	public final Object L() {
		return key;
	}
	
	@Override
	public final boolean u1() {
		return false;
	}
	
	/**
	 * Each guard yields null in turn: node.m false, focused false, localCoordinates.v1().m false,
	 * or a null rectangle from the provider. rectProvider is invoked only after the first three
	 * checks pass, and its rect is then passed to h with a value built from fields a and b of the
	 * bounds that V returns.
	 */
	public static final n0.d_2 computeBringIntoViewRect(BringIntoViewModifier node, e0_2 localCoordinates, Function0 rectProvider) {
		boolean attached = node.m;
		n0.d_2 result;
		if (attached && node.focused) {
			e0_2 coordinates = k_2.e(node);
			if (!localCoordinates.v1().m) localCoordinates = null;
			if (localCoordinates == null) result = null;
			else {
				n0.d_2 rect = (n0.d_2)rectProvider.invoke();
				if (rect != null) {
					n0.d_2 childBounds = coordinates.V(localCoordinates, false);
					result = rect.h(t_2.g(childBounds.a, childBounds.b));
				}
				else result = null;
			}
		}
		else result = null;
		
		return result;
	}
	
	@Override
	public final void F0(u_2 focusState) {
		focused = true;
	}
	
	@Override
    public final Object bringIntoView(e0_2 childCoordinates, Function0 rectProvider, t8.c_2 continuation) {
        ScrollCallback callback = new ScrollCallback(this, childCoordinates, rectProvider);
        Object object = K_2.e(new ScrollIntoViewBlock(this, childCoordinates, rectProvider, callback, null), continuation);
        // When K_2.e suspends, the marker is passed up so the caller suspends too. Any other
        // outcome is reported as Unit, and the block's own result is dropped.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
