/*
 * Answers count, item lookup and position straight from the given list. The list is kept as is, so
 * later changes to it show up in the wheel. indexOf matches by equals.
 */
package com.syteto.uilib.widget;

import java.util.List;

/**
 * WheelAdapter over a list; the wheel shows each item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
