/*
 * Runs a multi-step registration flow in one activity by swapping fragments in the
 * R.id.fragment_register container. doBusiness reads the jump type from the launching intent and
 * shows RegisterFragment with it. Each fragment then reports its next step through sendOnClick,
 * and the Bundle it passes becomes the arguments of the next fragment. Each fragment is created
 * once and reused whenever its step is shown again. The back key closes the activity only while
 * RegisterFragment is visible; otherwise it steps back.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.PhoneCheckFragment;
import com.norsalia.users.fragments.RegisterFragment;
import com.norsalia.users.fragments.SetPassFragment;
import com.norsalia.users.interfaces.FragemtsClickListener;

public class RegisterAct extends BaseActivity implements FragemtsClickListener {

   /**
    * These are the values of the JUMP_TYPE extra, which is forwarded to RegisterFragment
    * unchanged.
    */
   public static final int FORGET_PASSWORD_FLAG = 0;
   public static final int REGISTER_ACCOUT_FLAG = 1;
   public static final int BIND_ACCOUNT_FLAG = 2;
   public static final String JUMP_TYPE = "jumpType";

   private Bundle bundleFlag = new Bundle();

   private int jumpType = REGISTER_ACCOUT_FLAG;
   RegisterFragment registerFragment;
   PhoneCheckFragment phoneCheckFragment;
   SetPassFragment setPassFragment;

   @Override
   public int getLayout() {
      return R.layout.fragment_register;
   }

   @Override
   public void initView(View view) {
      setSheetStatusBar();
   }

   @Override
   public void initParms(Bundle parms) {

   }

   @Override
   public void doBusiness(Context mContext) {
      // Bundle.getInt returns 0 when the key is absent, so a missing extra becomes
      // FORGET_PASSWORD_FLAG rather than the field's initial REGISTER_ACCOUT_FLAG.
      jumpType = getIntent().getExtras().getInt(JUMP_TYPE);
      if(registerFragment==null){
         registerFragment = new RegisterFragment();
      }
      bundleFlag.putInt(JUMP_TYPE, jumpType);
      registerFragment.setArguments(bundleFlag);
      loadRootFragment(R.id.fragment_register, registerFragment);
   }

   @Override
   public void widgetClick(View v) {
   }

   @Override
   public void sendOnClick(int position, Bundle data) {
      switch (position) {
         case 1:// 输入手机号
         {
            if(phoneCheckFragment==null){
               phoneCheckFragment = new PhoneCheckFragment();
            }
            phoneCheckFragment.setArguments(data);
            loadRootFragment(R.id.fragment_register, phoneCheckFragment);
         }
            break;
         case 2:
         {
            // 输入密码
            if(setPassFragment==null){
               setPassFragment = new SetPassFragment();
            }
            //传递授权相关数据
            Bundle bundle=getIntent().getExtras();
            if (null!=bundle){
               // Copies the launch intent's nested authData into the step's own Bundle before that
               // Bundle becomes SetPassFragment's arguments. When the extras hold no authData, the
               // key is stored with null.
               data.putBundle("authData",bundle.getBundle("authData"));
            }

            setPassFragment.setArguments(data);
            loadRootFragment(R.id.fragment_register, setPassFragment);
         }
            break;
         case 4:
         {
            Intent intent = new Intent();
            // Hands the last step's data back to the caller together with RESULT_OK.
            intent.putExtras(data);
            setResult(RESULT_OK, intent);
            finish();
         }
            break;
         case 5:
            // 关闭当前activity
            finish();
            break;
         case 3:
            // 返回上层
            pop();
            break;
         case 17:
            setResult(RESULT_OK);
            finish();
            break;
         default:
            break;
      }
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // super is called for every key but its result is dropped; only a back press while
      // RegisterFragment is visible reports the event as consumed.
      super.onKeyDown(keyCode, event);
      switch (keyCode) {
         case KeyEvent.KEYCODE_BACK:
            if (registerFragment.isVisible()) {
               finish();
               return true;
            } else {
               pop();
            }
            break;
      }
      return false;
   }
}
