package com.obdenex.setting.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.R;
import com.obdenex.SplashActivity;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.databinding.ActGuideBinding;

/**
 * 引导页：安装或升级后首次启动时显示（SplashActivity 判断版本），在登录之前。
 * 横向翻页浏览引导图，最后一页显示"立即体验"，点击后回到 SplashActivity 继续启动流程。
 */
public class GuideActivity extends BaseCyyActivity {

    private static final int[] GUIDE_IMAGES = {
            R.drawable.image_guide1, R.drawable.image_guide2, R.drawable.image_guide3
    };

    private ActGuideBinding binding;
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initEvents();
    }

    @Override
    public boolean isShowTips() {
        return false;
    }

    @Override
    protected void initViews() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rvGuide.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(binding.rvGuide);
        binding.rvGuide.setAdapter(new GuideAdapter());
        binding.tvOk.setText(R.string.guide_start);
        binding.tvOk.setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {
        binding.rvGuide.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The start button shows only while the last page is fully in view.
                boolean last = layoutManager.findLastCompletelyVisibleItemPosition() == GUIDE_IMAGES.length - 1;
                binding.tvOk.setVisibility(last ? View.VISIBLE : View.GONE);
            }
        });
        binding.tvOk.setOnClickListener(v -> {
            startActivity(new Intent(GuideActivity.this, SplashActivity.class));
            finish();
        });
    }

    private static class GuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(GUIDE_IMAGES[position]);
        }

        @Override
        public int getItemCount() {
            return GUIDE_IMAGES.length;
        }
    }
}
