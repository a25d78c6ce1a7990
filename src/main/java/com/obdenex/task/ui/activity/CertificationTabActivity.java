/*
 * Shows a user's certification records in two tabs, each backed by a CertificationFragment inside
 * a ViewPager2 that a TabLayoutMediator keeps in step with the TabLayout. The first tab is always
 * titled "审核通过", and the second tab's title depends on the "type" intent extra. initViews builds
 * the titles and the two fragments, then starts loadInitConfig. When that succeeds, both fragments
 * get the service categories and car models, and only then does loadCertificationInfo fill
 * fragment 0 with certInfo and fragment 1 with certApplyInfo. Touch dispatch also hides the soft
 * keyboard when a tap lands outside the focused EditText.
 */
package com.obdenex.task.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obdenex.task.net.AccountApi;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.task.dto.InitializeConfigDTO;
import com.obdenex.task.dto.SaveCertificationDTO;
import com.obdenex.utils.ToastUtils2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CertificationTabActivity extends BaseCyyActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * One title per tab, in page order; setupTabView reads it by the position the mediator passes
     * in.
     */
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * Index 0 is the "TYPE_APPLIED" page and index 1 the "TYPE_REQUEST_APPLIED" page. The adapter
     * and both network callbacks address fragments by these fixed indexes.
     */
    private List<CertificationFragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_tab);
        // initViews must run first because initEvents uses mLeftLayout, which initViews assigns.
        initViews();
        initEvents();
    }

    /**
     * Called by the mediator once per tab as it is added. It always builds the unselected look;
     * the selection listener in initViews switches the look when a tab is selected.
     */
    private void setupTabView(TabLayout.Tab tab, int position) {
        // 加载自定义Tab布局
        View customView = getLayoutInflater().inflate(R.layout.layout_tab_common, tabLayout, false);
        TextView tvTabText = customView.findViewById(R.id.tabText);
        tvTabText.setText(titles.get(position));
        View indicatorView = customView.findViewById(R.id.tabIndicatorView);

        // 默认未选中状态样式
        tvTabText.setSelected(false);
        tvTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        indicatorView.setVisibility(View.INVISIBLE);

        tab.setCustomView(customView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard check runs before the normal dispatch, so the tapped view
        // still receives the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // v cannot be null here, because isTouchOutsideEditText returns false for a
                    // null view.
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Every action other than ACTION_DOWN goes straight to the window, falling back to
        // onTouchEvent when nothing consumes it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        setTitle("实名认证");
        mLeftLayout = findViewById(R.id.iv_tools_left);
        tabLayout=findViewById(R.id.myTabLayout) ;
        viewPager =findViewById(R.id.myViewPager);
        // A missing extra reads as 0, which gives the "待审核" title.
        int type = getIntent().getIntExtra("type",0);
        // type 为 1 时显示审核不通过标签页
        titles.add("审核通过");
        if (type==1){
            titles.add("审核不通过");
        }else {
            titles.add("待审核");
        }
        // This listener is registered before the mediator attaches, so the tab the mediator
        // selects at attach time also gets the bold style and visible indicator.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tvTabText = customView.findViewById(R.id.tabText);

                        // 选中样式
                        tvTabText.setSelected(true);
                        tvTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        tvTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        customView.findViewById(R.id.tabIndicatorView).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tvTabText = customView.findViewById(R.id.tabText);

                        // 未选中样式
                        tvTabText.setSelected(false);
                        tvTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        tvTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        customView.findViewById(R.id.tabIndicatorView).setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With titles.size() at 2, both pages stay created. The config and certification callbacks
        // can then fill a page the user has not opened yet.
        viewPager.setOffscreenPageLimit(titles.size());
        // 初始化两个Fragment
        fragments.clear();
        // After rotation or process restore the adapter brings back its own fragments, tagged "f" + item id,
        // so those instances are kept in fragments instead of new ones.
        Fragment restoredApplied = getSupportFragmentManager().findFragmentByTag("f0");
        Fragment restoredRequest = getSupportFragmentManager().findFragmentByTag("f1");
        // The tag "f0" is checked only for a CertificationFragment; any other result falls back to
        // a new instance with the matching type string.
        fragments.add(restoredApplied instanceof CertificationFragment ? (CertificationFragment) restoredApplied : new CertificationFragment("TYPE_APPLIED"));
        fragments.add(restoredRequest instanceof CertificationFragment ? (CertificationFragment) restoredRequest : new CertificationFragment("TYPE_REQUEST_APPLIED"));

        // 设置适配器
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Any position other than 1 maps to index 0. The adapter hands out the listed
                // instances, so the fragment on screen is the one the network callbacks fill.
                return position == 1 ? (CertificationFragment) fragments.get(1): (CertificationFragment) fragments.get(0);
            }

            @Override
            public int getItemCount() {
                // The count follows fragments rather than titles; both hold two entries.
                return fragments.size();
            }
        });

        // 关联TabLayout和ViewPager2
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setupTabView(tab, position)).attach();
        // The request starts only once the fragments list is filled, because its callback indexes
        // into it.
        loadInitConfig();

    }


    /**
     * This is started only from loadInitConfig's success path, so both fragments already hold
     * categories and car models when the records arrive.
     */
    public void loadCertificationInfo() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<SaveCertificationDTO>>() {

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getCertificationInfo();
            }

            @Override
            public void onSuccess(BaseResponse2<SaveCertificationDTO> response) {
                // If there is no data or no certInfo, nothing is filled and no message is shown.
                if (response.getData() != null && response.getData().certInfo != null) {
                    // certInfo takes certApplyInfo's id before filling, so the approved record
                    // shown in tab 0 carries the id of the application record.
                    response.getData().certInfo.id = response.getData().certApplyInfo.id;
                    fragments.get(0).fillCertification(response.getData().certInfo);
                    fragments.get(1).fillCertification(response.getData().certApplyInfo);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // A failure here closes the screen, whereas a failure in loadInitConfig only shows
                // the toast.
                ToastUtils2.show("加载信息失败，请重新进入！");
                finish();
            }
        });
    }

    public void loadInitConfig() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<InitializeConfigDTO>>() {

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getInitializeConfig();
            }

            @Override
            public void onSuccess(BaseResponse2<InitializeConfigDTO> response) {
                if (response.getData() != null) {
                    fragments.get(0).setServiceCategories(response.getData().serviceItems);
                    fragments.get(0).setCarModels(response.getData().carModel);
                    fragments.get(1).setServiceCategories(response.getData().serviceItems);
                    fragments.get(1).setCarModels(response.getData().carModel);
                    // The second request is chained here, so a failed or empty config leaves both
                    // fragments without certification data.
                    loadCertificationInfo();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                ToastUtils2.show("加载信息失败，请重新进入！");
            }
        });
    }


    /**
     * 判断触摸点是否在获得焦点的 EditText 区域之外（在外则隐藏软键盘）
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // The instanceof test also rejects null; a focused view that is not an EditText never
        // hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Example: an EditText at window position (40,200) sized 300x60 spans x 40..340 and y
            // 200..260. A tap at (100,300) is outside and returns true. The comparisons are
            // strict, so a tap exactly on an edge also counts as outside.
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //点击的是否在EditText的区域 在的话不应该隐藏
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The back control is the only view registered for clicks.
        if (v.getId() == R.id.iv_tools_left) {
            finish();
        }
    }
}
