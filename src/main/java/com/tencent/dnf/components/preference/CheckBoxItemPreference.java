/*
 * A CheckBoxPreference that uses a different widget layout and inherits all of its checked-state
 * handling.
 */
package com.tencent.dnf.components.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.dnf.R;

public class CheckBoxItemPreference extends CheckBoxPreference {

    public CheckBoxItemPreference(Context context) {
        this(context, null);
    }

    public CheckBoxItemPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxItemPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This runs after the parent constructor, so it replaces the widget layout set there.
        // Binding finds the box only if the layout has an android.R.id.checkbox.
        setWidgetLayoutResource(R.layout.x_preference_checkboxitem);
    }

}
