/*
 * Issues four independent requests for the index fragment through App.mApiService, each composed
 * with RxHelper.observableIO2Main for the fragment and handled by a BaseObserver. Results reach
 * the screen in two ways: tips and firmware lists go straight to fragment methods, while the
 * period-popup text and the period-extension result are posted on the default EventBus for any
 * subscriber. Errors show as a toast on the fragment. The calls share no state and need no
 * particular order.
 */
package mira.fertilitytracker.android_us.model;

import java.util.List;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.base.BaseView;
import mira.fertilitytracker.android_us.bean.FirmwareCheckBean;
import mira.fertilitytracker.android_us.bean.UserTipBean;
import mira.fertilitytracker.android_us.fargment.IndexFragment;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.RxHelper;
import mira.fertilitytracker.android_us.message.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class IndexFragmentModel extends BaseModel<IndexFragment> {
    public IndexFragmentModel(IndexFragment view) {
        super(view);
    }


    public void userTip() {
        App.mApiService.userTip()
                .compose(RxHelper.observableIO2Main((BaseView) getView()))
                .subscribe(new BaseObserver<UserTipBean>(getView()) {
                    @Override
                    public void onhandleMessage(String messg) {

                    }

                    @Override
                    public void onSuccess(UserTipBean t) {
                        getView().userTip(t);
                    }

                    @Override
                    public void onError(String message) {
                        getView().showToast(message);
                    }
                });
    }

    /**
     * The popup text is not given to the fragment directly; it is wrapped in a MessageEvent so
     * that subscribers to that event type receive it.
     */
    public void periodPopup() {
        App.mApiService.periodPopup()
                .compose(RxHelper.observableIO2Main((BaseView) getView()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onhandleMessage(String messg) {

                    }

                    @Override
                    public void onSuccess(String t) {
                        // A null body posts nothing, so subscribers never get a MessageEvent
                        // carrying null text.
                        if (t == null) {
                            return;
                        }
                        MessageEvent messageEvent =  new MessageEvent(t);
                        EventBus.getDefault().post(messageEvent);
                    }

                    @Override
                    public void onError(String message) {
                        getView().showToast(message);
                    }
                });
    }

    /**
     * Ends a loading indicator started by the caller and, on success, posts the plain string
     * RELOAD_PAGE so listeners for String events can refresh.
     */
    public void extendPeriod() {
        App.mApiService.extendPeriod()
                .compose(RxHelper.observableIO2Main((BaseView) getView()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onhandleMessage(String messg) {

                    }

                    @Override
                    public void onSuccess(String t) {
                        // Unlike the other callbacks in this class, both outcomes check for a
                        // missing view first, so a fragment gone before the reply arrives is not
                        // touched.
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        EventBus.getDefault().post("RELOAD_PAGE");
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        getView().showToast(message);
                    }
                });
    }

    /**
     * Same request as MainActivityModel.firmwareCheck, but the list is handed to this fragment's
     * setFirmwareCheckBean.
     */
    public void firmwareCheck() {
        App.mApiService.firmwareCheck()
                .compose(RxHelper.observableIO2Main((BaseView) getView()))
                .subscribe(new BaseObserver<List<FirmwareCheckBean>>(getView()) {
                    @Override
                    public void onhandleMessage(String messg) {

                    }

                    @Override
                    public void onSuccess(List<FirmwareCheckBean> t) {
                        getView().setFirmwareCheckBean(t);
                    }

                    @Override
                    public void onError(String message) {
                        getView().showToast(message);
                    }
                });
    }
}
