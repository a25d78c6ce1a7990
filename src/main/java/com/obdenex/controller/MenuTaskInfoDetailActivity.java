/*
 * Shows one task's details from a Requests object passed in the launching intent under "requests",
 * filling the status, number, type, vehicle, address and time fields, a progress bar and a
 * horizontal strip of pictures. onCreate maps the status through changeStatus, filters the
 * request's picture addresses into one list, and hands that list both to
 * HorizontalScrollViewAdapter for MyHorizontalScrollView and to the image array. Tapping a strip
 * item opens MenuSeetingShowBigActivity with that array and the tapped index, so array order must
 * match strip order. The adapter loads pictures through the activity's bitmapUtils, which onCreate
 * creates before the strip is filled.
 */
package com.obdenex.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.obdenex.R;
import com.obdenex.model.Assets;
import com.obdenex.model.Requests;
import com.obdenex.view.MyHorizontalScrollView;
import com.obdenex.view.MyProgressBar;
import com.lidroid.xutils.BitmapUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心任务详情
 */
public class MenuTaskInfoDetailActivity extends BaseActivity {

	private TextView taskstatus,taskid,tasktype,taskbrand,taskaddress,taskdatetime,taskinfodetailifshowtextView;
	Requests requests ;
	private MyHorizontalScrollView mHorizontalScrollView;
	/**
	 * Created only when the request carries a picture list.
	 */
	private HorizontalScrollViewAdapter mAdapter;
	private MyProgressBar progressBar1;
	BitmapUtils bitmapUtils; 
	private LinearLayout uploadLinearLayout;
	public List<Assets> reqURL=null;
	/**
	 * Picture addresses in strip order, sent to the big-picture screen; stays null when the
	 * request has no picture list.
	 */
	private String [] image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_setting_taskinfo_detail);
		mTitleText = (TextView) findViewById(R.id.tv_title_center);
		mTitleText.setText("任务详情");
		mLeftImage = (ImageView) findViewById(R.id.iv_tools_left);
		taskstatus = (TextView)findViewById(R.id.taskstatus);
		taskid = (TextView)findViewById(R.id.taskid);
		tasktype = (TextView)findViewById(R.id.tasktype);
		taskbrand = (TextView)findViewById(R.id.taskbrand);
		taskaddress = (TextView)findViewById(R.id.taskaddress);
		taskdatetime = (TextView)findViewById(R.id.taskdatetime);
		progressBar1 = (MyProgressBar)findViewById(R.id.progressBar1);
		uploadLinearLayout = (LinearLayout)findViewById(R.id.uploadLinearLayout);
		taskinfodetailifshowtextView = (TextView)findViewById(R.id.taskinfodetailifshowtextView);
		mHorizontalScrollView = (MyHorizontalScrollView)findViewById(R.id.id_horizontalScrollView);
		//设置加载图片
		bitmapUtils=new BitmapUtils(mContext); 
		//获取任务详情
		requests = (Requests) getIntent().getSerializableExtra("requests");
		//请求状态
		String strStatus=changeStatus(requests.getStatus());
		// Only "ENABLED" maps to a string ending in "%", so this branch is the enabled status. The
		// bar shows done items as a percentage, with float division so a partial count is not
		// truncated to 0: progress 3 of total 4 gives (3/4)*100 = 75.
		if(strStatus.endsWith("%")){
			taskstatus.setText("待上传");
			int textStr = (int)(((float)requests.getmProgress()/(float)requests.getmTotalCount())*100);
			progressBar1.setProgress(textStr);
		}else{
			taskstatus.setText(strStatus);
		}
		taskid.setText(requests.getReqNo()+"");
		tasktype.setText(requests.getServiceType()+"");
		// The literal string "null" counts as no model, so only the plate is shown; otherwise the
		// text is "plate,model".
		if(TextUtils.isEmpty(requests.getCarModel())||requests.getCarModel().equals("null")){
			taskbrand.setText(requests.getCarPlateNumber());
		}else{
			taskbrand.setText(requests.getCarPlateNumber()+","+requests.getCarModel());
		}
		taskaddress.setText(requests.getAddress()+"");
		taskdatetime.setText(requests.getAcceptTime()+"");

		// With no picture list, the taskinfodetailifshowtextView notice is made visible and the
		// strip stays empty.
		if(requests.getReqURL()==null){
			taskinfodetailifshowtextView.setVisibility(View.VISIBLE);
		}else{
			List<String> list = new ArrayList<String>();
			reqURL=requests.getReqURL();
			if(reqURL!=null){
				image=new String[reqURL.size()];
				for(int i=0;i<reqURL.size();i++){
					// Entries whose address is null, empty or the literal "null" are skipped.
					if(reqURL.get(i).getPicUrl()!=null&&!reqURL.get(i).getPicUrl().equals("")&&!reqURL.get(i).getPicUrl().equals("null")){
						list.add(reqURL.get(i).getPicUrl());
						image[i]=reqURL.get(i).getPicUrl();
	
					}
				}
	
	
				// The array is rebuilt from the filtered list so its indices match strip
				// positions; the loop above leaves null holes where entries were skipped. Example:
				// addresses [a, "", b] give list [a, b], so tapping position 1 opens b.
				image=list.toArray(new String[list.size()]);
				mAdapter = new HorizontalScrollViewAdapter(this, list);
				mHorizontalScrollView.initDatas(mAdapter);
				mHorizontalScrollView.setOnItemClickListener(new ScrollViewListener());
			}
			
			System.out.println(",.........."+reqURL.size());
		}
		// An enabled task that already has a picture list hides the upload row.
		if(("ENABLED").equals(requests.getStatus())){
			if(requests.getReqURL()!=null){
				uploadLinearLayout.setVisibility(View.GONE);
			}
		}
		//返回按钮
		mLeftImage.setOnClickListener(new ReturnImageListener());
	}
	/*
	 * 自定义任务状态
	 */
	public static String changeStatus(String Status){
		// Any status not listed, including null, yields an empty string; equals is called on the
		// constant, so a null Status does not throw. The "%" on the enabled text is only a marker
		// for onCreate, which shows its own text in that branch.
		String changeStatus = "";
		if(("ENABLED").equals(Status)){
			changeStatus = "已上传%";
		}else if(("CANCELED").equals(Status)){
			changeStatus = "任务取消";
		}else if(("COMPLETED").equals(Status)){
			changeStatus = "已完成";
		}else if(("INNER_APPROVED").equals(Status)){
			changeStatus = "内审通过";
		}else if(("INNER_FALED").equals(Status)){
			changeStatus = "内审失败";
		}else if(("INSURANCE_APPROVED").equals(Status)){
			changeStatus = "保审通过";
		}else if(("INSURANCE_FAILED").equals(Status)){
			changeStatus = "保审失败";
		}
		return changeStatus;
	}
	
	/**
	 * 滚动条监听
	 */
	class ScrollViewListener implements MyHorizontalScrollView.OnItemClickListener{

		@Override
		public void onClick(View view, int pos) {
			// Positions past the end of the address array are ignored.
			if(pos<image.length){
				Intent intent = new Intent(mContext,MenuSeetingShowBigActivity.class);
				Bundle bundle = new Bundle();
				bundle.putStringArray("reqURL", image);
				bundle.putInt("nowBigImageId", pos);
				System.out.println(pos+"pos");
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
		
	}

	
	/**
	 * Each makeView call returns a new, unconfigured ImageView.
	 */
	class MyBugclass implements ViewSwitcher.ViewFactory{

		@Override
		public View makeView() {
			ImageView i= new ImageView(mContext);
			return i;
		}
	}
	
	/**
	 * Records the click with NBSEventTrace, then closes the screen.
	 */
	class ReturnImageListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			finish();
		}
		
	}
	
	/**
	 * 
	 * 填充滚动条内容的方法
	 * 
	 */
	public class HorizontalScrollViewAdapter {

		private Context mContext;
		private LayoutInflater mInflater;
		private List<String> mDatas;

		/**
		 * Keeps the caller's list by reference and an inflater for the item layout.
		 */
		public HorizontalScrollViewAdapter(Context context, List<String> mDatas) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
			this.mDatas = mDatas;
		}

		public int getCount() {
			return mDatas.size();
		}

		public Object getItem(int position) {
			return mDatas.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when given, reading its ViewHolder from the tag; otherwise inflates
		 * the gallery item layout and stores a new holder in the tag.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.activity_index_gallery_item, parent, false);
				viewHolder.mImg = (ImageView) convertView
						.findViewById(R.id.id_index_gallery_item_image);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// A valid position with a non-empty address loads the picture through bitmapUtils; a
			// position outside the list hides both the image and the whole item.
			if(mDatas!=null&&mDatas.size()>0&&position<mDatas.size()){
				String url = mDatas.get(position);
				if(!TextUtils.isEmpty(url)){
					System.out.println("image------->" + mDatas.get(position));
					bitmapUtils.display(viewHolder.mImg, mDatas.get(position));
				}else{
					System.out.println("图片地址为null");
				}
			}else{
				System.out.println("图片列表为null");
				viewHolder.mImg.setVisibility(View.GONE);
				convertView.setVisibility(View.GONE);
			}
			return convertView;
		}

		private class ViewHolder {
			ImageView mImg;
			TextView mText;
		}

	}
	/**
	 * Selecting an item opens the big-picture screen at that index, just as a tap does in
	 * ScrollViewListener.
	 */
	class MyGalleryListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			Intent intent = new Intent(mContext,MenuSeetingShowBigActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("nowBigImageId", pos);
			bundle.putStringArray("reqURL", image);
			intent.putExtras(bundle);
			startActivity(intent);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}
}
