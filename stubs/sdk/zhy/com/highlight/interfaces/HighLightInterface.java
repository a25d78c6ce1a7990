/*
 * Stand-in for hongyang Highlight's HighLightInterface: the callbacks of a HighLight.
 */
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    interface OnRemoveCallback {
        void onRemove();
    }
}
