/*
 * Shows one command group's photo or video thumbnails from its own copy of the bean list, which
 * can end in an "add" placeholder bean (isLocalAdd). getView binds each row, shows or hides the
 * delete and play icons, and re-checks the real item count against maxCount to add or drop the
 * placeholder through setAddButton. Placeholder taps become add requests to the listener. Other
 * taps open a video preview or a full-size image screen, and delete taps are only reported to the
 * listener.
 */
package com.obdenex.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dradavel.ciara.manager.JsonManager;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.manager.VideoProcessManager;
import com.obdenex.setting.entity.PhotoBean;
import com.obdenex.setting.ui.activity.ShowBigImageActivity;
import com.obdenex.task.entity.TaskFlowCommandType;
import com.obdenex.task.ui.activity.TaskVideoPreviewActivity;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskPhotoAdapter extends BaseAdapter {

	private Context context;
	private List<PhotoBean> photos;
	private boolean showAddButton;
	private boolean canDelete;
	private String orderCode;
	private String commandType;
	private int groupPosition;
	private String commandId;

	private OnPhotoActionListener listener;
	private Integer maxCount;

	/**
	 * The beans are copied into a new list, so adding or removing here leaves the caller's list
	 * alone, and a null list gives an empty one. A null maxCount turns off the limit check in
	 * getView.
	 */
	public TaskPhotoAdapter(Context context, String orderCode, String commandType,
			String commandId, List<PhotoBean> photos, int groupPosition, boolean showAddButton,
			boolean canDelete, Integer maxCount, OnPhotoActionListener listener) {
		this.context = context;
		this.orderCode = orderCode;
		this.commandType = commandType;
		this.commandId = commandId;
		this.photos = new ArrayList<>();
		if (photos != null) {
			this.photos.addAll(photos);
		}
		this.groupPosition=groupPosition;
		this.showAddButton = showAddButton;
		if(showAddButton){
			this.photos.add(new PhotoBean(true));
		}
		this.canDelete = canDelete;
		this.maxCount = maxCount;
		this.listener = listener;
	}

	/**
	 * Returns null for null or empty input. Otherwise it returns each non-empty picUrl that
	 * VideoProcessManager is not still processing, so the result can be shorter than photos.
	 */
	private ArrayList<String> collectPicUrls(List<PhotoBean> photos) {
		if (photos == null || photos.isEmpty()) {
			return null;
		}
		ArrayList<String> picUrls = new ArrayList<>();
		// 过滤掉正在截取中的视频压缩地址

		for (PhotoBean photoBean : photos) {
			if (TextUtils.isEmpty(photoBean.getPicUrl())) {
				continue;
			}
			if (VideoProcessManager.getInstance().hasVideoProcess(
					photoBean.getPicUrl())) {
				continue;
			}
			picUrls.add(photoBean.getPicUrl());
		}
		return picUrls;
	}

	private void onItemClick(PhotoBean photoBean, int position, View v) {
		if (photoBean.isLocalAdd()) {//是否为添加按钮
			if (listener != null) {
				// When TaskUtils.isExpired(commandId) is true, a photo is requested for this
				// group; otherwise a video is requested.
				if (TaskUtils.isExpired(commandId)) {
					listener.onAddPhoto(groupPosition);
				} else {
					listener.onAddVideo();
				}
			}
		} else {
			if (TaskFlowCommandType.isVideoType(commandType)) {
				ArrayList<String> picUrls = collectPicUrls(photos);
				if (picUrls == null || picUrls.isEmpty()) {
					return;
				}
				Intent intent = new Intent(context,
						TaskVideoPreviewActivity.class);
				intent.setAction("ORDER_DETAIL");
				intent.putStringArrayListExtra("VIDEO_PATH",
						picUrls);
				// Skipped URLs can push the position past the end: three videos with one still
				// processing give two URLs, so a tap at position 2 is sent as 1.
				if (position >= picUrls.size()) {
					position = picUrls.size() - 1;
				}
				intent.putExtra(
						"COMMAND_PHOTO_POSITION", position);
				context.startActivity(intent);
				return;
			}

			Intent intent = new Intent(context, ShowBigImageActivity.class);
			List<PhotoBean> imageList = new ArrayList<>();
			imageList.addAll(photos);
			// Only real beans become image URLs, while the "photoBeans" extra still serializes the
			// whole list, placeholder included.
			if (showAddButton && photos.get(photos.size() - 1).isLocalAdd()) {
				imageList.remove(photos.size() - 1);
			}
			if (imageList.isEmpty()) {
				return;
			}
			ArrayList<String> images = new ArrayList<>();
			for (PhotoBean photo : imageList) {
				images.add(photo.getPicUrl());
			}
			intent.putExtra("position", position);
			intent.putExtra("photoBeans", JsonManager.toString(photos));
			intent.putStringArrayListExtra("images", images);
			intent.putExtra("orderCode", orderCode);
			context.startActivity(intent);
		}
	}

	/**
	 * Only reports the tap; photos is left unchanged here.
	 */
	private void onDeleteClick(int position, PhotoBean photoBean, View v) {
		if (listener != null) {
			listener.onDeletePhoto(groupPosition,position, photoBean.getId());
		}
	}

	/**
	 * Keeps the placeholder last when the add button is on, so [A, +] becomes [A, B, +]. No redraw
	 * is triggered here.
	 */
	public void addPhoto(PhotoBean photoBean) {
		if(photos.size()==0 || !showAddButton){
			photos.add(photoBean);
		}else{
			photos.add(photos.size() - 1,photoBean);
		}
	}


	/**
	 * Looks only at the last element and adds or removes one placeholder. It notifies only when
	 * the list changed, so repeating the same flag does nothing.
	 */
	public void setAddButton(boolean flag){
		if(flag){//需要添加按钮
			if(photos.isEmpty()){
				photos.add(new PhotoBean(true));
				notifyDataSetChanged();
			}else{
				if(photos.get(photos.size() - 1).isLocalAdd()){
					return;
				}else{
					photos.add(new PhotoBean(true));
					notifyDataSetChanged();
				}
			}
		}else{//不需要添加按钮
			if(photos.isEmpty()){
				return;
			}else{
				if(photos.get(photos.size() - 1).isLocalAdd()){
					photos.remove(photos.size() - 1);
					notifyDataSetChanged();
				}else{
					return;
				}
			}
		}
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView==null) {
			convertView = View.inflate(context,
					R.layout.item_task_info_detail_photo, null);
			ViewHolder holder=new ViewHolder();
			holder.photoView= (ImageView) convertView.findViewById(R.id.iv_photo);
			holder.playView= (ImageView) convertView.findViewById(R.id.iv_play);
			holder.deleteView= (ImageView) convertView.findViewById(R.id.iv_del);
			convertView.setTag(holder);
		}

		ViewHolder holder= (ViewHolder) convertView.getTag();
		if (canDelete) {
			holder.deleteView.setVisibility(View.VISIBLE);
		} else {
			holder.deleteView.setVisibility(View.GONE);
		}
		// Counts real items and keeps the placeholder only while that count is below maxCount.
		// With maxCount 3, [A, B, +] keeps it (3 > 2), but [A, B, C, +] loses it.
		if(showAddButton && maxCount!=null){
			if(photos.size()>0){
				if(photos.get(photos.size() - 1).isLocalAdd()){
					if(maxCount>photos.size()-1){
						setAddButton(true);
					} else {
						setAddButton(false);
					}
				} else {
					if(maxCount>photos.size()){
						setAddButton(true);
					} else {
						setAddButton(false);
					}
				}
			}else{
				setAddButton(true);
			}
		}
		PhotoBean photoBean = photos.get(position);
		if (photoBean.isLocalAdd()) {
			holder.photoView.setImageResource(R.drawable.ic_photo_add);
			holder.photoView.setBackgroundResource(0);
			holder.deleteView.setVisibility(View.GONE);
			holder.playView.setVisibility(View.GONE);
		} else {
			String url = photos.get(position).getPicUrl();
			if(!TextUtils.isEmpty(url)){
				// A URL without "http" is treated as a relative key and prefixed with the stored
				// "qiniuDomain" value plus "/".
				if (!url.contains("http")) {
					String qiniuDomain = SharedPrefHelper.getInstance(
							CyyApplication.getInstance()).getString(
							"qiniuDomain");
					url = qiniuDomain + "/" + url;
				}
				ImageLoader.loadAvatarWithLoading(context, url, holder.photoView);
			}
			holder.photoView.setBackgroundResource(R.color.common_text3);
			if (TaskFlowCommandType.isVideoType(commandType)) {
				holder.playView.setVisibility(View.VISIBLE);
			} else {
				holder.playView.setVisibility(View.GONE);
			}
		}
		// Listeners are reset on every bind because recycled views keep the previous row's
		// listeners; each lambda captures this row's position and bean.
		holder.photoView.setOnClickListener(v -> {
			onItemClick(photoBean, position, v);
		});
		holder.deleteView.setOnClickListener(v -> {
			onDeleteClick(position, photoBean, v);
		});
		return convertView;
	}

	private class ViewHolder{	//界面复用
		public ImageView photoView;
		public ImageView playView;
		public ImageView deleteView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * onAddPhoto gets the group position. onDeletePhoto gets the group position, the item's
	 * position in this adapter and the bean's id.
	 */
	public interface OnPhotoActionListener {
		public void onAddPhoto(int position);

		public void onAddVideo();

		public void onDeletePhoto(int groupPosition,int position, String photoId);
	}
}
