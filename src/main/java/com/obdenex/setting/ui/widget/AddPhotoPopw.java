/*
 * Full-screen popup that offers camera, video camera, album and cancel rows for adding media.
 * Three setters choose which rows are visible. They rely on the views that the constructor builds
 * right away. A click on a row forwards to the optional OnOptionClickListener and then closes the
 * popup.
 */
package com.obdenex.setting.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenex.R;

public class AddPhotoPopw extends PopupWindow {
    private TextView mTvCamera, mTvGallery, mTvCameraVideo;
    private Context mContext;

    public AddPhotoPopw(Context context) {
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_photo_popwindow, null);
        setContentView(view);

        mTvCamera = (TextView) view.findViewById(R.id.camera);
        mTvCameraVideo = (TextView) view.findViewById(R.id.camera_video);
        mTvGallery = (TextView) view.findViewById(R.id.album);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        
        mTvCamera.setOnClickListener(listener);
        mTvCameraVideo.setOnClickListener(listener);
        mTvGallery.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A translucent black background fills the full-screen window behind the inflated content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // Outside touches and focus let the popup close when the user taps outside it or presses
        // back.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.camera:
                // The photo camera row and the video camera row both call onCamera. The callback
                // cannot tell them apart, so the caller has to remember which mode setter it used.
                case R.id.camera_video:
                    if (mOnOptionClickListener != null) {
                        mOnOptionClickListener.onCamera();
                    }
                    dismiss();
                    break;
                case R.id.album:
                    if (mOnOptionClickListener != null) {
                        mOnOptionClickListener.onGallery();
                    }
                    dismiss();
                    break;
                case R.id.cancel:
                    dismiss();
                    break;
                // Any other clicked id only closes the popup.
                default:
                    dismiss();
                    break;
            }
        }
    };
    
    /**
     * Only the album row stays visible.
     */
    public void setOnlyGallery() {
        mTvCamera.setVisibility(View.GONE);
        mTvCameraVideo.setVisibility(View.GONE);
        mTvGallery.setVisibility(View.VISIBLE);
    }

    /**
     * The video camera row takes the place of the photo camera row; the album row stays visible.
     */
    public void setVideoMode() {
        mTvCamera.setVisibility(View.GONE);
        mTvCameraVideo.setVisibility(View.VISIBLE);
        mTvGallery.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the layout used when no mode is set: photo camera and album visible, video camera
     * hidden.
     */
    public void resetOptions() {
        mTvCamera.setVisibility(View.VISIBLE);
        mTvCameraVideo.setVisibility(View.GONE);
        mTvGallery.setVisibility(View.VISIBLE);
    }
    
    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        mOnOptionClickListener = onOptionClickListener;
    }
    
    /**
     * Stays null until set. In that case clicks still close the popup but report nothing.
     */
    private OnOptionClickListener mOnOptionClickListener;
    public interface OnOptionClickListener {
        void onCamera();
        void onGallery();
    }
}
