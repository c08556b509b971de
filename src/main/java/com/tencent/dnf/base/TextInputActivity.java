/*
 * Screen for entering one line of text. launchForResult passes the title, length limits and
 * optional default text as extras. onCreate reads them, and the confirm button's listener
 * validates the trimmed input. Valid input is returned to the caller under RESULT_CONTENT with
 * RESULT_OK and the request code the caller supplied.
 */
package com.tencent.dnf.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.dnf.R;
import com.tencent.dnf.components.preference.NavigationBarActivity;
import com.tencent.dnf.util.inject.InjectUtil;
import com.tencent.dnf.util.inject.InjectView;

public class TextInputActivity extends NavigationBarActivity {
    /**
     * Callers pass one of these as requestCode so onActivityResult can tell which field the text
     * is for.
     */
    public static final int REQUESTCODE_INPUT_TEAM_NAME = 241;
    public static final int REQUESTCODE_INPUT_GROUP_NAME = 242;
    public static final int REQUESTCODE_INPUT_GROUP_NOTICE = 243;

    public static final String RESULT_CONTENT = "content";

    @InjectView(R.id.et_content)
    EditText contentEditText;

    /**
     * Package-private so TextInputConfirmListener can read both limits when validating.
     */
    int minLength;
    int maxLength;

    /**
     * Same as the overload below but without default text, so the field starts empty.
     */
    public static final void launchForResult(Activity activity, String title, int minLength, int maxLength, int requestCode) {
        Intent intent = new Intent(activity, TextInputActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("minLength", minLength);
        intent.putExtra("maxLength", maxLength);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final void launchForResult(Activity activity, String title, int minLength, int maxLength, String defaultText, int requestCode) {
        Intent intent = new Intent(activity, TextInputActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("minLength", minLength);
        intent.putExtra("maxLength", maxLength);
        intent.putExtra("defaultText", defaultText);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // contentEditText stays null until this binds it, so the default-text step below must come
        // after it.
        InjectUtil.inject(this, this);
        setTitle(getIntent().getStringExtra("title"));
        minLength = getIntent().getIntExtra("minLength", 0);
        // When an extra is absent the limits are 0 and 16, which allows empty input up to 16
        // characters.
        maxLength = getIntent().getIntExtra("maxLength", 16);

        String defaultText = getIntent().getStringExtra("defaultText");
        if (!TextUtils.isEmpty(defaultText)) {
            contentEditText.setText(defaultText);
            // Places the cursor after the prefilled text so the user can keep typing at the end.
            contentEditText.setSelection(defaultText.length());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_text_input;
    }

    @Override
    protected void onNavigationBarCreated() {
        super.onNavigationBarCreated();
        enableBackBarButton();
        // The confirm button's listener holds this activity and reads its field and limits on each
        // click.
        addRightBarButton("\u786e\u5b9a", new TextInputConfirmListener(this));
    }
}
