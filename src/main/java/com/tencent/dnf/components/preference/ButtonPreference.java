/*
 * Shows a preference row whose title is drawn as a button. A tap on the button reaches
 * performClick through a ButtonClickListener.
 */
package com.tencent.dnf.components.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.dnf.R;

public class ButtonPreference extends Preference {

    Button button;

    public ButtonPreference(Context context) {
        this(context, null);
    }

    public ButtonPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        view.setBackgroundDrawable(null);
        // The row layout must contain R.id.preference_imagebutton. The title is copied once, when
        // the view is created, so a later setTitle shows only in a newly created view.
        button = (Button) view.findViewById(R.id.preference_imagebutton);
        button.setOnClickListener(new ButtonClickListener(this));
        button.setText(getTitle());
        return view;
    }

}
