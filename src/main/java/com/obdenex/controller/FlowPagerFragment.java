/*
 * Shows a task's photo steps one per ViewPager page, each displaying either the photo already
 * taken for that step or an example image from the server. Its buttons take a photo, leave, or
 * toggle or delete the shown image. It works on the same TaskFlow object FlowManagerActivity
 * holds, so edits here reach the activity's result. startCamera keeps the photo path in mSavePath,
 * in the IS_SAVE_PATH config and in saved state, so onActivityResult still finds it after
 * recreation. It then compresses the photo, marks the step complete and not uploaded, saves it and
 * clicks exit.
 */
package com.obdenex.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.obdenex.R;
import com.obdenex.model.TaskFlow;
import com.obdenex.utils.ImageUtil;
import com.obdenex.utils.MyDataUtil;
import com.obdenex.view.MyViewPager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.wolfview.PhotoView.PhotoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FlowPagerFragment extends BaseFragment {
	private static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/cyy928/images/";
	/**
	 * Only a cancel click sets this, and nothing in this fragment clears it, so after the first
	 * cancel, page selection stops resetting each step's mCurrentID from
	 * FlowGridFragment.showState.
	 */
	private boolean isCancelBtn = false;// 是否是取消按钮
	private boolean isNewPic = false;// 是否是自己新拍的照片
	
	private MyViewPager mViewPager;
	private Button mExitBtn, mDoneBtn, mCancelBtn;

	private int mStartFlowID;
	private TaskFlow mTaskFlow;
	private String mSavePath;
	/**
	 * Street address from the last known location, filled by getAddress in each onCreate and
	 * passed to ImageUtil.compressImage; it keeps its previous value, initially empty, when no
	 * location is known.
	 */
	public static String address = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_taskflow_pager, null);
		
		mTitleText = (TextView) view.findViewById(R.id.tv_title);
		mViewPager = (MyViewPager) view.findViewById(R.id.viewpager);
		mViewPager.setScanScroll(true);
		
		mExitBtn = (Button) view.findViewById(R.id.btn_exit);
		mExitBtn.setOnClickListener(this);
		
		mDoneBtn = (Button) view.findViewById(R.id.btn_done);
		mDoneBtn.setOnClickListener(this);
		
		mCancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		mCancelBtn.setOnClickListener(this);
		
		return view;
	}

	/**
	 * With no sub-flows the task flow itself is the only step, so every position maps to it,
	 * matching getCount's single page.
	 */
	private TaskFlow getFlow(int position) {
		return mTaskFlow.mSubFlows.size() == 0 ? mTaskFlow : mTaskFlow.mSubFlows.get(position);
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.btn_done:
			// 打开系统照相机
			startCamera();
			break;
			
		case R.id.btn_exit:
			// With sub-flows it removes itself and pops the back stack; without them it is the
			// fragment FlowManagerActivity placed directly, so the activity is finished and
			// returns the task flow.
			if (mTaskFlow.mSubFlows.size() > 0) {
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				transaction.remove(this);
				transaction.commit();
				getFragmentManager().popBackStack();
			} else {
				mActivity.finish();
			}
			break;
			
		case R.id.btn_cancel:
			isCancelBtn = true;
			int currSel = mViewPager.getCurrentItem();
			TaskFlow mFlow = getFlow(currSel);
			// isNewPic is set when a completed flow has no example image URL; it is cleared again
			// when another page is selected.
			if (isNewPic) {
				// 退出流程
				if (mTaskFlow.mSubFlows.size() > 0) {
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
					transaction.remove(this);
					transaction.commit();
					getFragmentManager().popBackStack();
				} else {
					mActivity.finish();
				}
				
				// 数据库
				DbUtils db = MyDataUtil.getDBUtils(getActivity());
				try {
					Log.i("TaskDoingFragment", "FlowPagerFragment--->删除手动添加任务流程-");
					// The step leaves both the database and the shared list, then currSel is
					// clamped to the new last index: with three steps and the third deleted,
					// currSel 2 becomes 1.
					db.delete(mFlow);
					mTaskFlow.mSubFlows.remove(mFlow);
					if (currSel > 0 && currSel >= mTaskFlow.mSubFlows.size()) {
						currSel = mTaskFlow.mSubFlows.size() - 1;
					}
				} catch (DbException e) {
					e.printStackTrace();
					Log.i("TaskDoingFragment", "FlowPagerFragment--->删除手动添加任务流程异常-");
				}
			} else {
				// 照片规范和拍照帮助
				if (mFlow.mCurrentID == 0) {
					// Toggles between the step's own photo (0) and the example image (1);
					// instantiateItem and the button label both read this value.
					mFlow.mCurrentID = 1;
				} else {
					mFlow.mCurrentID = 0;
				}
			}
			
			// The selected page does not change, so onPageSelected is called directly to update
			// the title and buttons for the rebuilt page.
			mAdapter.notifyDataSetChanged();
			mListener.onPageSelected(currSel);
			break;
			
		default:
			break;
		}
	}
	
	
	private PagerAdapter mAdapter = new PagerAdapter() {
		// Counts how many upcoming getItemPosition calls report POSITION_NONE; each
		// notifyDataSetChanged resets it to the page count.
		private int mChildCount = 0;
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			return mTaskFlow.mSubFlows.size() == 0 ? 1 : mTaskFlow.mSubFlows.size();
		}
		
		@Override
		public void notifyDataSetChanged() {
			mChildCount = getCount();
			super.notifyDataSetChanged();
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes ViewPager destroy and re-create each existing page so a new
			// photo or mCurrentID is redrawn; the default answer would keep the old views.
			if (mChildCount > 0) {
				mChildCount--;
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}
		
		@Override
		public Object instantiateItem(View container, int position) {
			System.out.println("instantiateItem---->" + (position + 1));
			View v = View.inflate(mActivity, R.layout.taskflow_pageritem, null);
			PhotoView image = (PhotoView) v.findViewById(R.id.iv_image);
			((ViewPager) container).addView(v, 0);
			
			TaskFlow mFlow = getFlow(position);
			BitmapUtils bit = new BitmapUtils(mActivity);
			// A completed step with mCurrentID 0 shows the local photo at mFlowContent; otherwise
			// the example is loaded from the configured server host plus mImageUrl.
			if (mFlow.isComplete && mFlow.mCurrentID == 0) {
				bit.display(image, mFlow.mFlowContent);
			} else {
				String imagePath = "http://" + MyDataUtil.getUrl(mActivity) + mFlow.mImageUrl;
				System.err.println("示例图片--->大图：" + imagePath);
				bit.display(image, imagePath);
			}
			
			return v;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			System.out.println("destroyItem---->" + (position + 1));
			((ViewPager) container).removeView((View) object);
		}
	};
	
	private ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int position) {
			TaskFlow mFlow = getFlow(position);
			isNewPic = false;
			
			// Unless cancel has been pressed, the display mode follows FlowGridFragment.showState:
			// true shows the taken photo (0), false the example (1).
			if (FlowGridFragment.showState && !isCancelBtn) {
				mFlow.mCurrentID=0;
			} else if(!FlowGridFragment.showState && !isCancelBtn){
				mFlow.mCurrentID=1;
			}

			mTitleText.setText("照片规范：\n" + mFlow.mImageDesc);
			if (mFlow.isComplete) {
				mDoneBtn.setText("重新拍照");
				mCancelBtn.setVisibility(View.VISIBLE);
				Log.i("TaskDoingFragment", "FlowPagerFragment--->mCurrentID:"+mFlow.mCurrentID);
				// A completed step without an example URL has no example to show, so the cancel
				// button becomes a red delete button.
				if(TextUtils.isEmpty(mFlow.mImageUrl)) {
					mCancelBtn.setBackgroundResource(R.drawable.common_button_red);
					mCancelBtn.setTextColor(getActivity().getResources().getColor(R.color.common_color_white));
					mCancelBtn.setText("删除");
					isNewPic = true;
				} else {
					//调用系统相机拍照显示：拍照帮助按钮、已拍照片按钮
					if(mFlow.mCurrentID == 0){
						mCancelBtn.setText("拍照帮助");
					} else {
						mCancelBtn.setText("已拍照片");
					}
				}
			} else {
				mDoneBtn.setText("立即拍照");
				mCancelBtn.setVisibility(View.GONE);
			}
			
			// The photo specification text is hidden only while a completed step shows its own
			// photo.
			if (mFlow.mCurrentID != 1 && mFlow.isComplete) {
				mTitleText.setVisibility(View.GONE);
			} else {
				mTitleText.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
			
		}
	};
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// This runs after the activity's onCreate has set these fields; the TaskFlow reference is
		// shared, not copied.
		mStartFlowID = ((FlowManagerActivity) mActivity).mStartFlowID;
		mTaskFlow = ((FlowManagerActivity) mActivity).mTaskFlow;
		
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(mListener);
		// The listener is called by hand because setCurrentItem does not report a page that is
		// already selected, such as page 0 on a fresh pager; the parent flow's mCurrentID serves
		// as the starting page.
		mListener.onPageSelected(mTaskFlow.mCurrentID);
		mViewPager.setCurrentItem(mTaskFlow.mCurrentID);
	}
	
	/*
	 * 调用系统相机拍照返回回调 
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			try {
				Log.i("TaskDoingFragment", "FlowPagerFragment--->requestCode:"+requestCode+",resultCode:"+resultCode+",mSavePath:"+mSavePath+",address:"+address);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			if (TextUtils.isEmpty(mSavePath)) {
				Toast.makeText(getActivity(), "无效的照片，请重拍！", Toast.LENGTH_LONG).show();
			} else {
				// requestCode is the page index startCamera passed, so the photo goes to the step
				// that was showing when the camera opened.
				TaskFlow mFlow = getFlow(requestCode);
				
				try {
					ImageUtil.compressImage(mSavePath,address,true);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "图片压缩异常,请重新拍照", Toast.LENGTH_LONG).show();
					// A failed compression leaves the step unchanged so it can be retaken.
					return;
				}
				
				mFlow.mFlowContent = mSavePath;
				mFlow.isComplete = true;
				mFlow.isUpload = false;
				
				MyDataUtil.saveOrUpdate(mActivity, mFlow);
				
				mAdapter.notifyDataSetChanged();
				mListener.onPageSelected(requestCode);
				// The programmatic click closes the pager, or the activity, once the photo is
				// stored.
				mExitBtn.performClick();
			}
		}
	}

	private static String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// Names have one-second resolution; a second photo in the same second reuses the name, and
		// startCamera deletes the older file first.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		return dateFormat.format(date) + ".jpg";
	}

	private void startCamera() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				// 用于保存调用相机拍照后所生成的文件
				mSavePath = IMAGE_DIR + getPhotoFileName();
				
				File folder = new File(IMAGE_DIR);
				if (!folder.exists()) {
					folder.mkdirs();
				}
				
				File mFile = new File(mSavePath);
				if (mFile.exists()) {
					mFile.delete();
				}
				
				mFile.createNewFile();
				
				if(getActivity()!=null) {
					// The config copy lets onCreate recover the path when the fragment is
					// re-created without a saved bundle while the camera is in front.
					MyDataUtil.setConfig(getActivity(), "IS_SAVE_PATH", mSavePath);
				}
				
				// 跳转到调用系统相机
				Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
				startActivityForResult(mIntent, mViewPager.getCurrentItem());
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(mActivity, "系统相机打不开", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(mActivity, "系统SD卡找不到", Toast.LENGTH_LONG).show();
		}
	}
	
	private void getAddress() {
		MyMainApplicaton mApp = MyMainApplicaton.getInstance();
		BDLocation loc = mApp.mLocationClient.getLastKnownLocation();
		if (loc != null) {
			address = loc.getAddrStr();
			System.err.println("地址：" + address);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("TaskDoingFragment", "FlowPagerFragment--->onCreate");
		// A saved bundle takes precedence; otherwise the path startCamera stored in config is
		// used, if any.
		if(savedInstanceState != null) {
			String savePath = savedInstanceState.getString("mSavePath");
			mSavePath = savePath;
			MyMainApplicaton.locationAddress = savedInstanceState.getString("locationAddress");
			Log.i("TaskDoingFragment", "FlowPagerFragment--->调用系统相机销毁View，重新获取销毁前的值："+savePath+",mSavePath："+mSavePath);
		} else {
			if(getActivity()!=null) {
				String savePath = MyDataUtil.getConfig(getActivity(), "IS_SAVE_PATH");
				if(!TextUtils.isEmpty(savePath)) {
					mSavePath = savePath;
					Log.i("TaskDoingFragment", "FlowPagerFragment--->调用系统相机销毁View，重新获取销毁前的值："+mSavePath);
				}
			}
		}
		
		getAddress();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		Log.i("TaskDoingFragment", "FlowPagerFragment--->onSaveInstanceState");
		outState.putString("mSavePath", mSavePath);

		outState.putString("locationAddress", MyMainApplicaton.locationAddress);
	}	
}
