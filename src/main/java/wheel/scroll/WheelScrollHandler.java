/*
 * Android Handler that turns three message codes from the scroll tasks into actions on the wheel
 * view. The no-argument super() binds it to the looper of the constructing thread, so the timer
 * tasks can post to it from their own thread.
 */
package wheel.scroll;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelScrollHandler extends Handler {

    // 刷新总布局
    public final static int MSG_INVALIDATE = 1000;

    // 滚动一段距离
    public final static int MSG_FLING = 2000;

    // 滚动结束
    public final static int MSG_SCROLL_END = 3000;

    private final WheelView wheelView;

    public WheelScrollHandler(final WheelView wheelView) {
        super();

        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {

        // Codes other than the three constants are ignored.
        switch (msg.what) {
            case MSG_INVALIDATE:

                wheelView.invalidate();

                break;

            case MSG_FLING:

                // Sent by SmoothScrollTask once its velocity has decayed.
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;

            case MSG_SCROLL_END:
                // Sent by ItemScrollTask when its scroll finishes or hits a bound.
                wheelView.onItemSelected();
                break;
        }
    }
}
