/*
 * Stand-in for hongyang Highlight's OnBaseCallback: places a tip layout next to its highlighted
 * view. getPosition gets the view's rectangle within the mask (and its distances from the
 * mask's right and bottom edges) and sets the tip's margins; offset is the gap the caller chose.
 */
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback {

    protected float offset;

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF,
                                     HighLight.MarginInfo marginInfo);
}
