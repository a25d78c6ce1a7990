/*
 * Declares a step-by-step guide built on a highlight library view, with getters for that view and
 * its anchor and nested one-method callbacks for show, next, dismiss, remove and anchor placement.
 */
package guide.highlight;

import android.view.View;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.view.HightLightView;

/**
 * show, next and remove all return the highlight library's HighLight, not this guide.
 */
public interface HighlightGuide {

    HightLightView getHightLightView();

    View getAnchor();

    HighLight show();

    HighLight next();

    HighLight remove();

    // Listeners

    interface OnDismissListener {
        void onDismiss();
    }

    interface OnNextListener {
        void onNext();
    }

    interface OnAnchorListener {
        void onLocate(HightLightView parent, View target, View anchor);
    }

    interface OnShowListener {
        void onShow(HightLightView container);
    }

    interface OnRemoveListener {
        void onRemove();
    }
}
