/*
 * Lets the user set a gesture code by drawing it twice on the verify layout. The first drawing is
 * kept in mFirstCode. A matching second one is stored DES-encrypted with the switch set to "1",
 * GesturePlugin.Success is called and the screen closes, while a mismatch starts over. Leaving by
 * back or cancel reports GesturePlugin.Failed.
 */
package com.brilevex.beebank.main;

import android.app.*;
import android.os.*;
import android.view.*;
import android.view.animation.*;
import android.widget.*;

import com.brilevex.beebank.R;
import com.brilevex.beebank.plugins.*;
import com.brilevex.beebank.util.*;
import com.brilevex.beebank.view.*;

public class GestureEditActivity extends Activity {
  private GestureContentView mGestureContentView;
  private TextView mTextTip;
  private String mFirstCode;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gesture_verify);
    findViewById(R.id.text_forget_gesture).setVisibility(View.GONE);
    findViewById(R.id.text_other_account).setVisibility(View.GONE);
    View cancel = findViewById(R.id.text_cancel);
    cancel.setVisibility(View.VISIBLE);
    cancel.setOnClickListener(v -> onBackPressed());
    // The GESTURE_STATE extra picks the title counting from 1, so the default of 1 shows the first
    // entry of gesture_edit_titles.
    String[] titles = getResources().getStringArray(R.array.gesture_edit_titles);
    ((TextView) findViewById(R.id.text_title)).setText(titles[getIntent().getIntExtra("GESTURE_STATE", 1) - 1]);
    mTextTip = findViewById(R.id.text_tip);
    mGestureContentView = new GestureContentView(this, false, null, inputCode -> {
      if (mFirstCode == null) {
        mFirstCode = inputCode;
        mTextTip.setText(R.string.draw_gesture_again);
        // Zero delay clears the grid as soon as the posted reset runs, so the second drawing
        // starts blank.
        mGestureContentView.clearDrawlineState(0L);
      } else if (mFirstCode.equals(inputCode)) {
        PreferenceUtil kv = ((BeeBankApplication) getApplication()).getKv();
        kv.put(PreferenceUtil.GESTUREPASS, new DesUtils(PreferenceUtil.DECODE).encrypt(inputCode));
        kv.put(PreferenceUtil.GESTURESWITCH, "1");
        GesturePlugin.Success();
        finish();
      } else {
        mFirstCode = null;
        mTextTip.setText(R.string.gesture_not_same);
        mTextTip.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        // A mismatch leaves the drawn nodes visible for DELAYTIME, and touches are ignored until
        // they clear.
        mGestureContentView.clearDrawlineState(GestureVerifyActivity.DELAYTIME);
      }
    });
    mGestureContentView.setParentView(findViewById(R.id.gesture_container));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    GesturePlugin.Failed();
  }
}
