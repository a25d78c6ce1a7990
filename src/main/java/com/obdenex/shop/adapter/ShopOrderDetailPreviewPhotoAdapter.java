/*
 * Binds workflow commands to preview cards that show either the captured photo or a guide image
 * with a description. Each item's choice follows from its pic_url, its asset url and the guide
 * state map, which is keyed by position. The visibility decision comes first, and image loading
 * then follows from whether the description layout ended up visible. A tap on the view-sample
 * button hands the item to an OnPreviewClickListener.
 */
package com.obdenex.shop.adapter;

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
import com.obdenex.shop.entity.ShopOrderAssetWorkflowCommandBean;
import com.obdenex.utils.TaskUtils;

import java.util.List;

public class ShopOrderDetailPreviewPhotoAdapter extends BaseQuickAdapter<ShopOrderAssetWorkflowCommandBean, BaseViewHolder> {

    /**
     * Maps adapter positions to whether guidance is on for that item; a missing key counts as off.
     */
    ArrayMap<Integer, Boolean> guideStates;
    private OnPreviewClickListener listener;

    public ShopOrderDetailPreviewPhotoAdapter(List<ShopOrderAssetWorkflowCommandBean> data,
                                              ArrayMap<Integer, Boolean> guideStates) {
        super(R.layout.item_task_preview_photo, data);
        this.guideStates = guideStates;
    }

    private void setDescription(TextView tv_photo_enName, String command) {
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        if (screenHeight < 2000) {
            tv_photo_enName.setMaxLines(3);
            tv_photo_enName.setEllipsize(TextUtils.TruncateAt.END);
        }
        tv_photo_enName.setText(TaskUtils
                .buildNumberedSpan(getContext(), command, tv_photo_enName.getLineHeight()));
    }

    private void bindGuideButton(TextView guideBtn, Boolean guideOpened) {
        if (guideOpened == null) {
            guideBtn.setVisibility(View.GONE);
        } else {
            if (guideOpened) {
                guideBtn.setBackgroundResource(R.drawable.btn_task_process_capture_guide_open);
                guideBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.ciara_white));
                guideBtn.setText(R.string.capture_guide_open);
            } else {
                guideBtn.setBackgroundResource(R.drawable.btn_task_process_capture_guide_close);
                guideBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.capture_guide_close));
                guideBtn.setText(R.string.capture_guide_close);
            }
            guideBtn.setVisibility(View.VISIBLE);
        }
    }

    private void bindBigPicVisibility(TextView bigPicBtn, ShopOrderAssetWorkflowCommandBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getBig_pic_url())) {
            bigPicBtn.setVisibility(View.GONE);
        } else {
            bigPicBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopOrderAssetWorkflowCommandBean item) {
        // Used as the key into guideStates.
        int position = getItemPosition(item);
        ImageView iv_photo = (ImageView) holder.getView(R.id.iv_photo);
        ConstraintLayout ll_photo_desc = (ConstraintLayout) holder.getView(R.id.ll_photo_desc);
        ImageView iv_guide_image = (ImageView) holder.getView(R.id.iv_guide_image);
        TextView tv_top_mark = (TextView) holder.getView(R.id.tv_top_mark);
        TextView tv_look_simple = (TextView) holder.getView(R.id.tv_look_simple);

        //pic_url为空或是默认图片 /files/s/5/1.jpg 时按同样方式显示
        {
            // Case one: pic_url is empty or is the default picture path. Tracing the look button:
            // for the default path this branch hides it, and for an empty pic_url it is made
            // visible here but hidden again by the check further down, so in this case it always
            // ends hidden.
            if (TextUtils.isEmpty(item.getPic_url())
                    || item.getPic_url().equals("/files/s/5/1.jpg")) {
                iv_photo.setVisibility(View.VISIBLE);//这种情况全部显示iv_photo
                ll_photo_desc.setVisibility(View.GONE);
                //默认图片时隐藏查看按钮
                if (!TextUtils.isEmpty(item.getPic_url())
                        && item.getPic_url().equals("/files/s/5/1.jpg")) {
                    tv_look_simple.setVisibility(View.GONE);
                } else {
                    tv_look_simple.setVisibility(View.VISIBLE);
                }
            } else if (item.getAsset() != null && !TextUtils.isEmpty(item.getAsset().getUrl())) {
                //有real_pic
                if (guideStates.containsKey(position)
                        && guideStates.get(position)) {

                    // With guidance on at this position, the guide layout replaces the photo.
                    iv_photo.setVisibility(View.GONE);
                    ll_photo_desc.setVisibility(View.VISIBLE);
                    //说明被引导了,引导了就没必要显示查看按钮了
                    tv_look_simple.setVisibility(View.GONE);
                } else {
                    iv_photo.setVisibility(View.VISIBLE);
                    ll_photo_desc.setVisibility(View.GONE);
                    //说明没有被引导
                    tv_look_simple.setVisibility(View.VISIBLE);

                }
            } else {
                //没有real_pic
                iv_photo.setVisibility(View.GONE);
                // Case three: pic_url is set and is not the default path, but the asset has no
                // url, so only the guide layout can show.
                ll_photo_desc.setVisibility(View.VISIBLE);
                //说明没有real_pic,没有real_pic就没有查看按钮
                tv_look_simple.setVisibility(View.GONE);
            }
        }
        {

            // Runs after all three cases and overrides them, so an empty pic_url always hides the
            // look button.
            if (TextUtils.isEmpty(item.getPic_url())) {
                tv_look_simple.setVisibility(View.GONE);
            }
        }
        tv_top_mark.setText(item.getName());
        //现在来加载图片
        if (ll_photo_desc.getVisibility() == View.VISIBLE) {
            // The guide layout is visible for case two with guidance on and for case three. Its
            // image comes from pic_url passed through ImageLoader.getConfigValue, with
            // ic_capture_default as the placeholder.
            ImageLoader.loadImageWithPlaceholder(getContext(), iv_guide_image, ImageLoader
                    .getConfigValue(item.getPic_url()), R.drawable.ic_capture_default);

        } else {
            //显示iv_photo,加载真实图片,如果没有就显示缩略图
            if (item.getAsset() != null && !TextUtils.isEmpty(item.getAsset().getUrl())) {
                // When the guide layout is hidden, iv_photo shows the captured asset if it has a
                // url, and the configured thumbnail otherwise.
                ImageLoader.loadImageWithPlaceholder(getContext(), iv_photo, item.getAsset().getUrl(), R.drawable
                        .ic_capture_default);
            } else {
                //显示缩略图
                String thumbnail_url = ImageLoader.getConfigValue(item.getThumbnail_url());
                ImageLoader.loadImageWithPlaceholder(getContext(), iv_photo, thumbnail_url, R.drawable
                        .ic_capture_default);
            }
        }

        // Set again on every bind so a recycled row reports the item it currently shows.
        tv_look_simple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPreviewClick(item);
            }
        });

    }

    public void setOnPreviewClickListener(OnPreviewClickListener listener) {
        this.listener = listener;
    }

    public interface OnPreviewClickListener {

        void onPreviewClick(ShopOrderAssetWorkflowCommandBean workFlowBean);
    }
}
