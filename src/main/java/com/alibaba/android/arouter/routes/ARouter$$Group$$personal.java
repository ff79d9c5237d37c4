/*
 * Fills a router's path table for the "personal" group: each put maps a path string to a RouteMeta
 * naming an activity class, so a navigation request for that path can start that screen. The root
 * class in this package registers this class under the same group name, and the router passes its
 * shared map to loadInto when a path in that group is first needed. Every entry has the same route
 * type, group and trailing arguments, so entries differ only in key, target class and stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syteto.personal_centerlibrary.activity.BBTConnectErrorActivity;
import com.syteto.personal_centerlibrary.activity.BBTConnectSuccessActivity;
import com.syteto.personal_centerlibrary.activity.BBTConnectionExplainActivity;
import com.syteto.personal_centerlibrary.activity.BBTRealConnectBindingActivity;
import com.syteto.personal_centerlibrary.activity.BluetoothConnectionExplainActivity;
import com.syteto.personal_centerlibrary.activity.ChangeEmailActivity;
import com.syteto.personal_centerlibrary.activity.ChangePassWordActivity;
import com.syteto.personal_centerlibrary.activity.ClinicListActivity;
import com.syteto.personal_centerlibrary.activity.ConnectBluetoothMainActivity;
import com.syteto.personal_centerlibrary.activity.ConnectBluetoothSuccessActivity;
import com.syteto.personal_centerlibrary.activity.ConnectErrorActivity;
import com.syteto.personal_centerlibrary.activity.ConnectedClinicActivity;
import com.syteto.personal_centerlibrary.activity.EditBirthdayActivity;
import com.syteto.personal_centerlibrary.activity.EditConditionsActivity;
import com.syteto.personal_centerlibrary.activity.EditCycleLengthActivity;
import com.syteto.personal_centerlibrary.activity.EditGoalActivity;
import com.syteto.personal_centerlibrary.activity.EditGoalOFTActivity;
import com.syteto.personal_centerlibrary.activity.EditLanguageActivity;
import com.syteto.personal_centerlibrary.activity.EditNameActivity;
import com.syteto.personal_centerlibrary.activity.EditPeriodLenthActivity;
import com.syteto.personal_centerlibrary.activity.FertilityAssessmentActivity;
import com.syteto.personal_centerlibrary.activity.FirmwareUpgradeActivity;
import com.syteto.personal_centerlibrary.activity.FirmwareUpgradeIngActivity;
import com.syteto.personal_centerlibrary.activity.HealthProfileActivity;
import com.syteto.personal_centerlibrary.activity.HormonalBirthActivity;
import com.syteto.personal_centerlibrary.activity.InvitePartnerActivity;
import com.syteto.personal_centerlibrary.activity.InvitePartnerEmailBeUsedActivity;
import com.syteto.personal_centerlibrary.activity.InvitePartnerSettingActivity;
import com.syteto.personal_centerlibrary.activity.MyMiraAnalyzerActivity;
import com.syteto.personal_centerlibrary.activity.ProfileActivity;
import com.syteto.personal_centerlibrary.activity.RealConnectBindingActivity;
import com.syteto.personal_centerlibrary.activity.ResetPassWordActivity;
import com.syteto.personal_centerlibrary.activity.RestoreAnalyzerActivity;
import com.syteto.personal_centerlibrary.activity.SettingActivity;
import com.syteto.personal_centerlibrary.activity.SettingNotificationActivity;
import com.syteto.personal_centerlibrary.activity.TroubleshootingTutorialsActivity;
import com.syteto.personal_centerlibrary.activity.UnbindActivity;

import java.util.Map;

/**
 * Keeps no fields, so loadInto can run on any map more than once; repeating it only rewrites the
 * same keys with new RouteMeta objects built from the same arguments.
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  /**
   * Adds 37 entries with Map.put. The keys are all distinct, so none overwrites another within one
   * call, but a key already in atlas would be replaced. A null atlas fails at the first put with a
   * NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta.build call takes the route type, target class, stored path, group name, a
    // null parameter-type map, -1 as priority and Integer.MIN_VALUE as the extra value. The key
    // keeps the mixed case of the class name, while the stored path is the same string
    // lower-cased: "/personal/BBTConnectErrorActivity" is stored with path
    // "/personal/bbtconnecterroractivity". Map lookups compare strings exactly, so a caller must
    // pass the key spelling shown here, not the lower-cased path.
    atlas.put("/personal/BBTConnectErrorActivity", RouteMeta.build(RouteType.ACTIVITY, BBTConnectErrorActivity.class, "/personal/bbtconnecterroractivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/BBTConnectSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, BBTConnectSuccessActivity.class, "/personal/bbtconnectsuccessactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/BBTConnectionExplainActivity", RouteMeta.build(RouteType.ACTIVITY, BBTConnectionExplainActivity.class, "/personal/bbtconnectionexplainactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/BBTRealConnectBindingActivity", RouteMeta.build(RouteType.ACTIVITY, BBTRealConnectBindingActivity.class, "/personal/bbtrealconnectbindingactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/BluetoothConnectionExplainActivity", RouteMeta.build(RouteType.ACTIVITY, BluetoothConnectionExplainActivity.class, "/personal/bluetoothconnectionexplainactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/ChangeEmailActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeEmailActivity.class, "/personal/changeemailactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/ChangePassWordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePassWordActivity.class, "/personal/changepasswordactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/ClinicListActivity", RouteMeta.build(RouteType.ACTIVITY, ClinicListActivity.class, "/personal/cliniclistactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/ConnectBluetoothMainActivity", RouteMeta.build(RouteType.ACTIVITY, ConnectBluetoothMainActivity.class, "/personal/connectbluetoothmainactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/ConnectBluetoothSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ConnectBluetoothSuccessActivity.class, "/personal/connectbluetoothsuccessactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/ConnectErrorActivity", RouteMeta.build(RouteType.ACTIVITY, ConnectErrorActivity.class, "/personal/connecterroractivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/ConnectedClinicActivity", RouteMeta.build(RouteType.ACTIVITY, ConnectedClinicActivity.class, "/personal/connectedclinicactivity", "personal", null, -1, Integer.MIN_VALUE));
    // The null argument gives no parameter-type map for this route or any other route in the
    // group, so nothing here records which extras a screen expects or what their types are.
    atlas.put("/personal/EditBirthdayActivity", RouteMeta.build(RouteType.ACTIVITY, EditBirthdayActivity.class, "/personal/editbirthdayactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/EditConditionsActivity", RouteMeta.build(RouteType.ACTIVITY, EditConditionsActivity.class, "/personal/editconditionsactivity", "personal", null, -1, Integer.MIN_VALUE));
    // The key is spelled "Lenth" while the target class is EditCycleLengthActivity, and the key
    // alone decides lookup. So "/personal/EditCycleLenthActivity" opens EditCycleLengthActivity,
    // and "/personal/EditCycleLengthActivity" finds no entry in this map.
    atlas.put("/personal/EditCycleLenthActivity", RouteMeta.build(RouteType.ACTIVITY, EditCycleLengthActivity.class, "/personal/editcyclelenthactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/EditGoalActivity", RouteMeta.build(RouteType.ACTIVITY, EditGoalActivity.class, "/personal/editgoalactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/EditGoalOFTActivity", RouteMeta.build(RouteType.ACTIVITY, EditGoalOFTActivity.class, "/personal/editgoaloftactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/EditLanguageActivity", RouteMeta.build(RouteType.ACTIVITY, EditLanguageActivity.class, "/personal/editlanguageactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/EditNameActivity", RouteMeta.build(RouteType.ACTIVITY, EditNameActivity.class, "/personal/editnameactivity", "personal", null, -1, Integer.MIN_VALUE));
    // Here the key and the class share the "Lenth" spelling, so for this screen the key is simply
    // "/personal/" followed by the class's simple name.
    atlas.put("/personal/EditPeriodLenthActivity", RouteMeta.build(RouteType.ACTIVITY, EditPeriodLenthActivity.class, "/personal/editperiodlenthactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/FertilityAssessmentActivity", RouteMeta.build(RouteType.ACTIVITY, FertilityAssessmentActivity.class, "/personal/fertilityassessmentactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/FirmwareUpgradeActivity", RouteMeta.build(RouteType.ACTIVITY, FirmwareUpgradeActivity.class, "/personal/firmwareupgradeactivity", "personal", null, -1, Integer.MIN_VALUE));
    // The key strings for FirmwareUpgradeIngActivity and FirmwareUpgradeActivity differ only by
    // "Ing"; because matching is exact, each resolves to its own class.
    atlas.put("/personal/FirmwareUpgradeIngActivity", RouteMeta.build(RouteType.ACTIVITY, FirmwareUpgradeIngActivity.class, "/personal/firmwareupgradeingactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/HealthProfileActivity", RouteMeta.build(RouteType.ACTIVITY, HealthProfileActivity.class, "/personal/healthprofileactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/MyMiraAnalyzerActivity", RouteMeta.build(RouteType.ACTIVITY, MyMiraAnalyzerActivity.class, "/personal/mymiraanalyzeractivity", "personal", null, -1, Integer.MIN_VALUE));
    // ProfileActivity and HealthProfileActivity have separate keys. Lookup matches the whole
    // string, so "/personal/ProfileActivity" never resolves to HealthProfileActivity even though
    // one key ends with the other.
    atlas.put("/personal/ProfileActivity", RouteMeta.build(RouteType.ACTIVITY, ProfileActivity.class, "/personal/profileactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/RealConnectBindingActivity", RouteMeta.build(RouteType.ACTIVITY, RealConnectBindingActivity.class, "/personal/realconnectbindingactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/ResetPassWordActivity", RouteMeta.build(RouteType.ACTIVITY, ResetPassWordActivity.class, "/personal/resetpasswordactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/RestoreAnalyzerActivity", RouteMeta.build(RouteType.ACTIVITY, RestoreAnalyzerActivity.class, "/personal/restoreanalyzeractivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/personal/settingactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/SettingNotificationActivity", RouteMeta.build(RouteType.ACTIVITY, SettingNotificationActivity.class, "/personal/settingnotificationactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/TroubleshootingTutorialsActivity", RouteMeta.build(RouteType.ACTIVITY, TroubleshootingTutorialsActivity.class, "/personal/troubleshootingtutorialsactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/UnbindActivity", RouteMeta.build(RouteType.ACTIVITY, UnbindActivity.class, "/personal/unbindactivity", "personal", null, -1, Integer.MIN_VALUE));
    // The last four keys are entirely lower case and equal to their stored paths. So
    // "/personal/hormonalbirthactivity" finds HormonalBirthActivity and
    // "/personal/HormonalBirthActivity" does not. Entries run in ascending ordinal order of key,
    // and lower-case letters sort after every upper-case one, so these four follow UnbindActivity.
    // Put order has no effect on lookup because the keys are distinct.
    atlas.put("/personal/hormonalbirthactivity", RouteMeta.build(RouteType.ACTIVITY, HormonalBirthActivity.class, "/personal/hormonalbirthactivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/invitepartneractivity", RouteMeta.build(RouteType.ACTIVITY, InvitePartnerActivity.class, "/personal/invitepartneractivity", "personal", null, -1, Integer.MIN_VALUE));
    atlas.put("/personal/invitepartneremailbeusedactivity", RouteMeta.build(RouteType.ACTIVITY, InvitePartnerEmailBeUsedActivity.class, "/personal/invitepartneremailbeusedactivity", "personal", null, -1, Integer.MIN_VALUE));
    // With this put all 37 routes of the group are in atlas. Nothing is returned, so the caller
    // sees the result only through the map it passed in.
    atlas.put("/personal/invitepartnersettingactivity", RouteMeta.build(RouteType.ACTIVITY, InvitePartnerSettingActivity.class, "/personal/invitepartnersettingactivity", "personal", null, -1, Integer.MIN_VALUE));
  }
}
