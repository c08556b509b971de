/*
 * Minimal interface through which callers add preference rows and ask the list to refresh.
 */
package com.tencent.dnf.components.preference;

public interface PreferenceManager {

    void addPreference(Preference preference);

    void notifyDataSetChanged();

}
