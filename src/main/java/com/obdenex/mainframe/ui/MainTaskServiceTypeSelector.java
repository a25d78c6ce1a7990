/*
 * Shows a full-screen popup for picking task service types from two panes: a left column of
 * categories and a right list that flattens an All row, each category header and its children into
 * one list. setData builds both lists and records in each category entry where its first child
 * sits in the flat list, so a category click can scroll the right pane to that spot. Checks live
 * in a working map keyed by flat-list position, and ticking All, a header or a child cascades
 * through updateSelectedOptions and checkIfSelectedAll. show copies the last confirmed map into
 * the working map, Cancel restores it, and Confirm commits it and reports the selected child ids
 * to the listener.
 */
package com.obdenex.mainframe.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evneto.expandrecyclerview.adapter.RecyclerViewMultipleTypeProcessor;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.style.RecyclerViewStyleHelper;
import com.obdenex.R;
import com.obdenex.task.dto.TaskListServiceTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MainTaskServiceTypeSelector extends PopupWindow {

  /**
   * Working selection, keyed by position in mOptionList rather than by id. Edits land here and are
   * dropped on Cancel or the next show unless Confirm copies them into mOldSelectedTypeMap.
   */
  private ArrayMap<Integer, Boolean> mSelectedTypeMap;
  /**
   * Last confirmed selection. show and Cancel copy it back into the working map, so only Confirm
   * and reset change it.
   */
  private ArrayMap<Integer, Boolean> mOldSelectedTypeMap;
  /**
   * One entry per category, holding the flat-list position of that category's first child. Index i
   * here matches id -i-1 in mOptionList.
   */
  private ArrayList<TaskListServiceTypeDTO> mCategoryList;
  /**
   * Flat list for the right pane: All at 0, then each category header followed by its children.
   * All has id 0 and headers have negative ids, which is how getItemViewType and
   * generateSelectedTypes tell the rows apart.
   */
  private ArrayList<TaskListServiceTypeDTO> mOptionList;

  private Context mContext;

  private RecyclerView mRvCategory;
  private RecyclerView mRvOption;

  private LinearLayoutManager optionLayoutManager;

  private Space mSpaceTop;
  private Button mBtnCancel;
  private Button mBtnConfirm;
  private RecyclerViewAdapter<TaskListServiceTypeDTO> mCategoryAdapter;
  private RecyclerViewAdapter<TaskListServiceTypeDTO> mOptionAdapter;

  private int DEFAULT_VISIBLE_OPTION_COUNT = 9;
  /**
   * View types returned by getItemViewType. Each value indexes the layout array passed in
   * initOption, so ALL and CATEGORY share the header layout.
   */
  private int ITEM_STYLE_ALL = 0;
  private int ITEM_STYLE_CATEGORY = 1;
  private int ITEM_STYLE_ITEM = 2;

  /**
   * A category whose first child lies within this many rows of the list end scrolls to the last
   * row instead of pinning its header at the top.
   */
  private int mVisibleItemCount = DEFAULT_VISIBLE_OPTION_COUNT;

  /**
   * Index in mCategoryList of the highlighted category. It starts at 0, so the first category is
   * highlighted before any click.
   */
  private int mCurrentCategoryPosition;

  private OnOptionClickListener mOnOptionClickListener;
  /**
   * Result of the last generateSelectedTypes run. It is null when there is no filter, whether
   * because nothing was checked or because All was checked.
   */
  private List<Integer> mSelectedTypes;

  public MainTaskServiceTypeSelector(Context context) {

    mContext = context;

    View view =
        LayoutInflater.from(context)
            .inflate(R.layout.dialog_main_task_service_type_selector, null);

    init(view);

    setContentView(view);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setOutsideTouchable(true);
    // The transparent background drawable, together with setOutsideTouchable, lets touches outside
    // the content dismiss the popup.
    setBackgroundDrawable(new ColorDrawable(0x00000000));
    setAnimationStyle(0);

    // The root fills the screen, so a tap on any area its children do not consume dismisses
    // without committing. The working map is restored at the next show.
    view.setOnClickListener(
        v -> {
          dismiss();
        });
  }

  private void init(View view) {

    mSpaceTop = view.findViewById(R.id.space_top);
    mRvCategory = view.findViewById(R.id.rv_category);
    RecyclerViewStyleHelper.toLinearLayout(mRvCategory, RecyclerView.VERTICAL);
    mRvOption = view.findViewById(R.id.rv_data);
    RecyclerViewStyleHelper.toLinearLayout(mRvOption, RecyclerView.VERTICAL);
    optionLayoutManager = (LinearLayoutManager) mRvOption.getLayoutManager();

    mBtnCancel = view.findViewById(R.id.btn_cancel);
    mBtnConfirm = view.findViewById(R.id.btn_confirm);

    mBtnCancel.setOnClickListener(
        v -> {
          // Cancel drops uncommitted ticks by copying the confirmed map back, then refreshes the
          // checkboxes before dismissing.
          mSelectedTypeMap = copySelectedMapValue(mOldSelectedTypeMap);
          if (mOptionAdapter != null) {
            mOptionAdapter.notifyDataSetChanged();
          }

          dismiss();
        });

    mBtnConfirm.setOnClickListener(
        v -> {
          // Commits a copy rather than the working map itself, so later edits do not leak into the
          // confirmed state.
          mOldSelectedTypeMap = copySelectedMapValue(mSelectedTypeMap);
          generateSelectedTypes();

          if (mOnOptionClickListener != null) {
            // An empty result is sent as null, the same value as All, matching the listener's rule
            // that null means no restriction.
            mOnOptionClickListener.onConfirm(
                mSelectedTypes != null && !mSelectedTypes.isEmpty() ? mSelectedTypes : null);
          }
          dismiss();
        });
  }

  /**
   * Null or empty input is ignored and any earlier lists stay in place. Each accepted call
   * rebuilds both lists and adapters but leaves the position-keyed selection maps as they are.
   */
  public void setData(List<TaskListServiceTypeDTO> dataList) {
    if (dataList == null || dataList.isEmpty()) {
      return;
    }

    mCategoryList = new ArrayList<>();
    mOptionList = new ArrayList<>();

    mOptionList.add(new TaskListServiceTypeDTO(0, mContext.getString(R.string.all)));
    // Flat position of the current category's first child. It is 2 for the first category (All at
    // 0, its header at 1), then grows by the previous category's child count plus one header. With
    // child counts 3 and 2, the headers sit at 1 and 5 and the first children at 2 and 6.
    int first = 2;

    for (int i = 0; i < dataList.size(); i++) {
      if (i != 0) {
        first = first + dataList.get(i - 1).getChildren().size() + 1;
      }
      int firstChildPosition = first;
      mCategoryList.add(
          new TaskListServiceTypeDTO(-i - 1, dataList.get(i).getName(), firstChildPosition));
      mOptionList.add(new TaskListServiceTypeDTO(-i - 1, dataList.get(i).getName()));
      for (int j = 0; j < dataList.get(i).getChildren().size(); j++) {
        mOptionList.add(dataList.get(i).getChildren().get(j));
      }
    }

    initCategory();
    initOption();
  }

  public boolean hasData() {
    // True only after setData has accepted a non-empty list.
    return mCategoryList != null && !mCategoryList.isEmpty();
  }

  private void initCategory() {
    // 初始化左侧大类
    mCategoryAdapter =
        new RecyclerViewAdapter<>(
            mContext,
            mCategoryList,
            R.layout.item_dialog_main_task_service_type_navigator,
            new RecyclerViewSingleTypeProcessor<TaskListServiceTypeDTO>() {
              @Override
              public void onBindViewHolder(
                  RecyclerViewViewHolder holder,
                  final int position,
                  final TaskListServiceTypeDTO item) {
                TextView tvName = holder.getView(R.id.tv_category_name);
                tvName.setText(item.getName());

                // The selected category is drawn white and the rest use the common background. The
                // click handler sets the position and rebinds every row to move the highlight.
                if (mCurrentCategoryPosition == position) {
                  tvName.setBackgroundResource(R.color.ciara_white);
                } else {
                  tvName.setBackgroundResource(R.color.common_bg);
                }

                holder.itemView.setOnClickListener(
                    view -> {
                      mCurrentCategoryPosition = position;
                      // The first category comes right after All, so scrolling to the top shows
                      // both.
                      if (position == 0) {
                        mRvOption.scrollToPosition(0);
                      } else {
                        // Near the end there are too few rows to pin the header at the top. For
                        // example, with 20 rows, a first child at 15 and 9 visible rows, 24 > 20,
                        // so the list scrolls to row 19. Otherwise the header (first child - 1) is
                        // placed at offset 0.
                        if ((item.getLocalFirstChildPositionInList() + mVisibleItemCount)
                            > mOptionList.size()) {
                          mRvOption.scrollToPosition(mOptionList.size() - 1);
                        } else {
                          optionLayoutManager.scrollToPositionWithOffset(
                              item.getLocalFirstChildPositionInList() - 1, 0);
                          optionLayoutManager.setStackFromEnd(true);
                        }
                      }

                      mCategoryAdapter.notifyDataSetChanged();
                    });
              }
            });
    mRvCategory.setAdapter(mCategoryAdapter);
  }

  private void initOption() {
    // 初始化右侧内容
    mOptionAdapter =
        new RecyclerViewAdapter<>(
            mContext,
            mOptionList,
            new int[] {
              R.layout.item_dialog_main_task_service_type_cell_category,
              R.layout.item_dialog_main_task_service_type_cell_category,
              R.layout.item_dialog_main_task_service_type_cell
            },
            new RecyclerViewMultipleTypeProcessor<TaskListServiceTypeDTO>() {
              @Override
              public void onBindViewHolder(
                  RecyclerViewViewHolder holder,
                  final int position,
                  final TaskListServiceTypeDTO item) {
                TextView tvName = holder.getView(R.id.tv_name);
                CheckBox cbCheck = holder.getView(R.id.cb_check);

                tvName.setText(item.getName());

                // Headers use the secondary text colour, while All and children use the primary
                // one.
                if (this.getItemViewType(position) == ITEM_STYLE_CATEGORY) {
                  tvName.setTextColor(
                      ContextCompat.getColor(mContext, R.color.common_text3));
                } else {
                  tvName.setTextColor(
                      ContextCompat.getColor(mContext, R.color.common_text1));
                }

                // Checked state is read by flat position, and a missing key counts as unchecked.
                cbCheck.setChecked(
                    mSelectedTypeMap != null
                        && mSelectedTypeMap.containsKey(position)
                        && mSelectedTypeMap.get(position));

                // The checkbox and the whole row both call setCheckServiceType, so either tap
                // toggles the same map entry.
                cbCheck.setOnClickListener(
                    v -> setCheckServiceType(position, item, this.getItemViewType(position)));

                holder.itemView.setOnClickListener(
                    v -> setCheckServiceType(position, item, this.getItemViewType(position)));
              }

              @Override
              public int getItemViewType(int position) {
                // Positions out of range fall back to the All type.
                if (mOptionList.size() <= 0 || position >= mOptionList.size()) {
                  return ITEM_STYLE_ALL;
                }

                int id = mOptionList.get(position).getId();
                if (id == 0) {
                  return ITEM_STYLE_ALL;
                }
                if (id < 0) {
                  return ITEM_STYLE_CATEGORY;
                }

                return ITEM_STYLE_ITEM;
              }
            });
    mRvOption.setAdapter(mOptionAdapter);
  }

  /**
   * Toggles the entry at position: a checked entry is removed, otherwise it is set. The cascade in
   * updateSelectedOptions then runs with the new state.
   */
  private void setCheckServiceType(
      int position, TaskListServiceTypeDTO item, int itemViewType) {
    if (mSelectedTypeMap == null) {
      mSelectedTypeMap = new ArrayMap<>();
    }

    if (mSelectedTypeMap.containsKey(position) && mSelectedTypeMap.get(position)) {
      mSelectedTypeMap.remove(position);
      updateSelectedOptions(itemViewType, item.getId(), position, false);
    } else {
      // In this branch the key is missing or false, so check evaluates to true.
      boolean check = !mSelectedTypeMap.containsKey(position) || !mSelectedTypeMap.get(position);
      mSelectedTypeMap.put(position, check);
      updateSelectedOptions(itemViewType, item.getId(), position, check);
    }
  }

  private void updateSelectedOptions(
      int itemViewType, int itemId, int position, boolean check) {
    // For a child row, only its category header and All are recomputed from the children.
    if (itemViewType == ITEM_STYLE_ITEM) {
      final int itemPosition = position;
      // 获取该item所属category在大类列表中的位置,找不到则为-1
      final Integer categoryIndex = findCategoryPosition(itemPosition);
      // -1 means the position lies before the first category's first child, for example All or the
      // first header.
      if (categoryIndex == -1) {
        return;
      }

      // 根据子项选中情况更新大类和全部的选中状态
      checkIfSelectedAll(categoryIndex);
      mOptionAdapter.notifyDataSetChanged();
      return;
    }

    // Maps a header id -k-1 to category index k. All (id 0) gives -1, which passes the range check
    // below.
    int whichCategory = Math.abs(itemId) - 1;
    if (whichCategory >= mOptionList.size()) {
      return;
    }

    if (itemViewType == ITEM_STYLE_ALL) {
      // 全部不限
      // 如果全选则设置map里全部选中,如果是全不选,则清除全部选中项
      if (check) {
        // Ticking All marks every flat position, headers included. Unticking it clears the map
        // entirely.
        for (int i = 0; i < mOptionList.size(); i++) {
          mSelectedTypeMap.put(i, true);
        }
      } else {
        mSelectedTypeMap.clear();
      }
    } else if (itemViewType == ITEM_STYLE_CATEGORY) {
      // 选中一级大类

      // 获取category第一个子项在选项中的位置
      int firstChildPosition =
          mCategoryList.get(whichCategory).getLocalFirstChildPositionInList();
      // 获取该category组里的最后一个item在选项中的位置
      int lastChildPosition;
      // A category ends two rows before the next category's first child, skipping that category's
      // header, and the last category runs to the end of the list. With first children at 2 and 6,
      // category 0 covers rows 2 to 4.
      if (whichCategory < mCategoryList.size() - 1) {
        lastChildPosition =
            mCategoryList.get(whichCategory + 1).getLocalFirstChildPositionInList() - 2;
      } else {
        lastChildPosition = mOptionList.size() - 1;
      }

      int count = lastChildPosition - firstChildPosition + 1;

      // 遍历所有child，将该category下的全部item设为相同状态
      for (int i = firstChildPosition; i < firstChildPosition + count; i++) {
        // Every child takes the header's new state. checkIfSelectedAll then resets the header from
        // these children.
        mSelectedTypeMap.put(i, check);
      }

      // 根据子项选中情况更新大类和全部的选中状态
      checkIfSelectedAll(whichCategory);
    }

    mOptionAdapter.notifyDataSetChanged();
  }

  /** 根据子项是否全选,更新父选项和全部选项的选中状态 */
  private void checkIfSelectedAll(Integer category) {
    // An empty map means nothing is checked, so there is nothing to derive the header and All
    // flags from.
    if (mSelectedTypeMap == null
        || mSelectedTypeMap.isEmpty()
        || mOptionList == null
        || mOptionList.isEmpty()) {
      return;
    }

    // 如果这个大类全选了,把所属大类也选上
    if (category != null && category < mCategoryList.size()) {
      if (mCategoryList == null || mCategoryList.isEmpty()) {
        return;
      }

      // 获取category第一个子项在选项中的位置
      int firstChildPosition = mCategoryList.get(category).getLocalFirstChildPositionInList();
      // 获取该category组里的最后一个item在选项中的位置
      int lastChildPosition;
      if (category < mCategoryList.size() - 1) {
        lastChildPosition =
            mCategoryList.get(category + 1).getLocalFirstChildPositionInList() - 2;
      } else {
        lastChildPosition = mOptionList.size() - 1;
      }

      int count = lastChildPosition - firstChildPosition + 1;

      // Counts the checked children. A category with no children gets count 0 and is therefore
      // marked fully selected.
      int checkCount = 0;
      // 遍历找出被选中项,如果和子项数量一样,则该大类被全选
      for (int i = firstChildPosition; i < firstChildPosition + count; i++) {
        if (mSelectedTypeMap.containsKey(i) && mSelectedTypeMap.get(i)) {
          checkCount++;
        }
      }

      // The header sits just before its first child.
      int postion = mCategoryList.get(category).getLocalFirstChildPositionInList() - 1;
      // 全选
      if (checkCount == count) {
        mSelectedTypeMap.put(postion, true);
      } else {
        // 不全选
        mSelectedTypeMap.put(postion, false);
      }
    }

    int itemCount = mOptionList.size();
    int checkCount = 0;

    // 判断所有选项是否全部被选中,如果是,把全部按钮标记成全选
    for (int i = 1; i < itemCount; i++) {
      if (mSelectedTypeMap.containsKey(i) && mSelectedTypeMap.get(i)) {
        checkCount++;
      }
    }

    if (checkCount == itemCount - 1) {
      mSelectedTypeMap.put(0, true);
    } else {
      mSelectedTypeMap.put(0, false);
    }
  }

  /**
   * 获取item 是哪个 category组里的
   */
  private int findCategoryPosition(int selectPos) {
    if (mCategoryList == null || mCategoryList.isEmpty()) {
      return -1;
    }

    int lastIndex = -1;

    for (int i = 0, j = mCategoryList.size(); i < j; i++) {
      if (selectPos >= mCategoryList.get(i).getLocalFirstChildPositionInList()) {
        lastIndex = i;
      }
    }

    return lastIndex;
  }

  /**
   * Turns the working map into child ids. The result is null when nothing is checked or All is
   * checked; otherwise it holds the ids greater than 0 of checked rows, in the map's key iteration
   * order, so headers and All are excluded.
   */
  public void generateSelectedTypes() {
    if (mOptionList == null
        || mOptionList.isEmpty()
        || mSelectedTypeMap == null
        || mSelectedTypeMap.isEmpty()) {
      if (mSelectedTypes != null) {
        mSelectedTypes.clear();
      }
      mSelectedTypes = null;
      return;
    }

    if (mSelectedTypeMap.get(0)) {
      if (mSelectedTypes != null) {
        mSelectedTypes.clear();
      }
      mSelectedTypes = null;
      return;
    }

    if (mSelectedTypes == null) {
      mSelectedTypes = new ArrayList<>();
    } else {
      mSelectedTypes.clear();
    }

    Set<Integer> keySets = mSelectedTypeMap.keySet();
    for (Integer keySet : keySets) {
      if (mSelectedTypeMap.get(keySet)) {
        TaskListServiceTypeDTO orderServiceType = mOptionList.get(keySet);
        if (orderServiceType.getId() > 0) {
          mSelectedTypes.add(orderServiceType.getId());
        }
      }
    }
  }

  public List<Integer> getSelectedTypes() {
    return mSelectedTypes;
  }

  public boolean isSelectedAll() {
    // Reads the working map, so while the popup is open it reflects ticks that are not yet
    // confirmed.
    return mSelectedTypeMap != null
        && !mSelectedTypeMap.isEmpty()
        && mSelectedTypeMap.containsKey(0)
        && mSelectedTypeMap.get(0);
  }

  /**
   * Copies the entries into a new ArrayMap so the working and confirmed maps do not share an
   * instance. Boolean values are immutable, so copying the references is enough.
   */
  private ArrayMap<Integer, Boolean> copySelectedMapValue(
      ArrayMap<Integer, Boolean> oldMap) {
    // A null map is returned as is, not copied.
    ArrayMap<Integer, Boolean> results = oldMap;
    if (results != null) {
      int size = results.size();

      results = new ArrayMap<>(size);
      for (int i = 0; i < size; i++) {
        results.put(oldMap.keyAt(i), oldMap.get(oldMap.keyAt(i)));
      }
    }
    return results;
  }

  /**
   * Clears the working and confirmed selections in place. mSelectedTypes keeps its value until the
   * next generateSelectedTypes.
   */
  public void reset() {
    if (mSelectedTypeMap != null) {
      mSelectedTypeMap.clear();
    }

    if (mOldSelectedTypeMap != null) {
      mOldSelectedTypeMap.clear();
    }

    if (mOptionAdapter != null) {
      mOptionAdapter.notifyDataSetChanged();
    }
  }

  public void show(View anchor) {
    // Discards edits from a session that ended without Confirm or Cancel, such as a tap outside.
    mSelectedTypeMap = copySelectedMapValue(mOldSelectedTypeMap);
    if (mOptionAdapter != null) {
      mOptionAdapter.notifyDataSetChanged();
    }

    View parentView = (View) (anchor.getParent());
    int parentMeasuredHeight = parentView.getMeasuredHeight();

    LinearLayout.LayoutParams spaceTopNewLp =
        (LinearLayout.LayoutParams) mSpaceTop.getLayoutParams();
    // The top space spans the anchor parent's measured height plus the action bar height plus one
    // pixel. The popup itself is placed at the window origin, so the panel begins below that band.
    spaceTopNewLp.height =
        parentMeasuredHeight
            + mContext.getResources().getDimensionPixelSize(R.dimen.actionbar_height)
            + 1;

    mSpaceTop.setLayoutParams(spaceTopNewLp);

    showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
  }

  public void show(View anchor, boolean isHall) {
    mSelectedTypeMap = copySelectedMapValue(mOldSelectedTypeMap);
    if (mOptionAdapter != null) {
      mOptionAdapter.notifyDataSetChanged();
    }

    View parentView = (View) (anchor.getParent());
    int parentMeasuredHeight = parentView.getMeasuredHeight();

    LinearLayout.LayoutParams spaceTopNewLp =
        (LinearLayout.LayoutParams) mSpaceTop.getLayoutParams();
    // Sizes the top space the same way as show(View), but as the parent height minus the size_35
    // dimension plus one pixel.
    spaceTopNewLp.height = parentMeasuredHeight - mContext.getResources().getDimensionPixelSize(R.dimen.size_35) +1;

    mSpaceTop.setLayoutParams(spaceTopNewLp);

    showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
  }


  public void setOnOptionClickListener(OnOptionClickListener listener) {
    this.mOnOptionClickListener = listener;
  }

  public interface OnOptionClickListener {
    /**
     * @param selectedTaskServiceTypes 选中任务服务类型Id, 传null则为全不限
     */
    void onConfirm(List<Integer> selectedTaskServiceTypes);
  }
}
