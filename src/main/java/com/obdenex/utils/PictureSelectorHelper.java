/*
 * Opens the PictureSelector image picker or camera from an Activity or a Fragment, always for a
 * single image. All results come back under the same request code, so the result handler must
 * check REQUEST_CODE_PICK_IMAGE. The gallery variants load thumbnails through GlideImageEngine.
 */
package com.obdenex.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.style.PictureSelectorStyle;

/**
 * 图片选择器工具类
 */
public class PictureSelectorHelper {
	/**
	 * 请求码，拍照或选择图片的时候，回调的判断值
	 */
	public static final int REQUEST_CODE_PICK_IMAGE = 25;

	/**
	 * 选择图片，单选
	 */
	public static void openGallery2(Activity activity) {
		// The minimal gallery setup, which leaves camera entry, GIFs and size filtering at the
		// library defaults.
		PictureSelector.create(activity)
			.openGallery(SelectMimeType.ofImage())
			.setImageEngine(GlideImageEngine.getInstance())
			.setSelectionMode(SelectModeConfig.SINGLE)//多选 or 单选
			.forResult(REQUEST_CODE_PICK_IMAGE);
	}

	/**
	 * 选择图片，是否显示照相功能
	 */
	public static void openGalleryOptionalCamera(Activity activity, boolean isHideTakePhoto) {
		// Passing true for isHideTakePhoto removes the camera entry from the grid.
		PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
		PictureSelector.create(activity)
			.openGallery(SelectMimeType.ofImage())
			.setImageEngine(GlideImageEngine.getInstance())
			.setSelectorUIStyle(selectorStyle)
			.isDisplayCamera(!isHideTakePhoto)//是否显示照相功能
			.setSelectionMode(SelectModeConfig.SINGLE)//多选 or 单选
			.isGif(false)
			.isFilterSizeDuration(true)//过滤大小/时长
			.forResult(REQUEST_CODE_PICK_IMAGE);
	}

	/**
	 * 在 Fragment 中选择图片，单选
	 */
	public static void openGalleryFromFragment(Fragment fragment) {
		PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
		// Loads the gallery page by page, with GIFs excluded and the size and duration filter on.
		PictureSelector.create(fragment)
			.openGallery(SelectMimeType.ofImage())
			.setImageEngine(GlideImageEngine.getInstance())
			.setSelectorUIStyle(selectorStyle)
			.setSelectionMode(SelectModeConfig.SINGLE)//多选 or 单选
			.isPageStrategy(true,true)//分页模式
			.isFilterSizeDuration(true)//过滤大小/时长
			.isGif(false)//是否显示gif
			.forResult(REQUEST_CODE_PICK_IMAGE);
	}

	/**
	 * 打开拍照
	 */
	public static void openCamera2(Activity activity) {
		// Opens only the camera, with no gallery, and returns the photo under the shared request
		// code.
		PictureSelector.create(activity)
			.openCamera(SelectMimeType.ofImage())
			.forResultActivity(REQUEST_CODE_PICK_IMAGE);
	}

	/**
	 * 拍照功能
	 */
	public static void openCameraFromFragment(Fragment fragment) {
		PictureSelector.create(fragment)
			.openCamera(SelectMimeType.ofImage())
			.isCameraAroundState(true)
			.forResultActivity(REQUEST_CODE_PICK_IMAGE);
	}
}
