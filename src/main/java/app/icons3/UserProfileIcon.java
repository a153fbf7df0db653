/*
 * Lazily builds and caches the Large.UserProfile icon. It adds one path inside a group that
 * carries DefaultBrushes.defaultClipPath, and the group is cleared before build(). The first
 * getIcon call does this work; later calls return cachedIcon.
 */
package app.icons3;

import colors.Color2;

import paths.PathBuilderKt;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import iconsupport.DefaultBrushes;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import vector.VectorDefaults;

public final class UserProfileIcon {
    public static ImageVector cachedIcon;
    public static final ImageVector getIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("Large.UserProfile", 65.0f, 65.0f, 65.0f, 65.0f);
        // reading this field makes sure VectorDefaults is initialized
        int i = VectorDefaults.initFlag;
        // The group opens before any path is added and clearGroup closes it just before build(),
        // so the single path below is its only content.
        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, DefaultBrushes.defaultClipPath);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOfArgb(0));
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        // One path holds two subpaths. First is an open arc from the left edge (0, 64.0972) up to
        // (32.5, 49.6528) and back down to the right edge (65, 64.0972). Then moveTo starts a
        // closed loop centred at (32.5, 18.9583) with radius 16.25; only that second subpath is
        // closed.
        PathBuilder pathBuilder = PathBuilderKt.startPath(0.0f, 64.0972f);
        pathBuilder.curveTo(8.4348f, 55.151f, 19.8864f, 49.6528f, 32.5f, 49.6528f);
        pathBuilder.curveTo(45.1136f, 49.6528f, 56.5652f, 55.151f, 65.0f, 64.0972f);
        pathBuilder.moveTo(48.75f, 18.9583f);
        pathBuilder.curveTo(48.75f, 27.933f, 41.4746f, 35.2083f, 32.5f, 35.2083f);
        pathBuilder.curveTo(23.5254f, 35.2083f, 16.25f, 27.933f, 16.25f, 18.9583f);
        pathBuilder.curveTo(16.25f, 9.9837f, 23.5254f, 2.7083f, 32.5f, 2.7083f);
        pathBuilder.curveTo(41.4746f, 2.7083f, 48.75f, 9.9837f, 48.75f, 18.9583f);
        pathBuilder.close();
        VectorBuilders.addPath(builder, pathBuilder.getNodes(), 0, solidColor, solidColor2, 4.0f, 1, 1, 4.0f);
        builder.clearGroup();
        ImageVector build = builder.build();
        // Storing after build() means a failure earlier leaves cachedIcon null, so the next call
        // retries.
        cachedIcon = build;
        return build;
    }
}
