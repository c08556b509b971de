/*
 * ProtoEnum of subcommand numbers 1 to 12, each selecting one operation under the main command.
 * Each constant stores its number, and getValue returns it. Two of them name the role-info and
 * recommended-equipment queries whose request and response messages are defined in this package.
 */
package com.tencent.protocol.tgp_dnf_proxy;

import com.squareup.wire.ProtoEnum;

/**
 * 子命令
 */
public enum _subcmd_types implements ProtoEnum {

    /**
     * 获取玩家角色基本信息
     */
    SUBCMD_GET_PLAYER_ROLE_INFO(1),

    /**
     * 获取角色战斗力
     */
    SUBCMD_GET_FIGHTING_CAPACITY(2),

    /**
     * 获取推荐装备列表
     */
    SUBCMD_GET_RECOMMEND_EQUIP_LIST(3),

    /**
     * 按类型获取附加装备
     */
    SUBCMD_GET_ADDITIONAL_EQUIP_BY_TYPE(4),

    /**
     * 获取荣誉基本信息
     */
    SUBCMD_GET_HONOR_BASE_INFO(5),

    /**
     * 获取荣誉徽章列表
     */
    SUBCMD_GET_HONOR_BADGE_LIST(6),

    /**
     * 获取荣誉礼包列表
     */
    SUBCMD_GET_HONOR_GIFT_LIST(7),

    /**
     * 兑换荣誉徽章
     */
    SUBCMD_EXCHANGE_HONOR_BADGE(8),

    /**
     * 兑换礼包
     */
    SUBCMD_EXCHANGE_HONOR_GIFT(9),

    /**
     * 获取我的礼包列表
     */
    SUBCMD_GET_MY_GIFT_LIST(10),

    /**
     * 获取荣誉时间统计
     */
    SUBCMD_GET_HONOR_TIME_STATS(11),

    /**
     * 获取荣誉时间列表
     */
    SUBCMD_GET_HONOR_TIME_LIST(12);

    /**
     * The explicit number is what getValue reports; ordinal() counts from 0 and would be one lower
     * for every constant.
     */
    private final int value;

    private _subcmd_types(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
