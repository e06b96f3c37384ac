// Stand-in for the Umeng share SDK's platforms (the SDK needs the platforms' apps and servers).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
  WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, EVERNOTE
}
