/*
 * Models one settings row as a plain class. It reads its attributes from XML, inflates a row
 * layout with an optional widget frame, and binds title, subtitle, summary and icon into it.
 * createView runs onCreateView and then onBindView. Subclasses override these two to add their own
 * views and call super so the base fields still get bound. Setters that change content call
 * notifyChanged, which reaches a PreferenceObserver when one is present. Clicks go through
 * performClick to an optional OnPreferenceClickListener.
 */
package com.tencent.dnf.components.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.util.DeviceUtils;
import com.tencent.dnf.R;

public class Preference {

    /**
     * Read from XML and otherwise Integer.MAX_VALUE.
     */
    private int order = Integer.MAX_VALUE;

    /**
     * Row style inside its group; PreferenceAdapter picks the row background from it.
     */
    public int groupPosition;

    protected Context context;

    private OnPreferenceClickListener clickListener;

    private String key;

    private CharSequence title;

    private CharSequence summary;

    private CharSequence subTitle;

    /**
     * setTitle resets this to 0 because the text no longer comes from that resource.
     */
    private int titleResId;

    private int iconResId;

    /**
     * Caches the drawable loaded from iconResId at the first bind, so later binds reuse it.
     */
    private Drawable icon;

    private boolean enabled = true;

    private boolean selectable = true;

    /**
     * When true, binding sets the enabled state of the whole row tree to match enabled.
     */
    private boolean shouldDisableView = true;

    private int layoutResId = R.layout.x_preference;

    /**
     * 0 means no widget, and onCreateView then hides the widget frame.
     */
    private int widgetLayoutResId;

    private PreferenceObserver observer;

    public Preference(Context context) {
        this(context, null);
    }

    public Preference(Context context, AttributeSet attrs) {
        // Uses the platform preferenceStyle as the default style, while the subclasses here pass
        // 0.
        this(context, attrs, android.R.attr.preferenceStyle);
    }

    public Preference(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Preference, defStyle, 0);
        // Only attributes actually present in the array are visited, so every field without an
        // attribute keeps its initializer value.
        int N = a.getIndexCount();
        for (int I = N - 1; I >= 0; I--) {
            int index = a.getIndex(I);
            // indices into R.styleable.Preference
            switch (index) {
                case 3:
                    summary = a.getString(index);
                    break;
                // Both the resource id and the resolved string are kept for the title.
                case 1:
                    titleResId = a.getResourceId(index, 0);
                    title = a.getString(index);
                    break;
                case 0:
                    iconResId = a.getResourceId(index, 0);
                    break;
                case 9:
                    enabled = a.getBoolean(index, true);
                    break;
                case 7:
                    selectable = a.getBoolean(index, true);
                    break;
                case 2:
                    key = a.getString(index);
                    break;
                case 8:
                    // The current value is passed as the fallback so that an unresolvable
                    // attribute leaves the default in place.
                    layoutResId = a.getResourceId(index, layoutResId);
                    break;
                case 4:
                    widgetLayoutResId = a.getResourceId(index, widgetLayoutResId);
                    break;
                case 12:
                    shouldDisableView = a.getBoolean(index, shouldDisableView);
                    break;
                case 6:
                    order = a.getInt(index, order);
                    break;
                default:
                    break;
            }
        }
        // Recycling returns the TypedArray to the system pool, so it must not be read after this.
        a.recycle();
    }

    public void setLayoutResource(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setWidgetLayoutResource(int widgetLayoutResId) {
        this.widgetLayoutResId = widgetLayoutResId;
    }

    public View createView(ViewGroup parent) {
        // onBindView searches the view that onCreateView has just inflated. Each call builds a new
        // view and reuses nothing.
        final View view = onCreateView(parent);
        onBindView(view);
        return view;
    }

    protected View onCreateView(ViewGroup parent) {
        final LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so parent only supplies layout params and the list attaches the
        // row itself.
        final View layout = layoutInflater.inflate(layoutResId, parent, false);
        final ViewGroup widgetFrame = (ViewGroup) layout.findViewById(android.R.id.widget_frame);
        // A layout without a widget_frame skips widget handling entirely. With a frame, widget id
        // 0 sets the frame to GONE so it takes no space.
        if (widgetFrame != null) {
            if (widgetLayoutResId != 0) {
                layoutInflater.inflate(widgetLayoutResId, widgetFrame);
            } else {
                widgetFrame.setVisibility(View.GONE);
            }
        }
        return layout;
    }

    protected void onBindView(View view) {
        final TextView titleView = (TextView) view.findViewById(android.R.id.title);
        if (titleView != null) {
            final CharSequence title = getTitle();
            // Only a null title hides the view, so an empty title still shows. Subtitle and
            // summary are hidden when empty too.
            if (title == null) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        }
        final TextView subTitleView = (TextView) view.findViewById(R.id.sub_title);
        if (subTitleView != null) {
            final CharSequence subTitle = getSubTitle();
            if (!TextUtils.isEmpty(subTitle)) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(subTitle);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
        }

        final TextView summaryView = (TextView) view.findViewById(android.R.id.summary);
        if (summaryView != null) {
            final CharSequence summary = getSummary();
            if (!TextUtils.isEmpty(summary)) {
                // The summary is cut with a trailing ellipsis to 200dp, converted by
                // DeviceUtils.dip2px and measured with the view's paint, whatever the view's
                // actual width.
                CharSequence ellipsizeVal = TextUtils.ellipsize(summary, summaryView.getPaint(),
                        DeviceUtils.dip2px(context, 200f), TextUtils.TruncateAt.END);
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(ellipsizeVal);
            } else {
                summaryView.setVisibility(View.GONE);
            }
        }

        final ImageView imageView = (ImageView) view.findViewById(android.R.id.icon);
        if (imageView != null) {
            // The drawable is loaded only when nothing is cached yet. If neither the id nor a
            // drawable is set, the line below hides the view.
            if (iconResId != 0 || icon != null) {
                if (icon == null) {
                    icon = getContext().getResources().getDrawable(iconResId);
                }
                if (icon != null) {
                    imageView.setImageDrawable(icon);
                }
            }
            imageView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        }

        // Without this flag, child views keep the enabled state their layout gives them.
        if (shouldDisableView) {
            setViewEnabledRecursive(view, isEnabled());
        }

    }

    /**
     * Walks the whole subtree depth-first, so a disabled row also disables its widget, such as a
     * checkbox.
     */
    private void setViewEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                setViewEnabledRecursive(group.getChildAt(i), enabled);
            }
        }
    }


    public void setTitle(CharSequence title) {
        // Text is compared with equals, so setting the same text again, or null over null, does
        // not notify.
        if ((title == null && this.title != null) || (title != null && !title.equals(this.title))) {
            titleResId = 0;
            this.title = title;
            notifyChanged();
        }
    }


    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        // Unlike setTitle, this notifies even when the summary is unchanged.
        this.summary = summary;
        notifyChanged();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setShouldDisableView(boolean shouldDisableView) {
        this.shouldDisableView = shouldDisableView;
        notifyChanged();
    }

    /**
     * The base click only forwards to the listener and ignores its boolean result.
     * CheckBoxPreference acts first and then calls this.
     */
    public void performClick() {
        if (clickListener != null) {
            clickListener.onPreferenceClick(this);
        }
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public Context getContext() {
        return context;
    }

    protected void notifyChanged() {
        if (observer != null)
            observer.onPreferenceChanged(this);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeListener {

    }

    interface PreferenceObserver {
        void onPreferenceChanged(Preference preference);
    }

    /**
     * Joins title and summary with one space and skips empty parts. For example, title "Sound"
     * with summary "On" gives "Sound On", title alone gives "Sound", and neither gives an empty
     * builder.
     */
    StringBuilder buildSummaryString() {
        final StringBuilder sb = new StringBuilder();
        final CharSequence title = getTitle();
        if (!TextUtils.isEmpty(title)) {
            sb.append(title).append(' ');
        }
        final CharSequence summary = getSummary();
        if (!TextUtils.isEmpty(summary)) {
            sb.append(summary).append(' ');
        }
        // Drops the trailing space that the last appended part left behind.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb;
    }

    @Override
    public String toString() {
        return buildSummaryString().toString();
    }
}
