/*
 * Shows a full-screen popup for picking service types from a two-level list. setData flattens the
 * groups into one list: an All row, then for each group a header row followed by that group's
 * children. It also builds a category list that records where each group's children start. The
 * left list scrolls the right one to a group. Taps on the right toggle entries in checkedStates,
 * keyed by flattened position, and refreshParentChecks keeps the header and All rows in step with
 * their children. Confirm copies the edits to savedCheckedStates and reports ids; cancel and each
 * show copy the saved map back.
 */
package com.obdenex.mainframe.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewMultipleTypeProcessor;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.obdenex.R;
import com.obdenex.task.dto.TaskListServiceTypeDTO;
import recycler.layout.RecyclerViewLayouts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TaskServiceTypeSelector extends PopupWindow {

    private RecyclerView categoryRecycler;
    private RecyclerView dataRecycler;

    private Button cancelButton;
    private Button confirmButton;

    private RecyclerViewAdapter<TaskListServiceTypeDTO> categoryAdapter;
    private RecyclerViewAdapter<TaskListServiceTypeDTO> dataAdapter;

    /**
     * Group entries built by setData: group i gets id -(i+1) and the list index of its first
     * child, and its header row sits just before that index.
     */
    private ArrayList<TaskListServiceTypeDTO> categories;
    /**
     * Flattened rows: index 0 is All with id 0, then each group's header with the group's negative
     * id, followed by its children; only children with a positive id count as cells.
     */
    private ArrayList<TaskListServiceTypeDTO> dataList;

    private LinearLayoutManager dataLayoutManager;

    /**
     * Index of the highlighted row in the category list; only the category adapter's drawing and
     * clicks read or write it.
     */
    private int selectedCategory;
    private int defaultSlack = 9;

    // CheckBox values
    private ArrayMap<Integer, Boolean> checkedStates;
    /**
     * View types returned by getItemViewType and passed to updateChecked: id 0 gives typeAll, a
     * negative id typeCategory, a positive id typeCell.
     */
    private int typeAll = 0;
    private int typeCategory = 1;
    private int typeCell = 2;

    /**
     * Last confirmed selection; checkedStates is reset from it on cancel and before every show, so
     * unconfirmed taps are dropped.
     */
    private ArrayMap<Integer, Boolean> savedCheckedStates;
    /**
     * Rows needed from a group's first child to the end for the data list to align that group at
     * its top; with fewer, the list just scrolls to its last row.
     */
    private int categoryScrollSlack = 9;

    private Space spaceTop;

    private Context context;
    /**
     * Ids reported on confirm; null stands for no filter, meaning either nothing was checked or
     * All was checked.
     */
    private List<Integer> selectedIds;
    private OnOptionClickListener optionClickListener;

    public interface OnOptionClickListener {
        /**
         * Receives the checked positive ids, or null when nothing is checked or All is checked.
         */
        void onOptionClick(List<Integer> data);
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        optionClickListener = listener;
    }

    public TaskServiceTypeSelector(Context context) {
        super();
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_main_task_service_type_selector, null);
        bindViews(view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // A transparent background drawable together with outside touch lets taps outside the
        // content dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(0);
        // Taps on the root dismiss without restoring checkedStates; the next show does that
        // restore.
        view.setOnClickListener(this::onRootClick);
    }

    private void onCancel(View v) {
        // Drops the edits made since the last confirm and redraws the rows, so the boxes match
        // before the window closes.
        checkedStates = copyMap(savedCheckedStates);
        if (null != dataAdapter) {
            dataAdapter.notifyDataSetChanged();
        }
        dismiss();
    }

    private void onConfirm(View v) {
        // save state
        savedCheckedStates = copyMap(checkedStates);
        // filter id valid
        buildSelectedIds();
        // call callback
        if (null != optionClickListener) {
            // An empty id list is sent as null, the same value used when All is checked.
            optionClickListener.onOptionClick((null != selectedIds && !selectedIds.isEmpty()) ? selectedIds : null);
        }
        dismiss();
    }

    private void onRootClick(View v) {
        dismiss();
    }

    private void toggleItem(int position, TaskListServiceTypeDTO item, int viewType) {
        if (null == checkedStates) {
            checkedStates = new ArrayMap<>();
        }
        // A checked row loses its key rather than being stored as false. The else branch is
        // reached only for an unchecked row, so isChecked there is always true.
        if (checkedStates.containsKey(position) && checkedStates.get(position)) {
            checkedStates.remove(position);
            updateChecked(viewType, item.getId(), position, false);
        } else {
            boolean isChecked = !(checkedStates.containsKey(position) && checkedStates.get(position));
            checkedStates.put(position, isChecked);
            updateChecked(viewType, item.getId(), position, isChecked);
        }
    }

    /**
     * Cells refresh only their own group header and All. For All and header rows, the id is first
     * mapped back to a group index with abs(id) - 1, so All (id 0) gives -1 and group i gives i.
     */
    private void updateChecked(int type, int groupId, int position, boolean isChecked) {
        if (type == typeCell) {
            int catIndex = findCategoryIndex(position);
            if (catIndex == -1) {
                return;
            }
            refreshParentChecks(catIndex);
            dataAdapter.notifyDataSetChanged();
        } else {
            groupId = Math.abs(groupId) - 1;
            // Rejects group indexes past the flattened list; the -1 from the All row passes this
            // check.
            if (groupId >= dataList.size()) {
                return;
            }
            if (type == typeAll) {
                // Checking All marks every row, headers included; unchecking All clears the whole
                // map.
                if (isChecked) {
                    for (int i = 0; i < dataList.size(); i++) {
                        checkedStates.put(i, true);
                    }
                } else {
                    checkedStates.clear();
                }
            } else if (type == typeCategory) {
                // The group's children run from its first child to two before the next group's
                // first child, which is the row just above that group's header; the last group
                // runs to the final row. Example: first children at 2 and 6 give start 2 and
                // length 6 - 2 - 2 + 1 = 3, covering rows 2..4.
                int curHeadStart = categories.get(groupId).getLocalFirstChildPositionInList(); // start
                int curHeadLength = (groupId < categories.size() - 1 ?
                        (categories.get(groupId + 1).getLocalFirstChildPositionInList() - 2) : (dataList.size() - 1))
                        - curHeadStart + 1; // length
                // loop to make sub items selected or not
                for (int i = curHeadStart; i < curHeadStart + curHeadLength; i++) {
                    checkedStates.put(i, isChecked);
                }
                // check if parent is checked or not
                refreshParentChecks(groupId);
            }
            // Redraws every row because a single tap can change many boxes.
            dataAdapter.notifyDataSetChanged();
        }
    }

    // check whether category selected or not
    private void refreshParentChecks(Integer parentNumber) {
        // refresh category items
        if (null == checkedStates || checkedStates.isEmpty()) {
            // An empty map means nothing is checked, so the header and All rows are already
            // unchecked.
            return;
        }
        if (null == dataList || dataList.isEmpty()) {
            return;
        }
        // A null or out-of-range group skips the header step but still refreshes All below.
        if (null != parentNumber && parentNumber < categories.size()) {
            if (null == categories || categories.isEmpty()) {
                return;
            }
            // Uses the same child range as updateChecked.
            int parentHeadStart = categories.get(parentNumber).getLocalFirstChildPositionInList();
            int parentHeadLength = (parentNumber < categories.size() - 1 ?
                    (categories.get(parentNumber + 1).getLocalFirstChildPositionInList() - 2) : (dataList.size() - 1))
                    - parentHeadStart + 1;
            int countChild = 0;
            // count the checked total
            for (int i = parentHeadStart; i < parentHeadStart + parentHeadLength; i++) {
                if (checkedStates.containsKey(i) && checkedStates.get(i)) {
                    countChild++;
                }
            }
            // if checked total is equal to subItems's length
            // select the parent
            int positionParent = categories.get(parentNumber).getLocalFirstChildPositionInList() - 1;
            // The header sits one row before its first child and is checked only when every child
            // in its range is checked.
            if (countChild == parentHeadLength) {
                checkedStates.put(positionParent, true);
            } else {
                checkedStates.put(positionParent, false);
            }
        }
        // refresh all items
        int length = dataList.size();
        int countChild = 0;
        // All is checked only when every row after it, headers included, is checked; for example,
        // with 9 rows, indices 1..8 must all be true.
        for (int i = 1; i < length; i++) {
            if (checkedStates.containsKey(i) && checkedStates.get(i)) {
                countChild++;
            }
        }
        if (countChild == length - 1) {
            checkedStates.put(0, true);
        } else {
            checkedStates.put(0, false);
        }
    }

    /**
     * Shallow copy. A null map is returned as is; an empty map gives a new empty map.
     */
    private ArrayMap<Integer, Boolean> copyMap(ArrayMap<Integer, Boolean> sourceMap) {
        if (null == sourceMap) {
            return sourceMap;
        }
        int len = sourceMap.size();
        ArrayMap<Integer, Boolean> copeMap = new ArrayMap<Integer, Boolean>(len);
        for (int i = 0; i < len; i++) {
            Integer imapValue = sourceMap.keyAt(i);
            copeMap.put(imapValue, sourceMap.get(imapValue));
        }
        return copeMap;
    }

    /**
     * Returns the last group whose first child is at or before position, relying on first-child
     * indexes rising in group order. With first children at 2 and 6, positions 2..5 give 0, 6
     * onward give 1, and anything below 2 gives -1.
     */
    private int findCategoryIndex(int position) {
        if (null == categories || categories.isEmpty()) {
            return -1;
        }
        int result = -1;
        int len = categories.size();
        for (int i = 0; i < len; i++) {
            if (position >= categories.get(i).getLocalFirstChildPositionInList()) {
                result = i;
            }
        }
        return result;
    }

    private void bindViews(View view) {
        spaceTop = (Space) view.findViewById(R.id.space_top);
        categoryRecycler = view.findViewById(R.id.rv_category);
        RecyclerViewLayouts.setLinearLayout(categoryRecycler, RecyclerView.VERTICAL);
        dataRecycler = view.findViewById(R.id.rv_data);
        RecyclerViewLayouts.setLinearLayout(dataRecycler, RecyclerView.VERTICAL);
        // The cast depends on setLinearLayout having installed a LinearLayoutManager; the manager
        // is kept for offset scrolling in the category click handler.
        dataLayoutManager = (LinearLayoutManager) dataRecycler.getLayoutManager();
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(this::onCancel);
        confirmButton.setOnClickListener(this::onConfirm);
    }

    private void setupCategoryAdapter() {
        categoryAdapter = new RecyclerViewAdapter<>(context,
                categories,
                R.layout.item_dialog_main_task_service_type_navigator,
                new RecyclerViewSingleTypeProcessor<TaskListServiceTypeDTO>() {

                    @Override
                    public void onBindViewHolder(RecyclerViewViewHolder recyclerViewViewHolder, final int position, final TaskListServiceTypeDTO categoryItem) {
                        TextView categoryName = (TextView) recyclerViewViewHolder.getView(R.id.tv_category_name);
                        categoryName.setText(categoryItem.getName());

                        // Highlights the selected group; each click redraws the whole list so the
                        // old highlight is cleared.
                        if (selectedCategory == position) {
                            categoryName.setBackgroundResource(R.color.ciara_white);
                        } else {
                            categoryName.setBackgroundResource(R.color.common_bg);
                        }

                        recyclerViewViewHolder.itemView.setOnClickListener(v -> {
                            selectedCategory = position;
                            // The first group scrolls to the very top, so the All row is shown
                            // too.
                            if (position == 0) {
                                dataRecycler.scrollToPosition(0);
                            } else {
                                // Example: with 20 rows and a first child at 14, 14 + 9 > 20, so
                                // the list scrolls to row 19 instead of aligning the header.
                                if (categoryItem.getLocalFirstChildPositionInList() + categoryScrollSlack > dataList.size()) {
                                    dataRecycler.scrollToPosition(dataList.size() - 1);
                                } else {
                                    // Aligns the group's header row, one before its first child,
                                    // with the top of the list.
                                    dataLayoutManager.scrollToPositionWithOffset(categoryItem.getLocalFirstChildPositionInList() - 1, 0);
                                    dataLayoutManager.setStackFromEnd(true);
                                }
                            }
                            categoryAdapter.notifyDataSetChanged();
                        });
                    }
                });
        categoryRecycler.setAdapter(categoryAdapter);
    }

    private void setupDataAdapter() {
        // Layouts are listed in the order typeAll, typeCategory, typeCell; the All row and the
        // header rows share one layout.
        dataAdapter = new RecyclerViewAdapter<>(context, dataList, new int[]{
                R.layout.item_dialog_main_task_service_type_cell_category,
                R.layout.item_dialog_main_task_service_type_cell_category,
                R.layout.item_dialog_main_task_service_type_cell
        }, new RecyclerViewMultipleTypeProcessor<TaskListServiceTypeDTO>() {
            @Override
            public int getItemViewType(int position) {
                // Positions outside the list fall back to typeAll.
                if (dataList.size() > 0 && position < dataList.size()) {
                    int id = dataList.get(position).getId();
                    return id == 0 ? typeAll : (id < 0 ? typeCategory : typeCell);
                }
                return typeAll;
            }

            @Override
            public void onBindViewHolder(RecyclerViewViewHolder recyclerViewViewHolder, final int position, final TaskListServiceTypeDTO optionItem) {

                TextView optionName = (TextView) recyclerViewViewHolder.getView(R.id.tv_name);
                CheckBox optionCheck = (CheckBox) recyclerViewViewHolder.getView(R.id.cb_check);

                optionName.setText(optionItem.getName());

                // Header rows get a different text colour from the All row and child rows.
                if (getItemViewType(position) == typeCategory) {
                    optionName.setTextColor(ContextCompat.getColor(context, R.color.common_text3));
                } else {
                    optionName.setTextColor(ContextCompat.getColor(context, R.color.common_text1));
                }

                // A null map, or a position missing from it, shows as unchecked.
                optionCheck.setChecked(null != checkedStates && checkedStates.containsKey(position) && checkedStates.get(position));

                // The checkbox and the whole row toggle the same position, and the view type is
                // read again at click time.
                optionCheck.setOnClickListener(v -> {
                    int typeint = getItemViewType(position);
                    toggleItem(position, optionItem, typeint);
                });

                recyclerViewViewHolder.itemView.setOnClickListener(v -> {
                    int typeint = getItemViewType(position);
                    toggleItem(position, optionItem, typeint);
                });
            }
        });
        dataRecycler.setAdapter(dataAdapter);
    }

    /**
     * Clears both the working and the confirmed selection, so the next show starts empty.
     */
    public void clearSelection() {
        if (null != checkedStates) {
            checkedStates.clear();
        }
        if (null != savedCheckedStates) {
            savedCheckedStates.clear();
        }
        if (null != dataAdapter) {
            dataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null or empty input is ignored and earlier lists are kept. Example: groups with 3 and 2
     * children give All at 0, header 1, children 2..4, header 5, children 6..7, with first-child
     * indexes 2 and 6.
     */
    public void setData(List<TaskListServiceTypeDTO> datalist) {
        if (null != datalist && !datalist.isEmpty()) {
            categories = new ArrayList<>();
            dataList = new ArrayList<>();
            dataList.add(new TaskListServiceTypeDTO(0, context.getString(R.string.all)));

            int catStart = 2;
            for (int i = 0; i < datalist.size(); i++) {
                if (i != 0) {
                    // Each later group starts after the previous group's children plus its own
                    // header row.
                    catStart = catStart + datalist.get(i - 1).getChildren().size() + 1;
                }
                categories.add(new TaskListServiceTypeDTO(-i - 1, datalist.get(i).getName(), catStart));
                dataList.add(new TaskListServiceTypeDTO(-i - 1, datalist.get(i).getName()));
                for (int j = 0; j < datalist.get(i).getChildren().size(); j++) {
                    dataList.add(datalist.get(i).getChildren().get(j));
                }
            }
            // setup state to UI
            setupCategoryAdapter();
            // New adapters are built on every call because both lists are replaced.
            setupDataAdapter();
        }
    }

    /**
     * Shows over the whole window, with the top space sized to the anchor's parent height plus the
     * action bar height and one pixel, which pushes the content down.
     */
    public void showFullHeight(View view) {
        // Make sure all status are applied correctly in UI components.
        checkedStates = copyMap(savedCheckedStates);
        if (null != dataAdapter) {
            dataAdapter.notifyDataSetChanged();
        }
        // The anchor's parent must already be measured; before measuring, its measured height is
        // 0.
        int topAppBarHeight = ((View) view.getParent()).getMeasuredHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spaceTop.getLayoutParams();
        params.height = topAppBarHeight + context.getResources().getDimensionPixelSize(R.dimen.actionbar_height) + 1;
        spaceTop.setLayoutParams(params);
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    public void showCompact(View view, boolean hidePadding) {
        // Make sure all status are applied correctly in UI components.
        checkedStates = copyMap(savedCheckedStates);
        if (null != dataAdapter) {
            dataAdapter.notifyDataSetChanged();
        }
        int topAppBarHeight = ((View) view.getParent()).getMeasuredHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spaceTop.getLayoutParams();
        // Same as showFullHeight, except the top space is the parent height minus size_35 plus one
        // pixel.
        params.height = topAppBarHeight - context.getResources().getDimensionPixelSize(R.dimen.size_35) + 1;
        spaceTop.setLayoutParams(params);
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Results are: null when All is checked or when the map or list is empty; otherwise the ids of
     * checked rows with positive ids. This leaves out All and headers, and keys at or past the
     * list size are skipped.
     */
    public void buildSelectedIds() {
        if (null == dataList || dataList.isEmpty() || null == checkedStates || checkedStates.isEmpty()) {
            if (null != selectedIds) {
                selectedIds.clear();
            }
            selectedIds = null;
            return;
        }
        // check if select-all is checked.
        boolean ifAllChecked = checkedStates.get(0);
        if (ifAllChecked) {
            if (null != selectedIds) {
                selectedIds.clear();
            }
            selectedIds = null;
        } else {
            // The existing list is reused and cleared, so a list previously returned by
            // getSelectedIds changes as well.
            if (null == selectedIds) {
                selectedIds = new ArrayList<>();
            } else {
                selectedIds.clear();
            }
            Collection<Integer> keys = checkedStates.keySet();
            for (Integer key : keys) {
                Boolean isSent = checkedStates.get(key);
                if (isSent && key < dataList.size()) {
                    TaskListServiceTypeDTO item = dataList.get(key);
                    if (item.getId() > 0) {
                        selectedIds.add(item.getId());
                    }
                }
            }
        }
    }

    /**
     * Returns the list held by this popup, not a copy; it is null after a confirm with All checked
     * or nothing checked.
     */
    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public boolean hasCategories() {
        return categories != null && !categories.isEmpty();
    }

    public boolean isAllSelected() {
        return (checkedStates != null && !checkedStates.isEmpty() && checkedStates.containsKey(0) && checkedStates.get(0));
    }
}
