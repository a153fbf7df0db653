package contextmenu;

import o0.z_2;

/**
 * Five colors for the normal and disabled states, each packed into a long.
 */
public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check alone already rejects null.
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        // Each field is compared through z_2.c, field by field, and the first mismatch returns
        // false.
        if (!z_2.c(this.backgroundColor, contextMenuColors.backgroundColor)) {
            return false;
        }
        if (!z_2.c(this.textColor, contextMenuColors.textColor)) {
            return false;
        }
        if (!z_2.c(this.iconColor, contextMenuColors.iconColor)) {
            return false;
        }
        if (!z_2.c(this.disabledTextColor, contextMenuColors.disabledTextColor)) {
            return false;
        }
        return z_2.c(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    @Override
    public final int hashCode() {
        int i = z_2.i;
        // Standard 31-multiplier chain, folded in the order background, text, icon, disabled text,
        // disabled icon; equal objects hash alike because every field takes part.
        return Long.hashCode(this.disabledIconColor) + P0.z_2.b(this.disabledTextColor, P0.z_2.b(this.iconColor, P0.z_2.b(this.textColor, Long.hashCode(this.backgroundColor) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call appends a color followed by the label of the next field.
        D3.a_2.g(this.backgroundColor, ", textColor=", sb);
        D3.a_2.g(this.textColor, ", iconColor=", sb);
        D3.a_2.g(this.iconColor, ", disabledTextColor=", sb);
        D3.a_2.g(this.disabledTextColor, ", disabledIconColor=", sb);
        // The last color is formatted with z_2.i and has no trailing label.
        sb.append((Object) z_2.i(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
