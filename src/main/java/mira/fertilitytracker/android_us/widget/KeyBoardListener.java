package mira.fertilitytracker.android_us.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Under a see-through status bar the window no longer shrinks for the soft keyboard; this makes
 * the screen's content as tall as the part the keyboard leaves visible.
 */
public class KeyBoardListener {

    private final Activity activity;
    private View content;
    private FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        return new KeyBoardListener(activity);
    }

    public void init() {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        if (frame == null || frame.getChildCount() == 0) {
            return;
        }
        content = frame.getChildAt(0);
        layoutParams = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom;
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeight;
        if (keyboardHeight > fullHeight / 4) {
            // The keyboard is up: end the content where it starts.
            layoutParams.height = usableHeight;
        } else {
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        content.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
