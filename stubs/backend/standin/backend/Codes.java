/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * the envelope codes, each with the app code that reads it.
 */
package standin.backend;

public final class Codes {
    private Codes() {
    }

    /** Success: KotlinPresenter.callResponse (launchRequest*) and CallResponse pass only code 0. */
    public static final int OK = 0;
    /** Token unknown or expired: DataResultDispatch / ResponseErrorBlock open the login. */
    public static final int TOKEN_EXPIRED = 1;
    /**
     * Done / verified: RegisterPresenterImpl.register reads code 0 as "registered", and the status polls
     * (AuthenticationPassWordActivity / ForgetPassWordActivity.onEmailStatus) read 0 or 5 as done.
     */
    public static final int DONE = 0;
    /** Already registered: RegisterPresenterImpl shows the message in a dialog leading to sign-in. */
    public static final int ALREADY_REGISTERED = 5;
    /** The mailed link expired: onEmailStatus opens the "link error" status screen. */
    public static final int LINK_EXPIRED = 11;
    /** Something failed for good: onEmailStatus opens the "error" status screen. */
    public static final int FAILED = 500;
    /** Partner sign-in with no partner account: LoginPresenterImpl.loginPartner offers partner sign-up. */
    public static final int NO_PARTNER_ACCOUNT = 15;
    /** The account still has the initial password the server set: sign-in leads to ResetPassWordActivity. */
    public static final int RESET_INITIAL_PASSWORD = 16;
    /** Sign-in from a new device: a code was mailed, LoginPresenterImpl.login opens LoginVerifyActivity. */
    public static final int VERIFY_CODE_SENT = 21;
    /** Invite: the email belongs to a main account (InvitePartnerEmailBeUsedActivity text 13). */
    public static final int EMAIL_IS_MAIN_ACCOUNT = 13;
    /** Invite: the email is already another user's partner (text 14). */
    public static final int EMAIL_IS_OTHERS_PARTNER = 14;

    // Codes the app does not branch on; it shows msg as a toast.
    public static final int BAD_REQUEST = 400;
    public static final int WRONG_CREDENTIALS = 401;
    /** Email not verified yet: sign-in refused, and the enable-status poll goes on. */
    public static final int NOT_VERIFIED = 403;
    public static final int NO_ACCOUNT = 404;
    public static final int EMAIL_IN_USE = 409;
    /** A mailed reset link not followed yet: the reset-pw-status poll goes on. */
    public static final int PENDING = 425;
}
