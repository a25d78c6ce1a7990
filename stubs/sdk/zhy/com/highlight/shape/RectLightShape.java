/*
 * Stand-in for hongyang Highlight's RectLightShape: the rectangular hole cut into the mask over
 * a view, dx wider on each side and dy taller (negative values shrink it); with blurRadius > 0
 * the mask's edge around the hole is blurred.
 */
package zhy.com.highlight.shape;

import android.graphics.RectF;

public class RectLightShape {

    public final float dx;
    public final float dy;
    public final float blurRadius;

    public RectLightShape(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
    }

    /** The hole for a view's rectangle: dx more on the left and right, dy on top and bottom. */
    public RectF grow(RectF view) {
        return new RectF(view.left - dx, view.top - dy, view.right + dx, view.bottom + dy);
    }
}
