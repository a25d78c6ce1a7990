/*
 * Gesture listener that passes each fling on to the wheel view as a scroll.
 */
package wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    private final WheelView wheelView;

    public WheelFlingListener(final WheelView wheelView) {

        this.wheelView = wheelView;

    }

    @Override
    public final boolean onFling(final MotionEvent e1,
                                 final MotionEvent e2,
                                 final float velocityX,
                                 final float velocityY) {
        // Only vertical velocity is used, and returning true consumes the fling.
        wheelView.scrollBy(velocityY);
        return true;
    }
}
