/*
 * Timer task that scrolls the wheel a shrinking step on each run until the remaining distance is
 * at most 1. initialVelocity works as a remaining pixel offset, and each run moves about a tenth
 * of what remains. Each run posts MSG_INVALIDATE to the wheel's handler to redraw, or cancels the
 * task and posts MSG_SCROLL_END when the remaining distance is used up or a bound is hit.
 */
package wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class ItemScrollTask extends TimerTask {

    private final WheelView wheelView;

    private int initialVelocity;
    private int velocity;
    private int step;

    public ItemScrollTask(final WheelView wheelView,
                          final int initialVelocity) {
        super();

        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // MAX_VALUE marks the task as not yet started; the first run replaces it with
        // initialVelocity.
        this.velocity = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {

        if (velocity == Integer.MAX_VALUE) {

            velocity = initialVelocity;

        }

        // For a remaining 50, step is 5, then 4 from 45. Below 10 the step truncates to 0 and is
        // forced to ±1 so the scroll still advances.
        step = (int) (velocity * ((float) (10) / 100));

        if (step == 0) {

            if (velocity < 0) {

                step = -1;

            } else {

                step = 1;

            }

        }

        // At most one pixel left counts as done.
        if (Math.abs(velocity) <= 1) {

            wheelView.cancelFuture();

            wheelView.getHandler().sendEmptyMessage(WheelScrollHandler.MSG_SCROLL_END);

        } else {

            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

            if (!wheelView.isLoop()) {

                final float itemHeight = wheelView.getItemHeight();

                // Bounds are measured from the initial item: with initPosition 2, height 40 and 5
                // items, top is -80 and bottom is 80.
                float top =
                        (-wheelView.getInitPosition())
                                * itemHeight;
                float bottom =
                        (wheelView.getItemsCount() - 1 - wheelView.getInitPosition())
                                * itemHeight;

                // Reaching a bound undoes this step and ends the scroll there.
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {

                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);

                    wheelView.cancelFuture();

                    wheelView.getHandler().sendEmptyMessage(WheelScrollHandler.MSG_SCROLL_END);

                    return;
                }

            }

            wheelView.getHandler().sendEmptyMessage(WheelScrollHandler.MSG_INVALIDATE);

            // Step has the same sign as velocity, so the remaining distance shrinks toward zero.
            velocity -= step;

        }
    }

}
