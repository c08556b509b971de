package com.tencent.dnf.components.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.dnf.R;

/**
 * Search input with a clear button, shown only while there is text. Text changes are passed on to
 * one TextChangeObserver.
 */
public class SearchBarView extends LinearLayout {
    private EditText input;
    private View clearButton;
    private TextChangeObserver textChangeObserver;

    public SearchBarView(Context context) {
        super(context);
        init(context);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_searchbar, this, true);
        input = (EditText) findViewById(R.id.search_input);
        clearButton = findViewById(R.id.clear_button);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (textChangeObserver != null) {
                    textChangeObserver.onTextChanged(s);
                }
            }
        });
    }

    public EditText getETInput() {
        return input;
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void setTextChangeObserver(TextChangeObserver observer) {
        this.textChangeObserver = observer;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    public interface TextChangeObserver {
        void onTextChanged(CharSequence s);
    }
}
