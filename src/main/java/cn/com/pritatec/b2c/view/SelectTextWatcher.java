package cn.com.pritatec.b2c.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps the spec summary in step with the quantity input: "prefix" followed by the number and 件.
 */
public class SelectTextWatcher implements TextWatcher {
    private TextView selectText;
    private String prefix;

    public SelectTextWatcher(TextView selectText, String prefix) {
        this.selectText = selectText;
        this.prefix = prefix;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        selectText.setText(String.format("%s%s件", prefix, s));
    }
}
