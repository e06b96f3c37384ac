package com.brilevex.beebank.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilevex.beebank.R;
import com.brilevex.beebank.plugins.GesturePlugin;
import com.brilevex.beebank.util.DesUtils;
import com.brilevex.beebank.util.PreferenceUtil;
import com.brilevex.beebank.view.GestureContentView;

// 手势密码设置页面，GESTURE_STATE：1 登录后设置，2 修改，3 开启
public class GestureEditActivity extends Activity {
  private GestureContentView mGestureContentView;
  private TextView mTextTip;
  private String mFirstCode;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gesture_edit);
    int state = getIntent().getIntExtra("GESTURE_STATE", 1);
    ((TextView) findViewById(R.id.text_title)).setText(getResources().getStringArray(R.array.gesture_edit_titles)[state - 1]);
    mTextTip = (TextView) findViewById(R.id.text_tip);
    findViewById(R.id.text_cancel).setOnClickListener(v -> onBackPressed());
    mGestureContentView = new GestureContentView(this, false, null, inputCode -> {
      if (mFirstCode == null) {
        mFirstCode = inputCode;
        mTextTip.setText(R.string.draw_gesture_again);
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
        mGestureContentView.clearDrawlineState(GestureVerifyActivity.DELAYTIME);
      }
    });
    mGestureContentView.setParentView((FrameLayout) findViewById(R.id.gesture_container));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    GesturePlugin.Failed();
  }
}
