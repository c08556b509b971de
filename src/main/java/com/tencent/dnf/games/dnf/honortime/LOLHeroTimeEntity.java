/*
 * Chat message payload for a shared honor video. The constructor tags it with the LOL_HERO_TIME
 * message type, and jsonToObject fills the fields from a JSON string. The opt calls turn a missing
 * key into "" or uin 0, while text that is not valid JSON is printed and leaves every field as it
 * was.
 */
package com.tencent.dnf.games.dnf.honortime;

import com.tencent.dnf.im.IMConstant;
import com.tencent.dnf.util.NoConfused;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 荣耀视频实体
 * 
 */
@NoConfused
public class LOLHeroTimeEntity extends CustomDefineEntity implements Serializable {

  public String uuid = "";
  public long uin;
  public String title = "";
  public String comm_tag = "";
  public String nick = "";
  public String picurl = "";
  public String cap_time = "";
  public String tgp_tag = "";
  public String jump_url = "";
  /**
   * Starts as null unlike the other strings, but jsonToObject sets it to "" when the key is
   * absent.
   */
  public String thumbnailUrl;
  public String hero_english_name = "";

  public LOLHeroTimeEntity() {
    super();
    type = IMConstant.MessageType.LOL_HERO_TIME.getType();
  }

  @Override
  public void jsonToObject(String contentStr) {
    try {
      JSONObject jsonObject = new JSONObject(contentStr);
      uuid = jsonObject.optString("uuid");
      // The explicit default of 0 is used when "uin" is missing or not a number.
      uin = jsonObject.optLong("uin", 0);
      title = jsonObject.optString("title");
      comm_tag = jsonObject.optString("comm_tag");
      nick = jsonObject.optString("nick");
      picurl = jsonObject.optString("picurl");
      cap_time = jsonObject.optString("cap_time");
      tgp_tag = jsonObject.optString("tgp_tag");
      jump_url = jsonObject.optString("jump_url");
      thumbnailUrl = jsonObject.optString("thumbnailUrl");
      hero_english_name = jsonObject.optString("hero_english_name");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
