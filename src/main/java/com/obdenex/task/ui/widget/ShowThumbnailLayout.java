/*
 * Shows a row of tabs for shootable commands above a horizontal list of photo slots, and edits the
 * slot lists inside a TaskInfoDTO in place. setData must run first: it stores the task, parentPos,
 * commandPos and selectedItemPos, which saveItem, moveNext and removeItem use to find the current
 * command, whose commands list holds the slots. Each of those calls ends in refreshGallery, which
 * renumbers unfilled slots, creates the RecyclerViewAdapter on first use, pushes data and
 * selection to it and scrolls to the selected slot. Tabs are rebuilt by setData and keep their
 * item index in the view tag for clicks and updateTabText.
 */
package com.obdenex.task.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavel.ciara.util.ClickUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.ui.adapter.RecyclerViewAdapter;
import com.obdenex.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：用于显示照片压缩图
 */
public class ShowThumbnailLayout extends LinearLayout {

    private final String tag = "ShowThumbnailLayout";

    private LinearLayout rootView;

    private LayoutInflater inflater;

    /**
     * Tabs in the order they were added; the click handler finds the clicked tab's index here with
     * indexOf.
     */
    private ArrayList<TextView> tabViews = new ArrayList<>();

    /**
     * -1 means the slot owners are the top-level commandDTOList; any other value picks the
     * children of that entry.
     */
    private int parentPos = -1;

    /**
     * Index, within the slot owners, of the command whose commands list is the current slot list.
     */
    private int commandPos = -1;

    /**
     * Index of the highlighted slot, handed to the adapter and read by the delayed scroll.
     */
    private int selectedItemPos = 0;

    private TaskInfoDTO taskInfo;

    private RecyclerView recyclerView;

    private HorizontalScrollView gallerySv;

    private LinearLayout galleryLayout;

    private RecyclerViewAdapter adapter;

    private int reserved = 0;

    private String title = "照片";

    private OnGalleryItemClickListener onGalleryItemClickListener;

    private OnChangeTabListener onChangeTabListener;

    /**
     * Bound to the main looper so the posted scroll runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ShowThumbnailLayout(Context context) {
        super(context);
        initViews();
    }

    public ShowThumbnailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @TargetApi(11)
    public ShowThumbnailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public ShowThumbnailLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        setOrientation(VERTICAL);
        // Inflated without a parent and attached with addView below, so the inflated root's own
        // layout_ attributes are not applied.
        rootView = (LinearLayout) inflater.inflate(R.layout.taskflow_camera_thumbnail_layout, null, false);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        gallerySv = rootView.findViewById(R.id.gallery_hsv);
        galleryLayout = rootView.findViewById(R.id.gallery_layout);

        addView(rootView);
    }

    public boolean saveItem(CommandDTO item, int position) {
        List<CommandDTO> items;
        // Same lookup of the slot owners as in setData, moveNext and removeItem.
        if (parentPos == -1) {
            items = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        } else {
            items = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(parentPos).commands;
        }
        // A missing or empty slot list gets one blank slot so that position 1 can be written.
        if (items.get(commandPos).commands == null || items.get(commandPos).commands.isEmpty()) {
            items.get(commandPos).commands = new ArrayList<>();
            items.get(commandPos).commands.add(new CommandDTO());
        }
        if (TextUtils.isEmpty(item.code)) {
            // 解决拍照返回拿不到code无法上传
            item.code = items.get(commandPos).code;
        }
        // position is 1-based: position 1 replaces the slot at index 0.
        items.get(commandPos).commands.set(position - 1, item);
        // True only when the last slot was filled. Example: with 3 slots, saving position 3 writes
        // index 2, selectedItemPos becomes 3 and a blank slot is appended at index 3, so the new
        // blank slot is selected; saving position 2 returns false without refreshing the gallery.
        boolean isComplete = position >= items.get(commandPos).commands.size();
        if (isComplete) {
            selectedItemPos = position;
            CommandDTO commandDto = new CommandDTO();
            items.get(commandPos).commands.add(commandDto);
            refreshGallery(items.get(commandPos), items.get(commandPos).commands);
            return true;
        }
        return false;
    }

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    private void refreshGallery(CommandDTO parentItem, List<CommandDTO> items) {
        for (int i = 0; i < items.size(); i++) {
            CommandDTO item = items.get(i);
            // Filled slots keep their number and name; only unfilled slots and the last slot are
            // renumbered.
            if (i != items.size() - 1 && !TextUtils.isEmpty(item.thumbnailUrl)) {
                continue;
            }
            // Example: slots [A filled with picNewId 2, B empty, C empty] give B picNewId 3 and C
            // 4, while A is skipped. A filled last slot that follows a filled slot matches neither
            // branch and keeps its picNewId.
            if (i - 1 >= 0) {
                CommandDTO preItem = items.get(i - 1);
                if (TextUtils.isEmpty(preItem.thumbnailUrl)) {
                    item.picNewId = preItem.picNewId + 1;
                } else if (TextUtils.isEmpty(item.thumbnailUrl)) {
                    item.picNewId = preItem.picNewId + 1;
                }
            } else {
                item.picNewId = 1;
            }
            item.name = "照片" + item.picNewId;
            // Top-level slots get a generated timestamp id; slots under a parent entry all get
            // 101.
            if (parentPos == -1) {
                item.id = PictureUtils.generateTimestampId();
            } else {
                item.id = 101;
            }
            item.isMustComplete = true;
            item.type = "SHOOT";
        }
        // The adapter is created once and reused; later calls only replace its data, selection,
        // command and listener.
        if (adapter == null) {
            adapter = new RecyclerViewAdapter(getContext(), items);
            adapter.setThumbnailLayout(this);
            recyclerView.setAdapter(adapter);
        }
        adapter.setDatas(items);
        adapter.setSelectedPosition(selectedItemPos);
        adapter.setCommand(parentItem);
        adapter.setOnGalleryItemClickListener(onGalleryItemClickListener);
        adapter.notifyDataSetChanged();
        // The scroll runs 200 ms later and reads selectedItemPos at that moment, so a change made
        // in between decides the position.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(selectedItemPos);
            }
        }, 200);
    }

    /**
     * commandPos is the index in the items list, not the tab's index, and it is kept in the tag.
     * commandSize is the count of shootable tabs. Only the tab added when commandSize - 1 tabs
     * already exist gets no right margin.
     */
    public void addTab(final CommandDTO commandDTO, final int commandPos, final int commandSize) {
        if (commandDTO == null) {
            return;
        }
        TextView tabView = new TextView(getContext());
        tabView.setPadding(20, 10, 20, 10);
        tabView.setGravity(Gravity.CENTER);
        tabView.setSingleLine();
        tabView.setEllipsize(TextUtils.TruncateAt.END);
        // The label is the name followed by the picPath count and the thumbnail count, e.g. name
        // "门" with 2 picPaths and 5 thumbnails shows "门2/5".
        tabView.setText(commandDTO.name + countCompleted(commandDTO.commands) + "/" + countThumbnails(commandDTO.commands));
        tabView.setTextSize(18);
        tabView.setBackgroundColor(getColorById(R.color.camera_bottom_bg));
        tabView.setTag(commandPos);
        // Tabs other than the last get a right margin; the last keeps the default params given by
        // addView.
        if (tabViews.size() != commandSize - 1) {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.size_5);
            tabView.setLayoutParams(layoutParams);
        }
        // The tab for the current command starts highlighted and loads its slots into the gallery.
        if (commandPos == this.commandPos) {
            tabView.setAlpha(0.8f);
            tabView.setTextColor(getResources().getColor(R.color.common_color_white));
            refreshGallery(commandDTO, commandDTO.commands);
        } else {
            tabView.setAlpha(0.6f);
            tabView.setTextColor(getResources().getColor(R.color.common_text3));
        }
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick())
                    return;
                // This local shadows the field; the click leaves the field unchanged, so saveItem,
                // moveNext and removeItem keep the command chosen in setData.
                int commandPos = (int) v.getTag();
                int tabPos = tabViews.indexOf(v);
                // Picks the first slot whose isComplete is false; if every slot is complete,
                // selectedItemPos keeps its old value.
                if (commandDTO.commands != null && !commandDTO.commands.isEmpty()) {
                    // 切换分页时默认选中第一张未完成的照片
                    for (int i = 0; i < commandDTO.commands.size(); i++) {
                        if (!commandDTO.commands.get(i).isComplete) {
                            selectedItemPos = i;
                            break;
                        }
                    }
                }
                // Guards the tabViews lookup, in case the clicked view is no longer among the
                // tabs.
                if (tabViews != null && tabPos >= 0) {
                    tabViews.get(tabPos).setAlpha(0.8f);
                    tabViews.get(tabPos).setTextColor(getColorById(R.color.common_color_white));
                }
                // Every other tab is dimmed, so only the clicked tab looks selected.
                for (int i = 0; i < tabViews.size(); i++) {
                    if (i != tabPos) {
                        tabViews.get(i).setAlpha(0.6f);
                        tabViews.get(i).setTextColor(getResources().getColor(R.color.common_text3));
                    }
                }

                refreshGallery(commandDTO, commandDTO.commands);
                // The listener gets the item index from the tag, not the tab index.
                if (onChangeTabListener != null && tabPos >= 0) {
                    onChangeTabListener.onTabSelected(commandDTO, commandPos, tabViews.get(tabPos));
                }

            }
        });
        tabViews.add(tabView);
        galleryLayout.addView(tabView);
    }

    /**
     * Counts slots that have a picPath; a null list counts as 0.
     */
    public int countCompleted(List<CommandDTO> commands) {
        if (commands == null) {
            return 0;
        }
        int completeTotalSize = 0;
        for (int i = 0; i < commands.size(); i++) {
            if (!TextUtils.isEmpty(commands.get(i).picPath)) {
                completeTotalSize += 1;
            }
        }
        LogUtils.d("ShowThumbnailLayout", "completeTotalSize:" + completeTotalSize);
        return completeTotalSize;
    }

    /**
     * Counts slots that have a thumbnailUrl; a null list counts as 0.
     */
    public int countThumbnails(List<CommandDTO> commands) {
        if (commands == null) {
            return 0;
        }
        int totalSize = 0;
        for (int i = 0; i < commands.size(); i++) {
            if (!TextUtils.isEmpty(commands.get(i).thumbnailUrl)) {
                totalSize += 1;
            }
        }
        LogUtils.d("ShowThumbnailLayout", "totalSize:" + totalSize);
        return totalSize;
    }

    public int getColorById(@ColorRes int resId) {
        return getResources().getColor(resId);
    }

    public String getStringById(@StringRes int resId) {
        return getResources().getString(resId);
    }

    /**
     * A null taskInfo leaves all state unchanged. parentPos (when not -1) and commandPos must be
     * valid indexes, since the lookups below call get on them directly.
     */
    public void setData(TaskInfoDTO taskInfo, int parentPos, int commandPos, int selectedItemPos) {
        if (taskInfo == null) {
            return;
        }
        this.taskInfo = taskInfo;
        this.parentPos = parentPos;
        this.commandPos = commandPos;
        this.selectedItemPos = selectedItemPos;
        List<CommandDTO> items;
        if (parentPos == -1) {
            items = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        } else {
            items = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(parentPos).commands;
        }
        String title = items.get(commandPos).name;
        if (!TextUtils.isEmpty(title)) {
            this.title = title + this.title;
        }
        // Tabs are rebuilt from scratch, so repeated calls do not stack tabs.
        tabViews.clear();
        galleryLayout.removeAllViews();
        if (items.size() > 0) {
            // With more than one item the gallery is loaded only by addTab, for the tab whose
            // index equals commandPos; with one item no tabs are made and item 0's slots are shown
            // directly.
            if (items.size() > 1) {
                // 创建分页
                // 统计可拍照的分页数量
                int commandSize = 0;
                // Uses the same filter as the loop below, so commandSize equals the number of tabs
                // added and only the last one added skips the margin in addTab.
                for (CommandDTO temp : items) {
                    if ((temp.type == null || "SHOOT".equals(temp.type)) && !temp.disable) {
                        commandSize++;
                    }
                }
                // i is the item index, not the tab index; skipped items still take up an index.
                for (int i = 0; i < items.size(); i++) {
                    CommandDTO temp = items.get(i);
                    if (temp.type == null || "SHOOT".equals(temp.type)) {
                        if (!temp.disable) {
                            addTab(temp, i, commandSize);
                        }
                    }
                }
            } else {
                // 加载单张照片
                if (items.get(0).commands != null)
                    refreshGallery(items.get(0), items.get(0).commands);
            }
        }
    }

    /**
     * Sets the selection without refreshing; the next refreshGallery applies it.
     */
    public void setSelectedTypeItem(int position) {
        this.selectedItemPos = position;
    }

    public void hideGallery(boolean hide) {
        gallerySv.setVisibility(GONE);
    }

    /**
     * Moves the selection one slot forward but not past the last slot. Example: with 4 slots, 1
     * gives 2 and 3 stays 3. Returns the new selected index.
     */
    public int moveNext(int position) {
        List<CommandDTO> items;
        if (parentPos == -1) {
            items = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        } else {
            items = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(parentPos).commands;
        }
        if (position < items.get(commandPos).commands.size() - 1) {
            ++position;
        }
        selectedItemPos = position;
        refreshGallery(items.get(commandPos), items.get(commandPos).commands);
        return position;
    }

    public void setOnChangeTabListener(OnChangeTabListener listener) {
        onChangeTabListener = listener;
    }

    public static interface OnChangeTabListener {
        void onTabSelected(CommandDTO item, int position, TextView view);
    }

    public void setOnGalleryItemClickListener(OnGalleryItemClickListener itemClickListener) {
        onGalleryItemClickListener = itemClickListener;
    }

    public static interface OnGalleryItemClickListener {
        void onGalleryItemClick(CommandDTO parentCommand, CommandDTO command, int position, View view);
    }

    public CommandDTO removeItem(CommandDTO command) {
        List<CommandDTO> items;
        if (parentPos == -1) {
            items = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList;
        } else {
            items = taskInfo.serviceTypeDTO.taskFlowDTO.commandDTOList.get(parentPos).commands;
        }
        // A commandPos past the end of the list is moved back by one before use.
        if (commandPos >= items.size()) {
            commandPos -= 1;
        }
        // Without maxAssetCount, or when the selected slot is not the last one, the given slot is
        // removed from the list (List.remove matches by equals); otherwise the selected last slot
        // is replaced with a blank slot and the list keeps its length.
        if (TextUtils.isEmpty(items.get(commandPos).maxAssetCount)
                || selectedItemPos != items.get(commandPos).commands.size() - 1) {
            items.get(commandPos).commands.remove(command);
        } else {
            items.get(commandPos).commands.set(selectedItemPos, new CommandDTO());
        }
        refreshGallery(items.get(commandPos), items.get(commandPos).commands);
        // After a removal the selection can point past the end; it is clamped to the last slot,
        // and the slot at the selection is returned.
        if (selectedItemPos >= items.get(commandPos).commands.size()) {
            selectedItemPos = items.get(commandPos).commands.size() - 1;
        }
        return items.get(commandPos).commands.get(selectedItemPos);
    }

    /**
     * pos is the index in the items list, which each tab keeps in its tag. A null item or a pos
     * without a tab is ignored.
     */
    public void updateTabText(CommandDTO item, int pos) {
        for (TextView tabView : tabViews) {
            // The tag was stored as a boxed int in addTab, so an Integer comparison matches it.
            if (item != null && Integer.valueOf(pos).equals(tabView.getTag())) {
                tabView.setText(item.name + countCompleted(item.commands)+ "/" + countThumbnails(item.commands));
            }
        }
    }
}
