/*
 * Routes the video SDK's log calls into TLogForVideo at the matching level, so player output lands
 * in the app's own video log. VideoPlayer.initSdk installs it before the SDK is initialized. Each
 * method prefixes the SDK's tag with "QQVideo_", so a tag "Net" is logged as "QQVideo_Net", and
 * returns 0 whatever the logger did.
 */
package com.tencent.video.player;

import com.tencent.common.log.TLogForVideo;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;

class PlayerLogListener
  implements TVK_SDKMgr.OnLogListener
{
  @Override
  public int e(String paramString1, String paramString2)
  {
    TLogForVideo.error("QQVideo_" + paramString1, paramString2);
    return 0;
  }

  @Override
  public int i(String paramString1, String paramString2)
  {
    TLogForVideo.info("QQVideo_" + paramString1, paramString2);
    return 0;
  }

  @Override
  public int v(String paramString1, String paramString2)
  {
    TLogForVideo.verbose("QQVideo_" + paramString1, paramString2);
    return 0;
  }

  @Override
  public int w(String paramString1, String paramString2)
  {
    TLogForVideo.warn("QQVideo_" + paramString1, paramString2);
    return 0;
  }

  @Override
  public int d(String paramString1, String paramString2)
  {
    TLogForVideo.debug("QQVideo_" + paramString1, paramString2);
    return 0;
  }
}
