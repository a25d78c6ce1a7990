/*
 * Stand-in for android-spinnerwheel's AbstractWheelTextAdapter: makes a wheel's item views from
 * an item layout, putting each item's text into the layout's text view.
 */
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {

    protected Context context;
    protected int itemResourceId;
    protected int itemTextResourceId;

    /** itemTextResource 0 means the item layout itself is the text view. */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        itemResourceId = itemResource;
        itemTextResourceId = itemTextResource;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        TextView text = (TextView) (itemTextResourceId == 0 ? view
                : view.findViewById(itemTextResourceId));
        CharSequence itemText = getItemText(index);
        text.setText(itemText == null ? "" : itemText);
        return view;
    }
}
