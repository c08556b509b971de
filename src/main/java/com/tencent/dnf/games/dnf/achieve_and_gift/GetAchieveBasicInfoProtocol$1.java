package com.tencent.dnf.games.dnf.achieve_and_gift;

import java.util.ArrayList;

/**
 * 勋章分布的示例数据
 */
final class GetAchieveBasicInfoProtocol$1 extends ArrayList<Integer> {
    /**
     * Counts for achieveTypes 1, 2 and 3, in badgeDistribution's layout.
     */
    GetAchieveBasicInfoProtocol$1() {
        add(80);
        add(50);
        add(30);
    }
}
