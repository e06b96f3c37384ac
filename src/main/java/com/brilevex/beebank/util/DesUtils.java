/*
 * Encrypts text with DES under the given key and returns it as unwrapped Base64, and decrypt
 * reverses that. Both directions must use the same key and the same default charset.
 */
package com.brilevex.beebank.util;

import android.util.*;

import java.security.*;

import javax.crypto.*;
import javax.crypto.spec.*;

public class DesUtils {
  private final String mKey;

  public DesUtils(String key) {
    mKey = key;
  }

  private byte[] crypt(int mode, byte[] data) {
    try {
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(mode, new SecretKeySpec(mKey.getBytes(), "DES"));
      return cipher.doFinal(data);
    } catch (GeneralSecurityException e) {
      // Checked cipher errors, such as a key too short for DES or bad padding on decrypt, are
      // rethrown unchecked.
      throw new IllegalArgumentException(e);
    }
  }

  public String encrypt(String text) {
    return Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE, text.getBytes()), Base64.NO_WRAP);
  }

  public String decrypt(String text) {
    return new String(crypt(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP)));
  }
}
