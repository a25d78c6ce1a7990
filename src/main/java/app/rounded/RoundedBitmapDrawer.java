/*
 * Draws a bitmap scaled into the set bounds. When the radius is above zero it is clipped to
 * rounded corners using a cached BitmapShader; otherwise it is drawn plainly. setBounds and radius
 * changes drop the cached shader, so the next draw rebuilds it.
 */
package app.rounded;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public class RoundedBitmapDrawer implements BitmapRenderer {

    private final RectF bounds = new RectF();
    private Shader shader;
    private Bitmap shaderBitmap;
    private float radius;

    public RoundedBitmapDrawer(@FloatRange(from = 0.0f) float radius) {
        setRadiusInternal(radius);
    }

    private void setRadiusInternal(@FloatRange(from = 0.0f) float radius) {
        // Negative radii clamp to zero. The shader is dropped only when the value actually
        // changes, so setting the same radius again keeps the cache.
        radius = Math.max(0, radius);
        if (radius != this.radius) {
            this.radius = radius;
            this.shader = null;
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        this.bounds.set(bounds);
        shader = null;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
        if (radius == 0) {
            // With no radius the bitmap is stretched to fill the bounds, and the shader is neither
            // built nor used.
            canvas.drawBitmap(bitmap, null, this.bounds, paint);
        } else {
            // The shader is built from the bitmap passed on the first draw after a reset; it is
            // reused until radius, bounds or the bitmap change.
            if (shader == null || shaderBitmap != bitmap) {
                shaderBitmap = bitmap;
                shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                // Maps bitmap pixels onto the bounds: scale first, then translate. For example, a
                // 100x50 bitmap in 200x100 bounds at (10,20) is scaled by 2, and its top-left
                // corner lands at (10,20).
                matrix.setTranslate(this.bounds.left, this.bounds.top);
                matrix.preScale(this.bounds.width() / bitmap.getWidth(),
                        this.bounds.height() / bitmap.getHeight());
                shader.setLocalMatrix(matrix);
            }
            // The shader stays set on the caller's paint after this call.
            paint.setShader(shader);
            canvas.drawRoundRect(this.bounds, this.radius, this.radius, paint);
        }
    }

    /**
     * Returns the internal RectF itself, not a copy. Edits made through it are not followed by a
     * shader reset.
     */
    @NonNull
    public RectF getBounds() {
        return bounds;
    }

    @FloatRange(from = 0.0f)
    public float getRadius() {
        return radius;
    }

    public void setRadius(@FloatRange(from = 0.0f) float radius) {
        setRadiusInternal(radius);
    }
}
