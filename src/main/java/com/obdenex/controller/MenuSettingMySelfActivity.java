/*
 * Shows the signed-in user's profile, fetched over HTTP, and lets the user replace the avatar with
 * a camera shot or a gallery pick. onCreate starts a user-info request whose result reaches
 * mHandler, which fills the text views and chooses the avatar from a static per-user bitmap cache,
 * a local file or the remote URL. Tapping the avatar opens a popup whose buttons call takePhoto or
 * selectPhoto; each creates an empty timestamped file and records it in imagePath and
 * mCurrentPhotoFile, which survive recreation through onSaveInstanceState. onActivityResult sends
 * a camera result (PHO) on to cropImage, and every PIC result uploads mCurrentPhotoFile and caches
 * the bitmap under userKey.
 */
package com.obdenex.controller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdenex.R;
import com.obdenex.model.HttpClient;
import com.obdenex.model.HttpEvent.HttpEvent;
import com.obdenex.model.HttpEvent.Http_getUserInfo_Event;
import com.obdenex.model.HttpEvent.Http_uploadImage_Event;
import com.obdenex.utils.ImageUtil;
import com.obdenex.view.SelectPicPopupWindow;
import com.lidroid.xutils.BitmapUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 我的信息
 */
public class MenuSettingMySelfActivity extends BaseActivity {
	/**
	 * Static, so it is shared by every instance of this activity for the life of the process; it
	 * is filled only after an upload is started in onActivityResult and read first in mHandler, so
	 * a just-uploaded avatar shows again without a new download.
	 */
	private static final Map<String, Bitmap> showImage = new HashMap<String, Bitmap>();
	private TextView compony;
	private TextView name, phone, gender, serviceType,gerenziliao,congyexinxi;
	private ImageView avator;
	private Bitmap bimap = null;
	SelectPicPopupWindow menuWindow; // 修改头像窗口
	/**
	 * cropImage also reports back with PIC, so a cropped camera photo takes the same upload branch
	 * as a gallery pick.
	 */
	private static final int PIC = 1; // 图库选取照片
	private static final int PHO = 2; // 拍照得到照片
	private String imagePath; // 保存图片路径
	/**
	 * Evaluated once when the class loads.
	 */
	private static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/cyy928/images/";
	private File mCurrentPhotoFile;
	/**
	 * Set only when a user-info response succeeds, as "avator" plus the mobile number; it is also
	 * kept in the saved state.
	 */
	private String userKey; // 当前用户的头像缓存键
	
	BitmapUtils bitmapUtils;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_setting_myself);
		// userKey is restored only when a path was saved, because both are read under this one
		// check.
		if (savedInstanceState != null && savedInstanceState.getString("imagePath") != null) {
			imagePath = savedInstanceState.getString("imagePath");
			mCurrentPhotoFile = new File(imagePath);
			userKey = savedInstanceState.getString("userKey");
		}
		
		mTitleText = (TextView) findViewById(R.id.tv_title_center);
		mTitleText.setText("我的信息");
		mLeftImage = (ImageView) findViewById(R.id.iv_tools_left);
		gerenziliao=(TextView)findViewById(R.id.gerenziliao);
		name = (TextView) findViewById(R.id.membername);
		phone = (TextView) findViewById(R.id.memberphone);
		gender = (TextView) findViewById(R.id.membergender);
		compony = (TextView) findViewById(R.id.membercompony);
		serviceType = (TextView) findViewById(R.id.memberservicetype);
		avator = (ImageView) findViewById(R.id.iv_myself_avator);
		congyexinxi=(TextView)findViewById(R.id.congyexinxi);
		gerenziliao.setText("个人资料");
		congyexinxi.setText("从业信息");
		bitmapUtils = new BitmapUtils(mContext);
		bitmapUtils.configDefaultLoadingImage(R.drawable.avator_defaultloading);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.avator_defaultload_failed);
		// HttpClient posts its finished event to mHandler, which matches it by
		// REQ_getmyinfo_EVENT.
		Http_getUserInfo_Event event = new Http_getUserInfo_Event(mContext);
		HttpClient httpManager = new HttpClient(mContext, mHandler, event);
		httpManager.start();
		mLeftImage.setOnClickListener(new ReturnImageListener());
		avator.setOnClickListener(new AvatorListener());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The activity may be recreated while the camera or cropper is in front; without this,
		// imagePath would be null when onActivityResult runs.
		outState.putString("imagePath", imagePath);
		outState.putString("userKey", userKey);
	}

	class ReturnImageListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			finish();
		}

	}

	class AvatorListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			menuWindow = new SelectPicPopupWindow(MenuSettingMySelfActivity.this, itemsOnClick);
			menuWindow.showAtLocation(MenuSettingMySelfActivity.this.findViewById(R.id.iv_myself_avator),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Upload requests also report to this handler, but only the user-info event is acted
			// on here.
			if (msg.what == HttpEvent.REQ_getmyinfo_EVENT && msg.obj != null && msg.obj instanceof Http_getUserInfo_Event) {
				Http_getUserInfo_Event event = (Http_getUserInfo_Event) msg.obj;
				if (event.isValid && event.mCode == 200) {
					userKey = "avator" + event.mobile;
					// A cached bitmap wins over both the server URL and the local file.
					Bitmap temp = showImage.get(userKey);
					if (temp != null) {
						avator.setImageBitmap(temp);
					} else {
						String headUrl = event.headUrl;
						// Null, empty and the literal text "null" all count as no URL; the
						// fallback then decodes imagePath, which is set only after a photo was
						// taken or picked, or was restored from saved state.
						if (headUrl == null || headUrl.equals("") || headUrl.equals("null")) {
							// 没有头像地址时使用本地图片
							Bitmap bitmap=null;
							bitmap= NBSBitmapFactoryInstrumentation.decodeFile(imagePath);
							if (bitmap != null) {
								avator.setImageBitmap(bitmap);
							} else {
								bitmapUtils.configDefaultLoadFailedImage(R.drawable.avator_defaultload_failed);
							}
						} else {
							System.out.println("头像地址："+headUrl);
							if (headUrl == null || headUrl.equals("") || headUrl.equals("null")) {
								
							}else{
								try {
									bitmapUtils.display(avator, headUrl);
									
								} catch (Exception e) {
									bitmapUtils
									.configDefaultLoadFailedImage(R.drawable.avator_defaultload_failed);
								}
							}
						}
					}
					name.setText("姓名： " + event.userName);
					phone.setText("手机： " + event.mobile);
					gender.setText("性别： " + event.gender);
					compony.setText("所属公司：  " + event.componyName);
					// Joins the non-null names with commas; ["A","B","C"] gives "A,B,C", while
					// ["A",null,"B"] gives "AB", because a comma is added only when the next entry
					// is non-null.
					StringBuffer sb = new StringBuffer();
					String[] serviceNames = event.serviceName;
					if (serviceNames != null) {
						for (int i = 0; i < serviceNames.length; i++) {
							if (serviceNames[i] != null) {
								sb.append(serviceNames[i]);
								if (serviceNames[i] != null && i + 1 < serviceNames.length && serviceNames[i + 1] != null) {
									sb.append(",");
								}
							}
						}
					}
					serviceType.setText(sb.toString());
				}
			}
		}
	};

	/**
	 * 从系统相册选取
	 */
	private void selectPhoto() {
		try {
			// A fresh timestamped target is made each time; any file already at that path is
			// deleted, and an empty one is created for the picker to write into.
			imagePath = IMAGE_DIR + getPhotoFileName();
			try {
				mCurrentPhotoFile = new File(IMAGE_DIR);
				if (!mCurrentPhotoFile.exists()) {
					mCurrentPhotoFile.mkdirs();
				}
				mCurrentPhotoFile = new File(imagePath);
				if (mCurrentPhotoFile.exists()) {
					mCurrentPhotoFile.delete();
				}
				mCurrentPhotoFile.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// The crop extras ask the picker for a 200x200 square written to EXTRA_OUTPUT and also
			// returned as data; the result arrives as PIC.
			Intent mIntent = new Intent("android.intent.action.GET_CONTENT", null);
			mIntent.setType("image/*");
			mIntent.putExtra("crop", "true");
			mIntent.putExtra("aspectX", 1);
			mIntent.putExtra("aspectY", 1);
			mIntent.putExtra("outputX", 200);
			mIntent.putExtra("outputY", 200);
			mIntent.putExtra("return-data", true);
			mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
			startActivityForResult(mIntent, PIC);
		} catch (Exception e) {
			Toast.makeText(mContext, "系统相册打不开", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	/**
	 * 拍照
	 */
	public void takePhoto() {
		String status = Environment.getExternalStorageState();
		// The camera writes to external storage, so the camera is not launched unless that storage
		// is mounted.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			imagePath = IMAGE_DIR + getPhotoFileName();
			System.out.println(imagePath + " imagePath ");
			try {
				mCurrentPhotoFile = new File(IMAGE_DIR);
				if (!mCurrentPhotoFile.exists()) {
					mCurrentPhotoFile.mkdirs();
				}
				mCurrentPhotoFile = new File(imagePath);
				if (mCurrentPhotoFile.exists()) {
					mCurrentPhotoFile.delete();
				}
				mCurrentPhotoFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
			startActivityForResult(intent, PHO);
		} else {
			Toast.makeText(getApplicationContext(), "存储卡不可用", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 为弹出窗口实现监听类
	 */
	private OnClickListener itemsOnClick = new OnClickListener() {

		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			// The popup is dismissed before either action starts.
			menuWindow.dismiss();
			switch (v.getId()) {

			case R.id.btn_take_photoo:
				takePhoto();
				break;
			case R.id.btn_pick_photoo:
				selectPhoto();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 图片裁剪
	 */
	private void cropImage() {
		try {
			Intent intent = new Intent("com.android.camera.action.CROP");
			// Points the cropper at the file the camera just wrote.
			Uri uri = Uri.parse("file://" + imagePath);
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);
			intent.putExtra("return-data", true);
			startActivityForResult(intent, PIC);
		} catch (Exception e) {
			Toast.makeText(mContext, "裁剪图片出异常", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == PHO) {
				// A camera result is not uploaded directly; it goes through cropping first and
				// returns as PIC.
				cropImage();
			} else if (requestCode == PIC) {
				ImageUtil.compressImage(imagePath, "", false);
				bimap = null;
				if (data != null) {
					// The bitmap returned in the "data" extra is used first; the file on disk is
					// decoded only if that extra is missing.
					bimap = data.getParcelableExtra("data");
				}
				if (bimap == null) {
					bimap = NBSBitmapFactoryInstrumentation.decodeFile(imagePath);
				}
				// uploadAvator returns true as soon as the request starts, so the avatar is shown
				// and cached before the server replies; the upload sends mCurrentPhotoFile, not
				// bimap.
				boolean flag = uploadAvator();
				if (flag && bimap != null) {
					// The view gets a recompressed copy, while the cache keeps the original bimap.
					avator.setImageBitmap(compressImage(bimap));
					showImage.put(userKey, bimap);
				}
			}
		}
	}

	/**
	 * 使用系统当前日期加以调整作为照片的名称
	 */
	private static String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// Fourteen digits from year to second; two photos taken in the same second get the same
		// name, and the callers then delete the earlier file.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		return dateFormat.format(date) + ".jpg";
	}

	private Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		int options = 100;
		// Integer division, so anything under 102400 bytes passes. Each pass encodes at options,
		// then lowers it by 10, so the passes use quality 100, 100, 90, 80 and so on until the
		// output is small enough.
		while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset(); // 重置baos即清空baos
			image.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩options%，把压缩后的数据存放到baos中
			options -= 10; // 每次都减少10
		}
		// The result is decoded from the final JPEG bytes, so the returned bitmap carries the
		// quality loss.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray()); // 把压缩后的数据baos存放到ByteArrayInputStream中
		Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(isBm, null, null); // 把ByteArrayInputStream数据生成图片
		return bitmap;
	}

	/**
	 * 上传头像
	 */
	public boolean uploadAvator() {
		// The flag stays false only if building or starting the request throws.
		boolean flag = false;
		try {
			Http_uploadImage_Event event = new Http_uploadImage_Event(mContext, mCurrentPhotoFile, ".jpg");
			HttpClient httpManager = new HttpClient(mContext, mHandler, event);
			httpManager.start();
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
}
