/*
 * Holds the saved state of BringIntoViewRequesterImpl.bringIntoView between resumptions, including
 * a rect, an index, an argument array and a count, and hands the resumed value back to that
 * method.
 */
package app.bringintoview;

@t8.e_2(c = "androidx.compose.foundation.relocation.BringIntoViewRequesterImpl", f = "BringIntoViewRequester.kt", l = 116, m = "bringIntoView")
public final class BringIntoViewContinuation
  extends t8.c_2
{
	public n0.d_2 rect;
	public int index;
	public final BringIntoViewRequesterImpl outer;
	public Object[] args;
	public int count;
	public Object result;
	public int flags;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit is set before bringIntoView is re-entered with this object and a null first
		// argument, so the call can tell a resumption from a first call by reading flags.
		flags |= Integer.MIN_VALUE;
		return this.outer.bringIntoView(null, this);
	}
	
	public BringIntoViewContinuation(BringIntoViewRequesterImpl outer, t8.c_2 completion) {
		super(completion);
		this.outer = outer;
	}
}
