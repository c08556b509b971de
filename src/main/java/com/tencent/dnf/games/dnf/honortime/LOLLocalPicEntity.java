/*
 * Chat message payload for a local picture, tagged with the LOL_LOCAL_PIC message type in the
 * constructor. Unlike the other two entities, jsonToObject uses the get calls, which throw on a
 * missing key.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.tencent.dnf.im.IMConstant;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 
 * 本地图片实体
 * 
 * 
 */
public class LOLLocalPicEntity extends CustomDefineEntity implements Serializable {

  public String uuid = ""; // uuid
  public long uin; // 用户uin
  public String title = ""; // 标题
  public String comm_tag = ""; // 公共标识
  public String nick = ""; // 昵称
  public String picurl = ""; // 图片url
  public String cap_time = ""; // 时间
  public String tgp_tag = ""; // tgp标识
  public String jump_url = ""; // 跳转链接
  public String hero_english_name = ""; // 英雄英文名

  public LOLLocalPicEntity() {
    super();
    type = IMConstant.MessageType.LOL_LOCAL_PIC.getType();
  }

  @Override
  public void jsonToObject(String contentStr) {
    try {
      JSONObject jsonObject = new JSONObject(contentStr);
      // The reads run in order and stop at the first missing or mistyped key; fields read before
      // it keep their new values and the rest keep their old ones, since the exception is only
      // printed.
      uuid = jsonObject.getString("uuid");
      uin = jsonObject.getLong("uin");
      title = jsonObject.getString("title");
      comm_tag = jsonObject.getString("comm_tag");
      nick = jsonObject.getString("nick");
      picurl = jsonObject.getString("picurl");
      cap_time = jsonObject.getString("cap_time");
      tgp_tag = jsonObject.getString("tgp_tag");
      jump_url = jsonObject.getString("jump_url");
      hero_english_name = jsonObject.getString("hero_english_name");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
