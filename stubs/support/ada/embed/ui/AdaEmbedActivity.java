// Stand-in for the Ada support-chat SDK's chat screen (support.ada.embed.ui.AdaEmbedActivity). No
// Ada chat service exists here: it shows an empty AdaEmbedView for the settings it is given.
package support.ada.embed.ui;

import android.app.Activity;
import android.os.Bundle;

import support.ada.embed.widget.AdaEmbedView;

public class AdaEmbedActivity extends Activity {
    public static final String EXTRA_SETTINGS = "EXTRA_SETTINGS";

    private AdaEmbedView.Settings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = getIntent().getParcelableExtra(EXTRA_SETTINGS);
        setContentView(new AdaEmbedView(this));
    }
}
