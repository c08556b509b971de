/*
 * Ten sample gifts with indices 0 to 9 and no icon. Odd indices are obtained, and each gift has
 * one condition equal to its index times 50.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import java.util.ArrayList;

final class SampleGiftList extends ArrayList<GetGiftListProtocol.Gift> {

    SampleGiftList() {
        for (int i = 0; i < 10; i++) {
            add(new GetGiftListProtocol.Gift(
                i,
                String.format("name-%s", i),
                null,
                (i % 2) != 0, i * 50
            ));
        }
    }
}
