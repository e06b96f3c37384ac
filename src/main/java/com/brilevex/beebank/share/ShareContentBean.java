/*
 * Holds the title, text and link that one share sends.
 */
package com.brilevex.beebank.share;

public class ShareContentBean {
  public String title;
  public String content;
  public String url;
}
