package com.brilevex.beebank.main;

import android.app.Application;

import com.brilevex.beebank.util.PreferenceUtil;

public class BeeBankApplication extends Application {
  private PreferenceUtil mKv;

  @Override
  public void onCreate() {
    super.onCreate();
    mKv = new PreferenceUtil(this);
  }

  public PreferenceUtil getKv() {
    return mKv;
  }
}
