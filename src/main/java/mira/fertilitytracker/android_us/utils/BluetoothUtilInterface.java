/*
 * Listener that BluetoothUtil calls on received A4, 90 and 92 commands, device discovery and
 * disconnection.
 */
package mira.fertilitytracker.android_us.utils;

import mira.fertilitytracker.android_us.bean.UploadDataRequestBean;

public interface BluetoothUtilInterface {
  void cmdA4Recived();

  void cmd90Recived();

  void cmd92Recived(UploadDataRequestBean recivedRequest);

  void deviceDisconnected();

  void deviceDiscovered();
}
