/*
 * Shows a horizontal, page-by-page gallery of enlarged images passed in by intent, and can save
 * the image on screen to an order album. initEvents reads an image path list, a JSON list of photo
 * records, an order code and a start position from the intent. It binds each path into a zoomable
 * PhotoView and updates the "current/total" title whenever scrolling stops. Save takes the fully
 * visible position and picks the photo record at that same index. It fetches the record's file
 * through ImageLoader, saves it under a name built from the order code, and posts a SaveResultTask
 * to report the result.
 */
package com.obdenex.setting.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.dradavel.ciara.manager.JsonManager;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.manager.StoragePaths;
import com.obdenex.setting.entity.PhotoBean;
import com.obdenex.utils.SharedPrefHelper;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.reflect.TypeToken;

import recycler.layout.RecyclerViewLayouts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片放大显示
 */
public class ShowBigImageActivity extends BaseCyyActivity implements View.OnClickListener {
    private ImageView saveButton;
    private RecyclerView galleryView;
    private View headDivider;
    /**
     * The stored domain read under the "qiniuDomain" key plus a trailing slash, prefixed to image
     * paths that do not contain "http".
     */
    private String imageBaseUrl;
    /**
     * Paths shown in the gallery; replaced by an empty list when the intent carries none, so
     * size() stays usable in the listener and title.
     */
    private List<String> imageUrls;
    /**
     * Records parsed from the "photoBeans" JSON extra; only the save action reads them, indexed by
     * gallery position.
     */
    private List<PhotoBean> photoBeans;
    private RecyclerViewAdapter imageAdapter;

    private String orderCode = "";

    /**
     * Example: order code A1 and command name front.jpg give A1_front.jpg. With an empty command
     * name, the last segment of the picture URL is used as is, so a/b/p.png gives A1_p.png.jpg. If
     * that lookup throws, e.g. on a null URL, the current time in milliseconds becomes the name. A
     * null bean returns null.
     */
    private String buildFileName(PhotoBean bean) {
        if (bean == null) {
            return null;
        }
        String fileName = bean.getCommandName();
        if (!TextUtils.isEmpty(fileName)) {
            if (fileName.endsWith(".jpg")) {
                fileName = fileName.substring(0, fileName.length() - ".jpg".length());
            }
        }
        if (TextUtils.isEmpty(fileName)) {
            try {
                fileName = bean.getPicUrl().substring(bean.getPicUrl().lastIndexOf("/") + 1, bean.getPicUrl().length());
            } catch (Exception e) {
                e.printStackTrace();
                fileName = System.currentTimeMillis() + "";
            }
        }
        return orderCode + "_" + fileName + ".jpg";
    }

    private void saveBigImage(PhotoBean bean, File imgFile, int width, int height) {
        String fileName = buildFileName(bean);
        // The result is posted through runOnUiThread, so the toast is raised on the main thread
        // whichever thread delivers the ImageLoader callback.
        boolean success = StoragePaths.saveToOrderAlbum(getContext(), imgFile, fileName);
        runOnUiThread(new SaveResultTask(ShowBigImageActivity.this, success));
    }

    /**
     * 初始化数据交互
     */
    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        imageBaseUrl = SharedPrefHelper.getInstance(CyyApplication.getAppContext()).getString("qiniuDomain") + "/";
        imageUrls = getIntent().getStringArrayListExtra("images");
        photoBeans = JsonManager.getList(getIntent().getStringExtra("photoBeans"), new TypeToken<List<PhotoBean>>() {
        }.getType());
        orderCode = getIntent().getStringExtra("orderCode");
        if(imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        // Defaults to -1 when the extra is missing; updateTitle then leaves the title unchanged.
        int position = getIntent().getIntExtra("position", -1);
        imageAdapter = new RecyclerViewAdapter<>(getContext(), imageUrls, R.layout.item_show_big_image, new RecyclerViewSingleTypeProcessor<String>() {
            @Override
            public void onBindViewHolder(RecyclerViewViewHolder holder, int position, String item) {
                PhotoView photoView = holder.getView(R.id.pv_image);
                if (!TextUtils.isEmpty(item)) {
                    // Any item containing "http" anywhere counts as a full address; others get the
                    // base domain prepended, e.g. p/1.jpg becomes the domain, a slash, then
                    // p/1.jpg.
                    if (!item.contains("http")) {
                        item = imageBaseUrl + item;
                    }
                    ImageLoader.loadAvatarWithLoading(getContext(), item, photoView);
                }

            }
        });
        galleryView.setAdapter(imageAdapter);
        galleryView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //相册滚动事件回调
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    if (imageUrls.size() <= 0){
                        return;
                    }
                    //获取唯一显示的条目的位置
                    LinearLayoutManager layoutManager = (LinearLayoutManager) galleryView.getLayoutManager();
                    // Returns -1 while no page is fully on screen, which updateTitle ignores. The
                    // cast relies on the layout helper in initViews having installed a
                    // LinearLayoutManager.
                    int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    updateTitle(firstItemPosition);
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Jumps to the tapped image and sets the title directly, rather than waiting for the
        // scroll listener.
        galleryView.scrollToPosition(position);
        updateTitle(position);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        View titleLayout = findViewById(R.id.titlelayout);
        titleLayout.setBackgroundColor(0xFF000000);
        headDivider = findViewById(R.id.head_diver);
        headDivider.setVisibility(View.GONE);
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        galleryView = (RecyclerView) findViewById(R.id.taskinfodetailshowbiggallery);
        RecyclerViewLayouts.setPagerSnapLayout(galleryView, 0);
        setTitleTextColor(R.color.ciara_white);
    }

    /**
     * 保存图片到手机
     */
    public void saveCurrentImage(final PhotoBean bean) {
        // Resolves the bean's picture URL to a local file and size first; saving starts only when
        // that callback fires.
        ImageLoader.fetchImageSize(getContext(), bean.getPicUrl(), (file, w, h) -> saveBigImage(bean, file, w, h));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tools_left:
                finish();
                break;
            case R.id.iv_save:
                //获取唯一显示的条目的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) galleryView.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                //临界点处理
                if (firstItemPosition == -1){
                    return;
                }
                // Saving indexes photoBeans by the gallery position, so nothing happens when no
                // records were passed.
                if (photoBeans == null || photoBeans.isEmpty()) {
                    return;
                }
                saveCurrentImage(photoBeans.get(firstItemPosition));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_setting_showbigimage);
        // Lets the content lay out behind the status bar for full-screen viewing.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        initViews();
        initEvents();
    }

    /**
     * 更新标题栏
     */
    public void updateTitle(int position) {
        // Shows a 1-based counter: position 0 with 5 images gives "1/5".
        if(position != -1) {
            setTitle((position + 1) + "/" + imageUrls.size());
        }
    }

}
