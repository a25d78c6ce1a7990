/*
 * Timer task that runs a fling's deceleration. Velocity is capped at ±2000; each run moves the
 * wheel by velocity/100 pixels and reduces the velocity by 20 toward zero. Once the magnitude is
 * 20 or less, it cancels itself and posts MSG_FLING so the handler can finish with smoothScroll.
 * On a non-looping wheel, passing an end clamps the position and sets a small reverse velocity.
 */
package wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    private final WheelView wheelView;
    private final float initialVelocity;
    private float currentVelocity;

    public SmoothScrollTask(final WheelView wheelView,
                            final float initialVelocity) {
        super();

        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // MAX_VALUE is a not-started marker, replaced on the first run.
        this.currentVelocity = Integer.MAX_VALUE;

    }

    @Override
    public final void run() {

        if (currentVelocity == Integer.MAX_VALUE) {

            // For example, 3500 becomes 2000 and -3500 becomes -2000.
            if (Math.abs(initialVelocity) > 2000F) {

                currentVelocity = initialVelocity > 0 ? 2000F : -2000F;

            } else {

                currentVelocity = initialVelocity;

            }

        }

        // Since an absolute value is never negative, this runs while the magnitude exceeds 20; at
        // 2000 it moves 20 pixels per run.
        if (!(Math.abs(currentVelocity) >= 0F && Math.abs(currentVelocity) <= 20F)) {

            final int velocityInPx = (int) (currentVelocity / 100f);

            // Subtracting means a positive velocity lowers totalScrollY, toward top.
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() - velocityInPx);

            if (!wheelView.isLoop()) {

                final float itemHeight = wheelView.getItemHeight();
                float top =
                        (-wheelView.getInitPosition())
                                * itemHeight;
                float bottom =
                        (wheelView.getItemsCount() - 1 - wheelView.getInitPosition())
                                * itemHeight;

                if (wheelView.getTotalScrollY()
                        - itemHeight * 0.25 < top) {

                    // Within a quarter item of the top, top becomes the position before this run's
                    // move, so any move toward top is undone.
                    top = wheelView.getTotalScrollY() + velocityInPx;

                } else if (wheelView.getTotalScrollY()
                        + itemHeight * 0.25 > bottom) {

                    // Near the bottom, bottom is likewise set to the position before this run's
                    // move.
                    bottom = wheelView.getTotalScrollY() + velocityInPx;

                }

                if (wheelView.getTotalScrollY() <= top) {

                    // The 20 reduction below applies in this same run, so 40 becomes 20 and the
                    // next run ends the fling.
                    currentVelocity = 40F;

                    wheelView.setTotalScrollY((int) top);

                } else if (wheelView.getTotalScrollY() >= bottom) {

                    wheelView.setTotalScrollY((int) bottom);

                    currentVelocity = -40F;
                }

            }

            // Decay is linear: a capped 2000 moves for 99 runs before reaching 20.
            if (currentVelocity < 0.0F) {

                currentVelocity = currentVelocity + 20.0F;

            } else {

                currentVelocity = currentVelocity - 20.0F;

            }

            wheelView.getHandler().sendEmptyMessage(WheelScrollHandler.MSG_INVALIDATE);

        } else {

            wheelView.cancelFuture();

            wheelView.getHandler().sendEmptyMessage(WheelScrollHandler.MSG_FLING);

        }
    }

}
