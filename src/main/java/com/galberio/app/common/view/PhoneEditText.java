/*
 * Regroups the text of a phone-type EditText on each edit: all whitespace is stripped and a space
 * is put before the 4th and 8th characters. The watcher replaces the whole text only when the
 * result differs, and the formatting flag stops the replace from re-entering the watcher. getPhone
 * strips the spaces again.
 */
package com.galberio.app.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Phone number field: shows the digits grouped as "138 0000 0000"; {@link #getPhone()} gives
 * them without the spaces.
 */
public class PhoneEditText extends EditText {
    /**
     * True while the watcher is rewriting the text; s.replace calls afterTextChanged again, and
     * this flag returns early there.
     */
    private boolean formatting;

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                // Replacing only when the text differs avoids an edit on every callback.
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    private static String format(String text) {
        // Only whitespace is removed; any other character is kept and counted. For example,
        // "12345678" becomes "123 4567 8".
        String digits = text.replaceAll("\\s", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /** The number as typed, without the grouping spaces. */
    public String getPhone() {
        return getText().toString().replaceAll("\\s", "");
    }
}
