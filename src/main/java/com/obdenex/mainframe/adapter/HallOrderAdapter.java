/*
 * Renders hall task items as order cards in a BaseQuickAdapter that also implements
 * LoadMoreModule, so the library's load-more support is available to this list. convert fills each
 * card from its ItemBean and hides each optional row whose source field is empty. Both photo links
 * on a card report to the single OnOrderClickListener set through setOnOrderClickListener.
 */
package com.obdenex.mainframe.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdenex.R;
import com.obdenex.task.dto.HallTaskListResponseDTO;

import java.util.List;

public class HallOrderAdapter extends BaseQuickAdapter<HallTaskListResponseDTO.ItemBean, BaseViewHolder>
    implements LoadMoreModule {
  private OnOrderClickListener listener;

  public HallOrderAdapter(List<HallTaskListResponseDTO.ItemBean> hallTaskVOList) {
    super(R.layout.item_hall_oreder, hallTaskVOList);
  }

  /**
   * Both photo handlers ignore the view and call the same onOrderClick, so the listener cannot
   * tell which link was tapped; without a listener, taps do nothing.
   */
  private void onScenePhotoClick(HallTaskListResponseDTO.ItemBean bean,View view) {
    if (listener != null) {
      listener.onOrderClick(bean);
    }
  }

  private void onSeePhotoClick(HallTaskListResponseDTO.ItemBean bean,View view) {
    if (listener != null) {
      listener.onOrderClick(bean);
    }
  }

  @Override
  protected void convert(BaseViewHolder holder, HallTaskListResponseDTO.ItemBean bean) {
    // A null bean returns before any view is looked up or any text is set.
    if (bean == null) {
      return ;
    }

    TextView taskType = holder.getView(R.id.tv_task_type);
    TextView reportDistance = holder.getView(R.id.tv_report_distance);
    TextView suggestRepaired = holder.getView(R.id.tv_suggest_repaired);
    TextView amount = holder.getView(R.id.tv_amount);
    TextView taskAddress = holder.getView(R.id.tv_task_address);
    RelativeLayout rlDestination = holder.getView(R.id.rl_task_destination);
    TextView taskDestination = holder.getView(R.id.tv_task_destination);
    TextView tvTrailerMileage = holder.getView(R.id.tv_trailer_mileage);
    TextView tvModels = holder.getView(R.id.tv_models);
    LinearLayout llScenePhoto = holder.getView(R.id.ll_scene_photo);
    TextView tvScenePhoto = holder.getView(R.id.tv_scene_photo);
    TextView tvSeePhoto = holder.getView(R.id.tv_see_photo);
    TextView tvCreateDate = holder.getView(R.id.tv_create_date);

    taskType.setText(bean.getServiceName());
    reportDistance.setText("距离" + bean.getDistance() + "km");
    if (bean.isNeedGarage()) {
      suggestRepaired.setVisibility(View.VISIBLE);
    } else {
      suggestRepaired.setVisibility(View.GONE);
    }

    // The isEmpty check covers null before equals is called. Only the exact value FIXED_PRICE
    // shows the supporter price with the currency suffix; null, empty or any other type shows the
    // bargaining label.
    if (!TextUtils.isEmpty(bean.getSupporterType()) && bean.getSupporterType()
        .equals("FIXED_PRICE") ) {
      amount.setText(bean.getSupporterPrice()+"元");
    } else {
      amount.setText("议价");
    }

    taskAddress.setText(bean.getLocationDescr());

    // Each optional row below is set to GONE when its field is null or empty and to VISIBLE
    // otherwise, on every bind, so a recycled card does not keep the previous item's visibility.
    if (TextUtils.isEmpty(bean.getDestination())) {
      rlDestination.setVisibility(View.GONE);
    } else {
      rlDestination.setVisibility(View.VISIBLE);
      taskDestination.setText(bean.getDestination());
    }
    if (TextUtils.isEmpty(bean.getReferenceMiles())) {
      tvTrailerMileage.setVisibility(View.GONE);
    } else {
      tvTrailerMileage.setVisibility(View.VISIBLE);
      tvTrailerMileage.setText("拖车里程："+bean.getReferenceMiles()+"公里");
    }
    if (TextUtils.isEmpty(bean.getBrandName())){
      tvModels.setVisibility(View.GONE);
    }else {
      tvModels.setVisibility(View.VISIBLE);
      tvModels.setText("车型："+bean.getBrandName());
    }
    tvCreateDate.setText("发单时间："+bean.getSupporterPublishDt());

    // The photo row appears only when the assets list is non-null and holds at least one entry.
    if (bean.getAssets() == null || bean.getAssets().size() == 0) {
      llScenePhoto.setVisibility(View.GONE);
    } else {
      llScenePhoto.setVisibility(View.VISIBLE);
    }

    tvScenePhoto.setOnClickListener(v -> onScenePhotoClick(bean,v));
    tvSeePhoto.setOnClickListener(v -> onSeePhotoClick(bean,v));
  }


  public void setOnOrderClickListener(HallOrderAdapter.OnOrderClickListener listener ){
    this.listener = listener;
  }

  public interface OnOrderClickListener{
    void onOrderClick(HallTaskListResponseDTO.ItemBean bean);
  }
}
