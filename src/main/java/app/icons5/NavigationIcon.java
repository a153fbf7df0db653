/*
 * Builds the navigation arrow once and keeps it in the static cachedIcon field. Every dimension
 * argument to the builder is 40 rather than 24. The arrow is one closed path with a transparent
 * fill and an opaque dark gray stroke of 0xFF323232.
 */
package app.icons5;

import drawing.ArrowNodes;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;

/**
 * Navigation arrow icon, built on first use and cached.
 */
public final class NavigationIcon {
    public static ImageVector cachedIcon;

    public static final ImageVector getCachedIcon() {
        ImageVector current = cachedIcon;
        if (current != null) return current;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Navigation", 40.0f, 40.0f, 40.0f, 40.0f);
        SolidColor solidColor2 = VectorBuilders.solid(ColorKt.Color(0));
        SolidColor solidColor3 = VectorBuilders.solid(ColorKt.Color(4281479730L));
        ArrayList<PathNode> pathNodes = new ArrayList<>(32);
        // The points (21, 28), (28, 12), (12, 19) and (19.472, 20.518) outline the arrow.
        // ArrowNodes.addLineTo then receives the start point (21, 28) before Close ends the
        // figure.
        pathNodes.add(new PathNode.MoveTo(21.0f, 28.0f));
        pathNodes.add(new PathNode.LineTo(28.0f, 12.0f));
        pathNodes.add(new PathNode.LineTo(12.0f, 19.0f));
        pathNodes.add(new PathNode.LineTo(19.472f, 20.518f));
        ArrowNodes.addLineTo(21.0f, 28.0f, pathNodes);
        pathNodes.add(PathNode.Close.INSTANCE);
        VectorBuilders.addPath(builder, pathNodes, 1, solidColor2, solidColor3, 1.5f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}
