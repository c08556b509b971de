/*
 * Serializable copy of an equipment entry from the proxy's EquipItem message, built through
 * create. It copies the id, flag, additional value and logo URL unchanged and decodes the name
 * bytes into a String with BaseProtocol.fromByteString.
 */
package com.tencent.dnf.games.dnf.battle.protocol;

import com.tencent.dnf.network.BaseProtocol;
import com.tencent.protocol.tgp_dnf_proxy.EquipItem;

import java.io.Serializable;

//装备信息
public class SerializableEquipItem implements Serializable {

    private static final long serialVersionUID = 3219863644832427741L;

    public Integer equipId;
    public String name;
    public Integer flag;
    // 装备附加值
    public Integer additionalValue;
    public String logoUrl;

    public SerializableEquipItem() {
    }

    /**
     * A null argument throws NullPointerException on the first field read.
     */
    public static SerializableEquipItem create(EquipItem pbEquipItem) {
        SerializableEquipItem item = new SerializableEquipItem();
        item.equipId = pbEquipItem.id;
        item.flag = pbEquipItem.flag;
        item.additionalValue = pbEquipItem.additionalvalue;
        item.logoUrl = pbEquipItem.logo;
        item.name = BaseProtocol.fromByteString(pbEquipItem.name);
        return item;
    }
}
