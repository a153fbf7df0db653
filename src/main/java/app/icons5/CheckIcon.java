/*
 * Lazily builds a 24-unit vector from one stroked path and caches it in the public static field,
 * so later calls return that instance until the field is cleared.
 */
package app.icons5;

import drawing.ArrowNodes;
import colors.Color2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class CheckIcon {
    public static ImageVector icon;

    public static ImageVector getIcon() {
        if (icon != null) return icon;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Check", 24f, 24f, 24f, 24f);
        SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke = VectorBuilders.solid(Color2.ofLong(4278190080L));
        ArrayList<PathNode> nodes = new ArrayList<>(32);
        nodes.add(new PathNode.MoveTo(20f, 6f));
        // Both coordinates move by 11 from (20,6) to (9,17), a 45-degree stroke down and left; the
        // nodes ArrowNodes.addArrow appends come after it in the same list.
        nodes.add(new PathNode.LineTo(9f, 17f));
        ArrowNodes.addArrow(4f, 12f, nodes);
        VectorBuilders.addPath(builder, nodes, 0, fill, stroke, 3f, 1, 1, 4f);
        icon = builder.build();
        return icon;
    }
}
