/*
 * A bottom dialog with three linked wheels that pick a province, a city and an area from a tree of
 * CityInfoBean nodes; setCities must supply that tree before the view is created, because
 * onViewCreated reads it at once. onViewCreated fills the province wheel, then the city and area
 * wheels from the children at the stored indices. Scroll-finished listeners reload the dependent
 * wheels whenever a wheel stops. The three index fields hold the committed choice: confirm copies
 * the wheel positions into them and reports the beans, cancel puts the wheels back on them, and
 * selectByNames sets them by matching names.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.OnWheelScrollListener;
import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.obdenex.R;
import com.obdenex.common.widget.BaseBottomDialogFragment;
import com.obdenex.task.dto.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TaskRepairCitySelectorDialog extends BaseBottomDialogFragment {

    /**
     * 显示的ITEM个数
     */
    private final int visibleItemCount = 7;

    private WheelVerticalView provinceWheel;
    private WheelVerticalView cityWheel;
    private WheelVerticalView areaWheel;

    private TextView cancelButton;
    private TextView confirmButton;

    private CityWheelAdapter provinceAdapter;
    private CityWheelAdapter cityAdapter;
    private CityWheelAdapter areaAdapter;

    /**
     * Committed selection shared by confirm, cancel, selectByNames and onViewCreated; each starts
     * at 0, so a fresh dialog opens on the first province, its first city and that city's first
     * area.
     */
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;

    /**
     * Created lazily on the first load and kept, so each later reload attaches the same listener
     * instance rather than building a new one.
     */
    private OnWheelScrollListener provinceScrollListener;
    private OnWheelScrollListener cityScrollListener;
    private OnWheelScrollListener areaScrollListener;

    private CitySelectListener listener;

    /**
     * Root list of provinces; each province's getChildrens are its cities, and each city's
     * getChildrens are its areas.
     */
    private List<CityInfoBean> cities;

    /**
     * Replaces the area adapter outright; an empty or null list becomes one placeholder bean
     * inside CityWheelAdapter, so the wheel always has an item 0.
     */
    private void loadAreas(List<CityInfoBean> areaItems) {
        areaAdapter = new CityWheelAdapter(getContext(), areaItems);
        areaWheel.setViewAdapter(areaAdapter);
    }

    /**
     * Rebuilds the city adapter for one province's cities and attaches the shared listener that
     * reloads areas when the city wheel stops.
     */
    private void loadCities(List<CityInfoBean> cityItems) {
        cityAdapter = new CityWheelAdapter(getContext(), cityItems);
        cityWheel.setViewAdapter(cityAdapter);
        if (cityScrollListener == null) {
            cityScrollListener = new OnWheelScrollListener() {
                @Override
                public void onScrollingFinished(AbstractWheel wheel) {

                    // A position of -1 means the wheel has no current item, so there is nothing to
                    // load areas from.
                    if (cityWheel.getCurrentItem() == -1) {
                        return;
                    }

                    // The city adapter holds the cities of the province on screen, not of
                    // provinceIndex. The areas therefore follow what is on screen, not the last
                    // confirmed choice.
                    CityInfoBean cityInfoBean = cityAdapter.items.get(cityWheel.getCurrentItem());

                    loadAreas(cityInfoBean.getChildrens());
                    areaWheel.setCurrentItem(0);
                }

                @Override
                public void onScrollingStarted(AbstractWheel wheel) {

                }
            };
        }
        cityWheel.addScrollingListener(cityScrollListener);
    }

    /**
     * Binds the whole province list and registers the listener that cascades a province change
     * down to the city and area wheels.
     */
    private void loadProvinces() {
        provinceAdapter = new CityWheelAdapter(getContext(), cities);
        provinceWheel.setViewAdapter(provinceAdapter);
        if (provinceScrollListener == null) {
            provinceScrollListener = new OnWheelScrollListener() {
                @Override
                public void onScrollingFinished(AbstractWheel wheel) {
                    if (provinceWheel.getCurrentItem() == -1) {
                        return;
                    }

                    // A province change resets both lower wheels: for example, stopping on
                    // province 3 loads its cities, moves to city 0, then loads that city's areas
                    // and moves to area 0.
                    loadCities(cities.get(provinceWheel.getCurrentItem()).getChildrens());
                    cityWheel.setCurrentItem(0);

                    // Reads the adapter that loadCities just replaced, so index 0 belongs to the
                    // new province's list; the placeholder bean means that index exists even for a
                    // province with no cities.
                    CityInfoBean cityInfoBean = cityAdapter.items.get(cityWheel.getCurrentItem());
                    loadAreas(cityInfoBean.getChildrens());
                    areaWheel.setCurrentItem(0);
                }

                @Override
                public void onScrollingStarted(AbstractWheel wheel) {

                }
            };
        }
        provinceWheel.addScrollingListener(provinceScrollListener);
    }

    /**
     * Scrolling alone may have loaded the lists of another province, so cancel rebuilds the city
     * and area adapters for the stored indices before restoring each wheel position.
     */
    private void onCancelClick(View view) {
        provinceWheel.setCurrentItem(provinceIndex);

        List<CityInfoBean> cityInfoBeanItems = cities.get(provinceIndex).getChildrens();
        loadCities(cityInfoBeanItems);
        cityWheel.setCurrentItem(cityIndex);

        // The freshly rebuilt city adapter holds the stored province's cities, so cityIndex points
        // into the right list here.
        List<CityInfoBean> areaInfoBeans = cityAdapter.items.get(cityIndex).getChildrens();
        loadAreas(areaInfoBeans);
        areaWheel.setCurrentItem(areaIndex);

        dismiss();
    }

    /**
     * The indices are committed only when a listener is set; without one the dialog closes and the
     * earlier indices stay.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            provinceIndex = provinceWheel.getCurrentItem();
            cityIndex = cityWheel.getCurrentItem();
            areaIndex = areaWheel.getCurrentItem();

            // The city and area come from the adapters, which hold the lists on screen, so an
            // empty level reports the placeholder bean.
            listener.onSelected(cities.get(provinceIndex),
                    cityAdapter.items.get(cityIndex),
                    areaAdapter.items.get(areaIndex));
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.view_task_repair_city_selector, null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);
        provinceWheel = view.findViewById(R.id.wv_province);
        cityWheel = view.findViewById(R.id.wv_city);
        areaWheel = view.findViewById(R.id.wv_area);
        provinceWheel.setVisibleItems(visibleItemCount);
        cityWheel.setVisibleItems(visibleItemCount);
        areaWheel.setVisibleItems(visibleItemCount);

        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);

        loadProvinces();

        // The order matters: each wheel's adapter has to be loaded before its position is read
        // back to pick the next level's list.
        provinceWheel.setCurrentItem(provinceIndex);
        loadCities(cities.get(provinceWheel.getCurrentItem()).getChildrens());
        cityWheel.setCurrentItem(cityIndex);
        loadAreas(cityAdapter.items.get(cityWheel.getCurrentItem()).getChildrens());
        areaWheel.setCurrentItem(areaIndex);
    }

    public void setOnOptionClickListener(CitySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false and changes nothing unless all three names match, level by level. For example,
     * province 2, then city 0 under it, then area 4 under that city stores 2, 0 and 4 and reports
     * those beans. The wheels are not moved here; they show the stored indices when the view is
     * next created or on cancel.
     */
    public boolean selectByNames(String provinceName, String cityName, String areaName) {
        if (cities == null || cities.isEmpty()) {
            return false;
        }
        int provinceIndex = indexOfName(cities, provinceName);
        if (provinceIndex == -1) {
            return false;
        }

        int cityIndex = indexOfName(cities.get(provinceIndex).getChildrens(), cityName);
        if (cityIndex == -1) {
            return false;
        }

        int areaIndex = indexOfName(cities.get(provinceIndex).getChildrens().get(cityIndex).getChildrens(), areaName);
        if (areaIndex == -1) {
            return false;
        }

        TaskRepairCitySelectorDialog.this.provinceIndex = provinceIndex;
        TaskRepairCitySelectorDialog.this.cityIndex = cityIndex;
        TaskRepairCitySelectorDialog.this.areaIndex = areaIndex;

        if (listener != null) {
            listener.onSelected(cities.get(provinceIndex),
                    cities.get(TaskRepairCitySelectorDialog.this.provinceIndex)
                            .getChildrens().get(TaskRepairCitySelectorDialog.this.cityIndex),
                    cities.get(provinceIndex)
                            .getChildrens().get(cityIndex)
                            .getChildrens().get(TaskRepairCitySelectorDialog.this.areaIndex));
        }

        return true;
    }

    /**
     * Linear scan returning the first item whose name equals the given one exactly; a null or
     * empty list or an empty name gives -1.
     */
    public int indexOfName(List<CityInfoBean> cities, String name) {
        if (cities == null || cities.isEmpty() || TextUtils.isEmpty(name)) {
            return -1;
        }
        for (int i = 0, size = cities.size(); i < size; i++) {
            if (cities.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public void setCities(List<CityInfoBean> cities) {
        this.cities = cities;
    }

    /**
     * Text adapter that draws each bean's name into tv_content of the item layout. An empty or
     * null list is swapped for a one-item list holding a new CityInfoBean, which keeps the count
     * at one or more.
     */
    private class CityWheelAdapter extends AbstractWheelTextAdapter {

        private List<CityInfoBean> items;

        protected CityWheelAdapter(Context context, List<CityInfoBean> items) {
            super(context, R.layout.item_task_repair_city_selector, 0);
            setItemTextResource(R.id.tv_content);
            this.items = items;
            if (items == null || items.isEmpty()) {
                this.items = new ArrayList<>();
                this.items.add(new CityInfoBean());
            }
        }

        @Override
        public int getItemsCount() {
            if (items == null) {
                return 0;
            }

            return items.size();
        }

        @Override
        protected CharSequence getItemText(int i) {
            return items.get(i).getName();

        }
    }

    public interface CitySelectListener {
        void onSelected(CityInfoBean province, CityInfoBean city, CityInfoBean area);

        void onDismiss();
    }
}
