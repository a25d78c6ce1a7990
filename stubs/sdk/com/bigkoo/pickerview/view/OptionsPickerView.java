/*
 * Stand-in for Android-PickerView's OptionsPickerView: two linked wheels (options1, options2 of
 * the layout; options3 is hidden). The second shows the list belonging to the first wheel's
 * item; returnData reports both positions to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = findWheel("options1");
        wheel2 = findWheel("options2");
        findWheel("options3").setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(index -> showOptions2(index, 0));
    }

    private static <E> WheelAdapter<E> adapterOf(List<E> items) {
        return new WheelAdapter<E>() {
            @Override
            public int getItemsCount() {
                return items == null ? 0 : items.size();
            }

            @Override
            public E getItem(int index) {
                return items.get(index);
            }
        };
    }

    private void showOptions2(int option1, int option2) {
        wheel2.setAdapter(adapterOf(options2Items == null || option1 >= options2Items.size()
                ? null : options2Items.get(option1)));
        wheel2.setCurrentItem(option2);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setAdapter(adapterOf(options1Items));
        setSelectOptions(options.option1, options.option2);
    }

    public void setSelectOptions(int option1, int option2) {
        options.option1 = option1;
        options.option2 = option2;
        wheel1.setCurrentItem(option1);
        showOptions2(wheel1.getCurrentItem(), option2);
    }

    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2.getCurrentItem(), 0, null);
        }
    }
}
