// Stand-in for the Zendesk Support SDK's help-center screen (zendesk.support.guide.HelpCenterActivity).
// No Zendesk service exists here: builder().show(context) opens this empty screen.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class HelpCenterActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public void show(Context context) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
