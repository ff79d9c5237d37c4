/*
 * Holds an integer from 0 to 60 in an editable field placed between minus and plus buttons. init
 * inflates the inner views into this row and wires the buttons to onClick. It also installs a
 * range filter on the field and a watcher that keeps the cursor at the end. Button clicks read the
 * current value through getContentNum, step it by one, clamp it to 0..60 and write it back as
 * text. setContentNum writes a value only when it lies in the same range. The filter rebuilds the
 * text an edit would produce and discards the typed characters unless that text is a number
 * without leading zeros within the range.
 */
package com.syteto.personal_centerlibrary.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.syteto.uilib.R;

import java.util.regex.Pattern;

public class NumSelectorView extends LinearLayout implements View.OnClickListener{
    private ImageView ivMinus;
    private ImageView ivPlus;
    private EditText etContent;

    public NumSelectorView(Context context) {
        super(context);
        init(context, null);
    }

    public NumSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NumSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NumSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // Resolves dp_4 to pixels for the current screen density and uses it as equal padding on
        // all four sides.
        int dp4 = context.getResources().getDimensionPixelSize(R.dimen.dp_4);
        this.setPadding(dp4, dp4, dp4, dp4);
        this.setBackgroundResource(com.syteto.personal_centerlibrary.R.drawable.bg_radius8_gray_f2f1f0);
        // attachToRoot is true, so the merge layout's children become direct children of this row;
        // the findViewById calls below only work after this.
        LayoutInflater.from(context).inflate(com.syteto.personal_centerlibrary.R.layout.merge_num_selector, this, true);
        ivMinus = findViewById(com.syteto.personal_centerlibrary.R.id.iv_minus);
        ivPlus = findViewById(com.syteto.personal_centerlibrary.R.id.iv_plus);
        etContent = findViewById(com.syteto.personal_centerlibrary.R.id.et_content);
        ivMinus.setOnClickListener(this);
        ivPlus.setOnClickListener(this);
        // Each instance builds its own Typeface from the asset file.
        etContent.setTypeface(Typeface.createFromAsset(context.getAssets(),"aeonikpro_regular.otf"));
        // setFilters replaces the whole filter array, so any filter set on this field in the
        // layout, such as a max length, no longer applies.
        etContent.setFilters(new InputFilter[]{
                new NumSelectorView.InputFilterMinMax(0, 60)
        });
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, including the setText calls from the buttons, so the
                // cursor always sits after the last digit.
                etContent.setSelection(editable.length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.syteto.personal_centerlibrary.R.id.iv_minus) {
            // Blank text counts as 0, so for "" or "0" this computes -1, which is clamped back to
            // 0.
            int num = getContentNum() - 1;
            if (num < 0) {
                num = 0;
            }
            etContent.setText("" + num);
        } else if (v.getId() == com.syteto.personal_centerlibrary.R.id.iv_plus) {
            // For "60" this computes 61, which is clamped back to 60.
            int num = getContentNum() + 1;
            if (num > 60) {
                num = 60;
            }
            etContent.setText("" + num);
        }
    }

    /**
     * Returns 0 for blank text and when the text does not parse as an int.
     */
    public int getContentNum() {
        String content = etContent.getText().toString();

        if (content.isBlank()) {
            return 0;
        }

        int num = 0;

        try {
            num = Integer.parseInt(content);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return num;
    }

    /**
     * Values outside 0..60 are ignored silently and leave the current text unchanged.
     */
    public void setContentNum(int num) {
        if (num < 0 || num > 60) {
            return;
        }
        etContent.setText("" + num);
    }

    class InputFilterMinMax implements InputFilter {

        private int min, max;
        private Pattern mPattern;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
            // Accepts either "0" alone or digits that start with 1-9, so "05" and "007" never
            // pass.
            this.mPattern = Pattern.compile("^0$|^[1-9][0-9]*$");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Joins the kept start of dest, the inserted text and the kept end of dest. For
                // example, typing "9" after "5" gives "59", which passes. Typing "0" after "60"
                // gives "600", which is above 60 and fails.
                String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()).toString();
                // Lets the user clear the field entirely.
                if(newVal.isEmpty()){
                    return null;
                }
                if(mPattern.matcher(newVal).matches()){
                    int input = Integer.parseInt(newVal);
                    if (isInRange(min, max, input)) {
                        return null;
                    }
                }
            } catch (NumberFormatException ignored) {
            }
            // An empty return discards the inserted characters. A digit string too long for an int
            // makes parseInt throw and also ends here.
            return "";
        }

        /**
         * Both bounds are inclusive: c must satisfy a <= c <= b.
         */
        private boolean isInRange(int a, int b, int c) {
            return c >= a && c <= b;
        }
    }
}
