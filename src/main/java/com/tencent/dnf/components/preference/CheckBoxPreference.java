/*
 * Keeps a boolean checked state and mirrors it into a CheckBox inflated from the widget layout.
 * State moves both ways: onBindView pushes the stored value into the box and attaches a
 * CheckBoxCheckedListener, changes in the box come back through setChecked, and performClick
 * toggles the value. Both setChecked methods act only on a real change, which stops the loop from
 * box to preference to box after one pass.
 */
package com.tencent.dnf.components.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.tencent.dnf.R;

public class CheckBoxPreference extends Preference {

    private boolean checked;

    private CheckBox checkBox;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public CheckBoxPreference(Context context) {
        this(context, null);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWidgetLayoutResource(R.layout.x_preference_checkbox);
    }

    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
        // The reference is kept so that setChecked can update the most recently bound box
        // directly.
        checkBox = (CheckBox) view.findViewById(android.R.id.checkbox);
        if (checkBox != null) {
            checkBox.setChecked(checked);
            checkBox.setOnCheckedChangeListener(new CheckBoxCheckedListener(this));
        }
    }

    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Works like setChecked(boolean), except that the listener is called only when isNofite is
     * true.
     */
    public final void setChecked(boolean val, boolean isNofite) {
        // Setting the box fires CheckBoxCheckedListener, which calls back with the value already
        // stored. This test returns at once on that call, ending the cycle.
        if (this.checked != val) {
            checked = val;
            if (checkBox != null && checkBox.isChecked() != checked) {
                checkBox.setChecked(checked);
            }
            if (checkedChangeListener != null && isNofite) {
                // If no view has been bound yet, the listener receives a null box.
                checkedChangeListener.onCheckedChanged(checkBox, checked);
            }
        }
    }

    public final void setChecked(boolean val) {
        if (this.checked != val) {
            checked = val;
            if (checkBox != null && checkBox.isChecked() != checked) {
                checkBox.setChecked(checked);
            }
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(checkBox, checked);
            }
        }
    }

    @Override
    public void performClick() {
        // The value is toggled before super runs, so an OnPreferenceClickListener sees the new
        // state.
        setChecked(!checked);
        super.performClick();

    }
}
