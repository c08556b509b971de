/*
 * Holds the ordered Preference list behind a settings ListView and acts as both its adapter and
 * its click handler. Each getView builds a new row from the Preference and picks a background from
 * its groupPosition. Taps reach performClick only for rows that are enabled and selectable. Adding
 * a row calls notifyDataSetChanged so the list redraws.
 */
package com.tencent.dnf.components.preference;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.tencent.dnf.R;

import java.util.ArrayList;
import java.util.List;

public class PreferenceAdapter extends BaseAdapter implements PreferenceManager,
        AdapterView.OnItemClickListener {

    private final List<Preference> items;

    public PreferenceAdapter() {
        this.items = new ArrayList<Preference>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPreference(position);
    }

    public Preference getPreference(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Preference preference = getPreference(position);
        // convertView is ignored, so every call inflates and binds a new row.
        View view = preference.createView(parent);

        // Values 0 to 5 select a drawable, while 6 and any other value clear the background. For
        // example, groupPosition 3 gives preference_last_item.
        switch (preference.groupPosition) {
            case 0: view.setBackgroundResource(R.drawable.preference_top_item); break;
            case 1: view.setBackgroundResource(R.drawable.preference_first_item); break; //第一项
            case 2: view.setBackgroundResource(R.drawable.preference_item); break; //中间项
            case 3: view.setBackgroundResource(R.drawable.preference_last_item); break; //最后项
            case 4: view.setBackgroundResource(R.drawable.preference_one_item); break;
            case 5: view.setBackgroundResource(R.drawable.preference_single_item); break; //单独一条
            case 6: view.setBackgroundDrawable(null); break;
            default: view.setBackgroundDrawable(null); break;
        }

        return view;
    }

    @Override
    public void addPreference(Preference preference) {
        insertPreference(preference, -1);
    }

    /**
     * @param index Pass -1 to append.
     */
    public void insertPreference(Preference preference, int index) {
        // -1 means append: with 4 items the index becomes 4. Any other index follows List.add,
        // which throws for values outside 0 to size.
        if (index == -1) {
            index = items.size();
        }
        items.add(index, preference);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Preference pref = getPreference(position);
        // Rows that are disabled or not selectable ignore taps here.
        if (pref.isEnabled() && pref.isSelectable()) {
            pref.performClick();
        }
    }

}
