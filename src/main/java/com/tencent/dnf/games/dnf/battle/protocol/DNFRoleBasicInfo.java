/*
 * Serializable copy of a role's basic profile taken from the protobuf RoleBasicInfo. It is what
 * BasicInfoCacheTask places in the pool cache and what the protocol logs. create maps the fields
 * one to one and decodes only the role name from its byte form.
 */
package com.tencent.dnf.games.dnf.battle.protocol;

import com.tencent.dnf.network.BaseProtocol;
import com.tencent.protocol.tgp_dnf_proxy.RoleBasicInfo;

import java.io.Serializable;

public class DNFRoleBasicInfo implements Serializable {
    /**
     * Changing this makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 531432112740109383L;
    public Integer area_id;
    public Integer role_id;
    public String role_name;
    public Integer career;//职业
    public Integer level;//等级
    public Long uin;
    public Integer disillusion;//当前一觉层级
    public Integer advance;//当前最高转职
    public Integer experience;//当前经验
    public Integer lastplaytime;//最后一次游戏时间

    /**
     * A null info yields an instance whose fields are all null rather than null itself, so callers
     * always get an object.
     */
    public static DNFRoleBasicInfo create(RoleBasicInfo info){
        DNFRoleBasicInfo dnfRoleBasicInfo = new DNFRoleBasicInfo();
        if(info != null){
            dnfRoleBasicInfo.uin = info.uin;
            dnfRoleBasicInfo.area_id = info.area_id;
            dnfRoleBasicInfo.role_id = info.role_id;
            // role_name is decoded with BaseProtocol.fromByteString; the other fields are copied
            // unchanged, including any nulls.
            dnfRoleBasicInfo.role_name = BaseProtocol.fromByteString(info.role_name);
            dnfRoleBasicInfo.career = info.career;
            dnfRoleBasicInfo.advance = info.advance;
            dnfRoleBasicInfo.disillusion = info.disillusion;
            dnfRoleBasicInfo.level = info.level;
            dnfRoleBasicInfo.experience = info.experience;
            dnfRoleBasicInfo.lastplaytime = info.lastplaytime;


        }
        return dnfRoleBasicInfo;
    }

    @Override
    public String toString() {
        return "RoleBasicInfo{" +
                "advance=" + advance +
                ", uin=" + uin +
                ", area_id=" + area_id +
                ", role_id=" + role_id +
                ", role_name=" + role_name +
                ", career=" + career +
                ", disillusion=" + disillusion +
                ", level=" + level +
                ", experience=" + experience +
                ", lastplaytime=" + lastplaytime +
                '}';
    }
}
