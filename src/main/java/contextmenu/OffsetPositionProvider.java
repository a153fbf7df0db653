package contextmenu;

import A.t0_2;

import A0.t_2;

import androidx.compose.ui.unit.LayoutDirection;

import f1.H_2;

/**
 * Places the popup at the anchor's top-left corner shifted by a packed offset.
 */
public final class OffsetPositionProvider implements H_2 {
    public final long offset;

    public OffsetPositionProvider(long offset) {
        this.offset = offset;
    }

    @Override
    public final long a(b1.i_2 anchorBounds, long popupContentSize, LayoutDirection layoutDirection, long windowSize) {
        // x sits in the high 32 bits and y in the low 32 bits. Only the horizontal axis is told
        // whether the layout is left-to-right.
        return t_2.b(t0_2.r(anchorBounds.a + ((int) (this.offset >> 32)), (int) (windowSize >> 32), (int) (popupContentSize >> 32), layoutDirection == LayoutDirection.Ltr), t0_2.r(anchorBounds.b + ((int) (this.offset & 4294967295L)), (int) (windowSize & 4294967295L), (int) (popupContentSize & 4294967295L), true));
    }
}
