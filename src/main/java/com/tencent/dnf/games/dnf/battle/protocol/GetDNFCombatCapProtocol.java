/*
 * Requests a role's combat capability from the DNF proxy service and converts the protobuf reply
 * into Serializable objects that are cached whole. encodeRequest builds a
 * GetPlayerFightingCapacityReq from a DNFBattleParam. parseResponse sorts the reply by its result
 * code, and on 0 Result.fillWithPbRsp copies the score fields and converts each equipment group
 * and core property through the nested create methods. Lists stay null when the reply omits them,
 * so consumers must handle null as well as empty.
 */
package com.tencent.dnf.games.dnf.battle.protocol;

import com.tencent.common.log.TLog;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.dnf.network.BaseProtocol;
import com.tencent.dnf.network.ProtocolResult;
import com.tencent.protocol.mtgp_common.GameContext;
import com.tencent.protocol.mtgp_common.UserContext;
import com.tencent.protocol.tgp_dnf_proxy.EquipItem;
import com.tencent.protocol.tgp_dnf_proxy.GetPlayerFightingCapacityReq;
import com.tencent.protocol.tgp_dnf_proxy.GetPlayerFightingCapacityRsp;
import com.tencent.protocol.tgp_dnf_proxy._cmd_types;
import com.tencent.protocol.tgp_dnf_proxy._subcmd_types;
import com.tencent.qt.base.net.Message;

import java.io.Serializable;
import java.util.ArrayList;

public class GetDNFCombatCapProtocol extends BaseProtocol<DNFBattleParam, GetDNFCombatCapProtocol.Result> {

    /**
     * Serializable mirror of one protobuf AdditionalEquip group: its description, type code, item
     * count and items.
     */
    public static class AdditionalEquip implements Serializable {
        private static final long serialVersionUID = 2769003431864044480L;
        public String additionalDesc;//附加属性描述
        public Integer additionalType;//属性类型
        public Integer equipTotalNum;//装备总数
        public ArrayList<SerializableEquipItem> equipList;//装备列表

        /**
         * Only Result.fillWithPbRsp calls this. pbEquip.type must be non-null because getValue is
         * called on it, and equip_total is copied as sent rather than counted from the list.
         */
        private static AdditionalEquip create(com.tencent.protocol.tgp_dnf_proxy.AdditionalEquip pbEquip) {
            AdditionalEquip equip = new AdditionalEquip();
            equip.additionalDesc = pbEquip.additional;
            equip.additionalType = pbEquip.type.getValue();
            equip.equipTotalNum = pbEquip.equip_total;
            // An absent equip_list leaves equipList null, while an empty one gives an empty
            // ArrayList.
            if (pbEquip.equip_list != null) {
                equip.equipList = new ArrayList<>();
                for (EquipItem item : pbEquip.equip_list) {
                    equip.equipList.add(SerializableEquipItem.create(item));
                }
            }
            return equip;
        }
    }

    public static class FCCorePropertyItem implements Serializable {
        private static final long serialVersionUID = -8544290993611172839L;
        public Integer propId;//属性id
        public Integer value;//属性值
        public String logoUrl;
        public String name;//属性名称

        /**
         * Copies the fields one to one and decodes only the name from bytes; a null pbItem throws.
         */
        public static FCCorePropertyItem create(com.tencent.protocol.tgp_dnf_proxy.FCCorePropertyItem pbItem) {
            FCCorePropertyItem item = new FCCorePropertyItem();
            item.propId = pbItem.id;
            item.value = pbItem.value;
            item.logoUrl = pbItem.logo;
            item.name = BaseProtocol.fromByteString(pbItem.name);
            return item;
        }
    }

    @Override
    protected int getCmd() {
        return _cmd_types.CMD_TGPDNFPROXY.getValue();
    }

    @Override
    protected int getSubCmd() {
        return _subcmd_types.SUBCMD_GET_FIGHTING_CAPACITY.getValue();
    }

    @Override
    protected byte[] encodeRequest(DNFBattleParam dnfBattleParam) {
        GetPlayerFightingCapacityReq.Builder getPlayerfightingCapacityBuilder = new GetPlayerFightingCapacityReq.Builder();
        // The request carries the same game and user contexts as GetDNFBasicInfoProtocol's, with
        // roleName sent as a ByteString.
        GameContext gameContext = new GameContext(dnfBattleParam.gameId, dnfBattleParam.areaId, toByteString(dnfBattleParam.roleName));
        getPlayerfightingCapacityBuilder.game_context(gameContext);
        UserContext userContext = new UserContext(dnfBattleParam.userId, dnfBattleParam.uin);
        getPlayerfightingCapacityBuilder.user_context(userContext);
        TLog.debug("GetDNFCombatCapProtocol", dnfBattleParam.toString());
        return getPlayerfightingCapacityBuilder.build().toByteArray();
    }

    @Override
    protected Result parseResponse(DNFBattleParam dnfBattleParam, Message msg) {
        Result result = new Result();
        try {
            GetPlayerFightingCapacityRsp rsp = WireHelper.wire().parseFrom(msg.payload, GetPlayerFightingCapacityRsp.class);
            // A reply without a result code counts as unreadable and becomes -1, the same as a
            // failed parse that returns null.
            if (rsp == null || rsp.result == null) {
                TLog.e("GetDNFCombatCapProtocol", "WireHelper.wire().parseFrom failed:rsp=null");
                result.result = -1;
            } else if (rsp.result != 0) {
                // A non-zero server code is kept with its decoded errmsg, and no data fields are
                // filled.
                result.result = rsp.result;
                result.errMsg = BaseProtocol.fromByteString(rsp.errmsg);
                TLog.e("GetDNFCombatCapProtocol", "WireHelper.wire().parseFrom:result=" + result.result + " errMsg=" + result.errMsg);
            } else {
                result.result = rsp.result;
                // Only a zero code reaches fillWithPbRsp, so the data fields are null on every
                // other path.
                result.fillWithPbRsp(rsp);
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
        return result;
    }


    /**
     * Being Serializable as a whole, it is stored directly by CombatCapCacheTask and cast back by
     * CombatCapLoadTask.
     */
    public static class Result extends ProtocolResult implements Serializable {
        private static final long serialVersionUID = 9135647857184224807L;
        public Integer capacityValue;//战斗力数值
        public Integer basicScore;//属性分
        public String logoUrl;//图标链接
        public ArrayList<AdditionalEquip> equipList;//附加装备
        public ArrayList<FCCorePropertyItem> propList;//核心属性列表



        /**
         * Overwrites the scalar fields with the values as received, nulls included. Each list
         * present in pbRsp is replaced by a fresh one, so a second call does not append
         * duplicates.
         */
        public void fillWithPbRsp(GetPlayerFightingCapacityRsp pbRsp) {
            this.capacityValue = pbRsp.capacity_value;
            this.basicScore = pbRsp.basic_score;
            this.logoUrl = pbRsp.capacity_logo;
            // An absent group list leaves equipList as it was, which is null on a fresh Result.
            if (pbRsp.addtional_equip != null) {
                this.equipList = new ArrayList<>();
                for (com.tencent.protocol.tgp_dnf_proxy.AdditionalEquip pbEquip : pbRsp.addtional_equip) {
                    equipList.add(AdditionalEquip.create(pbEquip));
                }
            }
            // Core properties keep the reply's order; an absent list leaves propList unchanged.
            if (pbRsp.core_properties != null) {
                this.propList = new ArrayList<>();
                for (com.tencent.protocol.tgp_dnf_proxy.FCCorePropertyItem pbItem : pbRsp.core_properties) {
                    this.propList.add(FCCorePropertyItem.create(pbItem));
                }
            }
        }
    }
}
