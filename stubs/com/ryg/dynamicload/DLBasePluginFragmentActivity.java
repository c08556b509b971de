// Stand-in for com.ryg.dynamicload.DLBasePluginFragmentActivity, outside code: the plugin
// framework's base activity. Here the app always runs on its own, never as a plugin, so this is a
// plain support FragmentActivity with the two fields the app's activities read.
package com.ryg.dynamicload;

import android.support.v4.app.FragmentActivity;

public class DLBasePluginFragmentActivity extends FragmentActivity {
    /**
     * The activity the app works with: this activity itself.
     */
    protected FragmentActivity b_3 = this;

    /**
     * How the activity was started (logged by QTActivity as mFrom); 0 is a start of the app's own.
     */
    protected int c = 0;
}
