/*
 * Shows one work-order task in a tabbed screen: a case tab that is always present, plus comment
 * and photo tabs whose fragments are created the first time they are selected and then swapped in
 * one container by hiding and showing. The task comes from a parcelable intent extra and/or a
 * request id, and is then refreshed from the server with that id. Tab selection is ignored until a
 * task object is known, so a successful load re-selects the current tab to fill its fragment. When
 * the loaded task has an unpaid price spread, a button opens a pay dialog, and a successful
 * payment reloads the task.
 */
package com.obdenex.setting.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obdenex.task.net.AccountApi;

import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.PermissionUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.message.MessageActions;
import com.obdenex.setting.ui.fragment.TaskInfoDetailAgencyFeedbackFragment;
import com.obdenex.setting.ui.fragment.TaskInfoDetailCaseFragment;
import com.obdenex.setting.ui.fragment.TaskInfoDetailCommentFragment;
import com.obdenex.setting.ui.fragment.TaskInfoDetailHistoryFragment;
import com.obdenex.setting.ui.fragment.TaskInfoDetailPhotoFragment;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.dto.TaskListResponseDTO;
import com.obdenex.task.entity.OfflinePayParam;
import com.obdenex.task.ui.widget.TaskPriceSpreadPayDialog;
import com.obdenex.utils.ToastUtils2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 *
 * 任务工单详情activity
 *
 */
public class TaskInfoDetailActivity extends BaseCyyActivity implements View.OnClickListener {

	private final String TAG = "TaskInfoDetailActivity";


	private View headDivider; // 头部分割线
	private TabLayout tabLayout; // 选项卡
	private TaskInfoDetailCaseFragment caseFragment; // 案例
	private TaskInfoDetailCommentFragment commentFragment; // 点评
	private TaskInfoDetailPhotoFragment photoFragment; // 补拍
	private TaskInfoDetailHistoryFragment historyFragment; // 留痕
	private TaskInfoDetailAgencyFeedbackFragment agencyFeedbackFragment; // 委托人反馈
	private HistoryTaskDTO historyTask;

	private LinearLayout optionsLayout;
	private Button priceSpreadQrcodeButton;
	private TaskPriceSpreadPayDialog priceSpreadPayDialog;

    private String[] permissions;

	/**
	 * -1 means no task id; otherwise it comes from the intent or from the parcelled task, and it
	 * is used both for the detail request and as the pay dialog's order id.
	 */
	private long requestId = -1;

	/**
	 * When true, selectOpenTab jumps to tab index 1, which is the comment tab given the order used
	 * in addTabs.
	 */
	private boolean isOpenTab = false; //打开状态 false

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_taskinfo_detail);

		initViews();
		initEvents();

		Intent intent = getIntent();
		if(intent == null){
			ToastUtils2.showToast("获取订单详情异常",Toast.LENGTH_SHORT);
			return;
		}

		isOpenTab = getIntent().getBooleanExtra("isOpen",false);

		// The parcelable extra is an app class, so the intent needs the app's class loader before
		// getParcelableExtra can unmarshal it.
		intent.setExtrasClassLoader(getClass().getClassLoader());
		historyTask = intent.getParcelableExtra("extra_taskdetail_info");
		requestId = intent.getLongExtra("EXTRA_REQUEST_ID", -1);
		String messageId = intent.getStringExtra("MESSAGE_ID");

		if (requestId == -1 && historyTask != null) {
			requestId = historyTask.id;
		}
		// Runs after the fallback above, so a task without EXTRA_REQUEST_ID still sends its own id.
		MessageActions.markMessageRead(getContext(), messageId,requestId + "");
		// With neither a task object nor an id, the screen stays empty: no fragment is added and
		// nothing is loaded.
		if(historyTask == null && requestId == -1){
			ToastUtils2.showToast(getString(R.string.task_detail_info_error),Toast.LENGTH_SHORT);
			return;
		}
		caseFragment = new TaskInfoDetailCaseFragment();
		// The case fragment is the only one added up front; the others are added lazily in
		// onTabSelected.
		getSupportFragmentManager().beginTransaction().add(R.id.ll_container,caseFragment).show(caseFragment).commit();

		// This also runs when a parcelled task was passed, so the shown data is replaced by the
		// server copy once it arrives.
		if (requestId != -1) {
			loadTaskDetail();
		}

		initPermissions();
	}

	@Override
	protected void initViews() {
		setTitle(R.string.taskdetail_title);
		mLeftLayout = findViewById(R.id.iv_tools_left);

		headDivider = findViewById(R.id.head_diver);
		headDivider.setVisibility(View.GONE);
		tabLayout = findViewById(R.id.tl_tabs);
		addTabs();

		if (historyTask != null) {
			selectOpenTab();
		}

		optionsLayout = findViewById(R.id.layout_options);
		priceSpreadQrcodeButton = findViewById(R.id.btn_price_spread_qrcode);
	}
	/**
	 * The back key is consumed here and routed to onBackPressed instead of the default key
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initEvents() {
		mLeftLayout.setOnClickListener(this);


		// Every branch below hides all known fragments and shows one, inside a single transaction
		// committed at the end.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				// Do nothing
			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Before any task is known, switching tabs changes only the tab strip, not the
				// content.
				if (historyTask == null) {
					return;
				}

				FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
				// Tags are the same string resource ids used as tab text in addTabs, so each case
				// maps one tab to its fragment.
				switch ((int)tab.getTag()) {
					case R.string.task_info_detail_case: { // 案例Fragment
						showFragment(trans, caseFragment);
						break;
					}
					case R.string.task_info_detail_comment: { // 点评Fragment
						// Created and added once, then reused through hide and show, so its state
						// survives tab switches.
						if (commentFragment == null) {
							commentFragment = new TaskInfoDetailCommentFragment();
							trans.add(R.id.ll_container, commentFragment);
						}
						// The latest task is pushed on every selection, so a reselect after a
						// reload gives the fragment fresh data.
						commentFragment.setHistoryTask(historyTask);
						showFragment(trans, commentFragment);
						break;
					}
					case R.string.task_info_detail_photo: { // 补拍Fragment
						if (photoFragment == null) {
							photoFragment = new TaskInfoDetailPhotoFragment();
							trans.add(R.id.ll_container, photoFragment);
						}
						photoFragment.setTaskInfo(historyTask);
						showFragment(trans, photoFragment);
						break;
					}
					case R.string.task_info_detail_history: { // 留痕Fragment
						if (historyFragment == null) {
							historyFragment = new TaskInfoDetailHistoryFragment();
							trans.add(R.id.ll_container, historyFragment);
						}
						historyFragment.setTaskId(historyTask.id);
						showFragment(trans, historyFragment);
						break;
					}
					case R.string.task_info_detail_agency_feedback: { // 委托人反馈
						if (agencyFeedbackFragment == null) {
							agencyFeedbackFragment = new TaskInfoDetailAgencyFeedbackFragment();
							trans.add(R.id.ll_container, agencyFeedbackFragment);
						}
						agencyFeedbackFragment.setTaskId(historyTask.id);
						showFragment(trans, agencyFeedbackFragment);
						break;
					}
					default:
						break;
				}
				trans.commit();
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				// Reselecting reruns the full selection; loadTaskDetail relies on this to refresh
				// the visible fragment after new data arrives.
				onTabSelected(tab);
			}
		});
		priceSpreadQrcodeButton.setOnClickListener(v -> showPriceSpreadDialog(v));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_tools_left: { // 左按钮
				finish();
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Only three tabs are created, at positions 0 case, 1 comment and 2 photo; selectOpenTab
	 * depends on this order.
	 */
	private void addTabs() {
		TabLayout.Tab tab = tabLayout.newTab();
		tab.setText(R.string.task_info_detail_case);
		tab.setTag(R.string.task_info_detail_case);
		TabLayout.Tab commentTab = tabLayout.newTab();
		commentTab.setText(R.string.task_info_detail_comment);
		commentTab.setTag(R.string.task_info_detail_comment);
		TabLayout.Tab photoTab = tabLayout.newTab();
		photoTab.setText(R.string.task_info_detail_photo);
		photoTab.setTag(R.string.task_info_detail_photo);
		tabLayout.addTab(tab);
		tabLayout.addTab(commentTab);
		tabLayout.addTab(photoTab);
	}

	/**
	 * Hides every fragment that exists, including the target, and then shows the target, so only
	 * one stays visible once committed; fragments never created are null and skipped.
	 */
	private void showFragment(FragmentTransaction trans,Fragment fragment) {
        if(fragment == null){
            return;
        }
		if (caseFragment != null) {
			trans.hide(caseFragment);
		}
		if (commentFragment != null) {
			trans.hide(commentFragment);
		}
		if (photoFragment != null) {
			trans.hide(photoFragment);
		}
		if (historyFragment != null) {
			trans.hide(historyFragment);
		}
		if (agencyFeedbackFragment != null) {
			trans.hide(agencyFeedbackFragment);
		}
		trans.show(fragment);
	}

	/**
	 * getTabAt(1) assumes at least two tabs exist, which addTabs ensures.
	 */
	private void selectOpenTab() {
		if (isOpenTab) {
			TabLayout.Tab openTab = tabLayout.getTabAt(1);
			openTab.select();
		}
	}

	/**
	 * 加载任务工单详情信息
	 */
	private void loadTaskDetail() {
		showLoading("");

		HttpManager.request(this, new BaseHttpCallback<TaskListResponseDTO>() {
			@Override
			public void onSuccess(TaskListResponseDTO data) {

                List<HistoryTaskDTO> results = data.getRequests();

				if(results == null || results.isEmpty()){
					hideLoading();
					ToastUtils2.showToast(TaskInfoDetailActivity.this.getString(R.string.task_detail_info_error),Toast.LENGTH_SHORT);
					return;
				}
				// Only the first entry of the response list is used as this task.
				historyTask = results.get(0);
				caseFragment.updateTask(historyTask);
				hideLoading();
				// selectOpenTab may switch tabs, and re-selecting the current tab then triggers
				// onTabReselected, which passes the new historyTask to whichever fragment is
				// showing.
				selectOpenTab();
				TabLayout.Tab currentTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
				if (currentTab != null) {
					currentTab.select();
				}
				// Runs after historyTask is replaced, so the price-spread controls reflect the
				// fresh server state.
				updatePriceSpread();
			}

			@Override
			public void onFailure(Exception e) {
				hideLoading();
				ToastUtils2.showToast(TaskInfoDetailActivity.this.getString(R.string.task_detail_info_error),Toast.LENGTH_SHORT);
			}

			@Override
			public Call onRequest() {
				AccountApi api = HttpManager.createService(AccountApi.class);
				return api.getTaskDetail(requestId);
			}
		});
	}

	private void showPriceSpreadDialog(View view) {
		// The dialog exists only after updatePriceSpread has seen an unpaid spread; until then the
		// click does nothing.
		if (priceSpreadPayDialog != null) {
			priceSpreadPayDialog.show(getSupportFragmentManager());
		}
	}

	/**
	 * Reloads the task so isPriceSpreadUnPaid is re-read, and the button hides once the server
	 * reports payment.
	 */
	private void onPaidSuccess(String message) {
		loadTaskDetail();
	}

	private void updatePriceSpread() {
		if (historyTask.isPriceSpreadUnPaid) {
			optionsLayout.setVisibility(View.VISIBLE);
			priceSpreadQrcodeButton.setVisibility(View.VISIBLE);
			// The dialog and its listener are created once and kept; only the order id is
			// refreshed on each update.
			if (priceSpreadPayDialog == null) {
				priceSpreadPayDialog = new TaskPriceSpreadPayDialog();
				priceSpreadPayDialog.setPaidListener(this::onPaidSuccess);
			}
			priceSpreadPayDialog.setOrderId(String.valueOf(requestId));
		} else {
			optionsLayout.setVisibility(View.GONE);
			priceSpreadQrcodeButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode 1 triggers a supplement upload, requestCode 101 applies an offline fee
		// locally, and resultCode 2 carries picked images.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				if (photoFragment != null) {
					if (historyTask != null) {
						photoFragment.uploadSupplement(historyTask.id);
					}
				}
			} else if (requestCode == 101) { // 仅线下金额
				OfflinePayParam param = (OfflinePayParam) data.getSerializableExtra("EXTRA_OFFLINE_PAY_PARAM");
				if (param != null) {
					// The offline total is patched into the in-memory task and the case view is
					// redrawn without a new request.
					historyTask.offlineCharges.totalAmount = param.getOffineFee();
					caseFragment.updateTask(historyTask);
				}
			}
		} else if (resultCode == 2) {
			if (photoFragment != null && historyTask != null) {
				List images = data.getParcelableArrayListExtra("IMAGES");
				// Images are forwarded only when the "IMAGES" list is present and non-empty; the
				// whole intent goes to the fragment.
				if (images != null && !images.isEmpty()) {
					photoFragment.handleImageResult(historyTask.id, data);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Deletes the cached image for each asset's picUrl, skipping null entries; a missing task
		// or asset list does nothing.
		if (historyTask != null && historyTask.assets != null) {
			int size = historyTask.assets.size();
			if (size > 0) {
				for (int i = 0; i < size; i++) {
					if (historyTask.assets.get(i) != null) {
						ImageLoader.deleteCachedImage(historyTask.assets.get(i).picUrl);
					}
				}
			}
		}
		// The dialog is destroyed here only if a price spread ever created it.
		if (priceSpreadPayDialog != null) {
			priceSpreadPayDialog.onDestroy();
		}
	}

    /**
     * Five permissions on every version, plus ACCESS_MEDIA_LOCATION from Android 10 (Q) on, so the
     * array has five or six entries.
     */
    private void initPermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionList.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.ACCESS_MEDIA_LOCATION);
        }

        permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
    }

    /**
     * If every permission is granted, the photo popup opens when the photo fragment exists;
     * otherwise a request is sent with code 3, handled below.
     */
    public void checkPermissions() {
        if (PermissionUtils.isGrantedAllPermissions(getContext(), permissions)) {
            if (photoFragment != null) {
                photoFragment.showPopup();
            }
        } else {
            PermissionUtils.requestPermissions(getContext(), permissions, false, 3);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checks the activity's full permission list rather than the callback arrays; on success
        // it calls checkPermissions again, which now opens the popup.
        if (requestCode == 3) {
            if (PermissionUtils.isGrantedAllPermissions(getContext(), this.permissions)) {
                checkPermissions();
            } else {
                ToastUtils2.show(getString(R.string.capture_location_permission_error));
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Logs each resume under TAG for tracing.
        LogUtils.d(TAG, "onResume");
    }
}
