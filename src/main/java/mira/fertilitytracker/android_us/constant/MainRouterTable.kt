/*
 * Collects the path strings that name each screen destination, as compile-time constants so they
 * can be used wherever a constant expression is required, such as annotation arguments. Every path
 * has two segments: a first segment of login or main, then a screen name. The object holds no
 * state and no methods. A screen and the code that opens it must use the same constant, because a
 * path is only a plain string and any difference in spelling or case makes a different key.
 */
package mira.fertilitytracker.android_us.constant

/**
 * A Kotlin object, so the constants are reached as MainRouterTable.NAME with no instance; const
 * val requires a String or primitive known at compile time, which every entry here is.
 */
object MainRouterTable {
    /**
     * Paths are compared as case-sensitive strings: this one starts its screen segment with a
     * lowercase letter, as do the guide, register, user agreement, forget password and welcome
     * paths, and each must match its target character for character.
     */
    const val LOGINACTIVITY = "/login/loginActivity"
    const val MAINACTIVITY = "/main/MainActivity"
    const val AUTHENTICATIONPASSWORDACTIVITY ="/login/AuthenticationPassWordActivity"
    const val LOGINVERIFYACTIVITY = "/login/LoginVerifyActivity"
    const val FORGETPASSWORDSTATUSACTIVITY = "/login/ForgetPassWordStatusActivity"
    const val EDITBASICINFORMATIONACTIVITY = "/login/EditBasicInformationActivity"
    const val GUIDEACTIVITY = "/login/guideActivity"
    const val NOTIFICATIONDIALOGCONTAINERSACTIVITY = "/main/NotificationDialogContainersActivity"
    /**
     * This path is entirely lowercase after the group segment, unlike the constant name, so
     * callers should use the constant rather than retyping the path.
     */
    const val TTAGUIDEACTIVITY = "/main/ttaguideactivity"
    const val PLANNINGTESTACTIVITY = "/main/PlanningTestActivity"
    const val RESULTOUTOFCONFIDENCEINTERVALACTIVITY ="/main/ResultOutOfConfidenceIntervalActivity"
    const val REGISTERACTIVITY = "/login/registerActivity"
    const val USEWITHOUTANALYZERACTIVITY = "/main/UseWithoutAnalyzerActivity"
    const val NOTIFICATIONSMESSAGEACTIVITY = "/main/NotificationsMessageActivity"
    const val MANUALDATACONFIRMACTIVITY = "/main/ManualDataConfirmActivity"
    const val WANDSQUANTITYACTIVITY = "/main/WandsQuantityActivity"
    const val TABPROFILEACTIVITY = "/main/TabProfileActivity"
    const val MANUALDATAHISTORYACTIVITY = "/main/ManualDataHistoryActivity"
    const val HELPSUPPORTACTIVITY = "/main/HelpSupportActivity"
    const val PREGNANCYNOLONGERACTIVITY = "/main/PregnancyNoLongerActivity"
    const val MANUALDATAACTIVITY = "/main/ManualDataActivity"
    const val TESTWANEXPIREDACTIVITY = "/main/TestWanExpiredActivity"
    const val NONANALYZERACTIVITY = "/main/NonAnalyzerActivity"
    const val USERAGREEMENTACTIVITY = "/login/userAgreementActivity"
    const val MYDEVICESACTIVITY = "/main/MyDevicesActivity"
    const val UPDATEANALYZERSOFTWAREACTIVITY = "/main/UpdateAnalyzerSoftwareActivity"
    const val SEARCHARTICLESACTIVITY = "/main/SearchArticlesActivity"
    const val REPORTSANDCONNECTIONSACTIVITY = "/main/ReportsAndConnectionsActivity"
    const val MANUALDATARESULTACTIVITY = "/main/ManualDataResultActivity"
    const val TIPSACTIVITY = "/main/TipsActivity"
    const val DEVICEERRORACTIVITY = "/main/DeviceErrorActivity"
    const val TEMPERATUREERRORACTIVITY = "/main/TemperatureErrorActivity"
    const val PREGNANCYSETTINGSACTIVITY = "/main/PregnancySettingsActivity"
    const val TESTINFODIALOGACTIVITY = "/main/TestInfoDialogActivity"
    const val FORGETPASSWORDACTIVITY = "/login/forgetPasswordActivity"
    const val READINGFAILEDACTIVITY = "/main/ReadingFailedActivity"
    const val WEBVIEWACTIVITY = "/main/WebViewActivity"
    /**
     * The trailing 1 makes this a separate path from DEVICEERRORACTIVITY, so the two constants
     * never resolve to the same destination.
     */
    const val DEVICEERRORACTIVITY1 = "/main/DeviceErrorActivity1"
    const val NOTIFICATIONPERMISSIONACTIVITY = "/main/NotificationPermissionActivity"
    const val LONGCYCLELEANMOREACTIVITY = "/main/LongCycleLeanMoreActivity"
    const val WELCOMEACTIVITY = "/login/welcomeActivity"
    const val ONBOARDINGCTIVITY = "/main/OnboardingActivity"
    const val TIPS2ACTIVITY = "/main/Tips2Activity"
    const val PREGNANCYMODEDIALOGACTIVITY = "/main/PregnancyModeDialogActivity"
    const val TRIALTESTRESULTACTIVITY = "/main/TrialTestResultActivity"
    const val MEETTESTINGPLANACTIVITY = "/main/MeetTestingPlanActivity"
    const val TAKEATESTVIDEOACTIVITY = "/main/TakeATestVideoActivity"
    const val FIRSTCONNECTMIRAACTIVITY = "/main/FirstConnectMiraActivity"
    const val PDFREPORTACTIVITY = "/main/PdfReportActivity"
    /**
     * The path keeps a capital S in NewSFragmentActivity, a casing the constant name does not
     * show.
     */
    const val NEWSFRAGMENTACTIVITY = "/main/NewSFragmentActivity"
    const val TAKEATESTACTIVITY ="/main/TakeATestActivity"
    const val SAMPLEERRORACTIVITY = "/main/SampleErrorActivity"
    const val PREGNANCYMISCARRIAGEACTIVITY ="/main/PregnancyMiscarriageActivity"
    const val PREGNANCYDELIVEREDORREMOVEDACTIVITY ="/main/PregnancyDeliveredOrRemovedActivity"
    const val MENOPAUSETRANSITIONACTIVITY ="/main/MenopauseTransitionActivity"
    const val MENOPAUSETRANSITIONSEDITACTIVITY ="/main/MenopauseTransitionsEditActivity"
    const val MENOPAUSESURVEYACTIVITY ="/main/MenopauseSurveyActivity"
    const val MENOPAUSEDIALOGACTIVITY ="/main/MenopauseDialogActivity"
    const val MENOPAUSETESTSCHEDULEACTIVITY ="/main/MenopauseTestScheduleActivity"
    const val MENOPAUSESTAGEREPORTACTIVITY ="/main/MenopauseStageReportActivity"
}
