/*
 * Numbered reasons for an honor-time entry; getValue gives the code that
 * HonorTimeReasonClickListener compares against view tags.
 */
package com.tencent.dnf.games.dnf.battle.protocol;

public enum DNFHonorTimeReason{
    HONOR_TIME_REASON_MANUAL(0),//表示手动上榜
    HONOR_TIME_REASON_EQUIP_ENHANCE(1),//强化+12
    HONOR_TIME_REASON_DROP_PINK(2),//掉落粉装
    HONOR_TIME_REASON_FLIPED(3),
    HONOR_TIME_REASON_OPENED_PINK(4),
    HONOR_TIME_REASON_ABYSS(5),
    HONOR_TIME_REASON_FARPLANE(6),
    HONOR_TIME_REASON_EQUIP_AMPLIFIED(7),
    HONOR_TIME_REASON_EQUIP_DROP_SS(8),//掉落SS装备
    HONOR_TIME_REASON_POT_OPENED_SS(9),
    ;

    /**
     * Codes run 0 to 9 in declaration order, so value equals ordinal(), but callers compare
     * getValue.
     */
    private final int value;

    private DNFHonorTimeReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
