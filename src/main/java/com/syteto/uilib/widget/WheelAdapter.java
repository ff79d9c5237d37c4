package com.syteto.uilib.widget;

/**
 * Items shown by a WheelView, by position.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    /** Position of o, or -1. */
    int indexOf(T o);
}
