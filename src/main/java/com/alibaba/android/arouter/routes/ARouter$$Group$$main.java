/*
 * Adds the main group's screens to ARouter's route table. loadInto writes one activity RouteMeta
 * per "/main/..." key into the map passed in. The router later finds a screen by using the
 * requested path string as a key in that map. The class has no fields, so its whole effect lands
 * in the caller's map, which must be non-null; a null map fails on the first put with a
 * NullPointerException. The method only adds or replaces entries and never clears the map, so
 * entries that other groups put into the same table remain.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import mira.fertilitytracker.android_us.ui.activity.DeviceErrorActivity;
import mira.fertilitytracker.android_us.ui.activity.DeviceErrorActivity1;
import mira.fertilitytracker.android_us.ui.activity.FirstConnectMiraActivity;
import mira.fertilitytracker.android_us.ui.activity.HelpSupportActivity;
import mira.fertilitytracker.android_us.ui.activity.LongCycleLeanMoreActivity;
import mira.fertilitytracker.android_us.ui.activity.MainActivity;
import mira.fertilitytracker.android_us.ui.activity.ManualDataActivity;
import mira.fertilitytracker.android_us.ui.activity.ManualDataConfirmActivity;
import mira.fertilitytracker.android_us.ui.activity.ManualDataHistoryActivity;
import mira.fertilitytracker.android_us.ui.activity.ManualDataResultActivity;
import mira.fertilitytracker.android_us.ui.activity.MeetTestingPlanActivity;
import mira.fertilitytracker.android_us.ui.activity.MenopauseDialogActivity;
import mira.fertilitytracker.android_us.ui.activity.MenopauseStageReportActivity;
import mira.fertilitytracker.android_us.ui.activity.MenopauseSurveyActivity;
import mira.fertilitytracker.android_us.ui.activity.MenopauseTestScheduleActivity;
import mira.fertilitytracker.android_us.ui.activity.MenopauseTransitionActivity;
import mira.fertilitytracker.android_us.ui.activity.MenopauseTransitionsEditActivity;
import mira.fertilitytracker.android_us.ui.activity.MyDevicesActivity;
import mira.fertilitytracker.android_us.ui.activity.NewSFragmentActivity;
import mira.fertilitytracker.android_us.ui.activity.NonAnalyzerActivity;
import mira.fertilitytracker.android_us.ui.activity.NotificationDialogContainersActivity;
import mira.fertilitytracker.android_us.ui.activity.NotificationPermissionActivity;
import mira.fertilitytracker.android_us.ui.activity.NotificationsMessageActivity;
import mira.fertilitytracker.android_us.ui.activity.OnboardingActivity;
import mira.fertilitytracker.android_us.ui.activity.PdfReportActivity;
import mira.fertilitytracker.android_us.ui.activity.PlanningTestActivity;
import mira.fertilitytracker.android_us.ui.activity.PregnancyDeliveredOrRemovedActivity;
import mira.fertilitytracker.android_us.ui.activity.PregnancyMiscarriageActivity;
import mira.fertilitytracker.android_us.ui.activity.PregnancyModeDialogActivity;
import mira.fertilitytracker.android_us.ui.activity.PregnancyNoLongerActivity;
import mira.fertilitytracker.android_us.ui.activity.PregnancySettingsActivity;
import mira.fertilitytracker.android_us.ui.activity.ReadingFailedActivity;
import mira.fertilitytracker.android_us.ui.activity.ReportsAndConnectionsActivity;
import mira.fertilitytracker.android_us.ui.activity.ResultOutOfConfidenceIntervalActivity;
import mira.fertilitytracker.android_us.ui.activity.SampleErrorActivity;
import mira.fertilitytracker.android_us.ui.activity.SearchArticlesActivity;
import mira.fertilitytracker.android_us.ui.activity.TTAGuideActivity;
import mira.fertilitytracker.android_us.ui.activity.TabProfileActivity;
import mira.fertilitytracker.android_us.ui.activity.TakeATestActivity;
import mira.fertilitytracker.android_us.ui.activity.TakeATestVideoActivity;
import mira.fertilitytracker.android_us.ui.activity.TemperatureErrorActivity;
import mira.fertilitytracker.android_us.ui.activity.TestInfoDialogActivity;
import mira.fertilitytracker.android_us.ui.activity.TestWanExpiredActivity;
import mira.fertilitytracker.android_us.ui.activity.Tips2Activity;
import mira.fertilitytracker.android_us.ui.activity.TipsActivity;
import mira.fertilitytracker.android_us.ui.activity.TrialTestResultActivity;
import mira.fertilitytracker.android_us.ui.activity.UpdateAnalyzerSoftwareActivity;
import mira.fertilitytracker.android_us.ui.activity.UseWithoutAnalyzerActivity;
import mira.fertilitytracker.android_us.ui.activity.WandsQuantityActivity;
import mira.fertilitytracker.android_us.ui.activity.WebViewActivity;

/**
 * Every entry carries group "main", the same as the first segment of its key. ARouter by default
 * picks a path's group from that segment. A new "/main/..." route therefore belongs in this
 * method, with "main" as its group argument.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, destination class, stored path, group,
    // parameter-type map, priority and extra. Every entry here passes a null parameter map,
    // priority -1 and extra Integer.MIN_VALUE, so entries differ only in key, class and path. The
    // stored path is the key lowercased; for example, "/main/DeviceErrorActivity" becomes
    // "/main/deviceerroractivity".
    atlas.put("/main/DeviceErrorActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceErrorActivity.class, "/main/deviceerroractivity", "main", null, -1, Integer.MIN_VALUE));
    // DeviceErrorActivity and DeviceErrorActivity1 are separate classes whose keys differ only by
    // the trailing "1". Their stored paths differ by the same digit. Both entries therefore
    // coexist, and neither put overwrites the other.
    atlas.put("/main/DeviceErrorActivity1", RouteMeta.build(RouteType.ACTIVITY, DeviceErrorActivity1.class, "/main/deviceerroractivity1", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FirstConnectMiraActivity", RouteMeta.build(RouteType.ACTIVITY, FirstConnectMiraActivity.class, "/main/firstconnectmiraactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/HelpSupportActivity", RouteMeta.build(RouteType.ACTIVITY, HelpSupportActivity.class, "/main/helpsupportactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LongCycleLeanMoreActivity", RouteMeta.build(RouteType.ACTIVITY, LongCycleLeanMoreActivity.class, "/main/longcycleleanmoreactivity", "main", null, -1, Integer.MIN_VALUE));
    // A lookup must match the key's case as well as its letters. "/main/MainActivity" finds this
    // entry, but the stored path "/main/mainactivity" is not itself a key here.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ManualDataActivity", RouteMeta.build(RouteType.ACTIVITY, ManualDataActivity.class, "/main/manualdataactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ManualDataConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ManualDataConfirmActivity.class, "/main/manualdataconfirmactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ManualDataHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, ManualDataHistoryActivity.class, "/main/manualdatahistoryactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ManualDataResultActivity", RouteMeta.build(RouteType.ACTIVITY, ManualDataResultActivity.class, "/main/manualdataresultactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MeetTestingPlanActivity", RouteMeta.build(RouteType.ACTIVITY, MeetTestingPlanActivity.class, "/main/meettestingplanactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MenopauseDialogActivity", RouteMeta.build(RouteType.ACTIVITY, MenopauseDialogActivity.class, "/main/menopausedialogactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MenopauseStageReportActivity", RouteMeta.build(RouteType.ACTIVITY, MenopauseStageReportActivity.class, "/main/menopausestagereportactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MenopauseSurveyActivity", RouteMeta.build(RouteType.ACTIVITY, MenopauseSurveyActivity.class, "/main/menopausesurveyactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MenopauseTestScheduleActivity", RouteMeta.build(RouteType.ACTIVITY, MenopauseTestScheduleActivity.class, "/main/menopausetestscheduleactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MenopauseTransitionActivity", RouteMeta.build(RouteType.ACTIVITY, MenopauseTransitionActivity.class, "/main/menopausetransitionactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MenopauseTransitionsEditActivity", RouteMeta.build(RouteType.ACTIVITY, MenopauseTransitionsEditActivity.class, "/main/menopausetransitionseditactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyDevicesActivity", RouteMeta.build(RouteType.ACTIVITY, MyDevicesActivity.class, "/main/mydevicesactivity", "main", null, -1, Integer.MIN_VALUE));
    // The key and class name keep the capital "S" in "NewSFragmentActivity", and the stored path
    // folds it into "newsfragmentactivity". Callers must use the mixed-case key, not the stored
    // form.
    atlas.put("/main/NewSFragmentActivity", RouteMeta.build(RouteType.ACTIVITY, NewSFragmentActivity.class, "/main/newsfragmentactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NonAnalyzerActivity", RouteMeta.build(RouteType.ACTIVITY, NonAnalyzerActivity.class, "/main/nonanalyzeractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NotificationDialogContainersActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationDialogContainersActivity.class, "/main/notificationdialogcontainersactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NotificationPermissionActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationPermissionActivity.class, "/main/notificationpermissionactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NotificationsMessageActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationsMessageActivity.class, "/main/notificationsmessageactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/OnboardingActivity", RouteMeta.build(RouteType.ACTIVITY, OnboardingActivity.class, "/main/onboardingactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PdfReportActivity", RouteMeta.build(RouteType.ACTIVITY, PdfReportActivity.class, "/main/pdfreportactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PlanningTestActivity", RouteMeta.build(RouteType.ACTIVITY, PlanningTestActivity.class, "/main/planningtestactivity", "main", null, -1, Integer.MIN_VALUE));
    // Each key is a separate string literal, not derived from the class. Renaming a class leaves
    // its key unchanged. Changing a key breaks every caller that still navigates with the old
    // string, even though the class is the same.
    atlas.put("/main/PregnancyDeliveredOrRemovedActivity", RouteMeta.build(RouteType.ACTIVITY, PregnancyDeliveredOrRemovedActivity.class, "/main/pregnancydeliveredorremovedactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PregnancyMiscarriageActivity", RouteMeta.build(RouteType.ACTIVITY, PregnancyMiscarriageActivity.class, "/main/pregnancymiscarriageactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PregnancyModeDialogActivity", RouteMeta.build(RouteType.ACTIVITY, PregnancyModeDialogActivity.class, "/main/pregnancymodedialogactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PregnancyNoLongerActivity", RouteMeta.build(RouteType.ACTIVITY, PregnancyNoLongerActivity.class, "/main/pregnancynolongeractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PregnancySettingsActivity", RouteMeta.build(RouteType.ACTIVITY, PregnancySettingsActivity.class, "/main/pregnancysettingsactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ReadingFailedActivity", RouteMeta.build(RouteType.ACTIVITY, ReadingFailedActivity.class, "/main/readingfailedactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ReportsAndConnectionsActivity", RouteMeta.build(RouteType.ACTIVITY, ReportsAndConnectionsActivity.class, "/main/reportsandconnectionsactivity", "main", null, -1, Integer.MIN_VALUE));
    // This is the longest key in the group, and it follows the same rule as the rest: the stored
    // path is the key in lowercase, and the group and argument values match every other entry.
    atlas.put("/main/ResultOutOfConfidenceIntervalActivity", RouteMeta.build(RouteType.ACTIVITY, ResultOutOfConfidenceIntervalActivity.class, "/main/resultoutofconfidenceintervalactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SampleErrorActivity", RouteMeta.build(RouteType.ACTIVITY, SampleErrorActivity.class, "/main/sampleerroractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SearchArticlesActivity", RouteMeta.build(RouteType.ACTIVITY, SearchArticlesActivity.class, "/main/searcharticlesactivity", "main", null, -1, Integer.MIN_VALUE));
    // Adding a screen takes one more put with a key not already used. Reusing a key, for example
    // putting "/main/TipsActivity" a second time with another class, keeps only the later
    // RouteMeta, because put replaces the existing value.
    atlas.put("/main/TabProfileActivity", RouteMeta.build(RouteType.ACTIVITY, TabProfileActivity.class, "/main/tabprofileactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TakeATestActivity", RouteMeta.build(RouteType.ACTIVITY, TakeATestActivity.class, "/main/takeatestactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TakeATestVideoActivity", RouteMeta.build(RouteType.ACTIVITY, TakeATestVideoActivity.class, "/main/takeatestvideoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TemperatureErrorActivity", RouteMeta.build(RouteType.ACTIVITY, TemperatureErrorActivity.class, "/main/temperatureerroractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TestInfoDialogActivity", RouteMeta.build(RouteType.ACTIVITY, TestInfoDialogActivity.class, "/main/testinfodialogactivity", "main", null, -1, Integer.MIN_VALUE));
    // The key spelling matches the class name exactly, so a caller can write the path from the
    // class name. This holds for most keys here, but not for the last entry.
    atlas.put("/main/TestWanExpiredActivity", RouteMeta.build(RouteType.ACTIVITY, TestWanExpiredActivity.class, "/main/testwanexpiredactivity", "main", null, -1, Integer.MIN_VALUE));
    // "/main/Tips2Activity" sorts before "/main/TipsActivity" because the character "2" comes
    // before "A" in ASCII. The two keys point to different classes and are independent entries.
    atlas.put("/main/Tips2Activity", RouteMeta.build(RouteType.ACTIVITY, Tips2Activity.class, "/main/tips2activity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TipsActivity", RouteMeta.build(RouteType.ACTIVITY, TipsActivity.class, "/main/tipsactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TrialTestResultActivity", RouteMeta.build(RouteType.ACTIVITY, TrialTestResultActivity.class, "/main/trialtestresultactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UpdateAnalyzerSoftwareActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateAnalyzerSoftwareActivity.class, "/main/updateanalyzersoftwareactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UseWithoutAnalyzerActivity", RouteMeta.build(RouteType.ACTIVITY, UseWithoutAnalyzerActivity.class, "/main/usewithoutanalyzeractivity", "main", null, -1, Integer.MIN_VALUE));
    // As with every entry, the type is RouteType.ACTIVITY. Navigating to this path is therefore
    // handled by starting an activity, not by returning a fragment or a provider instance.
    atlas.put("/main/WandsQuantityActivity", RouteMeta.build(RouteType.ACTIVITY, WandsQuantityActivity.class, "/main/wandsquantityactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/main/webviewactivity", "main", null, -1, Integer.MIN_VALUE));
    // Unlike every other key in this group, this one is all lowercase and so equals its stored
    // path, while the class is named TTAGuideActivity. A request for "/main/TTAGuideActivity"
    // matches no key here. It comes last because lowercase "t" sorts after every uppercase letter,
    // and the order of put calls has no effect on lookups since all keys are distinct.
    atlas.put("/main/ttaguideactivity", RouteMeta.build(RouteType.ACTIVITY, TTAGuideActivity.class, "/main/ttaguideactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}
