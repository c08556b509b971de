/*
 * Activity that shows a list of Preference rows. onCreate attaches a new PreferenceAdapter to the
 * android.R.id.list view as both adapter and click handler, and callers add rows through
 * getPreferenceManager.
 */
package com.tencent.dnf.components.preference;

import android.widget.ListView;

import com.tencent.dnf.R;

public abstract class PreferenceActivity extends NavigationBarActivity {

    private PreferenceAdapter adapter;

    @Override
    public void onCreate() {
        super.onCreate();
        ListView listView = (ListView) findViewById(android.R.id.list);
        listView.setAdapter(adapter = new PreferenceAdapter());
        listView.setOnItemClickListener(adapter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_preferences;
    }

    /**
     * Returns null until onCreate has run, because the adapter is created there.
     */
    public PreferenceManager getPreferenceManager() {
        return adapter;
    }

}
