package mira.fertilitytracker.android_us.adapter;

import java.util.List;

import mira.fertilitytracker.android_us.widget.IPickerViewData;

/**
 * The items of a WheelView, taken from a list.
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return null;
    }

    /**
     * The text the wheel shows for the item: its picker text when it has one, else toString().
     */
    public String getItemText(int index) {
        T item = getItem(index);
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }
}
