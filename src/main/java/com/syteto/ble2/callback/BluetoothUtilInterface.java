package com.syteto.ble2.callback;

import com.syteto.ble2.bean.UploadDataRequestBean;

/**
 * Set through BleManager.bluetoothUtilInterface; while null, every callback is skipped.
 */
public interface BluetoothUtilInterface {
    void cmdA3Recived();

    void cmdA4Recived();

    void cmd90Recived();

    void cmd92Recived(UploadDataRequestBean bean);

    void cmd92SendSuccess();

    void deviceDisconnected();

    void deviceDiscovered();
}
