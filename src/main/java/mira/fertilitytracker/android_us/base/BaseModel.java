/*
 * Holds the view a model reports to; subclasses read it through getView.
 */
package mira.fertilitytracker.android_us.base;

public class BaseModel<T extends BaseView> {
    private T mView;


    public BaseModel (T mView) {
        this.mView = mView;
    }

    protected T getView() {
        return mView;
    }

}
