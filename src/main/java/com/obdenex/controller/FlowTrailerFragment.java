/*
 * Shows the towing step of a task on a Baidu map: a start marker, the recorded trail, the phone's
 * position and the destination, with the trail extended as location broadcasts arrive.
 * onActivityCreated reads the task from the host TaskManagerActivity, then either redraws a
 * finished trail or registers a receiver that feeds upadteMap. upadteMap shares mLatLngs,
 * mPolyline and mMarker: the first call draws everything, and later calls append points more than
 * 5 m apart, saving each as a TrailerTrackInfo. Ending runs a distance check or dialog, then
 * saveEndTrailerInfo, then the back-button path; onDestroy reports the flow index to the handler.
 */
package com.obdenex.controller;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obdenex.R;
import com.obdenex.model.EndTrailer;
import com.obdenex.model.TaskInfo;
import com.obdenex.model.TrailerTrackInfo;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.obdenex.view.MyAlertDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class FlowTrailerFragment extends BaseFragment {
	
	/**
	 * Created in onCreateView and set to null in onDestroy; the lifecycle methods below forward to
	 * it.
	 */
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	/**
	 * The phone-position marker; it is set only when upadteMap gets a non-null point, and together
	 * with mPolyline it decides whether upadteMap appends or redraws.
	 */
	private Marker mMarker;
	private Polyline mPolyline;
	private TextView mCarText;
	private TextView mUserText;
	private TextView tv_trailer_address;
	private Button mDoneBtn;
	/**
	 * Trail points in drawing order, seeded from the task's saved track; index 0 is where the
	 * start marker goes.
	 */
	private ArrayList<LatLng> mLatLngs;
	
	/**
	 * Receives an empty message whose what is mIndex when this fragment is destroyed.
	 */
	private Handler mHandler;
	
	//活动状态值
	private int mIndex;
	
	//工单实体类
	private TaskInfo mTaskInfo;
	
	/*系列常量*/
	private static final int DISTANCE = 5;													//两坐标点之间的距离大于5米,才允许画线
	
	
	/**
	 * index selects the task flow this screen handles; mHandler may be null, in which case no
	 * message is sent on destroy.
	 */
	public FlowTrailerFragment(int index, Handler mHandler) {
		mIndex = index;
		this.mHandler = mHandler;
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_taskflow_trailer, null);
		
		mTitleText = (TextView) view.findViewById(R.id.tv_title_center);
		mTitleText.setText("正在拖车");
		
		mLeftImage = (ImageView) view.findViewById(R.id.iv_tools_left);
		mLeftImage.setOnClickListener(this);
		
		mMapView = (MapView) view.findViewById(R.id.bmapView);
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();
		
		UiSettings mUiSettings = mBaiduMap.getUiSettings();
		mUiSettings.setOverlookingGesturesEnabled(false);
		
		mCarText = (TextView) view.findViewById(R.id.tv_car);
		mUserText = (TextView)view.findViewById(R.id.tv_user);
		
		tv_trailer_address = (TextView) view.findViewById(R.id.tv_trailer_address);
		
		mDoneBtn = (Button) view.findViewById(R.id.btn_done);
		mDoneBtn.setOnClickListener(this);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Requires the host activity to be TaskManagerActivity, or the cast fails; the task object
		// is shared with it, so changes made here are seen there.
		mTaskInfo = ((TaskManagerActivity)mActivity).mTaskInfo;
		mLatLngs = getLatLng(mTaskInfo.mTrailerList);
		
		mCarText.setText(mTaskInfo.mCarCode + "-" + mTaskInfo.mCarModel);
		mUserText.setText(mTaskInfo.mUserName + "-" + mTaskInfo.mUserPhone);
		String trailerAddress = mTaskInfo.trailerAddress;
		Log.i("TaskDoingFragment", "FlowTrailerFragment--->拖车地址："+ trailerAddress + ",拖车纬度：" + mTaskInfo.trailerAddressLat + ",拖车经度：" +mTaskInfo.trailerAddressLng);
		if(!TextUtils.isEmpty(trailerAddress)){
			tv_trailer_address.setVisibility(View.VISIBLE);
			tv_trailer_address.setText(trailerAddress);
		}else{
			tv_trailer_address.setVisibility(View.GONE);
		}
		// A finished step only redraws the saved trail (no new point) and disables the button; no
		// receiver is registered in that case.
		if(mTaskInfo.mTaskFlows.get(mIndex).isComplete) {
			upadteMap(null, null);
			mDoneBtn.setText("已经完成");
			mDoneBtn.setEnabled(false);
			mTitleText.setText("完成拖车");
			mTaskInfo.mTrailerStopTime = System.currentTimeMillis();
		}else {
			/*服务开启后,保证地图能显示完整的轨迹*/
			MyMainApplicaton mApplicaton = MyMainApplicaton.getInstance();
			BDLocation location = mApplicaton.mLocationClient.getLastKnownLocation();
			
			if(location != null) {
				// Drawing from the last known fix right away makes the trail appear before the
				// next location broadcast arrives.
				upadteMap(new LatLng(location.getLatitude(), location.getLongitude()), location);
			}
			IntentFilter mFilter = new IntentFilter();
			mFilter.addAction("ACTION_LOCATION_CHANGE");
			// Both actions are registered, but the receiver acts only on ACTION_LOCATION_CHANGE.
			mFilter.addAction("START_TRAILER");
			mActivity.registerReceiver(mReceiver, mFilter);
		}
	}
	
	/**
	 * True only when the new point exists and lies more than DISTANCE metres from the previous
	 * one; for example, 3 m of GPS jitter adds nothing, while 8 m adds a point.
	 */
	private boolean isPaint(LatLng latLng1, LatLng latLng2) {
		if(latLng1 != null && DistanceUtil.getDistance(latLng1, latLng2) > DISTANCE) {
			return true;
		}
		return false;
	}

	@Override
	public void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Sent before the map is torn down, so the handler learns that step mIndex has left the
		// screen.
		if(mHandler != null) {
			mHandler.sendEmptyMessage(mIndex);
		}
		if(mBaiduMap != null) {
			mMapView.onDestroy();
			mMapView = null;
		}
		if(mReceiver != null) {
			// unregisterReceiver throws if the receiver was never registered, which is the case
			// when the step was already complete, so the exception is swallowed.
			try {
				mActivity.unregisterReceiver(mReceiver);
			}catch(Exception e) {
				
			}
		}
		super.onDestroy();
	}
	
	/*输入:定位点链表*/
	/*返回:对应的地理坐标点链表*/
	public ArrayList<LatLng> getLatLng(ArrayList<TrailerTrackInfo> locationInfos) {
		// Null input gives null, not an empty list; upadteMap treats a null list as no stored
		// trail.
		ArrayList<LatLng> mLatLngs = null;
		if(locationInfos != null) {
			mLatLngs = new ArrayList<LatLng>();
			for(TrailerTrackInfo info : locationInfos) {
				mLatLngs.add(new LatLng(info.mLat, info.mLng));
			}
		}
		return mLatLngs;
	}
	
	/*输入:坐标点链表*/
	/*返回:定位点链表*/
	public ArrayList<TrailerTrackInfo> getLocationInfos(List<LatLng> latLngs) {
		ArrayList<TrailerTrackInfo> locationInfos = null;
		if(latLngs != null) {
			locationInfos = new ArrayList<TrailerTrackInfo>();
			for(LatLng latLng : latLngs) {
				TrailerTrackInfo info = new TrailerTrackInfo();
				info.mTaskID = mTaskInfo.mTaskID;
				info.mLat = latLng.latitude;
				info.mLng = latLng.longitude;
				locationInfos.add(info);
			}
		}
		return locationInfos;
	}

	/**
	 * 定位通知后,将坐标点放到链表中
	 * 当两点距离大于设置的值(5米),则画出一条线
	 * 拖车已完成时,直接用已保存的坐标画出路线
	 * @param mLatLng 新的坐标点
	 * @param location 对应的定位信息
	 */
	public void upadteMap(LatLng mLatLng, BDLocation location) {
		System.err.println("更新地图轨迹");
		// Proceeds when there is a usable stored trail or a new point; the finished-step call
		// passes null, so it relies on the stored trail alone.
		if((mLatLngs != null && !mLatLngs.contains(null)) || mLatLng != null) {
			// Append path: both overlays exist, so a far-enough point is added to the list, the
			// polyline is reset to the whole list, the fix is saved, and the marker and camera
			// move to it.
			if(mMarker != null && mPolyline != null) {
				System.err.println("更新地图轨迹---更新点");
				int size = mLatLngs.size();
				LatLng latLng = mLatLngs.get(size - 1);
				if(isPaint(mLatLng, latLng)) {
					mLatLngs.add(mLatLng);
					mPolyline.setPoints(mLatLngs);
					
					/*保存拖车的实际轨迹*/
					TrailerTrackInfo info = new TrailerTrackInfo();
					info.mTaskID = mTaskInfo.mTaskID;
					info.mLat = mLatLng.latitude;
					info.mLng = mLatLng.longitude;
					info.isTrailer = true;
					// The new point is passed as last and the previous one as now; the distance is
					// the same either way.
					setLocationInfo(info, mLatLng, latLng, location);
					mTaskInfo.mTrailerList.add(info);
					// Each accepted point is saved right away as well as appended to mTrailerList,
					// so the track kept in the task and the saved copy grow together.
					MyDataUtil.saveBindingId(mActivity, info);
					
					//更新手机的坐标点
					mMarker.remove();
					BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mylocation);
					mMarker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(mLatLng).icon(bitmap));
					MapStatusUpdate mapstatusUpdate = MapStatusUpdateFactory.newLatLng(mLatLng);
					mBaiduMap.animateMapStatus(mapstatusUpdate);
				}
			}else {
				System.err.println("更新地图轨迹---添加点");
				// Redraw path: the map is cleared and every overlay is added again, which sets
				// mPolyline and, when a point was given, mMarker, so later calls take the append
				// path.
				mBaiduMap.clear();
				//画出初始点与手机点的直线轨迹
				if(mLatLngs == null || mLatLngs.size() < 2) {
					if(mLatLng == null) {
						return;
					}
					mLatLngs = new ArrayList<LatLng>();
					mLatLngs.add(mLatLng);
					mLatLngs.add(mLatLng);
					TrailerTrackInfo info = new TrailerTrackInfo();
					info.mTaskID = mTaskInfo.mTaskID;
					info.mLat = mLatLng.latitude;
					info.mLng = mLatLng.longitude;
					info.isTrailer = true;
					mTaskInfo.mTrailerList.add(info);	//存储实体中先添加两个点
					mTaskInfo.mTrailerList.add(info);
					MyDataUtil.saveBindingId(mActivity, info);
					MyDataUtil.saveBindingId(mActivity, info);
				}
				
				//画出已有的轨迹
				PolylineOptions mOptions = new PolylineOptions().points(mLatLngs);
				mPolyline = (Polyline) mBaiduMap.addOverlay(mOptions);
				BitmapDescriptor carBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_carlocation);
				mBaiduMap.addOverlay(new MarkerOptions().position(mLatLngs.get(0)).icon(carBitmap));//起始点
				if(mLatLng != null) {
					mMarker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(mLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_mylocation)));
				}
				// The destination marker is drawn only when both stored coordinates are positive;
				// zero means no destination was recorded.
				if(mTaskInfo.trailerAddressLat > 0 && mTaskInfo.trailerAddressLng > 0) {
					BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromResource(R.drawable.marker_end);
					mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(mTaskInfo.trailerAddressLat, mTaskInfo.trailerAddressLng)).icon(endBitmap));//结束点
				}
				
				//显示所有覆盖物
				ArrayList<LatLng> mGeoPoints = new ArrayList<LatLng>();
				mGeoPoints.add(mLatLngs.get(0));
				// Without a destination this adds (0,0), which showAllMarker skips, so the map
				// centres on the start point.
				mGeoPoints.add(new LatLng(mTaskInfo.trailerAddressLat, mTaskInfo.trailerAddressLng));
				showAllMarker(mGeoPoints);
			}
		}else {
			System.err.println("无法更新轨迹");
		}
	}

	@Override
	public void onClick(View v) {
		// Reports the click to the instrumentation library before handling it.
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.btn_done:
			/*通知服务器完成本段流程*/
			if(mTaskInfo.trailerAddressLat > 0 && mTaskInfo.trailerAddressLng > 0){
				//如果有拖车地址，判断提交
				showDistanceDialog();
			}else{
				//没有拖车地址，正常提交
				showDoneDialog("确定要结束拖车吗?", "确定", "取消");
			}
			break;
		case R.id.iv_tools_left:
			// Besides back-navigation, this branch is triggered by performClick after a step is
			// ended, so ending also closes the screen.
			FragmentTransaction mTransaction = getFragmentManager().beginTransaction();
			mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
			mTransaction.remove(this);
			mTransaction.commit();
			getFragmentManager().popBackStack();
			break;
		}
	}
	
	/**
	 * Within 500 m of the destination the step ends at once with isDeviate 0; for example, 320 m
	 * ends it, while 800 m or no location fix brings up the warning dialog instead.
	 */
	private void showDistanceDialog() {
		MyMainApplicaton mApplicaton = MyMainApplicaton.getInstance();
		BDLocation location = mApplicaton.mLocationClient.getLastKnownLocation();
		
		if(location != null) {
			try{
				double distance = DistanceUtil.getDistance(new LatLng(mTaskInfo.trailerAddressLat, mTaskInfo.trailerAddressLng), new LatLng(location.getLatitude(), location.getLongitude()));
				Log.i("TaskDoingFragment", "FlowTrailerFragment--->distance," + distance);
				if(distance <= 500) {
					Log.i("TaskDoingFragment", "FlowTrailerFragment--->distance 小于等于5000m");
					mTaskInfo.isDeviate = 0;
					MyDataUtil.saveOrUpdate(mActivity, mTaskInfo);
					
					saveEndTrailerInfo();

					mLeftImage.performClick();
				}else {	/*否则提示是否确认送达*/
					Log.i("TaskDoingFragment", "FlowTrailerFragment--->distance 大于 500m");
					showDoneDialog("检测到您尚未到达目的地，这将会影响到此单的结算，是否结束拖车？", "结束拖车", "继续拖车");
				}
			}catch(Exception e){
				e.printStackTrace();
				//出现异常，直接跳转
				Log.i("TaskDoingFragment", "FlowTrailerFragment--->计算距离异常,直接跳转");
				// If the distance cannot be worked out, the driver gets the plain confirmation
				// instead of the warning.
				showDoneDialog("确定要结束拖车吗?", "确定", "取消");
			}
		}else {
			/*无法获取当前定位*/
			showDoneDialog("检测到您尚未到达目的地，这将会影响到此单的结算，是否结束拖车？", "结束拖车", "继续拖车");
		}
	}

	private void showDoneDialog(String msg, String oKName, String cancelName) {
		new MyAlertDialog.Builder(mActivity).setTitle("温馨提示")
			.setMessage(msg)
			.setPositiveButton(oKName, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Confirming sets isDeviate to 1 whenever a destination exists, which covers the
				// far-away and no-fix cases; without a destination it is 0.
				mTaskInfo.isDeviate = (mTaskInfo.trailerAddressLat > 0 && mTaskInfo.trailerAddressLng > 0) ? 1 : 0;
				MyDataUtil.saveOrUpdate(mActivity, mTaskInfo);
				
				saveEndTrailerInfo();

				mLeftImage.performClick();
				dialog.dismiss();
			}
		}).setNegativeButton(cancelName, null).create().show();
	}

	/**
	 * 保存结束拖车的状态到数据库
	 */
	private void saveEndTrailerInfo() {
		// Marking the flow complete makes the next onActivityCreated for this index show the
		// finished state.
		mTaskInfo.mTaskFlows.get(mIndex).isComplete = true;
		MyDataUtil.saveOrUpdate(mActivity, mTaskInfo.mTaskFlows.get(mIndex));
		
		EndTrailer endTrailer = new EndTrailer();
		endTrailer.taskId = mTaskInfo.mTaskID;
		// The end record carries only the task ID and the current time; startDataUpload is started
		// with the END_TRAILER tag.
		endTrailer.trailerEndTime = ActivityUtil.getNowTime();
		MyDataUtil.saveBindingId(getActivity(), endTrailer);
		ActivityUtil.startDataUpload(getActivity(), "END_TRAILER");
	}
	
	
	/*广播接收器*/
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// code and info are read only for the log line below.
			int code = intent.getIntExtra("code", 0);
			String info = intent.getStringExtra("info");
			
			System.out.println("onReceive():" + action + "," + code + "," + info);
			
			if("ACTION_LOCATION_CHANGE".equals(action)) {
				double lat = intent.getDoubleExtra("lat", 0);
				double lng = intent.getDoubleExtra("lng", 0);
				BDLocation location = (BDLocation)intent.getParcelableExtra("location");
				// getDoubleExtra returns 0 when the extra is missing, so a broadcast with either
				// coordinate at 0 is ignored.
				if(lat != 0 && lng != 0) {
					LatLng mLatLng = new LatLng(lat, lng);
					upadteMap(mLatLng, location);
				}
			}
		}
	};
	
	private void setLocationInfo(TrailerTrackInfo info, LatLng last, LatLng now, BDLocation location) {
		// Without a BDLocation the record keeps only the task ID, coordinates and isTrailer flag
		// set by the caller.
		if(location != null) {
			info.mSpeed = location.getSpeed();
			info.mDirection = location.getDirection();
			info.mRadius = location.getRadius();
			// mLocationTime is the device's current time, while mTime below is the fix's own time,
			// reformatted with the same DF format.
			info.mLocationTime = ActivityUtil.DF.format(new Date(System.currentTimeMillis()));
			if(last != null) {
				double distance = DistanceUtil.getDistance(last, now);
				info.mDistance = distance;
			}
			Date mDate = null;
			try {
				mDate = ActivityUtil.DF.parse(location.getTime());
			} catch (ParseException e) {
				e.printStackTrace();
				mDate = new Date();
			}
			info.mTime = ActivityUtil.DF.format(mDate);
			info.mPower = MyMainActivity.mPower;
		}
	}
	
	/*地图调整*/
	private void showAllMarker(ArrayList<LatLng> geoPoints) {
		if (geoPoints != null && geoPoints.size() > 0) {
		// Coordinates are turned into integer microdegrees; for example, 31.2 becomes 31200000.
		int max_latitu = (int) (geoPoints.get(0).latitude * 1E6);
		int min_latitu = (int) (geoPoints.get(0).latitude * 1E6);
		int max_long = (int) (geoPoints.get(0).longitude * 1E6);
		int min_long = (int) (geoPoints.get(0).longitude * 1E6);
		for (int i = 0; i < geoPoints.size(); i++) {
			int lat = (int) (geoPoints.get(i).latitude * 1E6);
			int lon = (int) (geoPoints.get(i).longitude * 1E6);
			// A point is skipped when both values are under 100000 microdegrees (0.1 degree), as
			// with (0,0); index 0 has already seeded the bounds and is not filtered.
			if (lat / 100000 <= 0 && lon / 100000 <= 0) {
			continue; // Bad data.
			}
			// Despite the names, max_latitu and max_long keep the smallest values and the min_
			// fields keep the largest; the midpoint comes out the same.
			if (max_latitu > lat) {
			max_latitu = lat;
			}
			if (min_latitu < lat) {
			min_latitu = lat;
			}
			if (max_long > lon) {
			max_long = lon;
			}
			if (min_long < lon) {
			min_long = lon;
			}
	}
	// For example, latitudes 31200000 and 31400000 give 31300000, shown as 31.3 after dividing by
	// 1e6.
	int center_latitu = (max_latitu + min_latitu) / 2;
	int center_long = (max_long + min_long) / 2;

	float lat = center_latitu / 1e6f;
	float lng = center_long / 1e6f;
	LatLng mapCenter = new LatLng(lat, lng);
	
	MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLng(mapCenter);
	mBaiduMap.animateMapStatus(mMapStatusUpdate);
	
	// 计算比例
	int latSpan = (int) (Math.abs(max_latitu - min_latitu) * 1.1);
	int lngSpan = (int) (Math.abs(max_long - min_long) * 1.1);
	}
	}
}
