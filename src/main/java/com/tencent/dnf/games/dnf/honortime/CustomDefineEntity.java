/*
 * Base for custom IM message payloads. objectToJson turns the whole object, including the three
 * default fields below, into JSON through the shared JsonBuilder. Each subclass must implement
 * jsonToObject to read that JSON back into itself.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.tencent.dnf.im.IMConstant;
import com.tencent.dnf.im.utils.JsonBuilder;
import com.tencent.dnf.util.NoConfused;

import java.io.Serializable;

@NoConfused
public abstract class CustomDefineEntity implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8767187510809401645L;

    /**
     * 自定义消息类型
     **/
    public int type = IMConstant.MessageType.INVALID.getType();

    /**
     * 自定义消息群分类
     */
    public String groupType = "";

    /**
     * 区分登陆App
     */
    public int clientType = 601;

    public String objectToJson() {
        return JsonBuilder.getInstance().toJson(this);
    }

    public abstract void jsonToObject(String jsonData);
}
