/*
 * Lazily builds and caches the Large.TermsOfUse icon as a single path. A straight line is followed
 * by whatever nodes ArrowNodes.addArrow appends to the same list, and the built ImageVector is
 * stored in cachedIcon for later calls.
 */
package app.icons3;

import drawing.ArrowNodes;
import colors.Color2;

import java.util.ArrayList;

import androidx.compose.ui.graphics.SolidColor;
import vector.VectorBuilders;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

public final class TermsOfUseIcon {
    public static ImageVector cachedIcon;
    public static final ImageVector getIcon() {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = VectorBuilders.builder("Large.TermsOfUse", 65.0f, 65.0f, 65.0f, 65.0f);
        SolidColor solidColor = VectorBuilders.solid(Color2.colorOfArgb(0));
        SolidColor solidColor2 = VectorBuilders.solid(Color2.colorOf(4278190080L));
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new PathNode.MoveTo(54.1667f, 16.25f));
        // From (54.1667, 16.25) to (24.375, 46.0417) x drops by 29.7917 and y grows by 29.7917, an
        // exact 45-degree diagonal. addArrow then continues this same node list with 10.8333 and
        // 32.5.
        arrayList.add(new PathNode.LineTo(24.375f, 46.0417f));
        ArrowNodes.addArrow(10.8333f, 32.5f, arrayList);
        VectorBuilders.addPath(builder, arrayList, 0, solidColor, solidColor2, 4.0f, 1, 1, 4.0f);
        ImageVector build = builder.build();
        cachedIcon = build;
        return build;
    }
}
