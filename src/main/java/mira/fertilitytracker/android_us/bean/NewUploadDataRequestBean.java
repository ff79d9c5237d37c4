/*
 * Wraps a list of device readings for upload; each entry holds a timestamp string, a cumulative
 * test count and a result string. Nothing is validated, and the list stays null until set.
 */
package mira.fertilitytracker.android_us.bean;

import java.util.List;

public class NewUploadDataRequestBean
{
	/**
	 * 上传的数据源
	 */
	private List<BluetoothDatasBean> bluetoothDatas;

	public List<BluetoothDatasBean> getBluetoothDatas()
	{
		return bluetoothDatas;
	}

	/**
	 * Stores the caller's list as is; later changes to that list also change what this bean holds.
	 */
	public void setBluetoothDatas(List<BluetoothDatasBean> bluetoothDatas)
	{
		this.bluetoothDatas = bluetoothDatas;
	}

	/**
	 * One device reading; the timestamp and result stay strings, so any parsing is done elsewhere.
	 */
	public static class BluetoothDatasBean
	{
		/**
		 * 测试设备时间戳
		 */
		private String completeTimeStamp;
		/**
		 * 累计的测试次数
		 */
		private int count;
		/**
		 * 测试结果数值
		 */
		private String bluetoothData;

		public String getCompleteTimeStamp()
		{
			return completeTimeStamp;
		}

		public void setCompleteTimeStamp(String completeTimeStamp)
		{
			this.completeTimeStamp = completeTimeStamp;
		}

		public int getCount()
		{
			return count;
		}

		public void setCount(int count)
		{
			this.count = count;
		}

		public String getBluetoothData()
		{
			return bluetoothData;
		}

		public void setBluetoothData(String bluetoothData)
		{
			this.bluetoothData = bluetoothData;
		}
	}
}
