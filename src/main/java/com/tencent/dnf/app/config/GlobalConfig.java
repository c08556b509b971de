/*
 * Holds in-memory lookup tables that map numeric ids to display names for two zones, their server
 * areas, character careers and career advancements. The tables are seeded with built-in values and
 * can be replaced from a JSON config. Each public getter resolves ids by a linear search through
 * these static lists and falls back to a fixed placeholder string when nothing matches.
 * loadFromCache reads a cached config from the same file path that loadFromNetwork hands to its
 * download callback, and passes the text to parseConfigJson, which swaps table contents in place.
 * All state is static and shared by every caller.
 */
package com.tencent.dnf.app.config;

import android.text.TextUtils;

import com.tencent.common.downloader.Downloader;
import com.tencent.common.log.TLog;
import com.tencent.common.thread.ThreadManager;
import com.tencent.dnf.util.DebugConfig;
import com.tencent.dnf.util.DirManager;
import com.tencent.protocol.mtgp_common.mtgp_game_id;
import com.tencent.qt.alg.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GlobalConfig {
    /**
     * Area table for the "lol" zone: id, name and an isp label. findLolArea searches it in
     * insertion order, so if ids are duplicated the earliest entry wins.
     */
    private static List<LOLAreaInfo> lolAreas = new ArrayList();
    private static Map<String, String> stringMap = new HashMap();
    /**
     * Area table for the "dnf" zone. The seed ids are not in ascending order, and lookups don't
     * depend on order except that the first match wins.
     */
    private static List<DNFAreaInfo> dnfAreas = new ArrayList();
    /**
     * Career table keyed by id, with each entry carrying a portrait URL read by
     * getDnfCareerPortraitUrl.
     */
    private static List<DNFCareerInfo> dnfCareers = new ArrayList();
    /**
     * Advancement table keyed by the pair (careerId, advancedId). advancedId restarts at 1 for
     * each career, so neither value alone identifies an entry.
     */
    private static List<DNFAdvancedInfo> dnfAdvanceds = new ArrayList();
    /**
     * Zone entries, each holding a key, a numeric id taken from mtgp_game_id, a name and a short
     * English name.
     */
    private static List<ZoneInfo> zones = new ArrayList();
    /**
     * This list is public and mutable. parseConfigJson keeps a config zone only if its key appears
     * here, so a new zone key must be added to this list before config entries for it are
     * accepted.
     */
    public static List<String> zoneKeys = new ArrayList();

    static {
        // The seeding order below sets the default order of listZoneIds and the search order for
        // every lookup.
        zoneKeys.add("lol");
        zoneKeys.add("dnf");
        // Zone ids come from the protocol enum, so getAreaName's comparisons against the same enum
        // values match these two entries.
        zones.add(new ZoneInfo("lol", mtgp_game_id.MTGP_GAME_ID_LOL.getValue(), "英雄联盟", "LOL"));
        zones.add(new ZoneInfo("dnf", mtgp_game_id.MTGP_GAME_ID_DNF.getValue(), "地下城与勇士", "DNF"));
        lolAreas.add(new LOLAreaInfo(1, "艾欧尼亚", "电信"));
        lolAreas.add(new LOLAreaInfo(2, "比尔吉沃特", "网通"));
        lolAreas.add(new LOLAreaInfo(3, "祖安", "电信"));
        lolAreas.add(new LOLAreaInfo(4, "诺克萨斯", "电信"));
        lolAreas.add(new LOLAreaInfo(5, "班德尔城", "电信"));
        lolAreas.add(new LOLAreaInfo(6, "德玛西亚", "网通"));
        lolAreas.add(new LOLAreaInfo(7, "皮尔特沃夫", "电信"));
        lolAreas.add(new LOLAreaInfo(8, "战争学院", "电信"));
        lolAreas.add(new LOLAreaInfo(9, "弗雷尔卓德", "网通"));
        lolAreas.add(new LOLAreaInfo(10, "巨神峰 ", "电信"));
        lolAreas.add(new LOLAreaInfo(11, "雷瑟守备", "电信"));
        lolAreas.add(new LOLAreaInfo(12, "无畏先锋", "网通"));
        lolAreas.add(new LOLAreaInfo(13, "裁决之地", "电信"));
        lolAreas.add(new LOLAreaInfo(14, "黑色玫瑰", "电信"));
        lolAreas.add(new LOLAreaInfo(15, "暗影岛", "电信"));
        lolAreas.add(new LOLAreaInfo(16, "恕瑞玛", "网通"));
        lolAreas.add(new LOLAreaInfo(17, "钢铁烈阳", "电信"));
        lolAreas.add(new LOLAreaInfo(18, "水晶之痕", "电信"));
        lolAreas.add(new LOLAreaInfo(19, "均衡教派", "电信"));
        lolAreas.add(new LOLAreaInfo(20, "扭曲丛林", "网通"));
        lolAreas.add(new LOLAreaInfo(21, "教育网专区", "教育网"));
        lolAreas.add(new LOLAreaInfo(22, "影流", "电信"));
        lolAreas.add(new LOLAreaInfo(23, "守望之海", "电信"));
        lolAreas.add(new LOLAreaInfo(24, "征服之海", "电信"));
        lolAreas.add(new LOLAreaInfo(25, "卡拉曼达", "电信"));
        lolAreas.add(new LOLAreaInfo(26, "巨龙之巢", "网通"));
        lolAreas.add(new LOLAreaInfo(27, "皮城警备", "电信"));
        dnfAreas.add(new DNFAreaInfo(1, "广东1区"));
        dnfAreas.add(new DNFAreaInfo(15, "广东2区"));
        dnfAreas.add(new DNFAreaInfo(22, "广东3区"));
        dnfAreas.add(new DNFAreaInfo(45, "广东4区"));
        dnfAreas.add(new DNFAreaInfo(52, "广东5区"));
        dnfAreas.add(new DNFAreaInfo(65, "广东6区"));
        dnfAreas.add(new DNFAreaInfo(71, "广东7区"));
        dnfAreas.add(new DNFAreaInfo(81, "广东8区"));
        dnfAreas.add(new DNFAreaInfo(89, "广东9区"));
        dnfAreas.add(new DNFAreaInfo(98, "广东10区"));
        dnfAreas.add(new DNFAreaInfo(105, "广东11区"));
        dnfAreas.add(new DNFAreaInfo(126, "广东12区"));
        dnfAreas.add(new DNFAreaInfo(134, "广东13区"));
        dnfAreas.add(new DNFAreaInfo(34, "广州1/2区"));
        dnfAreas.add(new DNFAreaInfo(28, "广西1区"));
        dnfAreas.add(new DNFAreaInfo(64, "广西2/4区"));
        dnfAreas.add(new DNFAreaInfo(88, "广西3区"));
        dnfAreas.add(new DNFAreaInfo(133, "广西5区"));
        dnfAreas.add(new DNFAreaInfo(5, "湖南1区"));
        dnfAreas.add(new DNFAreaInfo(25, "湖南2区"));
        dnfAreas.add(new DNFAreaInfo(50, "湖南3区"));
        dnfAreas.add(new DNFAreaInfo(66, "湖南4区"));
        dnfAreas.add(new DNFAreaInfo(74, "湖南5区"));
        dnfAreas.add(new DNFAreaInfo(85, "湖南6区"));
        dnfAreas.add(new DNFAreaInfo(117, "湖南7区"));
        dnfAreas.add(new DNFAreaInfo(9, "湖北1区"));
        dnfAreas.add(new DNFAreaInfo(24, "湖北2区"));
        dnfAreas.add(new DNFAreaInfo(48, "湖北3区"));
        dnfAreas.add(new DNFAreaInfo(68, "湖北4区"));
        dnfAreas.add(new DNFAreaInfo(76, "湖北5区"));
        dnfAreas.add(new DNFAreaInfo(94, "湖北6区"));
        dnfAreas.add(new DNFAreaInfo(115, "湖北7区"));
        dnfAreas.add(new DNFAreaInfo(127, "湖北8区"));
        dnfAreas.add(new DNFAreaInfo(3, "上海1区"));
        dnfAreas.add(new DNFAreaInfo(16, "上海2区"));
        dnfAreas.add(new DNFAreaInfo(36, "上海3区"));
        dnfAreas.add(new DNFAreaInfo(93, "上海4/5区"));
        dnfAreas.add(new DNFAreaInfo(7, "江苏1区"));
        dnfAreas.add(new DNFAreaInfo(20, "江苏2区"));
        dnfAreas.add(new DNFAreaInfo(41, "江苏3区"));
        dnfAreas.add(new DNFAreaInfo(53, "江苏4区"));
        dnfAreas.add(new DNFAreaInfo(79, "江苏5/7区"));
        dnfAreas.add(new DNFAreaInfo(90, "江苏6区"));
        dnfAreas.add(new DNFAreaInfo(109, "江苏8区"));
        dnfAreas.add(new DNFAreaInfo(11, "浙江1区"));
        dnfAreas.add(new DNFAreaInfo(21, "浙江2区"));
        dnfAreas.add(new DNFAreaInfo(55, "浙江3区"));
        dnfAreas.add(new DNFAreaInfo(84, "浙江4/5区"));
        dnfAreas.add(new DNFAreaInfo(116, "浙江6区"));
        dnfAreas.add(new DNFAreaInfo(129, "浙江7区"));
        dnfAreas.add(new DNFAreaInfo(30, "安徽1区"));
        dnfAreas.add(new DNFAreaInfo(58, "安徽2区"));
        dnfAreas.add(new DNFAreaInfo(104, "安徽3区"));
        dnfAreas.add(new DNFAreaInfo(14, "福建1区"));
        dnfAreas.add(new DNFAreaInfo(44, "福建2区"));
        dnfAreas.add(new DNFAreaInfo(80, "福建3/4区"));
        dnfAreas.add(new DNFAreaInfo(29, "江西1区"));
        dnfAreas.add(new DNFAreaInfo(62, "江西2区"));
        dnfAreas.add(new DNFAreaInfo(96, "江西3区"));
        dnfAreas.add(new DNFAreaInfo(12, "西北1区"));
        dnfAreas.add(new DNFAreaInfo(46, "西北2/3区"));
        dnfAreas.add(new DNFAreaInfo(17, "西南1区"));
        dnfAreas.add(new DNFAreaInfo(49, "西南2区"));
        dnfAreas.add(new DNFAreaInfo(92, "西南3区"));
        dnfAreas.add(new DNFAreaInfo(33, "陕西1区"));
        dnfAreas.add(new DNFAreaInfo(63, "陕西2/3区"));
        dnfAreas.add(new DNFAreaInfo(124, "云贵1区"));
        dnfAreas.add(new DNFAreaInfo(120, "云南1区"));
        dnfAreas.add(new DNFAreaInfo(122, "贵州1区"));
        dnfAreas.add(new DNFAreaInfo(4, "四川1区"));
        dnfAreas.add(new DNFAreaInfo(26, "四川2区"));
        dnfAreas.add(new DNFAreaInfo(56, "四川3区"));
        dnfAreas.add(new DNFAreaInfo(70, "四川4区"));
        dnfAreas.add(new DNFAreaInfo(82, "四川5区"));
        dnfAreas.add(new DNFAreaInfo(107, "四川6区"));
        dnfAreas.add(new DNFAreaInfo(39, "重庆1区"));
        dnfAreas.add(new DNFAreaInfo(73, "重庆2区"));
        dnfAreas.add(new DNFAreaInfo(123, "新疆1区"));
        dnfAreas.add(new DNFAreaInfo(10, "华北1区"));
        dnfAreas.add(new DNFAreaInfo(19, "华北2区"));
        dnfAreas.add(new DNFAreaInfo(54, "华北3区"));
        dnfAreas.add(new DNFAreaInfo(87, "华北4区"));
        dnfAreas.add(new DNFAreaInfo(38, "河北1区"));
        dnfAreas.add(new DNFAreaInfo(67, "河北2/3区"));
        dnfAreas.add(new DNFAreaInfo(118, "河北4区"));
        dnfAreas.add(new DNFAreaInfo(132, "河北5区"));
        dnfAreas.add(new DNFAreaInfo(121, "天津1区"));
        dnfAreas.add(new DNFAreaInfo(13, "东北1区"));
        dnfAreas.add(new DNFAreaInfo(18, "东北2区"));
        dnfAreas.add(new DNFAreaInfo(23, "东北3/7区"));
        dnfAreas.add(new DNFAreaInfo(83, "东北4/5/6区"));
        dnfAreas.add(new DNFAreaInfo(2, "北京1区"));
        dnfAreas.add(new DNFAreaInfo(35, "北京2/4区"));
        dnfAreas.add(new DNFAreaInfo(72, "北京3区"));
        dnfAreas.add(new DNFAreaInfo(125, "内蒙古1区"));
        dnfAreas.add(new DNFAreaInfo(31, "辽宁1区"));
        dnfAreas.add(new DNFAreaInfo(47, "辽宁2区"));
        dnfAreas.add(new DNFAreaInfo(61, "辽宁3区"));
        dnfAreas.add(new DNFAreaInfo(42, "吉林1/2区"));
        dnfAreas.add(new DNFAreaInfo(40, "黑龙江1区"));
        dnfAreas.add(new DNFAreaInfo(51, "黑龙江2/3区"));
        dnfAreas.add(new DNFAreaInfo(27, "河南1区"));
        dnfAreas.add(new DNFAreaInfo(43, "河南2区"));
        dnfAreas.add(new DNFAreaInfo(57, "河南3区"));
        dnfAreas.add(new DNFAreaInfo(69, "河南4区"));
        dnfAreas.add(new DNFAreaInfo(77, "河南5区"));
        dnfAreas.add(new DNFAreaInfo(103, "河南6区"));
        dnfAreas.add(new DNFAreaInfo(135, "河南7区"));
        dnfAreas.add(new DNFAreaInfo(6, "山东1区"));
        dnfAreas.add(new DNFAreaInfo(37, "山东2/7区"));
        dnfAreas.add(new DNFAreaInfo(59, "山东3区"));
        dnfAreas.add(new DNFAreaInfo(75, "山东4区"));
        dnfAreas.add(new DNFAreaInfo(78, "山东5区"));
        dnfAreas.add(new DNFAreaInfo(106, "山东6区"));
        dnfAreas.add(new DNFAreaInfo(32, "山西1区"));
        dnfAreas.add(new DNFAreaInfo(95, "山西2区"));
        dnfAreas.add(new DNFAreaInfo(999999, "测试服"));
        // Career ids 0 to 12 are contiguous here, but findDnfCareer matches by value rather than
        // by list index, so gaps or reordering in a config list still resolve correctly.
        dnfCareers.add(new DNFCareerInfo(0, "男鬼剑", "http://cdn.example/DNF_assis/CharacterPortrait/GhostNightMan.jpg"));
        dnfCareers.add(new DNFCareerInfo(1, "女格斗", "http://cdn.example/DNF_assis/CharacterPortrait/FighterWoman.jpg"));
        dnfCareers.add(new DNFCareerInfo(2, "男神枪", "http://cdn.example/DNF_assis/CharacterPortrait/GunnerMan.jpg"));
        dnfCareers.add(new DNFCareerInfo(3, "女法师", "http://cdn.example/DNF_assis/CharacterPortrait/MagiciantWoman.jpg"));
        dnfCareers.add(new DNFCareerInfo(4, "圣职者", "http://cdn.example/DNF_assis/CharacterPortrait/Priest.jpg"));
        dnfCareers.add(new DNFCareerInfo(5, "女神枪", "http://cdn.example/DNF_assis/CharacterPortrait/GunnerWoman.jpg"));
        dnfCareers.add(new DNFCareerInfo(6, "暗夜使者", "http://cdn.example/DNF_assis/CharacterPortrait/DarkAngel.jpg"));
        dnfCareers.add(new DNFCareerInfo(7, "男格斗", "http://cdn.example/DNF_assis/CharacterPortrait/FighterMan.jpg"));
        dnfCareers.add(new DNFCareerInfo(8, "男法师", "http://cdn.example/DNF_assis/CharacterPortrait/MagiciantMan.jpg"));
        dnfCareers.add(new DNFCareerInfo(9, "黑暗武士", "http://cdn.example/DNF_assis/CharacterPortrait/DarkNight.jpg"));
        dnfCareers.add(new DNFCareerInfo(10, "缔造者", "http://cdn.example/DNF_assis/CharacterPortrait/Founder.jpg"));
        dnfCareers.add(new DNFCareerInfo(11, "女鬼剑", "http://cdn.example/DNF_assis/CharacterPortrait/GhostNightWoman.jpg"));
        dnfCareers.add(new DNFCareerInfo(12, "守护者", "http://cdn.example/DNF_assis/CharacterPortrait/WatchWoman.jpg"));
        // Careers 2 and 5 share the same advancement names, as do careers 1 and 7, each under its
        // own career id. Career 8 has only two entries, and careers 9 and 10 have none, so
        // getDnfAdvancedName returns the placeholder for any advancement of 9 or 10.
        dnfAdvanceds.add(new DNFAdvancedInfo(0, 1, "剑魂"));
        dnfAdvanceds.add(new DNFAdvancedInfo(0, 2, "鬼泣"));
        dnfAdvanceds.add(new DNFAdvancedInfo(0, 3, "狂战士"));
        dnfAdvanceds.add(new DNFAdvancedInfo(0, 4, "阿修罗"));
        dnfAdvanceds.add(new DNFAdvancedInfo(1, 1, "气功师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(1, 2, "散打"));
        dnfAdvanceds.add(new DNFAdvancedInfo(1, 3, "街霸"));
        dnfAdvanceds.add(new DNFAdvancedInfo(1, 4, "柔道家"));
        dnfAdvanceds.add(new DNFAdvancedInfo(2, 1, "漫游枪手"));
        dnfAdvanceds.add(new DNFAdvancedInfo(2, 2, "枪炮师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(2, 3, "机械师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(2, 4, "弹药专家"));
        dnfAdvanceds.add(new DNFAdvancedInfo(3, 1, "元素师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(3, 2, "战斗法师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(3, 3, "召唤师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(3, 4, "魔道学者"));
        dnfAdvanceds.add(new DNFAdvancedInfo(4, 1, "圣骑士"));
        dnfAdvanceds.add(new DNFAdvancedInfo(4, 2, "蓝拳圣使"));
        dnfAdvanceds.add(new DNFAdvancedInfo(4, 3, "驱魔师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(4, 4, "复仇者"));
        dnfAdvanceds.add(new DNFAdvancedInfo(5, 1, "漫游枪手"));
        dnfAdvanceds.add(new DNFAdvancedInfo(5, 2, "枪炮师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(5, 3, "机械师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(5, 4, "弹药专家"));
        dnfAdvanceds.add(new DNFAdvancedInfo(6, 1, "刺客"));
        dnfAdvanceds.add(new DNFAdvancedInfo(6, 2, "死灵术士"));
        dnfAdvanceds.add(new DNFAdvancedInfo(6, 3, "忍者"));
        dnfAdvanceds.add(new DNFAdvancedInfo(6, 4, "影舞者"));
        dnfAdvanceds.add(new DNFAdvancedInfo(7, 1, "气功师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(7, 2, "散打"));
        dnfAdvanceds.add(new DNFAdvancedInfo(7, 3, "街霸"));
        dnfAdvanceds.add(new DNFAdvancedInfo(7, 4, "柔道家"));
        dnfAdvanceds.add(new DNFAdvancedInfo(8, 1, "元素爆破师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(8, 2, "冰结师"));
        dnfAdvanceds.add(new DNFAdvancedInfo(11, 1, "驭剑士"));
        dnfAdvanceds.add(new DNFAdvancedInfo(11, 2, "暗殿骑士"));
        dnfAdvanceds.add(new DNFAdvancedInfo(11, 3, "契魔者"));
        dnfAdvanceds.add(new DNFAdvancedInfo(11, 4, "流浪武士"));
        dnfAdvanceds.add(new DNFAdvancedInfo(12, 1, "精灵骑士"));
        dnfAdvanceds.add(new DNFAdvancedInfo(12, 2, "混沌魔灵"));
    }

    /**
     * Linear scan over the current lolAreas, which holds 27 entries by default. It returns null on
     * no match, and getLolAreaName turns that null into the placeholder.
     */
    private static LOLAreaInfo findLolArea(int areaId) {
        for (int i = 0; i < lolAreas.size(); i++) {
            LOLAreaInfo areaInfo = lolAreas.get(i);
            if (areaInfo.id == areaId) {
                return areaInfo;
            }
        }
        return null;
    }

    /**
     * Same first-match linear scan over dnfAreas. Returns null when no id matches, for example an
     * id the config has dropped.
     */
    private static DNFAreaInfo findDnfArea(int areaId) {
        for (int i = 0; i < dnfAreas.size(); i++) {
            DNFAreaInfo areaInfo = dnfAreas.get(i);
            if (areaId == areaInfo.id) {
                return areaInfo;
            }
        }
        return null;
    }

    /**
     * First-match scan by career id. Both getDnfCareerName and getDnfCareerPortraitUrl rely on its
     * null result to choose their fallbacks.
     */
    private static DNFCareerInfo findDnfCareer(int careerId) {
        for (int i = 0; i < dnfCareers.size(); i++) {
            DNFCareerInfo careerInfo = dnfCareers.get(i);
            if (careerId == careerInfo.id) {
                return careerInfo;
            }
        }
        return null;
    }

    /**
     * Both fields must match. For example, (0, 2) returns the second entry seeded for career 0,
     * while (9, 1) returns null because the seed has no entry for career 9.
     */
    private static DNFAdvancedInfo findDnfAdvanced(int careerId, int advancedId) {
        for (int i = 0; i < dnfAdvanceds.size(); i++) {
            DNFAdvancedInfo advancedInfo = dnfAdvanceds.get(i);
            if (advancedInfo.careerId == careerId && advancedInfo.advancedId == advancedId) {
                return advancedInfo;
            }
        }
        return null;
    }

    /**
     * Builds a fresh list on every call, so callers may modify the result without touching zones.
     * With the seed it holds the "lol" id followed by the "dnf" id, and after a config load it
     * follows the config order.
     */
    public static List<Integer> listZoneIds() {
        List<Integer> list = new ArrayList();
        for (ZoneInfo zoneInfo : zones) {
            list.add(Integer.valueOf(zoneInfo.id));
        }
        return list;
    }

    /**
     * Dispatches on zoneId alone. Any id other than the two enum values yields the placeholder
     * without looking at areaId. For example, the LOL enum id with areaId 3 resolves through
     * getLolAreaName to the third seeded LOL entry.
     */
    public static String getAreaName(int zoneId, int areaId) {
        if (zoneId == mtgp_game_id.MTGP_GAME_ID_LOL.getValue()) {
            return getLolAreaName(areaId);
        }
        if (zoneId == mtgp_game_id.MTGP_GAME_ID_DNF.getValue()) {
            return getDnfAreaName(areaId);
        }
        return "未知大区";
    }

    /**
     * Looks only in lolAreas. Passing a DNF area id here resolves against the wrong table or falls
     * back to the placeholder.
     */
    public static String getLolAreaName(int areaId) {
        LOLAreaInfo areaInfo = findLolArea(areaId);
        return areaInfo != null ? areaInfo.name : "未知大区";
    }

    /**
     * An id present in both tables, such as 1, resolves here to the DNF entry, because zone
     * selection is left to the caller or getAreaName.
     */
    public static String getDnfAreaName(int areaId) {
        DNFAreaInfo areaInfo = findDnfArea(areaId);
        return areaInfo != null ? areaInfo.name : "未知大区";
    }

    /**
     * Unknown careers yield the same placeholder that getDnfAdvancedName uses, so the string alone
     * doesn't show which lookup failed.
     */
    public static String getDnfCareerName(int careerId) {
        DNFCareerInfo careerInfo = findDnfCareer(careerId);
        return careerInfo != null ? careerInfo.name : "未知职业";
    }

    /**
     * Needs the career id as well as the advancement id, because the same advancedId appears under
     * many careers.
     */
    public static String getDnfAdvancedName(int careerId, int advancedId) {
        DNFAdvancedInfo advancedInfo = findDnfAdvanced(careerId, advancedId);
        return advancedInfo != null ? advancedInfo.advancedName : "未知职业";
    }

    /**
     * Returns an empty string, not null, for an unknown career, so callers always receive a
     * non-null value.
     */
    public static String getDnfCareerPortraitUrl(int careerId) {
        DNFCareerInfo careerInfo = findDnfCareer(careerId);
        return careerInfo != null ? careerInfo.portraitUrl : "";
    }

    /**
     * Compares with info.key.equals(key). Zone keys are never null, since they are either seeded
     * literals or config keys that passed the non-empty check, so a null argument returns null
     * instead of throwing.
     */
    public static ZoneInfo findZoneByKey(String key) {
        for (ZoneInfo info : zones) {
            if (info.key.equals(key)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Only hands a GlobalConfigInitTask to ThreadManager.runInBackground and returns at once. This
     * call itself changes no table.
     */
    public static void updateInBackground() {
        ThreadManager.runInBackground(new GlobalConfigInitTask());
    }

    static void loadFromNetwork() {
        TLog.log("GlobalConfig", "loadFromNetwork");
        // Same file path that loadFromCache reads, passed to the download callback.
        final File cachePath = new File(DirManager.getConfigDir(), "appconfig.json");
        // The URL passes through DebugConfig.rewriteUrl before the download is created. This
        // method returns after starting the load, and handling of the result lies with
        // GlobalConfigDownloadCallback.
        Downloader.Factory.create(DebugConfig.rewriteUrl("http://config.example/global_config/appconfig.json"), true).load(new GlobalConfigDownloadCallback(cachePath));
    }

    // Replaces the built-in zone, area, career and advancement tables with the ones found in the JSON config.
    static boolean parseConfigJson(String json) {
        // The catch below handles any Throwable and returns false. Each section commits on its
        // own, so tables replaced by earlier sections stay replaced when a later section fails.
        try {
            JSONObject jsObj = new JSONObject(json);
            // getJSONArray throws when "zones" is missing or isn't an array, so such a document
            // fails before any table changes. The sections below use opt* lookups and are skipped
            // silently when absent.
            JSONArray jsZones = jsObj.getJSONArray("zones");
            if (jsZones != null) {
                List<ZoneInfo> zones2 = new ArrayList();
                int length = jsZones.length();
                for (int i = 0; i < length; i++) {
                    // Every zone field is read with a get* call, so one entry lacking, say,
                    // "en_short_name" throws and leaves zones unchanged.
                    JSONObject jsZone = jsZones.getJSONObject(i);
                    String key = jsZone.getString("key");
                    int id = jsZone.getInt("id");
                    String name = jsZone.getString("name");
                    String enShortName = jsZone.getString("en_short_name");
                    // An entry whose key is empty or not in zoneKeys, such as "abc", is dropped.
                    // If every entry is dropped, or the array is empty, zones ends up empty and
                    // listZoneIds returns an empty list.
                    if (!TextUtils.isEmpty(key) && zoneKeys.contains(key)) {
                        zones2.add(new ZoneInfo(key, id, name, enShortName));
                    }
                    TLog.logList("GlobalConfig", "专区列表", zones2);
                }
                // The table is replaced only after the whole array has parsed, so a bad entry
                // earlier in the loop leaves the old zones intact.
                zones.clear();
                zones.addAll(zones2);
            }
            JSONObject jsLol = jsObj.optJSONObject("lol");
            if (jsLol != null) {
                JSONArray jsAreaList = jsLol.optJSONArray("regions");
                if (jsAreaList != null) {
                    List<LOLAreaInfo> areas = new ArrayList();
                    int length = jsAreaList.length();
                    for (int i = 0; i < length; i++) {
                        // "id", "name" and "isp" are all required. A missing field throws, aborts
                        // the rest of the parse and returns false, leaving lolAreas unchanged
                        // although zones has already been replaced.
                        JSONObject jsArea = jsAreaList.getJSONObject(i);
                        int id = jsArea.getInt("id");
                        String name = jsArea.getString("name");
                        String isp = jsArea.getString("isp");
                        areas.add(new LOLAreaInfo(id, name, isp));
                    }
                    // An empty "regions" array empties this table, after which every LOL area
                    // lookup returns the placeholder.
                    lolAreas.clear();
                    lolAreas.addAll(areas);
                    TLog.logList("GlobalConfig", "LOL大区列表", lolAreas);
                }
            }
            // Careers and advancements are read only when the "dnf" object exists, so a config
            // without it keeps the built-in or previously loaded DNF tables.
            JSONObject jsDnf = jsObj.optJSONObject("dnf");
            if (jsDnf != null) {
                JSONArray jsAreaList2 = jsDnf.optJSONArray("regions");
                if (jsAreaList2 != null) {
                    List<DNFAreaInfo> areas2 = new ArrayList();
                    int length = jsAreaList2.length();
                    for (int i = 0; i < length; i++) {
                        // Each area needs both "id" and "name". A failure here keeps dnfAreas as
                        // it was but leaves earlier zone and LOL replacements in place.
                        JSONObject jsArea2 = jsAreaList2.getJSONObject(i);
                        int id = jsArea2.getInt("id");
                        String name = jsArea2.getString("name");
                        areas2.add(new DNFAreaInfo(id, name));
                    }
                    dnfAreas.clear();
                    dnfAreas.addAll(areas2);
                    TLog.logList("GlobalConfig", "DNF大区列表", dnfAreas);
                }
                // The career name is read from the "career" key, not from "name" as in the area
                // entries.
                JSONArray jsCareers = jsDnf.optJSONArray("careers");
                if (jsCareers != null) {
                    List<DNFCareerInfo> careers = new ArrayList();
                    int length = jsCareers.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsCareer = jsCareers.getJSONObject(i);
                        int id = jsCareer.getInt("id");
                        String name = jsCareer.getString("career");
                        // "portrait_url" is required. An entry without it throws even though
                        // getDnfCareerPortraitUrl would tolerate a missing portrait by returning
                        // an empty string.
                        String portraitUrl = jsCareer.getString("portrait_url");
                        careers.add(new DNFCareerInfo(id, name, portraitUrl));
                    }
                    dnfCareers.clear();
                    dnfCareers.addAll(careers);
                    TLog.logList("GlobalConfig", "DNF职业列表", dnfCareers);
                }
                // Advancement entries need "career_id", "advanced_id" and "advanced_name". Pairs
                // are not checked against the career table, so an advancement for an unlisted
                // career is still stored.
                JSONArray jsAdvanceds = jsDnf.optJSONArray("advanceds");
                if (jsAdvanceds != null) {
                    List<DNFAdvancedInfo> advanceds = new ArrayList();
                    int length = jsAdvanceds.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsAdvanced = jsAdvanceds.getJSONObject(i);
                        int careerId = jsAdvanced.getInt("career_id");
                        int advancedId = jsAdvanced.getInt("advanced_id");
                        String advancedName = jsAdvanced.getString("advanced_name");
                        advanceds.add(new DNFAdvancedInfo(careerId, advancedId, advancedName));
                    }
                    // Cleared and refilled in place, like the other tables, so lookups made
                    // afterwards see only the config's advancements.
                    dnfAdvanceds.clear();
                    dnfAdvanceds.addAll(advanceds);
                    TLog.logList("GlobalConfig", "DNF转职列表", dnfAdvanceds);
                    return true;
                }
            }
            return true;
        } catch (Throwable e) {
            // Logs the stack trace and reports failure to the caller. loadFromCache does not
            // inspect this result.
            TLog.printStackTrace(e);
            return false;
        }
    }

    /**
     * Reads appconfig.json from the config directory. If the file is missing, it logs and returns,
     * keeping the built-in or previously loaded tables.
     */
    static void loadFromCache() {
        File cachePath = new File(DirManager.getConfigDir(), "appconfig.json");
        if (!cachePath.exists()) {
            TLog.log("GlobalConfig", "loadFromCache cache not exist");
            return;
        }
        try {
            // new String(byte[]) decodes with the platform default charset.
            String result = new String(FileUtils.readBytes(cachePath));
            TLog.log("GlobalConfig", "loadFromCache");
            // The boolean result is ignored, so a malformed cache leaves the tables in whatever
            // state parseConfigJson reached.
            parseConfigJson(result);
        } catch (IOException e) {
            TLog.printStackTrace(e);
        }
    }
}
