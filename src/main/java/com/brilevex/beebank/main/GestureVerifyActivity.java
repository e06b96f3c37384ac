/*
 * Shows a gesture-pattern screen that checks the drawn pattern against the stored one, in one of
 * two modes picked by the boolean "Lock" extra: unlocking (true, the default) or turning gesture
 * protection off (false). onCreate reads the extras first, then builds the views, then adds
 * listeners, because setUpViews branches on Lock. The stored pattern is read from the application
 * key-value store and decrypted with DesUtils, then handed to GestureContentView, whose callback
 * reports success or failure. Results go back to the web page through GesturePlugin's static
 * methods, and both turning protection off and a fifth wrong attempt reset the stored switch and
 * pattern.
 */
package com.brilevex.beebank.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevex.beebank.R;
import com.brilevex.beebank.plugins.GesturePlugin;
import com.brilevex.beebank.util.DesUtils;
import com.brilevex.beebank.util.LogUtils;
import com.brilevex.beebank.util.PreferenceUtil;
import com.brilevex.beebank.view.GestureContentView;
import com.brilevex.beebank.view.GestureDrawline;
import com.umeng.analytics.MobclickAgent;

/**
 * 手势密码校验页面
 */
public class GestureVerifyActivity extends Activity implements View.OnClickListener {
    /**
     * Intent extra keys read in ObtainExtraData; they are separate from the "Lock" extra read in
     * onCreate.
     */
    public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
    public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
	private ImageView gesture_Back_ImageView;

    private ImageView mImgUserLogo;

    private GestureContentView mGestureContentView;

    private TextView mTextTitle;

    private TextView mTextPhoneNumber;

    private TextView mTextTip;

    private FrameLayout mGestureContainer;

    private TextView mTextForget;

    private TextView mTextOther;

    private String mParamPhoneNumber;

    private int mParamIntentCode;

    public static final String TAG = "GestureVerifyActivity";
    /**
     * Delay in milliseconds before the drawn line is cleared after a wrong pattern, so the pattern
     * stays visible while the error tip shakes.
     */
    static final int DELAYTIME = 1300;
    private BeeBankApplication mApplication;
    private RelativeLayout mTopLayout;
    private long mExitTime = 0;
    /**
     * Consecutive wrong attempts; reset to 0 on success and checked against 5 in checkedFail.
     */
    private int count = 0;
    /**
     * Keeps its default of true unless the intent carries an extras bundle.
     */
    private boolean Lock = true;    // true 为手势解锁，false 为关闭手势密码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_verify);
        mApplication = (BeeBankApplication) getApplication();
        Bundle b = getIntent().getExtras();
        if (b != null){
            // The default of true means a bundle without "Lock" still opens unlock mode.
            Lock = getIntent().getExtras().getBoolean("Lock",true);
        }

        // Must run before setUpViews, which reads Lock and builds the gesture view.
        ObtainExtraData();
        setUpViews();
        setUpListeners();
    }

    private void ObtainExtraData() {
        mParamPhoneNumber = getIntent().getStringExtra(PARAM_PHONE_NUMBER);
        mParamIntentCode = getIntent().getIntExtra(PARAM_INTENT_CODE, 0);
    }

    private void setUpViews() {
        mTopLayout = findViewById(R.id.top_layout);
        mTextTitle = findViewById(R.id.text_title);
        mImgUserLogo = findViewById(R.id.user_logo);
        mTextPhoneNumber = findViewById(R.id.text_phone_number);
        mTextTip = findViewById(R.id.text_tip);
        mGestureContainer = findViewById(R.id.gesture_container);
        mTextForget = findViewById(R.id.text_forget_gesture);
        mTextOther = findViewById(R.id.text_other_account);
        gesture_Back_ImageView = findViewById(R.id.gesture_Back_ImageView);
        // Close mode shows the back image as the only way out, hides the forget and other-account
        // links, and swaps the title.
        if (!Lock){
        	gesture_Back_ImageView.setVisibility(View.VISIBLE);
        	gesture_Back_ImageView.setOnClickListener(this);
        	mTextForget.setVisibility(View.INVISIBLE);
        	mTextOther.setVisibility(View.INVISIBLE);
        	mTextTitle.setText(getResources().getString(R.string.clear_gesture_pass));
        }

        if (Lock){
            // Unlock mode shows the stored user id, or an empty string when none has been saved.
            mTextPhoneNumber.setText(mApplication.getKv().getString(PreferenceUtil.USERID, ""));
        }
       
        DesUtils des = new DesUtils(PreferenceUtil.DECODE);
        String passWord = null;
        try {
        	String pass = mApplication.getKv().getString(PreferenceUtil.GESTUREPASS, "");
            // If decryption throws, passWord stays null and that null is what GestureContentView
            // receives as the expected pattern.
            passWord = des.decrypt(pass);
		} catch (Exception e) {
			e.printStackTrace();
		}

        // 初始化一个显示各个点的viewGroup
        mGestureContentView = new GestureContentView(this,
                true, passWord,
                new GestureDrawline.GestureCallBack() {

                    @Override
                    public void onGestureCodeInput(String inputCode) {
                    	
                        LogUtils.e("onGestureCodeInput");

                    }

                    @Override
                    public void checkedSuccess() {
                        // A delay of 0 clears the drawn line at once, since the screen is about to
                        // close.
                        mGestureContentView.clearDrawlineState(0L);
                        count = 0;
                        // Only close mode reports success to the page and turns protection off by
                        // writing "0" to the switch and blanking the stored pattern; unlock mode
                        // just closes.
                        if (!Lock){
                        	GesturePlugin.Success();
                            mApplication.getKv().put(PreferenceUtil.GESTURESWITCH, "0");
                            mApplication.getKv().put(PreferenceUtil.GESTUREPASS, "");
                        }
                        finish();
                    }

                    @Override
                    public void checkedFail() {
                        count++;
                        // On the fifth consecutive miss (count 1, 2, 3, 4, 5) the switch and
                        // pattern are cleared and the forget-gesture path asks the page to log in
                        // again and finishes; the error tip below still runs.
                        if (count >= 5) {
                            mApplication.getKv().put(PreferenceUtil.GESTURESWITCH, "0");
                            mApplication.getKv().put(PreferenceUtil.GESTUREPASS, "");
                            onClick(mTextForget);
                        }
                        mGestureContentView.clearDrawlineState(DELAYTIME);
                        mTextTip.setVisibility(View.VISIBLE);
                        mTextTip.setText(Html.fromHtml("<font color='#ff6160'>密码错误</font>"));
                        // The shake animation resource is replayed on every miss, drawing
                        // attention to the tip.
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
                        mTextTip.startAnimation(shakeAnimation);
                    }

                });
        // 设置手势解锁显示到哪个布局里面
        mGestureContentView.setParentView(mGestureContainer);
    }

    private void setUpListeners() {
        mTextForget.setOnClickListener(this);
        mTextOther.setOnClickListener(this);
    }

    /**
     * 保护手机号，隐藏中间四位
     */
    private String getProtectedMobile(String phoneNumber) {
        String protectedMobile = "";
        // Example: "13812345678" becomes "138****5678"; null, empty or shorter input gives "", and
        // characters after the eleventh are dropped.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11) {
            protectedMobile = phoneNumber.subSequence(0, 3) + "****"
                    + phoneNumber.subSequence(7, 11);
        }
        return protectedMobile;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the calls in onPause so the analytics library can time this page under TAG.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }

    /**
     * 与 onResume() 对应。如果应用监控所有的 Activity，则该方法在 onPause() 里调用。
     * 为准确统计页面时间，需要在每个 Activity 里都添加这些调用。
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onBackPressed() {
        // In unlock mode back is ignored, so the screen can only be left by a correct pattern or
        // the login links; in close mode it closes and reports failure.
        if (!Lock){
            super.onBackPressed();
            GesturePlugin.Failed();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, so one listener serves the back image and both text links.
        switch (v.getId()) {
            case R.id.text_cancel:
                finish();
                break;
            case R.id.gesture_Back_ImageView:
            	// Reached only in close mode, where the back image gets this listener; the page
            	// hears that the change failed.
            	GesturePlugin.Failed();
            	finish();
            	break;
            // 忘记手势密码
            case R.id.text_forget_gesture:
                // 此处重新登录
                GesturePlugin.reLogin();
                finish();
                break;
            case R.id.text_other_account:
                // 其他账号登录
                GesturePlugin.reLogin();
                finish();
                break;
            default:
                break;
        }
    }

}
