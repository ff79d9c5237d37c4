package mira.fertilitytracker.android_us.base;

/**
 * What a model or an observer may ask of the screen it works for.
 */
public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showToast(String msg);

    void netRequestFailure();

    void startLoginActivity();
}
