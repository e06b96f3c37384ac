package com.brilevex.beebank.share;

public class ShareContentBean {
  public String title;
  public String content;
  public String url;

  @Override
  public String toString() {
    return title + " " + content + " " + url;
  }
}
