/*
 * A Preference that only sets the category row layout and inherits all of Preference's binding.
 */
package com.tencent.dnf.components.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.dnf.R;

public class PreferenceCategory extends Preference {

    public PreferenceCategory(Context context) {
        this(context, null);
    }

    public PreferenceCategory(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super, so it replaces any layout given in XML.
        setLayoutResource(R.layout.x_preference_catalog);
    }

}
