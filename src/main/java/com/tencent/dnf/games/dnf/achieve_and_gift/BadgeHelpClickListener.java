/*
 * Shows a help prompt with fixed text, anchored to the holder's helpView, each time the view is
 * clicked.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.view.View;

import com.tencent.common.base.BaseApp;
import com.tencent.dnf.games.common.helpers.PopupPromptHelper;

class BadgeHelpClickListener implements View.OnClickListener {
    final BadgeHeaderViewHolder holder;

    BadgeHelpClickListener(BadgeHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A new PopupPromptHelper is built on every click, with the application instance as
        // context rather than an activity. The multi-line text is fixed in code.
        PopupPromptHelper helper = new PopupPromptHelper(
            BaseApp.getInstance(),
            holder.helpView,
            "" +
                "1、使用TGP登录DNF满30分钟即可获得1点活跃点\n" +
                "2、每天仅能获得1点活跃点，一周最多获得7点活跃点\n" +
                "3、活跃点每周一00：00清空，并在当日开始重新累计\n" +
                "4、领取徽章需消耗活跃点\n" +
                "5、若仍未显示活跃点，请重新进入页面看看",
            9
        );
        helper.show();
    }
}
