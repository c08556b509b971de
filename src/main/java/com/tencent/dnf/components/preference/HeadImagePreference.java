/*
 * Shows a settings row with a head image and an optional title. onCreateView replaces the row's
 * content area with a head-image layout, and onBindView then applies the stored image and title to
 * it. The setters store their value and also update the view when one is bound, so they work
 * before or after binding. The widget frame uses the submenu layout set in the constructor.
 */
package com.tencent.dnf.components.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.dnf.R;

public final class HeadImagePreference extends Preference {

    /**
     * Kept apart from Preference's title. A null value leaves the title view as the base binding
     * left it.
     */
    private String titleText = null;

    private Drawable imageDrawable;

    private int imageResId = 0;

    /**
     * -1 means the row's minimum height is left as is.
     */
    private int minHeight = -1;

    private TextView titleView;

    private ImageView imageView;

    public HeadImagePreference(Context context) {
        this(context, null, 0);
    }

    public HeadImagePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadImagePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setLayoutResource(R.layout.x_preference);
        setWidgetLayoutResource(R.layout.x_preference_submenu);
    }

    public final void setImageDrawable(Drawable image) {
        this.imageDrawable = image;
        // If no view is bound yet, the value waits for onBindView.
        if (imageView != null)
            imageView.setImageDrawable(image);
    }

    public final void setImageResource(int resId) {
        this.imageResId = resId;
        if (imageView != null)
            imageView.setImageResource(resId);
    }

    public final void setTitleText(String title) {
        this.titleText = title;
        if (titleView != null) {
            // The view is made visible here because the base binding hides it when getTitle() is
            // null.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    @Override
    protected final void onBindView(View view) {
        super.onBindView(view);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.mm_preference_ll_id);
        // The lookup above is used only in this branch, so R.id.mm_preference_ll_id must exist
        // whenever minHeight is set.
        if (minHeight != -1) {
            layout.setMinimumHeight(minHeight);
        }
        imageView = (ImageView) view.findViewById(R.id.image_headimg);
        if (imageView != null) {
            // A drawable takes priority over a resource id, and with neither the image is hidden.
            // For example, a null drawable with resource id 0 gives GONE.
            if (imageDrawable == null) {
                if (imageResId != 0) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(imageResId);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(imageDrawable);
            }
        }

        titleView = (TextView) view.findViewById(android.R.id.title);
        // This runs after super.onBindView, so a non-null titleText overrides the base title.
        if (titleView != null && titleText != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        }
    }

    @Override
    protected final View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        // Whatever R.id.content held is replaced with the head-image content. createView runs this
        // before onBindView, so binding looks up views in the new children.
        ViewGroup content = (ViewGroup) view.findViewById(R.id.content);
        content.removeAllViews();
        View.inflate(getContext(), R.layout.x_preference_content_headimg, content);
        return view;
    }

}
