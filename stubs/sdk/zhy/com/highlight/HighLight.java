/*
 * Stand-in for hongyang's Highlight library (not on Maven Central): a guide that lays a mask
 * over the activity's content with a hole over each highlighted view and that view's tip layout
 * beside it. A tap on the mask removes it; removal is reported to the OnRemoveCallback.
 */
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.view.HightLightView;

public class HighLight {

    private final Context context;
    private final List<Target> targets = new ArrayList<>();
    private int maskColor = 0xCC000000;
    private HighLightInterface.OnRemoveCallback onRemoveCallback;
    private HightLightView maskView;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight maskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnBaseCallback onPosCallback,
                                  RectLightShape lightShape) {
        targets.add(new Target(view, decorLayoutId, onPosCallback, lightShape));
        return this;
    }

    public HighLight setOnRemoveCallback(HighLightInterface.OnRemoveCallback callback) {
        onRemoveCallback = callback;
        return this;
    }

    /** Lays the mask over the content; the highlighted views must already be laid out. */
    public HighLight show() {
        if (maskView != null) {
            return this;
        }
        ViewGroup anchor = ((Activity) context).findViewById(android.R.id.content);
        maskView = new HightLightView(context, maskColor);
        maskView.setOnClickListener(v -> remove());
        int[] anchorAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        for (Target target : targets) {
            int[] at = new int[2];
            target.view.getLocationInWindow(at);
            RectF rect = new RectF(at[0] - anchorAt[0], at[1] - anchorAt[1],
                    at[0] - anchorAt[0] + target.view.getWidth(),
                    at[1] - anchorAt[1] + target.view.getHeight());
            maskView.addHole(rect, target.shape);
            MarginInfo margins = new MarginInfo();
            target.position.getPosition(anchor.getWidth() - rect.right,
                    anchor.getHeight() - rect.bottom, rect, margins);
            View tip = LayoutInflater.from(context).inflate(target.decorLayoutId, maskView, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) margins.leftMargin;
            lp.topMargin = (int) margins.topMargin;
            maskView.addView(tip, lp);
        }
        anchor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** Takes the mask away; does nothing when it is not shown. */
    public HighLight remove() {
        if (maskView == null) {
            return this;
        }
        ((ViewGroup) maskView.getParent()).removeView(maskView);
        maskView = null;
        if (onRemoveCallback != null) {
            onRemoveCallback.onRemove();
        }
        return this;
    }

    /** Where a tip layout goes, in pixels from the mask's left and top edges. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
    }

    private static class Target {
        final View view;
        final int decorLayoutId;
        final OnBaseCallback position;
        final RectLightShape shape;

        Target(View view, int decorLayoutId, OnBaseCallback position, RectLightShape shape) {
            this.view = view;
            this.decorLayoutId = decorLayoutId;
            this.position = position;
            this.shape = shape;
        }
    }
}
