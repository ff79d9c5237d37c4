/*
 * Drives the main screen's server calls: the firmware check, upload of saved device readings, the
 * latest completion time and the app-update check. dataUpload sends a JSON request. On success it
 * has deleteUP remove each accepted entry from the stored UPLOAD_DATA list and records a formatted
 * completion time; on failure it resends the request while a count stays under its limit.
 * dataUpload and maxComplete both overwrite MiraCache.maxCompleteResponseBean, so whichever reply
 * arrives last wins. checkUpdateFromServer saves a successful update reply under update_json_obj.
 */
package mira.fertilitytracker.android_us.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.activity.MainActivity;
import mira.fertilitytracker.android_us.base.BaseModel;
import mira.fertilitytracker.android_us.base.MiraCache;
import mira.fertilitytracker.android_us.base.baselib.AppUtil;
import com.syteto.personal_centerlibrary.util.ExecutorServiceHelper;
import mira.fertilitytracker.android_us.base.baselib.ProcessDlgAction;
import mira.fertilitytracker.android_us.bean.FirmwareCheckBean;
import mira.fertilitytracker.android_us.bean.MaxCompleteResponseBean;
import mira.fertilitytracker.android_us.bean.NewUploadDataRequestBean;
import mira.fertilitytracker.android_us.bean.UPSucceedBean;
import mira.fertilitytracker.android_us.http.BaseObserver;
import mira.fertilitytracker.android_us.http.BaseResponse;
import mira.fertilitytracker.android_us.http.RxHelper;
import mira.fertilitytracker.android_us.message.MessageEvent4;
import com.syteto.uilib.util.NetCheckUtils;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.utils.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MainActivityModel extends BaseModel<MainActivity> {

    /**
     * Taken from the view in the constructor; dataUpload uses it for the network check and the
     * offline toast.
     */
    Context context;

    public MainActivityModel(MainActivity mView) {
        super(mView);
        context = mView;
    }

    public void firmwareCheck() {
        App.mApiService.firmwareCheck()
                .compose(RxHelper.observableIO2Main(getView()))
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


    /**
     * request must be the JSON text of a NewUploadDataRequestBean, because the failure path parses
     * it back into one to raise its retry count.
     */
    public synchronized void dataUpload(String request) {
        if (context == null) {
            return;
        }
        // When offline, the method only shows a toast and returns, so nothing is sent and no retry
        // is counted.
        if (!NetCheckUtils.isNetworkConnected(context)) {
            AppUtil.showToast(context, "network error,please try again later!");
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), request);
        App.mApiService.dataUpload(body)
                .compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new BaseObserver<List<UPSucceedBean>>(getView()) {
                    @Override
                    public void onhandleMessage(String messg) {

                        // Whatever text BaseObserver passes here is reposted as a MessageEvent4
                        // rather than shown by this model.
                        MessageEvent4 messageEvent4 = new MessageEvent4(messg);
                        EventBus.getDefault().post(messageEvent4);
                    }

                    @Override
                    public void onSuccess(List<UPSucceedBean> t) {

                        // An empty or null result list posts nothing and changes neither the saved
                        // uploads nor the cache.
                        if (t != null && t.size() > 0) {
                            EventBus.getDefault().post("RELOAD_PAGE");

                            // The timestamp is read as milliseconds since the epoch and formatted
                            // in the device's default time zone.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            for (final UPSucceedBean dataBean : t) {
                                Log.i("hemin", "onSuccess: status = " + dataBean.isStatus());
                                String completeTimeStamp = dataBean.getCompleteTimeStamp();
                                Log.i("hemin", "onSuccess: completeTimeStamp = " + dataBean.getCompleteTimeStamp());
                                /*  上传成功删除  */
                                if (dataBean.isStatus()) {
                                    // Only entries the server marks with a true status are removed
                                    // from the saved UPLOAD_DATA list, so the others stay stored.
                                    deleteUP(completeTimeStamp);
                                }

                                // Each non-empty timestamp replaces the cached value, so after the
                                // loop the cache holds the last such entry in the list, not the
                                // largest.
                                if (!Utils.isEmpty(completeTimeStamp)) {
                                    // Long.valueOf expects a plain decimal count of milliseconds.
                                    long completeTimes = Long.valueOf(completeTimeStamp);
                                    Date d = new Date(completeTimes);
                                    String s = sdf.format(d);
                                    MiraCache.maxCompleteResponseBean = new MaxCompleteResponseBean();
                                    MiraCache.maxCompleteResponseBean.setData(s);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(String message) {
                        // The failed request is rebuilt from its own JSON text, so the retry
                        // carries the same entries with an updated count.
                        NewUploadDataRequestBean newUploadDataRequestBean = new Gson().fromJson(request, NewUploadDataRequestBean.class);
                        List<NewUploadDataRequestBean.BluetoothDatasBean> bluetoothDatas = newUploadDataRequestBean.getBluetoothDatas();
                        if (bluetoothDatas != null && bluetoothDatas.size() > 0) {
                            NewUploadDataRequestBean.BluetoothDatasBean bluetoothDatasBean = bluetoothDatas.get(0);
                            // Only the first entry's count is read and raised. A count of 2
                            // resends with 3; if that fails it resends with 4, and a failure at 4
                            // resends nothing.
                            int count = bluetoothDatasBean.getCount();
                            if (count < 4) {
                                count++;
                                bluetoothDatasBean.setCount(count);
                                newUploadDataRequestBean.setBluetoothDatas(bluetoothDatas);
                                String newRequest = new Gson().toJson(newUploadDataRequestBean);
                                if (newRequest == null) {
                                    return;
                                }
                                // The retry goes back through dataUpload, so it repeats the
                                // network check and can fail and retry again.
                                dataUpload(newRequest);
                            }


                        }
                        // The toast shows on every failure, including those that have just queued
                        // a retry.
                        getView().showToast(message);
                    }
                });
    }



    /**
     * Removes, on an ExecutorServiceHelper task, every stored UPLOAD_DATA entry whose completion
     * timestamp equals uptime, then writes the list back under the same key.
     */
    private synchronized void deleteUP(final String uptime) {
        ExecutorServiceHelper.getInstance().execRun(new Runnable() {
            @Override
            public void run() {
                String readString = SpfsUtils.readString(getView(), "UPLOAD_DATA");
                Log.i("hemin", "deleteUP run: readString = " + readString);
                // An empty or missing stored string leaves the store untouched.
                if (!TextUtils.isEmpty(readString)) {
                    Gson gson = new Gson();
                    NewUploadDataRequestBean newUploadDataRequestBean = gson.fromJson(readString, NewUploadDataRequestBean.class);
                    if (newUploadDataRequestBean != null) {
                        List<NewUploadDataRequestBean.BluetoothDatasBean> bluetoothDatas = newUploadDataRequestBean.getBluetoothDatas();
                        if (bluetoothDatas != null && bluetoothDatas.size() > 0) {
                            for (int i = 0; i < bluetoothDatas.size(); i++) {
                                if (uptime.equals(bluetoothDatas.get(i).getCompleteTimeStamp())) {
                                    // Stepping i back after a removal rechecks the same index, so
                                    // adjacent matches are not skipped: in [A, B, B] with uptime
                                    // B, both Bs go.
                                    bluetoothDatas.remove(i--);
                                }
                            }
                        }
                        Log.i("hemin", "deleteUP run: jsonString = " + gson.toJson(newUploadDataRequestBean));
                        // The JSON is written back even when nothing matched, which rewrites the
                        // stored text unchanged.
                        SpfsUtils.write(getView(), "UPLOAD_DATA", gson.toJson(newUploadDataRequestBean));
                    }
                }
            }
        });
    }


    /**
     * Stores the server's completion time in MiraCache as it arrives, replacing any value a
     * dataUpload reply set.
     */
    public void maxComplete() {
        App.mApiService.maxComplete()
                .compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onhandleMessage(String messg) {

                    }

                    @Override
                    public void onSuccess(String t) {
                        MaxCompleteResponseBean maxCompleteResponseBean = new MaxCompleteResponseBean();
                        maxCompleteResponseBean.setData(t);
                        MiraCache.maxCompleteResponseBean = maxCompleteResponseBean;
                    }

                    @Override
                    public void onError(String message) {
                        getView().showToast(message);
                    }
                });
    }

    /**
     * Requests the latest version with type 1. When showDialog is set, a progress dialog appears
     * until the request ends or the user cancels it.
     */
    public void checkUpdateFromServer(Activity activity, boolean showDialog) {
        Log.i("hemin", "checkUpdateFromServer: ");
        // progressDialog stays null when showDialog is false, so every dismiss below checks it
        // first.
        final ProcessDlgAction progressDialog = showDialog ? new ProcessDlgAction() : null;
        if (showDialog) {
            progressDialog.showDialog(activity, "检查软件版本", new ProcessDlgAction.onProcessDialogListener() {

                @Override
                public void onCancelled() {
                    if (progressDialog != null) {
                        progressDialog.dismissDialog();
                    }
                }
            });
        }
        final Map<String, Integer> map = new HashMap<>();
        map.put("type", 1);
        App.mApiService.getAppLatestVersion(map)
                .compose(RxHelper.observableIO2Main(getView()))
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse appUpdateBean) {
                        if (appUpdateBean == null) {
                            return;
                        }
                        Log.i("hemin", "onNext: baseResponse = " + appUpdateBean.toString());
                        // Status 0 stores the whole reply, re-serialized with Gson, under
                        // update_json_obj. Statuses 500 and 1 go through onError so the dialog
                        // closes and the message appears as a toast, and any other status does
                        // nothing here.
                        if (appUpdateBean.getStatus() == 0) {
                            String objString = new Gson().toJson(appUpdateBean);

                            Log.i("hemin", "uploadData: objString = " + objString);
                            SpfsUtils.write(activity, "update_json_obj", objString);
                        } else if (appUpdateBean.getStatus() == 500) {
                            onError(new Throwable(appUpdateBean.getMsg()));
                        } else if (appUpdateBean.getStatus() == 1) {
                            onError(new Throwable(appUpdateBean.getMsg()));
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog != null) {
                            progressDialog.dismissDialog();
                        }
                        getView().showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // A normal end of the stream also closes the dialog, covering replies that
                        // onNext leaves alone.
                        if (progressDialog != null) {
                            progressDialog.dismissDialog();
                        }
                    }
                });
    }
}
