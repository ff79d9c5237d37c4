/*
 * Lets an item supply the text a picker shows for it.
 */
package mira.fertilitytracker.android_us.widget;

public interface IPickerViewData {

    /**
     * 获取控件展示文字
     */
    String getPickerViewText();

}
