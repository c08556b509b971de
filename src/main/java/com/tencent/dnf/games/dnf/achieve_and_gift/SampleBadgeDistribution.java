/*
 * Fixed three-entry per-type badge count list, shaped like badgeDistribution (index is achieve
 * type minus one), for sample data.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import java.util.ArrayList;

/**
 * 勋章分布的示例数据
 */
final class SampleBadgeDistribution extends ArrayList<Integer> {
    SampleBadgeDistribution() {
        add(80);
        add(50);
        add(30);
    }
}
