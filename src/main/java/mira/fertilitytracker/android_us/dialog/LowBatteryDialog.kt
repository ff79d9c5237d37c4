package mira.fertilitytracker.android_us.dialog

/**
 * The low battery notice the home page shows is the same charge notice the planning screen shows
 * for the same reading, so both names open ChargeNoticeDialog.
 */
typealias LowBatteryDialog = ChargeNoticeDialog
