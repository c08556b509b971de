package com.tencent.protocol.mtgp_common;

import com.squareup.wire.ProtoEnum;

/**
 * 游戏荣誉事件类型
 * 
 */
public enum mtgp_honor_action_type implements ProtoEnum {

    // 事件类型：所有事件
    MTGP_HONOR_ACTION_TYPE_ALL(0),
    //事件类型：一血
    MTGP_HONOR_ACTION_TYPE_FIRST_KILL(1),
    //事件类型：三连杀
    MTGP_HONOR_ACTION_TYPE_THREE_KILL(103),
    //事件类型：四连杀
    MTGP_HONOR_ACTION_TYPE_FOUR_KILL(104),
    //事件类型：五连杀
    MTGP_HONOR_ACTION_TYPE_FIVE_KILL(105),
    //事件类型：超神
    MTGP_HONOR_ACTION_TYPE_SUPER_GOD(208),
    //事件类型：团战
    MTGP_HONOR_ACTION_TYPE_UNION_KILL(300),
    //事件类型：单杀
    MTGP_HONOR_ACTION_TYPE_SINGLE_KILL(301),
    //事件类型：极限操作
    MTGP_HONOR_ACTION_TYPE_LIMIT_OPERATION(400),
    //事件类型：团队全灭
    MTGP_HONOR_ACTION_TYPE_ACED(500),

    ;

    /**
     * Each value is the wire number. 0 stands for all events rather than one event, and the rest
     * are sparse, grouped by hundreds.
     */
    private final int value;

    private mtgp_honor_action_type(int value) {
        this.value = value;
    }

    /**
     * Gets the int value of this constant.
     */
    public int getValue() {
        return value;
    }
}
