/*
 * Shows the sub-flows of the activity's current TaskFlow as a photo grid. Tapping an incomplete
 * cell starts the system camera, and tapping a completed cell opens the activity's fragment 2. The
 * fragment shares the TaskFlow object with FlowManagerActivity, writes changes back to it and
 * saves sub-flows through MyDataUtil. Each onResume drops an unused trailing placeholder and
 * appends a fresh one, so the last cell becomes an empty "add photo" entry. The pending photo path
 * and tapped position are kept both in the instance bundle and in MyDataUtil config, so a camera
 * round trip survives recreation of the fragment.
 */
package com.obdenex.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.obdenex.R;
import com.obdenex.model.TaskFlow;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.ImageUtil;
import com.obdenex.utils.MyDataUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FlowGridFragment extends BaseFragment {

	/**
	 * Static, so the value outlives this instance; the help icon sets it to false before opening
	 * fragment 2, and a completed cell sets it to true.
	 */
	public static boolean showState = true;
	/**
	 * Set true once a view has been created; nothing in this class resets it.
	 */
	public static boolean isInit = false;
	private GridView mGridView;
	private Button mStatusBtn;

	/**
	 * startCamera writes photos under this external-storage folder and creates it on demand.
	 */
	private static final String IMAGE_DIR = Environment
			.getExternalStorageDirectory() + "/cyy928/images/";

	private TaskFlow mTaskFlow;
	private String mSavePath;
	/**
	 * Static last-known address text, filled by getAddress and passed to ImageUtil.compressImage
	 * with each new photo.
	 */
	public static String address = "";
	
	/**
	 * Grid index last tapped; it is restored after recreation and onResume scrolls back to it.
	 */
	private int clickPosition = 0;
	/**
	 * Number of sub-flows the status button counts as the total; onResume sets it before
	 * createNewTaskFlow appends the placeholder, so the placeholder is not counted.
	 */
	private int mTaskFlowSize;
	/**
	 * Set by onSaveInstanceState; when true, onActivityCreated reloads the flow from the database
	 * instead of using the activity's copy.
	 */
	private boolean isDestroy = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		isInit = true;
		View view = inflater.inflate(R.layout.fragment_taskflow_grid, null);

		mTitleText = (TextView) view.findViewById(R.id.tv_title_center);
		mLeftImage = (ImageView) view.findViewById(R.id.iv_tools_left);
		mLeftImage.setOnClickListener(this);
		mStatusBtn = (Button) view.findViewById(R.id.iv_tools_right);
		mStatusBtn.setOnClickListener(this);
		mGridView = (GridView) view.findViewById(R.id.grid_flow);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i("TaskDoingFragment", "FlowGridFragment--->onActivityCreated---mSavePath:"+mSavePath+",isDestroy:"+isDestroy);
		// After saved state, the flow is re-queried by task id, and the first result is also
		// written back to the activity so both hold the same object. An id of zero or less, or a
		// DbException, falls back to the activity's TaskFlow.
		if(isDestroy){
			Log.d("TaskDoingFragment", "FlowGridFragment--->onActivityCreated读取本地数据库");
			try {
				int taskId = ((FlowManagerActivity)mActivity).mTaskFlow.mTaskID;
				Log.d("TaskDoingFragment", "FlowGridFragment--->onActivityCreated--taskId："+taskId);				
			if(taskId>0){
					mTaskFlow = (TaskFlow) NewMainCenterFragment.getFlowList(taskId, taskId, getActivity()).get(0);
					((FlowManagerActivity)mActivity).mTaskFlow = mTaskFlow;
				}else{
					mTaskFlow = ((FlowManagerActivity) mActivity).mTaskFlow;
				}
			} catch (DbException e) {
				e.printStackTrace();
				Log.d("TaskDoingFragment", "FlowGridFragment--->onActivityCreated读取本地数据库异常");
				mTaskFlow = ((FlowManagerActivity) mActivity).mTaskFlow;
			}
		}else{
			mTaskFlow = ((FlowManagerActivity) mActivity).mTaskFlow;
		}
		mTaskFlowSize = mTaskFlow.mSubFlows.size();
		mTitleText.setText(mTaskFlow.mFlowName);
		mGridView.setAdapter(mAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("TaskDoingFragment", "FlowGridFragment--->onCreate,mSavePath:"+mSavePath+",clickPosition:"+clickPosition);
		// A non-null bundle means the fragment is being rebuilt, and the path, position and
		// location address come back from what onSaveInstanceState stored.
		if (savedInstanceState != null) {
			String path = savedInstanceState.getString("mSavePath");
			clickPosition = savedInstanceState.getInt("clickPosition");
			MyMainApplicaton.locationAddress = savedInstanceState.getString("locationAddress");
			mSavePath = path;
			Log.i("TaskDoingFragment", "FlowGridFragment--->调用系统相机销毁View，重新获取销毁前的值："+path+",mSavePath:"+mSavePath);
		}else{
			// Without a bundle, the fragment falls back to the values startCamera wrote to config;
			// an empty stored path leaves mSavePath unchanged.
			isDestroy = false;
			if (getActivity() != null) {
				String path = MyDataUtil.getConfig(getActivity(),
						"IS_SAVE_PATH");
				clickPosition = MyDataUtil.getConfig(getActivity()).getInt("clickPosition", 0);
				if (!TextUtils.isEmpty(path)) {
					mSavePath = path;
					Log.i("TaskDoingFragment", "getActivity()--->" + mSavePath+",clickPosition："+clickPosition);
				}
			}
		}
		getAddress();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("TaskDoingFragment", "FlowGridFragment--->onResume--"+mTaskFlow.mSubFlows.size()+",clickPosition:"+clickPosition);
		// Re-reads the activity's TaskFlow, then removes and re-adds the trailing placeholder. For
		// example, with 5 sub-flows whose last is an empty placeholder, the delete leaves 4 and
		// mTaskFlowSize 4. The create step then appends a 5th, so the grid shows 5 cells and the
		// button reads x/4.
		mTaskFlow = ((FlowManagerActivity) mActivity).mTaskFlow;
		mTaskFlowSize = mTaskFlow.mSubFlows.size();
		deleteNewTaskFlow();
		createNewTaskFlow();
		mGridView.setAdapter(mAdapter);
		mGridView.requestFocus();
		mGridView.setSelection(clickPosition);
		mAdapter.notifyDataSetChanged();
		updateStatusBtn();
	}

	/**
	 * Counts completed entries among the first mTaskFlowSize sub-flows. The button is enabled and
	 * the parent marked complete only when every one is done, so 3 of 4 done gives "完成 3/4" and a
	 * disabled button.
	 */
	private void updateStatusBtn() {
		if(mTaskFlow == null || mTaskFlow.mSubFlows == null || mTaskFlow.mSubFlows.size() == 0){
			return;
		}
		int total = mTaskFlowSize;
		int current = 0;
		for (int i = 0; i < total; i++) {
			TaskFlow subFlow = mTaskFlow.mSubFlows.get(i);
			if (subFlow.isComplete) {
				current++;
			}
		}
		if (current >= total) {
			mTaskFlow.isComplete = true;
			mStatusBtn.setEnabled(true);
		} else {
			mTaskFlow.isComplete = false;
			mStatusBtn.setEnabled(false);
		}
		Log.i("TaskDoingFragment", "FlowGridFragment--->current："+current+"-total:"+total);
		mStatusBtn.setText("完成 " + current + "/" + total);
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		// Both toolbar buttons act the same: they drop the unused placeholder, close the activity
		// and reset the stored position to 0.
		case R.id.iv_tools_left:
			deleteNewTaskFlow();
			mActivity.finish();
			MyDataUtil.setConfig(getActivity(), "clickPosition", 0);
			break;
		case R.id.iv_tools_right:

			deleteNewTaskFlow();
			mActivity.finish();
			MyDataUtil.setConfig(getActivity(), "clickPosition", 0);
			break;
		}

	}

	/**
	 * Lays out two cells per row. Width is half of the screen width minus 30 density units, and
	 * height is width plus 32 units. With screen width 1080 and density 3 this gives (1080-90)/2 =
	 * 495 wide and 495+96 = 591 high.
	 */
	private LinearLayout.LayoutParams getLayoutParams() {
		int width = ActivityUtil.getScreenWidth(mActivity);
		int denisty = ActivityUtil.getDensity(mActivity);
		width = (width - 30 * denisty) / 2;
		int height = width + 32 * denisty;
		return new LinearLayout.LayoutParams(width, height);
	}

	/**
	 * Reads mTaskFlow.mSubFlows directly, so it needs mTaskFlow set by onActivityCreated first;
	 * getItem returns the position and getItemId returns 0.
	 */
	private BaseAdapter mAdapter = new BaseAdapter() {

		@Override
		public View getView(final int index, View view, ViewGroup container) {
			ViewHloder viewHloder = null;
			// Recycled cells keep their holder in the view tag, and the fixed cell size is applied
			// only when a cell is first inflated.
			if (view == null) {
				view = View.inflate(mActivity, R.layout.taskflow_griditem, null);
				viewHloder = new ViewHloder();
				viewHloder.mLayout = (RelativeLayout) view
						.findViewById(R.id.layout_flow);
				viewHloder.title = (TextView) view.findViewById(R.id.tv_title);
				viewHloder.image = (ImageView) view
						.findViewById(R.id.iv_image);
				viewHloder.example = (ImageView) view
						.findViewById(R.id.iv_example);
				viewHloder.iv_image_help = (ImageView) view
						.findViewById(R.id.iv_image_help);
				viewHloder.mLayout.setLayoutParams(getLayoutParams());
				view.setTag(viewHloder);
			} else {
				viewHloder = (ViewHloder) view.getTag();
			}

			// The last cell is the "add photo" placeholder
			if (index == mTaskFlow.mSubFlows.size() - 1) {
				// The placeholder hides the title, help and example views, but its click still
				// reaches the cell handler below; being incomplete, it starts the camera.
				viewHloder.image.setImageResource(R.drawable.icon_flow_add);
				viewHloder.iv_image_help.setVisibility(View.GONE);
				viewHloder.title.setVisibility(View.GONE);
				viewHloder.example.setVisibility(View.GONE);
			} else {
				TaskFlow mFlow = mTaskFlow.mSubFlows.get(index);
				viewHloder.title.setVisibility(View.VISIBLE);
				viewHloder.iv_image_help.setVisibility(View.VISIBLE);
				viewHloder.title.setText((index + 1) + "." + mFlow.mFlowName);

				BitmapUtils bitmapUtils = new BitmapUtils(mActivity);
				viewHloder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

				// A completed cell shows the captured local file from mFlowContent; the help icon
				// stays visible only when description, image URL and sample URL are all present.
				if (mFlow.isComplete) {
					if (TextUtils.isEmpty(mFlow.mImageDesc)
							|| TextUtils.isEmpty(mFlow.mImageUrl)
							|| TextUtils.isEmpty(mFlow.mSubImageUrl)) {
						viewHloder.iv_image_help.setVisibility(View.GONE);
					}
					viewHloder.example.setVisibility(View.GONE);
					bitmapUtils.display(viewHloder.image, mFlow.mFlowContent);

				} else {
					// An incomplete cell shows the example badge and loads the sample image from
					// the configured host plus mSubImageUrl.
					viewHloder.example.setVisibility(View.VISIBLE);
					String url = "http://"+MyDataUtil.getUrl(mActivity)+mFlow.mSubImageUrl;
					System.err.println("图片地址："+mFlow.mSubImageUrl);
				    bitmapUtils.display(viewHloder.image,url);
				}
				// Opens fragment 2 like a completed-cell tap, but with showState false; both store
				// the cell index in mCurrentID.
				viewHloder.iv_image_help.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						NBSEventTrace.onClickEvent(v);
						FragmentTransaction transaction = getFragmentManager()
								.beginTransaction();
						transaction.replace(R.id.fl_center,
								((FlowManagerActivity) mActivity)
										.getFragment(2));
						transaction.addToBackStack(null);
						transaction.commit();
						mTaskFlow.mCurrentID = index;
						showState = false;
						clickPosition = index;
					}
				});
			}


			// A completed flow opens fragment 2. Otherwise the camera starts with the cell index
			// as request code, which onActivityResult uses to find the flow again.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
					clickPosition = index;
					TaskFlow mFlow = getFlow(index);
					if (mFlow.isComplete) {
						FragmentTransaction transaction = getFragmentManager()
								.beginTransaction();
						transaction.replace(R.id.fl_center,
								((FlowManagerActivity) mActivity)
										.getFragment(2));
						transaction.addToBackStack(null);
						transaction.commit();
						mTaskFlow.mCurrentID = index;
						showState = true;
					} else {
						startCamera(index);
					}
				}
			});

			return view;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return mTaskFlow.mSubFlows.size();
		}
	};

	/**
	 * Appends a blank SHOOT sub-flow modeled on entry mTaskFlowSize-1, copying its task and parent
	 * ids, so mTaskFlowSize must be at least 1. Its addNewPicId plus one becomes both the new id
	 * and the name suffix: an entry with addNewPicId 2 yields "新增照片3" with addNewPicId 3.
	 */
	private void createNewTaskFlow() {

		int id = mTaskFlow.mSubFlows.get(mTaskFlowSize - 1).addNewPicId;
		id++;		
		TaskFlow taskFlow = new TaskFlow();
		taskFlow.mFlowType = "SHOOT";
		taskFlow.isHasChlid = false;
		taskFlow.addNewPicId = id;
		taskFlow.mFlowName = "新增照片" + id;
		taskFlow.isUpload = false;
		taskFlow.isComplete = false;
		taskFlow.mTaskID = mTaskFlow.mSubFlows.get(mTaskFlowSize - 1).mTaskID;
		taskFlow.mImageUrl = "";
		taskFlow.mSubImageUrl = "";
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.getDefault());
		
		// The 14-digit yyyyMMddHHmmss stamp fits in a long and serves as the flow id, so two flows
		// created in the same second get equal ids.
		taskFlow.mFLowID = Long.parseLong(dateFormat.format(date)); 
		
		taskFlow.mParentID = mTaskFlow.mSubFlows.get(mTaskFlowSize - 1).mParentID;
		mTaskFlow.mSubFlows.add(taskFlow);	
		
		MyDataUtil.saveBindingId(mActivity, taskFlow);
		Log.i("TaskDoingFragment", "FlowGridFragment--->增加成功："+mTaskFlow.mSubFlows.size());
	}

	/**
	 * Removes the last sub-flow from the database and the list only when it has no photo and both
	 * image URLs are empty. "No photo" means mFlowContent is empty or the text "null"; this is how
	 * an added placeholder differs from a required shot. A delete failure is logged and the list
	 * left as is.
	 */
	private void deleteNewTaskFlow() {
		Log.i("TaskDoingFragment", "FlowGridFragment--->deleteNewTaskFlow");
		// The guard checks mTaskFlowSize, but the entry examined is the actual last element of the
		// list.
		if (mTaskFlowSize > 0) {
			TaskFlow taskFlow = mTaskFlow.mSubFlows.get(mTaskFlow.mSubFlows.size() - 1);
			if (taskFlow != null) {
				Log.i("TaskDoingFragment", "FlowGridFragment--->mFlowContent:"+taskFlow.mFlowContent);
				if (!TextUtils.isEmpty(taskFlow.mFlowContent)&&!("null".equals(taskFlow.mFlowContent))) {
					Log.i("TaskDoingFragment", "FlowGridFragment--->没有需要删除的任务-");
					return;
				}
				String mImageUrl = taskFlow.mImageUrl;
				String mSubImageUrl = taskFlow.mSubImageUrl;
				Log.i("TaskDoingFragment", "FlowGridFragment--->mImageUrl:"+mImageUrl+"----mSubImageUrl:"+mSubImageUrl);
				if (TextUtils.isEmpty(mImageUrl)
						&& TextUtils.isEmpty(mSubImageUrl)) {
					DbUtils dbUtils = MyDataUtil.getDBUtils(getActivity());
					try {
						Log.i("TaskDoingFragment", "FlowGridFragment--->删除手动添加任务流程-");
						dbUtils.delete(taskFlow);
						mTaskFlow.mSubFlows.remove(taskFlow);
						mTaskFlowSize = mTaskFlow.mSubFlows.size();
					} catch (DbException e) {
						e.printStackTrace();
						Log.i("TaskDoingFragment", "FlowGridFragment--->删除手动添加任务流程异常-");
					}
				}else{
					Log.i("TaskDoingFragment", "FlowGridFragment--->必须的拍照，不能删除");
				}
			}
		}
	}

	/**
	 * Names have one-second resolution, so two shots within a second share a name and startCamera
	 * deletes the earlier file.
	 */
	private static String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",
				Locale.getDefault());
		return dateFormat.format(date) + ".jpg";
	}

	/**
	 * Needs mounted external storage. It creates the folder and an empty target file, then stores
	 * path and position in config before launching so onCreate can recover them. The file URI goes
	 * out as EXTRA_OUTPUT, and any exception shows a toast instead of the camera.
	 */
	private void startCamera(int requestCode) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				mSavePath = (IMAGE_DIR) + getPhotoFileName();
				File mkPath = new File(IMAGE_DIR);
				if (!mkPath.exists()) {
					mkPath.mkdirs();
				}
				File file = new File(mSavePath);
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();
				if (getActivity() != null) {
					MyDataUtil.setConfig(getActivity(),
							"IS_SAVE_PATH", mSavePath);
					MyDataUtil.setConfig(getActivity(), "clickPosition", clickPosition);
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				startActivityForResult(intent, requestCode);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(mActivity, "系统相机打不开", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(mActivity, "系统SD卡找不到", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Uses only the location client's cached fix; when there is none, address keeps its previous
	 * value.
	 */
	private void getAddress() {
		MyMainApplicaton mApplicaton = MyMainApplicaton.getInstance();
		BDLocation location = mApplicaton.mLocationClient
				.getLastKnownLocation();
		if (location != null) {
			address = location.getAddrStr();
			Log.i("TaskDoingFragment", "FlowGridFragment--->地址："+address);
		}
	}

	/**
	 * With an empty list the parent flow itself is returned, so a photo result is recorded on it.
	 */
	private TaskFlow getFlow(int index) {
		Log.i("TaskDoingFragment", "FlowGridFragment--->总数量"+mTaskFlow.mSubFlows.size());
		return (mTaskFlow.mSubFlows.size() == 0) ? mTaskFlow
				: mTaskFlow.mSubFlows.get(index);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			try {
				Log.i("TaskDoingFragment", "FlowGridFragment--->requestCode:"+requestCode+",resultCode:"+resultCode+",mSavePath:"+mSavePath+",address:"+address);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (TextUtils.isEmpty(mSavePath)) {
				Toast.makeText(getActivity(), "无效的照片，请重拍！",
						Toast.LENGTH_LONG).show();
				return;
			}

			// If compression with the address throws, the flow stays incomplete. Only after
			// success is the path stored, the flow flagged complete and not uploaded, and saved;
			// the grid refreshes in the onResume that follows.
			TaskFlow mFlow = getFlow(requestCode);
			try {
				ImageUtil.compressImage(mSavePath, address, true);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "图片压缩异常,请重新拍照", Toast.LENGTH_LONG)
						.show();
				return;
			}
			mFlow.mFlowContent = mSavePath;
			mFlow.isComplete = true;
			mFlow.isUpload = false;
			MyDataUtil.saveOrUpdate(mActivity, mFlow);
			Log.i("TaskDoingFragment", "FlowGridFragment--->更新界面");
		}
	}
	
	/**
	 * Also sets isDestroy, so a later onActivityCreated on this instance reloads from the
	 * database.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d("TaskDoingFragment", "FlowGridFragment--->onSaveInstanceState");
		outState.putString("mSavePath", mSavePath);
		outState.putString("locationAddress", MyMainApplicaton.locationAddress);
		outState.putInt("clickPosition", clickPosition);
		isDestroy = true;
	}
	
	/**
	 * Caches one grid cell's child views so getView skips repeated lookups.
	 */
	private class ViewHloder {
		public RelativeLayout mLayout;
		public TextView title;
		public ImageView image;
		public ImageView example;
		public ImageView iv_image_help;
	}

}
