/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * a mail the stand-in "sent" instead of delivering it.
 */
package standin.backend;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A mail the stand-in sent: recipient, subject and a body that holds the link or the code. */
public record Mail(String to, String subject, String body) {
    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private static final Pattern CODE = Pattern.compile("\\b\\d{6}\\b");

    /** The first link in the body, or null. */
    public String link() {
        Matcher m = LINK.matcher(body);
        return m.find() ? m.group() : null;
    }

    /** The first six-digit code in the body, or null. */
    public String code() {
        Matcher m = CODE.matcher(body);
        return m.find() ? m.group() : null;
    }
}
