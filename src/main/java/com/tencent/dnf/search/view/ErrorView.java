/*
 * A RelativeLayout that inflates the layout named by its @ContentView annotation, injects a tip
 * TextView and a logo ImageView, and makes its whole area clickable, handing each click to an
 * optional retry listener.
 */
package com.tencent.dnf.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.util.inject.InjectUtil;
import com.tencent.dnf.util.inject.InjectView;
import com.tencent.qt.alg.util.ContentView;

@ContentView(value = R.layout.layout_empty_view)
public class ErrorView extends RelativeLayout implements View.OnClickListener {

    @InjectView(value = R.id.empty_content)
    public TextView tipText;
    @InjectView(value = R.id.empty_logo)
    public ImageView logoImage;

    private OnClickListener retryListener;


    public ErrorView(Context context) {
        super(context);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Both constructors run this. A layout id of 0 skips inflation, and injection must come after
     * inflation because the injected views live in the inflated layout.
     */
    private void init() {
        int layoutId = InjectUtil.getContentViewLayoutId(this);
        if (layoutId != 0) {
            inflate(getContext(), layoutId, this);
        }
        InjectUtil.injectViews(this, this);
        setOnClickListener(this);
    }

    public void setTip(String tip) {
        tipText.setText(tip);
    }

    public void setErrorImg(int resImg) {
        logoImage.setImageResource(resImg);
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }


    @Override
    public void onClick(View view) {
        // Clicks are ignored while no retry listener is set, and the view passed on is this
        // ErrorView itself.
        if (retryListener != null) {
            this.retryListener.onClick(view);
        }
    }
}
