/*
 * Full-screen popup of photo source options: camera, camera video, album and cancel. A show method
 * picks which rows are visible, and one click listener routes every tap. Both camera rows call
 * onCameraClick, album calls onAlbumClick, and every tap, cancel included, dismisses the popup.
 * The listener is optional and is only called when set.
 */
package com.obdenex.setting.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenex.R;

public class PhotoPopupWindow extends PopupWindow
{
    public interface OnOptionClickListener
    {
        void onCameraClick();

        void onAlbumClick();
    }

    private TextView cameraView;
    /**
     * The three show methods each keep the album row visible and show at most one of the two
     * camera rows.
     */
    private TextView cameraVideoView;
    private TextView albumView;

    private OnOptionClickListener listener;
    private Context context;

    public PhotoPopupWindow(Context context)
    {
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.add_photo_popwindow, null);
        setContentView(view);

        cameraView = (TextView) view.findViewById(R.id.camera);
        cameraVideoView = (TextView) view.findViewById(R.id.camera_video);
        albumView = (TextView) view.findViewById(R.id.album);
        TextView cancelView = (TextView) view.findViewById(R.id.cancel);

        // One shared listener tells the rows apart by view id.
        cameraView.setOnClickListener(clickListener);
        cameraVideoView.setOnClickListener(clickListener);
        albumView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Visibility set here persists between showings, so each show method sets all three rows.
     */
    public void showCameraAndAlbum()
    {
        cameraView.setVisibility(View.VISIBLE);
        cameraVideoView.setVisibility(View.GONE);
        albumView.setVisibility(View.VISIBLE);
    }

    public void showAlbumOnly()
    {
        cameraView.setVisibility(View.GONE);
        cameraVideoView.setVisibility(View.GONE);
        albumView.setVisibility(View.VISIBLE);
    }

    public void showVideoAndAlbum()
    {
        cameraView.setVisibility(View.GONE);
        cameraVideoView.setVisibility(View.VISIBLE);
        albumView.setVisibility(View.VISIBLE);
    }

    public void setOnOptionClickListener(OnOptionClickListener listener)
    {
        this.listener = listener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.camera:
                // The video row reports through onCameraClick as well; there is no separate video
                // callback.
                case R.id.camera_video:
                    if (null != listener)
                    {
                        listener.onCameraClick();
                    }
                    dismiss();
                    break;
                case R.id.album:
                    if (null != listener)
                    {
                        listener.onAlbumClick();
                    }
                    dismiss();
                    break;
                case R.id.cancel:
                    dismiss();
                    break;
                // Any other id also dismisses, so a tap on an unlisted view still closes the
                // popup.
                default:
                    dismiss();
                    break;
            }
        }
    };
}
