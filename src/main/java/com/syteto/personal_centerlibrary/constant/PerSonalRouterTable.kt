/*
 * Lists the ARouter path strings for this module's screens. A constant has to equal the @Route
 * path on its activity, as UnbindActivity does with UNBINDACTIVITY, or navigation to it finds no
 * target. All paths share the "/personal" first segment, which ARouter uses as the route group.
 * AppJumpFrom also uses BLUETOOTHCONNECTIONEXPLAINACTIVITY for the ConnectMonitor page.
 */
package com.syteto.personal_centerlibrary.constant

object PerSonalRouterTable {

    const val UNBINDACTIVITY = "/personal/UnbindActivity"
    const val CONNECTBLUETOOTHSUCCESSACTIVITY = "/personal/ConnectBluetoothSuccessActivity"

    const val CONNECTBLUETOOTHMAINACTIVITY = "/personal/ConnectBluetoothMainActivity"
    const val SETTINGNOTIFICATIONACTIVITY = "/personal/SettingNotificationActivity"
    const val CLINICLISTACTIVITY = "/personal/ClinicListActivity"
    const val MYMIRAANALYZERACTIVITY = "/personal/MyMiraAnalyzerActivity"

    const val PROFILEACTIVITY = "/personal/ProfileActivity"

    /**
     * AppJumpFrom opens this with key_From=1 for the ConnectMonitor onboarding page.
     */
    const val BLUETOOTHCONNECTIONEXPLAINACTIVITY = "/personal/BluetoothConnectionExplainActivity"

    const val FERTILITYASSESSMENTACTIVITY = "/personal/FertilityAssessmentActivity"

    const val CHANGEPASSWORDACTIVITY = "/personal/ChangePassWordActivity"
    const val CHANGEEMAILACTIVITY = "/personal/ChangeEmailActivity"
    const val RESETPASSWORDACTIVITY = "/personal/ResetPassWordActivity"

    const val HEALTHPROFILEACTIVITY = "/personal/HealthProfileActivity"
    const val EDITGOALACTIVITY = "/personal/EditGoalActivity"
    const val EDITCONDITIONSACTIVITY = "/personal/EditConditionsActivity"
    const val EDITLANGUAGEACTIVITY = "/personal/EditLanguageActivity"
    const val EDITPERIODLENTHACTIVITY = "/personal/EditPeriodLenthActivity"
    const val EDITCYCLELENTHACTIVITY = "/personal/EditCycleLenthActivity"
    const val EDITNAMEACTIVITY = "/personal/EditNameActivity"
    const val EDITBIRTHDAYACTIVITY = "/personal/EditBirthdayActivity"
    const val EDITGOALOFTACTIVITY = "/personal/EditGoalOFTActivity"

    const val SETTINGACTIVITY = "/personal/SettingActivity"

    /**
     * These paths are lowercase, unlike most others. Route strings are compared as written, so
     * callers should use the constants rather than retyping the text.
     */
    const val INVITEPARTNERACTIVITY = "/personal/invitepartneractivity"
    const val INVITEPARTNEREMAILBEUSEDACTIVITY = "/personal/invitepartneremailbeusedactivity"
    const val INVITEPARTNERSETTINGACTIVITY = "/personal/invitepartnersettingactivity"

    const val HORMONALBIRTHACTIVITY = "/personal/hormonalbirthactivity"
    /**
     * The BBT screens have their own paths, separate from the analyzer connect screens listed
     * below.
     */
    const val BBTREALCONNECTBINDINGACTIVITY = "/personal/BBTRealConnectBindingActivity"
    const val BBTCONNECTERRORACTIVITY = "/personal/BBTConnectErrorActivity"
    const val BBTCONNECTIONEXPLAINACTIVITY = "/personal/BBTConnectionExplainActivity"
    const val BBTCONNECTSUCCESSACTIVITY = "/personal/BBTConnectSuccessActivity"

    const val CONNECTERRORACTIVITY = "/personal/ConnectErrorActivity"
    const val REALCONNECTBINDINGACTIVITY = "/personal/RealConnectBindingActivity"
    const val TROUBLESHOOTINGTUTORIALSACTIVITY = "/personal/TroubleshootingTutorialsActivity"
    const val RESTOREANALYZERACTIVITY = "/personal/RestoreAnalyzerActivity"

    const val FIRMWAREUPGRADEINGACTIVITY = "/personal/FirmwareUpgradeIngActivity"
    const val FIRMWAREUPGRADEACTIVITY = "/personal/FirmwareUpgradeActivity"
    const val CONNECTEDCLINICACTIVITY = "/personal/ConnectedClinicActivity"
}
