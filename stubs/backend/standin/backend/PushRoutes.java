/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * the push-token endpoints. MainActivity.registerFireBase sends the device's FCM token
 * ({"pushToken", "platform"}); it is kept on the signed-in account, a later one replacing it.
 */
package standin.backend;

final class PushRoutes {
    private PushRoutes() {
    }

    /** Profile keys the token is kept under. */
    static final String PUSH_TOKEN = "pushToken";
    static final String PUSH_PLATFORM = "pushPlatform";

    static void install(BackendServer s) {
        s.on("POST", "app/v4/info/edit/push-token", r -> saveToken(r, r.user()));
        s.on("POST", "sso/partner/info/edit/push-token", r -> saveToken(r, r.partner()));
    }

    private static Reply saveToken(Req r, Store.Account a) {
        a.profile.put(PUSH_TOKEN, r.need("pushToken"));
        a.profile.put(PUSH_PLATFORM, r.integer("platform"));
        return Reply.ok();
    }
}
