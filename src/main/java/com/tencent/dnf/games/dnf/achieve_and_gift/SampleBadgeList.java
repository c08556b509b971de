/*
 * Builds ten sample badges whose fields are all derived from the loop index, cycling through
 * exchange types and achieve types.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import java.util.ArrayList;

/**
 * 示例勋章列表数据
 */
final class SampleBadgeList extends ArrayList<GetBadgeListProtocol.Badge> {
    SampleBadgeList() {
        for (int i = 0; i < 10; ++i) {
            // For i = 4: exchangeType 2, exchangeStats 200, achieveType 1, costActivePoint 8,
            // honorPoint 12; the icon URL is null.
            add(new GetBadgeListProtocol.Badge(
                    i,
                    String.format("name-%s", i),
                    null,
                    i % 3 + 1,
                    i * 50,
                    i % 4 + 1,
                    i * 2,
                    i * 3
            ));
        }
    }
}
