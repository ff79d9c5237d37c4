package com.syteto.bbt;

/**
 * Callbacks from BBTService, which the provider turns into BBTEventBean codes.
 */
public interface OnBBTBleListener {

    /**
     * 蓝牙状态监听
     *
     */
    public void start();
    public void stop();

    /**
     * 连接状态监听
     *
     * @param isConnect 是否连接（true 已连接，false 未连接）
     */
    public void connecetCharacteristic(boolean isConnect);

    /**
     * 接收数据
     *
     * @param bytes 收到的数据
     */
    public void handleData(byte[] bytes);

    public void bleDisconnected(String bluetoothDeviceAddress);

    public void bleConnected();


}
