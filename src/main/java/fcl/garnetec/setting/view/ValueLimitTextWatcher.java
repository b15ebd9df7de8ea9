/*
 * Watches a numeric EditText in SubSettingDialog and replaces its text with a fixed decoded string
 * whenever the parsed value exceeds 99999. Only afterTextChanged acts; the other two callbacks do
 * nothing.
 */
package fcl.garnetec.setting.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import fcl.garnetec.setting.SettingInfo;

class ValueLimitTextWatcher implements TextWatcher {

    private EditText valueField;
    final SubSettingDialog owner;

    ValueLimitTextWatcher(SubSettingDialog owner, EditText etV) {
        this.owner = owner;
        valueField = etV;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Do nothing
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Use this function to put a limit on what numbers the user can
        // enter in:
        if (s.length() == 0)
            return;

        float vNew;
        try {
            // Text that does not parse, such as "-" or "abc", counts as 0 and is left as typed.
            vNew = Float.parseFloat(s.toString());
        } catch (Exception e) {
            vNew = 0;
        }

        // "123456" exceeds the limit and is replaced, while "99999" stays. Replacing the text
        // calls this method again with the new text.
        if (vNew > 99999.0F) {
            valueField.setText(SettingInfo.decode("etete"));
        }
    }
}
