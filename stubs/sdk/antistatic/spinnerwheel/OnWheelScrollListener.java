/*
 * Stand-in for android-spinnerwheel's OnWheelScrollListener: told when the user starts dragging
 * a wheel and when it has settled on its new current item.
 */
package antistatic.spinnerwheel;

public interface OnWheelScrollListener {

    void onScrollingStarted(AbstractWheel wheel);

    void onScrollingFinished(AbstractWheel wheel);
}
