/*
 * Binds CommandDTO items to preview rows that show either the captured or thumbnail photo or a
 * guide image with a description layout. The choice depends on picUrl, on whether a picture path
 * has been captured, and on stateMap, which is keyed by row position. A look-big-picture label is
 * shown only in some photo states, and tapping it hands the item to the registered
 * OnPreviewClickListener. The private helpers style a description, a guide toggle and the
 * big-picture label on their own.
 */
package com.obdenex.task.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.utils.TaskUtils;

import java.util.List;

public class PreviewPhotoAdapter extends BaseQuickAdapter<CommandDTO, BaseViewHolder> {
    ArrayMap<Integer, Boolean> stateMap;
    private OnPreviewClickListener listener;

    public PreviewPhotoAdapter(List<CommandDTO> data, ArrayMap<Integer, Boolean> stateMap) {
        super(R.layout.item_task_preview_photo, data);
        this.stateMap = stateMap;
    }

    /**
     * On screens whose reported height is below 2000 the description is cut to three lines with a
     * trailing ellipsis; the text is built by TaskUtils.buildNumberedSpan using the view's line
     * height.
     */
    private void bindDesc(TextView textView, String desc) {
        if (ScreenUtils.getScreenHeight(getContext()) < 2000) {
            textView.setMaxLines(3);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        textView.setText(TaskUtils.buildNumberedSpan(getContext(), desc, textView.getLineHeight()));
    }

    /**
     * Null hides the toggle; true and false choose the open or the close background, text color
     * and label.
     */
    private void bindGuideState(TextView tvGuide, Boolean showGuide) {
        if (showGuide == null) {
            tvGuide.setVisibility(View.GONE);
            return;
        }
        if (showGuide) {
            tvGuide.setBackgroundResource(R.drawable.btn_task_process_capture_guide_open);
            tvGuide.setTextColor(ContextCompat.getColor(getContext(), R.color.ciara_white));
            tvGuide.setText(R.string.capture_guide_open);
        } else {
            tvGuide.setBackgroundResource(R.drawable.btn_task_process_capture_guide_close);
            tvGuide.setTextColor(ContextCompat.getColor(getContext(), R.color.capture_guide_close));
            tvGuide.setText(R.string.capture_guide_close);
        }
        tvGuide.setVisibility(View.VISIBLE);
    }

    /**
     * The label is hidden for a null item or one without a big picture URL.
     */
    private void bindBigPicVisibility(TextView tvLookBigPic, CommandDTO item) {
        if (item == null || TextUtils.isEmpty(item.bigPicUrl)) {
            tvLookBigPic.setVisibility(View.GONE);
            return;
        }
        tvLookBigPic.setVisibility(View.VISIBLE);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final CommandDTO item) {
        // The position is looked up in the data list and serves as the key into stateMap.
        final int position = getItemPosition(item);
        ImageView photoImageView = helper.getView(R.id.iv_photo);
        ConstraintLayout pohotoContentLayout = helper.getView(R.id.ll_photo_desc);
        ImageView idGuideImageView = helper.getView(R.id.iv_guide_image);
        TextView topMarkView = helper.getView(R.id.tv_top_mark);
        TextView lookBigPicView = helper.getView(R.id.tv_look_simple);
        // An empty picUrl, or one equal to the fixed path compared here, always shows the photo
        // view; the look-big label then shows only when picUrl is empty.
        if (TextUtils.isEmpty(item.picUrl) || item.picUrl.equals("/files/s/5/1.jpg")) {
            photoImageView.setVisibility(View.VISIBLE);
            pohotoContentLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.picUrl) && item.picUrl.equals("/files/s/5/1.jpg")) {
                lookBigPicView.setVisibility(View.GONE);
            } else {
                lookBigPicView.setVisibility(View.VISIBLE);
            }
        } else {
            // With a picUrl but nothing captured, the guide layout is shown and the label hidden.
            if (TextUtils.isEmpty(item.picPath)) {
                photoImageView.setVisibility(View.GONE);
                pohotoContentLayout.setVisibility(View.VISIBLE);
                lookBigPicView.setVisibility(View.GONE);
            } else {
                // For a captured item, a true stateMap entry at this position switches back to the
                // guide layout; a missing or false entry shows the photo with the label.
                if (stateMap.containsKey(position) && stateMap.get(position)) {
                    photoImageView.setVisibility(View.GONE);
                    pohotoContentLayout.setVisibility(View.VISIBLE);
                    lookBigPicView.setVisibility(View.GONE);
                } else {
                    photoImageView.setVisibility(View.VISIBLE);
                    pohotoContentLayout.setVisibility(View.GONE);
                    lookBigPicView.setVisibility(View.VISIBLE);
                }
            }
        }
        // The label is also hidden when the name ends with the decimal form of a positive
        // picNewId, for example picNewId 12 with a name ending in 12.
        if (item.picNewId > 0 && item.name.endsWith("" + item.picNewId)) {
            lookBigPicView.setVisibility(View.GONE);
        }
        topMarkView.setText(item.name);
        // The load follows the visibility chosen above: the guide layout loads the config value of
        // picUrl, while the photo view prefers the captured picPath and falls back to the config
        // value of thumbnailUrl, all with the default capture placeholder.
        if (pohotoContentLayout.getVisibility() == View.VISIBLE) {
            ImageLoader.loadImageWithPlaceholder(getContext(), idGuideImageView, ImageLoader.getConfigValue(item.picUrl), R.drawable.ic_capture_default);
        } else {
            if (TextUtils.isEmpty(item.picPath)) {
                String pohtoPath = ImageLoader.getConfigValue(item.thumbnailUrl);
                ImageLoader.loadImageWithPlaceholder(getContext(), photoImageView, pohtoPath, R.drawable.ic_capture_default);
            } else {
                ImageLoader.loadImageWithPlaceholder(getContext(), photoImageView, item.picPath, R.drawable.ic_capture_default);
            }
        }
        lookBigPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPreview(item);
                }
            }
        });
    }

    public void setOnPreviewClickListener(OnPreviewClickListener listener) {
        this.listener = listener;
    }

    public interface OnPreviewClickListener {
        void onPreview(CommandDTO commandDTO);
    }
}
