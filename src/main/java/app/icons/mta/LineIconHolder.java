package app.icons.mta;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holds only a static ImageVector slot. No builder here fills it, so it stays null unless code
 * elsewhere assigns it.
 */
public final class LineIconHolder {
    public static ImageVector cachedIcon;
}
