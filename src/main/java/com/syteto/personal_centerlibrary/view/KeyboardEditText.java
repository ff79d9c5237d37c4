/*
 * Wraps the input connection the keyboard talks to, so that each finishComposingText call is
 * passed on as usual and then reported to one optional listener.
 */
package com.syteto.personal_centerlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports when the keyboard finishes composing text (e.g. the IME commits the word
 * being typed), so a field can be validated once typing has settled.
 */
public class KeyboardEditText extends AppCompatEditText {

    public interface OnFinishComposingListener {
        void finishComposing();
    }

    /**
     * One listener at a time; a later set replaces it, and null silences the callback.
     */
    private OnFinishComposingListener finishComposingListener;

    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        this.finishComposingListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Without a base connection there is nothing to wrap and no callback fires.
        if (connection == null) {
            return null;
        }
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean finishComposingText() {
                // Delegate first so the composing text is committed before the listener reads the
                // field; the listener fires whatever the result.
                boolean result = super.finishComposingText();
                // Read at call time, so a listener set after the connection exists still gets
                // called.
                if (finishComposingListener != null) {
                    finishComposingListener.finishComposing();
                }
                return result;
            }
        };
    }
}
