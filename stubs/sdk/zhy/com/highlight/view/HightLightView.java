/*
 * Stand-in for hongyang Highlight's HightLightView: the mask laid over the screen, in the mask
 * colour except for the holes over the highlighted views; it holds the tip layouts.
 */
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.shape.RectLightShape;

public class HightLightView extends FrameLayout {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RectF> holes = new ArrayList<>();

    public HightLightView(Context context, int maskColor) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(maskColor);
    }

    public void addHole(RectF viewRect, RectLightShape shape) {
        holes.add(shape.grow(viewRect));
        if (shape.blurRadius > 0) {
            maskPaint.setMaskFilter(new BlurMaskFilter(shape.blurRadius,
                    BlurMaskFilter.Blur.NORMAL));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (RectF hole : holes) {
            mask.addRect(hole, Path.Direction.CW);
        }
        canvas.drawPath(mask, maskPaint);
    }
}
