/*
 * Bottom dialog built in code, with cancel, a centred title and confirm above one NumberPicker
 * wheel. setPicker stores the list, labels each row with the item's String.valueOf text and resets
 * the wheel to the first row. Confirm dismisses and, for a non-empty list with a listener set,
 * reports the wheel value as the index. Until setPicker runs, confirm only closes the dialog.
 */
package cn.com.pritatec.b2c.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drabera.dianshang.R;

import java.util.List;

/**
 * Bottom dialog with a title, cancel/confirm and one wheel over a list; confirm reports the
 * chosen index as options1 (options2 and options3 are always 0).
 */
public class OptionsPickerView<T> {
    private Dialog dialog;
    private TextView titleView;
    private NumberPicker picker;
    /**
     * Last list given to setPicker; the wheel's value is an index into it.
     */
    private List<T> items;
    private OptionsSelectListener optionsSelectListener;

    public interface OptionsSelectListener {
        /**
         * options1 runs from 0 to the list size minus one.
         */
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = newHeaderText(context, "取消");
        titleView = newHeaderText(context, "");
        titleView.setGravity(Gravity.CENTER);
        TextView confirm = newHeaderText(context, "确定");
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirm);
        content.addView(header);

        picker = new NumberPicker(context);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
        // values are picked by scrolling, not typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        content.addView(picker);

        dialog = new Dialog(context, R.style.customDialog);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // Bottom gravity plus a MATCH_PARENT width make the dialog a full-width sheet at the foot
        // of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animBottom);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // An empty list has nothing to choose.
                if (optionsSelectListener != null && items != null && !items.isEmpty()) {
                    // getValue equals the list index because setPicker starts the range at 0.
                    optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0);
                }
            }
        });
    }

    private static TextView newHeaderText(Context context, String text) {
        TextView textView = new TextView(context);
        // Converts 12 dp to pixels, truncating: at density 2.0 that is 24 px, at 1.5 it is 18.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        return textView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setPicker(List<T> items) {
        this.items = items;
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        // Old labels are cleared before the range changes: going from 3 labels to 5 items,
        // setMaxValue(4) would otherwise look up labels past the end of the 3-entry array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list leaves the range 0 to 0 with no labels, so the wheel shows 0 and confirm
        // reports nothing.
        picker.setMaxValue(Math.max(values.length - 1, 0));
        picker.setDisplayedValues(values.length > 0 ? values : null);
        picker.setValue(0);
    }

    /**
     * Whether the wheel wraps from the last item to the first.
     */
    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setOnOptionsSelectListener(OptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void show() {
        dialog.show();
    }
}
