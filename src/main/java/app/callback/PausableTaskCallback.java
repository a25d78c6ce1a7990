/*
 * Task callback that also reports paused and busy state changes.
 */
package app.callback;

public interface PausableTaskCallback extends TaskCallback{


    void onPausedChanged(boolean isPause);

    void onBusyChanged(boolean isBusy);

}
