/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * the endpoints the older version's start and sign-in call (mira.fertilitytracker.android_us.http.ApiService,
 * reached through App.mApiService / App.mNoTokenService), on the same store as the current ones. Their replies
 * keep the old beans' shapes: {code, msg, data} (LoginSucceedBean), {code, msg, list} (SysConfigResponseBean)
 * and {status, msg, data} (BaseResponse).
 */
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.backend.Store.Account;
import standin.backend.Store.Kind;

final class OldRoutes {
    private OldRoutes() {
    }

    /** The old clients show msg for code 500 and open the sign-in for code 1; other codes only hide the spinner. */
    private static final int ERROR = 500;
    /** The fields of the old LoginInfoBean that the account's info holds under the same names. */
    private static final List<String> INFO_FIELDS = List.of("userId", "email", "firstName", "lastName", "avatar",
            "birthday", "goal", "avgLenPeriod", "avgLenCycle", "bindDevice", "bindTime", "bindVersion", "fresh");

    static void install(BackendServer s) {
        Store st = s.store();
        // System parameters (paramKey -> paramValue) the old splash stores; none are set on the stand-in.
        Map<String, String> config = new LinkedHashMap<>();
        s.on("GET", "sys/config/list", r -> {
            List<Map<String, String>> list = new ArrayList<>();
            config.forEach((k, v) -> list.add(Map.of("paramKey", k, "paramValue", v)));
            return Reply.json(envelope("code", 0, "success", "list", list));
        });
        s.on("POST", "app/user/login", r -> login(st, r));
        s.on("GET", "app/user/loginInfo", r -> {
            try {
                Map<String, Object> info = new LinkedHashMap<>(AccountRoutes.userInfo(st, r.user()));
                info.keySet().retainAll(INFO_FIELDS);
                return Reply.json(envelope("status", Codes.OK, "success", "data", info));
            } catch (ApiError e) {
                return Reply.json(envelope("status", e.code, e.getMessage(), "data", null));
            }
        });
    }

    /** LoginSucceedBean: code 0 with the access token as data. */
    private static Reply login(Store st, Req r) {
        String email = r.param("email");
        Account a = email == null ? null : st.find(Kind.USER, email);
        if (a == null || !a.checkPassword(r.param("password"))) {
            return Reply.json(envelope("code", ERROR, "Incorrect email or password.", "data", null));
        }
        if (!a.verified) {
            return Reply.json(envelope("code", ERROR, "Please verify your email address first: open the link we sent to "
                    + a.email + ".", "data", null));
        }
        return Reply.json(envelope("code", Codes.OK, "success", "data", st.signIn(a)));
    }

    private static Map<String, Object> envelope(String codeName, int code, String msg, String dataName, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(codeName, code);
        m.put("msg", msg);
        m.put(dataName, data);
        return m;
    }
}
