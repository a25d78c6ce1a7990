/*
 * Shows the user's tasks in three sections: requests waiting for upload (status ENABLED), requests
 * accepted in the current month, and earlier ones. Pages are requested by starting an HttpClient
 * with an Http_getUserTask_Event, and the response comes back through mHandler. mHandler sorts
 * each request into a section, applies local upload progress from MyDataUtil.getTaskList, and
 * rebinds the three list adapters. The scroll listener, the footer clicks and mHandler share
 * pageNo and loadNextPage: a new page is requested only while loadNextPage is true, and it is
 * false while a request is outstanding. An upload-success broadcast updates the waiting entries'
 * progress or reloads from page one.
 */
package com.obdenex.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdenex.R;
import com.obdenex.controller.adapter.ShowRequestsAdapter;
import com.obdenex.model.HttpClient;
import com.obdenex.model.HttpEvent.HttpEvent;
import com.obdenex.model.HttpEvent.Http_getUserTask_Event;
import com.obdenex.model.Requests;
import com.obdenex.model.TaskInfo;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.obdenex.view.MyListView;
import com.obdenex.view.MyScrollview;
import com.obdenex.view.XListViewFooter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的任务
 */
public class MenuSettingMyTaskActivity extends BaseActivity {
	private TextView	waitforTitle, thismonthTitle, behindTitle;	//代办,本月，更早任务TextView
	private MyListView	waitforcontent, thismonthcontent,behindcontent;			//代办，本月,更早任务ListView
	private LinearLayout waitlinear, thismonthlinear,behindlinear;	//代办，本月,更早任务的布局
	private List<Requests> waitforLT, thismonthLT, behindLT, totalRequests;
	/**
	 * Created in mHandler before any accept time is parsed; in its pattern the first seven
	 * characters are the year and month, which the this-month test compares.
	 */
	SimpleDateFormat	sdf1					= null;
	ShowRequestsAdapter adapter = null;			//总的Adapter适配器
	private ShowRequestsAdapter waitforAdapter;
	private MyScrollview scrollview;
	private int pageNo = 1;// 任务列表页数,初始值为1，后面每次滑动到最后会+1
	/**
	 * Gate shared by the scroll listener, the footer clicks and mHandler; it becomes true only
	 * after a successful response, so no page is requested before the first one arrives.
	 */
	private boolean loadNextPage = false;// 是否加载下一页
	/**
	 * A single footer view that mHandler moves under whichever of the this-month and earlier lists
	 * last holds data; tapping it gives a position equal to that list's size.
	 */
	private XListViewFooter mFooterView;// 滑动查看更多的footer
	private LinearLayout nocontentlinear;
	
	Requests requests;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.menu_setting_mytask );
		
		mTitleText = (TextView) findViewById( R.id.tv_title_center );
		mTitleText.setText( "我的任务" );
		mLeftImage = (ImageView) findViewById( R.id.iv_tools_left );
		mLeftImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				MenuSettingMyTaskActivity.this.finish();
			}
		});
		waitforTitle		= (TextView) findViewById(R.id.waitfortitle);				//初始化代办TextView
		thismonthTitle		= (TextView) findViewById(R.id.thismonthtitle);				//初始化本月TextView
		behindTitle			= (TextView) findViewById(R.id.behindtitle);				//初始化更早TextView
		waitforcontent 		= (MyListView) findViewById( R.id.waitforcontent );			//初始化代办ListView
		thismonthcontent 	= (MyListView) findViewById( R.id.thismonthcontent );		//初始化本月ListView
		behindcontent 		= (MyListView) findViewById( R.id.behindcontent );			//初始化更早ListView
		waitlinear			= (LinearLayout) findViewById(R.id.waitlinear);				//获取代办布局
		thismonthlinear		= (LinearLayout) findViewById(R.id.thismonthlinear);		//获取本月布局
		behindlinear		= (LinearLayout) findViewById(R.id.behindlinear);			//获取更早布局
		nocontentlinear		= (LinearLayout) findViewById(R.id.nocontentlinear);		//获取无任务布局
		scrollview=(MyScrollview) findViewById(R.id.scrollview);
		scrollview.setOnScrollToBottomLintener(new MyScrollview.OnScrollToBottomListener() {

			@Override
			public void onScrollBottomListener(boolean isBottom) {
				// 判断滑动到底部
				if (isBottom && MenuSettingMyTaskActivity.this.loadNextPage) {
					System.err.println("滑动到底部：" + isBottom + ","+pageNo);
					// The page number is raised before the request; if the request fails,
					// mHandler's failure branch lowers it again so the same page can be retried.
					MenuSettingMyTaskActivity.this.pageNo++;
					// Set to false here and back to true by mHandler once the response
					// arrives.
					MenuSettingMyTaskActivity.this.loadNextPage = false;// 加载到底部之后设置为false,防止重复加载数据
					
					Http_getUserTask_Event event = new Http_getUserTask_Event(mContext,
							pageNo);
					HttpClient httpManager = new HttpClient(mContext, mHandler,
							event);
					httpManager.start();

					mFooterView.setText("正在加载,请稍后...");
				}
			}});
		// The scroll listener only touches the footer once loadNextPage is true, which first
		// happens in mHandler after onCreate has finished, so creating it here is early enough.
		if (mFooterView == null)
			mFooterView = new XListViewFooter(this);
		
		waitforTitle.setText("待上传资料");
		thismonthTitle.setText("本月");
		behindTitle.setText("更早");
		
		//数据初始化
		waitforLT = new ArrayList<Requests>();
		thismonthLT = new ArrayList<Requests>();
		behindLT = new ArrayList<Requests>();
		totalRequests = new ArrayList<Requests>();
		// First request, for page 1; its result fills all three sections in mHandler.
		Http_getUserTask_Event event = new Http_getUserTask_Event(mContext,
				pageNo);
		HttpClient httpManager = new HttpClient(mContext, mHandler,
				event);
		httpManager.start();
	
		// Replaces the anonymous listener set above with one that does the same thing, finishing
		// the activity.
		mLeftImage.setOnClickListener(new ReturnImageListener());
		waitforcontent.setOnItemClickListener(new WaitforDetailRequestsListener());
		thismonthcontent.setOnItemClickListener(new ThisMonthDetailRequestsListener());
		behindcontent.setOnItemClickListener(new BehindDetailRequestsListener());
		
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		updateReceiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_UPLOAD_IMAGE_SUCCESS");
        //注册广播
        registerReceiver(updateReceiver,intentFilter);
	}
	/**
	 * 
	 * <p>
	 * 跳转到任务详情页；
	 * </p>
	 */
	public void changeToActivity(Requests req) {
		// The detail screen receives the whole request as a Serializable extra under the key
		// "requests".
		Intent intent = new Intent(mContext, MenuTaskInfoDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("requests",req);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	 @Override
	protected void onDestroy() {
		super.onDestroy();
		 //注销广播
        unregisterReceiver(updateReceiver);
	}
	
	/**
	 * Shows a section's layout only when its list has entries; the adapter built here is stored in
	 * the field but not attached to a list view.
	 */
	public void change(List<Requests> LT, LinearLayout linear) {
		if (LT.size() > 0)
			linear.setVisibility(View.VISIBLE);
		else
			linear.setVisibility(View.GONE);

		adapter = new ShowRequestsAdapter(mContext, LT);
		adapter.notifyDataSetChanged();
	
	}

	 /**
	  * Receives HttpClient results on the main thread; only REQ_getmytask_EVENT messages carrying
	  * an Http_getUserTask_Event are handled, and all others are ignored.
	  */
	 private Handler mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == HttpEvent.REQ_getmytask_EVENT) {
					if (msg.obj != null
							&& msg.obj instanceof Http_getUserTask_Event) {
						Http_getUserTask_Event event = (Http_getUserTask_Event) msg.obj;
						if (event.isValid && event.mCode == 200) {
						
							// A page-1 response, including the reload started by the broadcast
							// receiver, rebuilds the sections from scratch so entries are not
							// added twice.
							if (MenuSettingMyTaskActivity.this.pageNo == 1) {
								MenuSettingMyTaskActivity.this.waitforLT.clear();
								MenuSettingMyTaskActivity.this.thismonthLT.clear();
								MenuSettingMyTaskActivity.this.behindLT.clear();
							}
							
							// Any successful response re-opens paging, even one that ends in the
							// "no more data" toasts below.
							MenuSettingMyTaskActivity.this.loadNextPage = true;// 将加载下一页的变量设置为true
							
							mFooterView.setText("查看更多");
							
							MenuSettingMyTaskActivity.this.totalRequests.addAll(event.requestsList);
							List<Requests> requestsList = event.requestsList;
							
							// In the three toast branches the lists and adapters are left as they
							// were; only the final branch re-sorts and rebinds. Example: with a
							// page count of 3 from the first item and pageNo 4, the third branch
							// shows the toast and adds nothing.
							if (MenuSettingMyTaskActivity.this.pageNo <= 1 && requestsList.size() == 0) {
								// 首页没有任务数据，直接输出消息
								Toast.makeText(MenuSettingMyTaskActivity.this, "没有完成的任务",
										Toast.LENGTH_SHORT).show();
							} else if (MenuSettingMyTaskActivity.this.pageNo > 1
									&& requestsList.size() == 0) {
								// 到了底部但是没有数据了
								Toast.makeText(MenuSettingMyTaskActivity.this, "已加载完全部数据",
										Toast.LENGTH_SHORT).show();
								
							} else if(MenuSettingMyTaskActivity.this.pageNo > requestsList.get(0).getPageCount()){
								Toast.makeText(MenuSettingMyTaskActivity.this, "已加载完全部数据",
										Toast.LENGTH_SHORT).show();
								
							}else {
								MenuSettingMyTaskActivity.this.sdf1 = new SimpleDateFormat(
										"yyyy-MM-dd HH:mm");// 初始化时间日期格式化
							
					
							// The outer try covers the whole loop, while the inner per-item try
							// lets one unparsable request be skipped without stopping the rest.
							try {
								
								// The first four status strings are left out of every section.
								for(int i = 0;i < requestsList.size();i ++){
									Requests reque=requestsList.get(i);
									try {
									
									if (i == 0) {
										if (reque.getReqURL() != null) {
											System.err.println("" + i
													+ ",的图片地址------>" + reque.getReqURL().toString()+",地址："+reque.getAddress());
										} else {
											System.err.println("图片地址为null");
										}
									}
									// 跳过处理中的任务
									if("HANDLED".equals(reque.getStatus()) || "DISPATCHED".equals(reque.getStatus())
											|| "PROCESSING".equals(reque.getStatus()) || "TRANSFERRED".equals(reque.getStatus())){
										continue;
									}
									
									String time = reque.getAcceptTime();// 获取当前的任务受理时间
									
									//判断是否是有效的日期
									if (!ActivityUtil.isDateStringValid(time)) {
										SimpleDateFormat sdf = new SimpleDateFormat(
												"yyyy-MM-dd HH:mm");
										Date d = sdf.parse(time.toString());
										time = sdf.format(d.getTime());
									}
									
									Date dateCon = sdf1.parse(time);// 解析出日期
									Date nowDateCon = new Date();// 当前日期
									
									String newStrCon = sdf1.format(dateCon);// 日期格式转成字符串

									String nowStrCon = sdf1.format(nowDateCon);// 当前日期格式转成字符串
									reque.setAcceptTime(newStrCon);// 设置新的日期
									// ENABLED goes to the waiting section; any other status is
									// placed by comparing the yyyy-MM prefix of the accept time
									// with the current date's prefix, so only the same month of
									// the same year counts as this month.
									if ("ENABLED".equals(reque.getStatus())) {// 设置待办任务
										waitforLT.add(reque);
									} else if (!"ENABLED".equals(reque.getStatus())
											&& newStrCon.substring(0, 7).equals(
													nowStrCon.substring(0, 7))) {
										// 如果判断缓存的日期是本年与本月的日期，则为this month
										thismonthLT.add(reque);
									} else {
										// 超出一个月之外的。归为更早任务
										behindLT.add(reque);
									}
									// Local upload records can override the section chosen above.
									// A finished record (progress equal to a non-zero total) only
									// changes the status. An unfinished record moves the request
									// into the waiting section, for example progress 2 of 5; a
									// record with total 0 also takes this second branch.
									ArrayList<TaskInfo> list = MyDataUtil.getTaskList(MenuSettingMyTaskActivity.this);
									if(list != null && list.size() > 0){
										for (int j = 0; j < list.size(); j++) {
											// A finished upload entry (progress equal to a
											// non-zero total) marks the current request COMPLETED
											// unless it is CANCELED. This check also compares
											// task IDs.
											if((list.get(j).mProgress == list.get(j).mTotalCount) && list.get(j).mTotalCount != 0
													&& String.valueOf(reque.getId()).equals(list.get(j).mTaskID)){//说明这个请求可能上传成功了
												if(!reque.getStatus().equals("CANCELED")){
													//认为正确了设置上传状态
													reque.setStatus("COMPLETED");
												}
												
											}else if(new StringBuilder(String.valueOf(reque.getId())).toString().equals(list.get(j).mTaskID)){
												//说明这个请求未上传成功的
												reque.setStatus("ENABLED");
												// The copied counts let the list row show partial
												// progress instead of the server state.
												reque.setmProgress(list.get(j).mProgress);
												reque.setmTotalCount(list.get(j).mTotalCount);
												// The contains check prevents a second copy when the
												// request was already sorted as ENABLED; the two
												// removes take it out of whichever month section it
												// was placed in.
												if(!waitforLT.contains(reque)){
													waitforLT.add(reque);
												}
												thismonthLT.remove(reque);
												behindLT.remove(reque);
												System.err.println("未上传的图片:"+(list.get(j).mProgress)+
														"，未上传的图片的总数:"+(list.get(j).mTotalCount));
											}
										}
										
									}
									
									} catch (Exception e) {
										e.printStackTrace();
										System.err.println("异常");
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								System.err.println("异常");
							}
						
							
							// Updates each section's visibility from its list's size after
							// sorting.
							change(waitforLT, waitlinear);
							change(thismonthLT, thismonthlinear);
							change(behindLT, behindlinear);
							
							// The "no tasks" layout appears only when all three sections are
							// empty.
							if (waitforLT.size() > 0 || thismonthLT.size() > 0
									|| behindLT.size() > 0) {
								
								nocontentlinear.setVisibility(View.GONE);
							} else
								nocontentlinear.setVisibility(View.VISIBLE);
							
							System.err.println("behindLT:"+behindLT.size()+",thismonthLT:"+thismonthLT.size());
							// 把查看更多的footer放到最后一个有数据的列表下
							if(behindLT.size() > 0){
								System.err.println("显示更早");
								behindcontent.removeFooterView(mFooterView);
								thismonthcontent.removeFooterView(mFooterView);
								behindcontent.addFooterView(mFooterView);
								
							}else if(thismonthLT.size() > 0){
								System.err.println("显示本月");
								behindcontent.removeFooterView(mFooterView);
								thismonthcontent.removeFooterView(mFooterView);
								thismonthcontent.addFooterView(mFooterView);
							
							}
							
							// The waiting adapter is created once and reused, so the broadcast
							// receiver's notifyDataSetChanged reaches the adapter that is
							// attached; the other two lists get new adapters on every response.
							if(waitforAdapter == null){
								waitforAdapter = new ShowRequestsAdapter(mContext, waitforLT);
							}
							waitforcontent.setAdapter(waitforAdapter);
							thismonthcontent.setAdapter(new ShowRequestsAdapter(mContext, thismonthLT));
							behindcontent.setAdapter(new ShowRequestsAdapter(mContext, behindLT));
							}
							
						}else {
							// The failure branch undoes the increment only when a next-page load
							// was in progress, that is loadNextPage is false and pageNo is greater
							// than 1. Example: a failed request for page 3 resets pageNo to 2,
							// re-enables paging and restores the footer text.
							if (!MenuSettingMyTaskActivity.this.loadNextPage && MenuSettingMyTaskActivity.this.pageNo > 1) {
								MenuSettingMyTaskActivity.this.pageNo--;
								MenuSettingMyTaskActivity.this.loadNextPage = true;
								mFooterView.setText("查看更多");
							}
							if (waitforLT.size() > 0
									|| thismonthLT.size() > 0
									|| behindLT.size() > 0)
								nocontentlinear.setVisibility(View.GONE);
							else
								nocontentlinear.setVisibility(View.VISIBLE);
						}
						
					} 
				}
				
			}

			
		};
	/**
	 * Finishes the activity when the title bar's left image is tapped.
	 */
	class ReturnImageListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			MenuSettingMyTaskActivity.this.finish();

		}

	}
	/**
	 * The waiting list never carries the footer, so every tap opens the detail screen for the item
	 * taken from the list view.
	 */
	class WaitforDetailRequestsListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			requests = (Requests) waitforcontent.getItemAtPosition(position);
			changeToActivity(requests);
		}

	}
	class ThisMonthDetailRequestsListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Taps are ignored while a page request is outstanding, including taps on ordinary
			// items.
			if (MenuSettingMyTaskActivity.this.loadNextPage) {// 如果当列表是空闲状态
				// A position equal to the list size is the footer row that mHandler appended after
				// the last item.
				if(position == thismonthLT.size()){
					
					// The page count is read from the first request. Example: pageNo 2 with a page
					// count of 2 shows the toast and sends no request.
					if(pageNo >= thismonthLT.get(0).getPageCount()){
						Toast.makeText(MenuSettingMyTaskActivity.this, "已加载完所有数据",
								Toast.LENGTH_SHORT).show();
						return;
					}else{
						MenuSettingMyTaskActivity.this.pageNo++;
						MenuSettingMyTaskActivity.this.loadNextPage = false;// 加载到底部之后设置为false,防止重复加载数据
						
						Http_getUserTask_Event event = new Http_getUserTask_Event(mContext,
								pageNo);
						HttpClient httpManager = new HttpClient(mContext, mHandler,
								event);
						httpManager.start();

						mFooterView.setText("正在加载,请稍后...");
						return;
					}
				}else{
					// Ordinary rows map one-to-one onto thismonthLT, so the item is read from the
					// list directly.
					requests = thismonthLT.get(position);
					changeToActivity(requests);
				}
			}
			
		}

	}
	class BehindDetailRequestsListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Uses the same footer and paging logic as the this-month list, but ordinary items are
			// read through the list view.
			if (MenuSettingMyTaskActivity.this.loadNextPage) {// 如果当列表是空闲状态

				if(position == behindLT.size()){
					
					if(pageNo >= behindLT.get(0).getPageCount()){
						Toast.makeText(MenuSettingMyTaskActivity.this, "已加载完所有数据",
								Toast.LENGTH_SHORT).show();
						return;
					}else{
						MenuSettingMyTaskActivity.this.pageNo++;
						MenuSettingMyTaskActivity.this.loadNextPage = false;// 加载到底部之后设置为false,防止重复加载数据
						
						Http_getUserTask_Event event = new Http_getUserTask_Event(mContext,
								pageNo);
						HttpClient httpManager = new HttpClient(mContext, mHandler,
								event);
						httpManager.start();

						mFooterView.setText("正在加载,请稍后...");
						return;
					}
				}else{
					requests = (Requests) behindcontent.getItemAtPosition(position);
					changeToActivity(requests);
				}
				
			}

		}

	}
	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	UpdateReceiver updateReceiver;
	public class UpdateReceiver extends BroadcastReceiver {  

      @Override  
      public void onReceive(Context context, Intent intent) {  
    	  System.out.println("更新数据广播："+intent.getAction());
          // Each waiting request is matched against the first local record with the same ID, then
          // the loop breaks. A finished record resets to page 1 and reloads, which rebuilds every
          // section in mHandler; several finished matches each start their own reload. An
          // unfinished record copies its progress into the request in place.
          if("ACTION_UPLOAD_IMAGE_SUCCESS".equals(intent.getAction())){
        	  //代表上传图片成功了,更新页面的信息
        	  ArrayList<TaskInfo> list = MyDataUtil.getTaskList(MenuSettingMyTaskActivity.this);
					if(list != null && list.size() > 0){
						for (int i = 0; i < waitforLT.size(); i++) {
							for (int j = 0; j < list.size(); j++) {
								if(new StringBuilder(String.valueOf(waitforLT.get(i).getId())).toString()
										.equals(list.get(j).mTaskID)){
									if((list.get(j).mProgress == list.get(j).mTotalCount) && list.get(j).mTotalCount != 0
											){//说明这个请求可能上传成功了
										//认为正确了,刷新页面
										MenuSettingMyTaskActivity.this.pageNo = 1;
										Http_getUserTask_Event event = new Http_getUserTask_Event(mContext,
												1);
										HttpClient httpManager = new HttpClient(mContext, mHandler,
												event);
										httpManager.start();
									}else{
										//说明这个请求未上传成功的
										waitforLT.get(i).setStatus("ENABLED");
										waitforLT.get(i).setmProgress(list.get(j).mProgress);
										waitforLT.get(i).setmTotalCount(list.get(j).mTotalCount);
										System.err.println("未上传的图片:"+(list.get(j).mProgress)+
												"，未上传的图片的总数:"+(list.get(j).mTotalCount));
									}
									break;
								}
							}
						}
						
					}
            // Redraws the waiting rows so the copied progress values become visible before any
            // reload returns.
            if(waitforAdapter != null){
            	  waitforAdapter.notifyDataSetChanged();
              }
          }
      }  

  }  
	
	
	/**
	 * <p>
	 * 通知自己更新进度条的信息，刷新；
	 * </p>
	 * 
	 * @param list
	 */
	private void notifyWaitforcontentData(List<Requests> list) {
		// Updates only one visible row's status text, using the first request in the given list,
		// instead of refreshing the whole adapter.
		if 	(list.size() > 0) {//如果列表不为空
			System.out.println("开始更新进度条---"+list.size());
			//只刷新上传任务的信息，如果没有获取到状态View就使用adapter来更新
			View view = waitforcontent.getChildAt(waitforcontent.getFirstVisiblePosition());//获取第一条可见的信息
			if(view != null){
				System.out.println("开始更新进度条1");
				TextView statustasktext = (TextView) view.findViewById(R.id.statustask);//获取显示状态的TextView
				if(statustasktext != null){
					System.out.println("开始更新进度条2");
					String status = list.get(0).getStatus();//获取请求的状态
					
					if("ENABLED".equals(status)){//如果是上传状态，就刷新这一条数据，如果不是，就无所谓，因为缓存的数据与要显示的数据只差一个状态
							System.out.println("开始更新进度条3");
						int progress = list.get(0).getmProgress();//获取进度值
						int totalCount = list.get(0).getmTotalCount();//获取总数
							
						// Float division keeps the fraction from truncating to 0; for example,
						// progress 3 of 4 gives 75 and the text shows 75 percent uploaded.
						int currentPro = (int) (((float)progress / (float)totalCount) * 100);
						
						String progressHtml = "已上传<font color=\"#ff6200\">"+currentPro+"</font>%";
						
						
						statustasktext.setText(Html.fromHtml(progressHtml));//设置这条资料状态的进度信息
					}else{
						System.out.println("开始更新进度条4");
						// For statuses other than ENABLED, the row shows the label that
						// MenuTaskInfoDetailActivity.changeStatus gives for that status.
						statustasktext.setText(MenuTaskInfoDetailActivity.changeStatus(status));//更新最后更新的状态，给用户最后看上传任务的状态
					}
				}else{
					// When the row has no status view, the whole waiting adapter is refreshed
					// instead.
					waitforAdapter.notifyDataSetChanged();
					System.out.println("没有获取到view");
				}
				
			}
		}
	}
	
}
