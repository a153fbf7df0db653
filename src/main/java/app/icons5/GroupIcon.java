/*
 * Lazily builds a 24-unit vector from twelve short stroked paths, all sharing one stroke colour
 * value, and caches it in the public static field. Four paths are corner curves of a square
 * running from 3 to 21 on both axes, and the other eight are short pieces along its edges, added
 * either as explicit nodes or through CirclePaths.addLine and CheckNodes.addLine. Each path gets
 * freshly built brushes and its own node list.
 */
package app.icons5;

import drawing.CheckNodes;
import colors.Color2;
import L3.CirclePaths;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class GroupIcon {

    public static ImageVector icon;

    public static ImageVector getIcon() {
        if (icon != null) return icon;
        ImageVector.Builder builder = VectorBuilders.builder("Ui.Group", 24f, 24f, 24f, 24f);
        SolidColor fill = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes = new ArrayList<>(32);
        nodes.add(new PathNode.MoveTo(5f, 3f));
        // The control points at 3.895, 1.105 from the corner (3,3), bend the stroke from (5,3) to
        // (3,5) in a quarter turn of radius 2; the other three corner paths repeat this at (3,21),
        // (21,21) and (21,3).
        nodes.add(new PathNode.CurveTo(3.895f, 3f, 3f, 3.895f, 3f, 5f));

        VectorBuilders.addPath(builder, nodes, 0, fill, stroke, 1.5f, 1, 1, 4f);
        SolidColor fill2 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke2 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes2 = new ArrayList<>(32);
        nodes2.add(new PathNode.MoveTo(3f, 19f));
        nodes2.add(new PathNode.CurveTo(3f, 20.105f, 3.895f, 21f, 5f, 21f));

        VectorBuilders.addPath(builder, nodes2, 0, fill2, stroke2, 1.5f, 1, 1, 4f);
        SolidColor fill3 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke3 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes3 = new ArrayList<>(32);

        // The arguments put this piece at 3 with values 13.6699 and 15.6699, which differ by 2
        // like the explicit piece from 8.3301 to 10.3301 below; both pairs are symmetric about 12,
        // since 8.3301 + 15.6699 = 24.
        CirclePaths.addLine(3.0f, 13.6699f, nodes3, 15.6699f);
        VectorBuilders.addPath(builder, nodes3, 0, fill3, stroke3, 1.5f, 1, 1, 4f);
        SolidColor fill4 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke4 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes4 = new ArrayList<>(32);
        nodes4.add(new PathNode.MoveTo(3f, 8.3301f));
        // Starting 3.3301 past the corner end at 5, this vertical piece runs 2 units down the left
        // edge.
        nodes4.add(new PathNode.VerticalTo(10.3301f));

        VectorBuilders.addPath(builder, nodes4, 0, fill4, stroke4, 1.5f, 1, 1, 4f);
        SolidColor fill5 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke5 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes5 = new ArrayList<>(32);

        // CheckNodes.addLine receives rounded forms of the same positions, 8.33 to 10.33 and later
        // 13.67 to 15.67, with 21 or 3 as the other value, matching the y of the bottom and top
        // corner ends.
        CheckNodes.addLine(8.33f, 21.0f, nodes5, 10.33f);
        VectorBuilders.addPath(builder, nodes5, 0, fill5, stroke5, 1.5f, 1, 1, 4f);
        SolidColor fill6 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke6 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes6 = new ArrayList<>(32);

        CheckNodes.addLine(8.33f, 3.0f, nodes6, 10.33f);
        VectorBuilders.addPath(builder, nodes6, 0, fill6, stroke6, 1.5f, 1, 1, 4f);
        SolidColor fill7 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke7 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes7 = new ArrayList<>(32);
        nodes7.add(new PathNode.MoveTo(19f, 21f));
        nodes7.add(new PathNode.CurveTo(20.105f, 21f, 21f, 20.105f, 21f, 19f));

        VectorBuilders.addPath(builder, nodes7, 0, fill7, stroke7, 1.5f, 1, 1, 4f);
        SolidColor fill8 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke8 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes8 = new ArrayList<>(32);
        nodes8.add(new PathNode.MoveTo(21f, 5f));
        nodes8.add(new PathNode.CurveTo(21f, 3.895f, 20.105f, 3f, 19f, 3f));

        VectorBuilders.addPath(builder, nodes8, 0, fill8, stroke8, 1.5f, 1, 1, 4f);
        SolidColor fill9 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke9 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes9 = new ArrayList<PathNode>(32);

        // Here the pair is passed in reverse, 10.3301 then 8.3301, and likewise 15.6699 then
        // 13.6699 and 15.67 then 13.67 for the remaining right, top and bottom pieces.
        CirclePaths.addLine(21.0f, 10.3301f, nodes9, 8.3301f);
        VectorBuilders.addPath(builder, nodes9, 0, fill9, stroke9, 1.5f, 1, 1, 4f);
        SolidColor fill10 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke10 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes10 = new ArrayList<PathNode>(32);

        CirclePaths.addLine(21.0f, 15.6699f, nodes10, 13.6699f);
        VectorBuilders.addPath(builder, nodes10, 0, fill10, stroke10, 1.5f, 1, 1, 4f);
        SolidColor fill11 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke11 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes11 = new ArrayList<>(32);

        CheckNodes.addLine(15.67f, 3.0f, nodes11, 13.67f);
        VectorBuilders.addPath(builder, nodes11, 0, fill11, stroke11, 1.5f, 1, 1, 4f);
        SolidColor fill12 = VectorBuilders.solid(Color2.ofInt(0));
        SolidColor stroke12 = VectorBuilders.solid(Color2.ofLong(4281479730L));
        ArrayList<PathNode> nodes12 = new ArrayList<>(32);

        CheckNodes.addLine(15.67f, 21.0f, nodes12, 13.67f);
        VectorBuilders.addPath(builder, nodes12, 0, fill12, stroke12, 1.5f, 1, 1, 4f);
        icon = builder.build();
        return icon;
    }

}
