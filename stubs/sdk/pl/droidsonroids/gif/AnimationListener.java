/*
 * Stand-in for android-gif-drawable's AnimationListener: told each time a GifDrawable finishes
 * one pass of its animation.
 */
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
