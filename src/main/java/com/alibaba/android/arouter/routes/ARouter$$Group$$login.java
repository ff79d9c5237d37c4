/*
 * Adds the login group's screens to ARouter's route table. loadInto puts one activity RouteMeta
 * per "/login/..." key into the map it is given. ARouter resolves a navigation request by looking
 * up the requested path as a key in that map. Nothing is stored here; all results live in the
 * caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import mira.fertilitytracker.android_us.ui.activity.AuthenticationPassWordActivity;
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity;
import mira.fertilitytracker.android_us.ui.activity.ForgetPassWordActivity;
import mira.fertilitytracker.android_us.ui.activity.ForgetPassWordStatusActivity;
import mira.fertilitytracker.android_us.ui.activity.GuideActivity;
import mira.fertilitytracker.android_us.ui.activity.LoginActivity;
import mira.fertilitytracker.android_us.ui.activity.LoginVerifyActivity;
import mira.fertilitytracker.android_us.ui.activity.RegisterActivity;
import mira.fertilitytracker.android_us.ui.activity.UserAgreementActivity;
import mira.fertilitytracker.android_us.ui.activity.WelcomeActivity;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep their mixed case, while the path stored in RouteMeta is the lowercased key. A
    // lookup must therefore match the key exactly: "/login/AuthenticationPassWordActivity" finds
    // this entry, but "/login/authenticationpasswordactivity" is not a key. put replaces any
    // earlier value for the same key, so a second call leaves the same ten entries.
    atlas.put("/login/AuthenticationPassWordActivity", RouteMeta.build(RouteType.ACTIVITY, AuthenticationPassWordActivity.class, "/login/authenticationpasswordactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/EditBasicInformationActivity", RouteMeta.build(RouteType.ACTIVITY, EditBasicInformationActivity.class, "/login/editbasicinformationactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/ForgetPassWordStatusActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPassWordStatusActivity.class, "/login/forgetpasswordstatusactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/LoginVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, LoginVerifyActivity.class, "/login/loginverifyactivity", "login", null, -1, Integer.MIN_VALUE));
    // This key is spelled with a lowercase "w" ("forgetPassword"), but the class name has a
    // capital "W". A request for "/login/ForgetPassWordActivity" therefore matches no key.
    atlas.put("/login/forgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPassWordActivity.class, "/login/forgetpasswordactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/guideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/login/guideactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/loginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/registerActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/registeractivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/userAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, UserAgreementActivity.class, "/login/useragreementactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/welcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/login/welcomeactivity", "login", null, -1, Integer.MIN_VALUE));
  }
}
