/*
 * A comment page for the image-news screen. It reuses CommentFragment with its own layout, then
 * pushes the comment list down by a top margin once the activity exists. The margin is 98 dp when
 * the status bar supports immersive mode and 73 dp otherwise, 25 dp more in the immersive case.
 */
package com.tencent.dnf.games.dnf.info;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.tencent.common.base.title.statusbar.StatusBarHelper;
import com.tencent.dnf.R;
import com.tencent.dnf.web.CommentFragment;
import com.tencent.qt.alg.util.DeviceManager;

public class CommentImageFragment extends CommentFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated so commentListView is already set up; the cast needs
        // the list's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commentListView.getLayoutParams();
        if (StatusBarHelper.isSupportImmersive()) {
            layoutParams.topMargin = DeviceManager.dip2px(getContext(), 98);
        } else {
            layoutParams.topMargin = DeviceManager.dip2px(getContext(), 73);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_image_comment;
    }
}
