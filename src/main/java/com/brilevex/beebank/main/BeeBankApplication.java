/*
 * Each getKv call wraps the shared "beebank" preferences in a fresh PreferenceUtil.
 */
package com.brilevex.beebank.main;

import android.app.*;

import com.brilevex.beebank.util.*;

public class BeeBankApplication extends Application {
  public PreferenceUtil getKv() {
    return new PreferenceUtil(this);
  }
}
