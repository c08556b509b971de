/*
 * Chat message payload for a shared honor picture, tagged with the LOL_HONOUR_PIC message type in
 * the constructor. jsonToObject reads the same keys as the video entity except thumbnailUrl;
 * missing keys become "" and uin 0 through the opt calls, and JSON that does not parse is printed
 * and changes nothing.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.tencent.dnf.im.IMConstant;
import com.tencent.dnf.util.NoConfused;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 英雄荣耀图片实体
 * 
 * 
 */
@NoConfused
public class LOLHonourPicEntity extends CustomDefineEntity implements Serializable {

  public String uuid = "";
  public long uin;
  public String title = "";
  public String comm_tag = "";
  public String nick = "";
  public String picurl = ""; // 图片url
  public String cap_time = ""; // 时间
  public String tgp_tag = ""; // tgp标识
  public String jump_url = ""; // 跳转链接
  public String hero_english_name = ""; // 英雄英文名

  public LOLHonourPicEntity() {
    super();
    type = IMConstant.MessageType.LOL_HONOUR_PIC.getType();
  }

  @Override
  public void jsonToObject(String contentStr) {
    try {
      JSONObject jsonObject = new JSONObject(contentStr);
      uuid = jsonObject.optString("uuid");
      // Without an explicit default, optLong still yields 0 for a missing or non-numeric "uin".
      uin = jsonObject.optLong("uin");
      title = jsonObject.optString("title");
      comm_tag = jsonObject.optString("comm_tag");
      nick = jsonObject.optString("nick");
      picurl = jsonObject.optString("picurl");
      cap_time = jsonObject.optString("cap_time");
      tgp_tag = jsonObject.optString("tgp_tag");
      jump_url = jsonObject.optString("jump_url");
      hero_english_name = jsonObject.optString("hero_english_name");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
