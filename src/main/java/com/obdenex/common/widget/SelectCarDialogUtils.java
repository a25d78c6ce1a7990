/*
 * Shows a car-picker dialog from one shared instance and reports which car the user picks.
 * showSelectCarDialog builds the dialog and fills a vertical list from the given beans, or shows a
 * no-car panel when the list is null or empty. It also wires the close, call and item taps, and
 * each of those taps calls refreshSession(true) on the application. The open dialog is held in
 * mAlertDialog, which dismissDialog closes and clears; the item-tap and close handlers both go
 * through it. A bottom shadow view is shown while the last list item is not in view.
 */
package com.obdenex.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.mainframe.adapter.SelectCarAdapter;
import com.obdenex.mainframe.entity.CarsBean;
import com.obdenex.manager.PhoneCaller;
import com.obdenex.manager.AppPreferences;

import java.util.List;

public class SelectCarDialogUtils {

    /**
     * Created lazily on the first getInstances call and reused afterwards, so mAlertDialog is
     * shared by every caller.
     */
    private static SelectCarDialogUtils selectCarDialogUtils;

    public static SelectCarDialogUtils getInstances() {
        if (null == selectCarDialogUtils) {
            selectCarDialogUtils = new SelectCarDialogUtils();
        }
        return selectCarDialogUtils;
    }

    private AlertDialog mAlertDialog;

    /**
     * dismiss dialog
     */
    public void dismissDialog() {
        // Only a dialog that is showing is dismissed and cleared; a dialog that is already hidden
        // keeps its reference.
        if (null != mAlertDialog && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }

    }

    public void showSelectCarDialog(final Context context, final List<CarsBean.ItemBean> itemBeans, final String connectPhone, final SelectCarCallback selectCarCallback) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_car, null);
        RecyclerView rvCar = view.findViewById(R.id.rv_car);
        RelativeLayout rlNoCar = view.findViewById(R.id.rl_no_car);
        ImageView imClose = view.findViewById(R.id.im_close);
        LinearLayout llConnect = view.findViewById(R.id.ll_connect);
        View view_shadow = view.findViewById(R.id.view_shadow);
        mAlertDialog = alertDialog.create();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        // Content is set after show() so the custom layout replaces the content AlertDialog
        // installs when it is first created.
        mAlertDialog.show();
        mAlertDialog.setContentView(view, layoutParams);

        if (null != itemBeans && itemBeans.size() > 0) {
            rvCar.setVisibility(View.VISIBLE);
            rlNoCar.setVisibility(View.GONE);
            rvCar.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            SelectCarAdapter selectCarAdapter = new SelectCarAdapter(itemBeans);
            rvCar.setAdapter(selectCarAdapter);

            LinearLayoutManager layoutManager = ((LinearLayoutManager) rvCar.getLayoutManager());
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // The shadow hides when the last visible position is the final index: with 5 cars and
            // position 4 visible, 4 == 5 - 1, so it is gone.
            if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                view_shadow.setVisibility(View.GONE);
            } else {
                view_shadow.setVisibility(View.VISIBLE);
            }
            selectCarAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    CarsBean.ItemBean item = (CarsBean.ItemBean) adapter.getItem(position);
                    CyyApplication.getInstance().refreshSession(true);
                    // The dialog closes first, and then the selection is updated. Example: with A
                    // selected, tapping B clears A, selects B and passes B to the callback, then
                    // clears C. Tapping A while it is already selected records the time and
                    // breaks, so beans after A are not visited and no callback fires.
                    dismissDialog();
                    for (CarsBean.ItemBean itemBean : itemBeans) {
                        if (!itemBean.getId().equals(item.getId())) {
                            itemBean.setSelected(false);
                        } else {
                            if (itemBean.isSelected()) {
                                AppPreferences.getInstance(context).setLastShowSelectCarTime(System.currentTimeMillis());
                                break;
                            } else {
                                itemBean.setSelected(true);
                                if (selectCarCallback != null) {
                                    selectCarCallback.onSelectCar(item);
                                }
                            }
                        }
                    } // end for itemBeans,
                    selectCarAdapter.notifyDataSetChanged();
                }
            });
        } else {
            rvCar.setVisibility(View.GONE);
            rlNoCar.setVisibility(View.VISIBLE);
        }

        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CyyApplication.getInstance().refreshSession(true);
                dismissDialog();
            }
        });

        llConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CyyApplication.getInstance().refreshSession(true);
                // Dials only when a number was passed; the session refresh happens on every tap
                // either way.
                if (!TextUtils.isEmpty(connectPhone)) {
                    PhoneCaller.openDialer(context, connectPhone);
                }
            }
        });

        rvCar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // While scrolling, the test uses the last fully visible item: with 6 cars, the
                // shadow hides only once position 5 is completely shown.
                if (lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                    view_shadow.setVisibility(View.GONE);
                } else {
                    view_shadow.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Receives the bean that was just marked selected; it is not called when the tapped car was
     * already selected.
     */
    public interface SelectCarCallback {
        void onSelectCar(CarsBean.ItemBean itemBean);
    }

}
