package com.obdenex.controller;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obdenex.R;
import com.obdenex.utils.ActivityUtil;
import com.obdenex.utils.MyDataUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎界面
 *
 */
public class MyWelcomActivity extends BaseActivity {
    private ViewPager mViewPager;
    private static final int[] IMAGE_GUIDE = new int[]{
            R.drawable.image_guide1,
            R.drawable.image_guide2,
            R.drawable.image_guide3
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.activity_welcom);
            String str = getResources().getString(R.string.app_name);
            if (str.equals("qa")) {
                MyDataUtil.CYYURL = "qa.internal.example";
            } else if (str.equals("dev")) {
                MyDataUtil.CYYURL = "dev.internal.example";
            } else if (str.equals("prod")) {
                MyDataUtil.CYYURL = "api.example";
            }
            System.err.println(".......str:" + str + "," + MyDataUtil.CYYURL);
            MyDataUtil.setConfig(mContext, "MYURL", MyDataUtil.CYYURL);
            MobclickAgent.setDebugMode(true);
            if (!ActivityUtil.isNetworkConnected(MyWelcomActivity.this)) {
                Toast.makeText(MyWelcomActivity.this, "连接失败，请检查网络", Toast.LENGTH_LONG).show();
            }
            checkStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyMainService.mHisLatLng = null;
    }

    private void checkStart() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断版本
                SharedPreferences mConfig = MyDataUtil.getConfig(mContext);
                int myVersion = mConfig.getInt("MYVERSION", 0);
                int nowVersion = ActivityUtil.getVersionCode(mContext);
                System.out.println("当前版本：" + nowVersion + "，历史版本：" + myVersion);
                if (nowVersion != myVersion) {
                    SharedPreferences.Editor editor = mConfig.edit();
                    editor.putInt("MYVERSION", nowVersion);
                    editor.commit();
                    mViewPager = (ViewPager) findViewById(R.id.viewpager);
                    mViewPager.setAdapter(mAdapter);
                    mViewPager.setVisibility(View.VISIBLE);
                    findViewById(R.id.iv_backgroud).setVisibility(View.GONE);
                } else {
                    checkToken();
                }
            }
        }, 1000);
    }

    private PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return IMAGE_GUIDE.length;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(linearParams);

            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
            ImageLoader.getInstance().displayImage("drawable://" + IMAGE_GUIDE[position], iv);
            ((ViewPager) container).addView(iv, 0);
            if (position == IMAGE_GUIDE.length - 1) {
                // 最后一页引导图点击后进入应用
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        checkToken();
                    }
                });
            }
            return iv;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    };

    private void checkToken() {
        System.err.println("token:" + MyDataUtil.getToken(mContext));
        Intent intent;
        if (TextUtils.isEmpty(MyDataUtil.getToken(mContext))) {
            intent = new Intent(mContext, MyLoginActivity.class); //登录界面跳转
        } else {
            intent = new Intent(mContext, MyMainActivity.class);//主界面跳转
        }
        startActivity(intent);
        finish();
    }

}
