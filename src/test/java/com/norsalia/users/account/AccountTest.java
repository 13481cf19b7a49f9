/*
 * Robolectric tests that walk the account screens as a user would: each sets ContactUtils.USERKEY,
 * gives canned server replies with answer(service, method, json), starts an activity, types and
 * taps, then checks the parameters of the recorded calls, the toast, the static login state and
 * whether screens finished with the expected result. follow builds the screen another one started
 * and handBack delivers a finished screen's result to its caller, so flows across several screens,
 * such as register-then-login or adding an address, run inside one test. Static state in
 * ContactUtils carries from step to step, so each test sets the user key it needs first.
 */
package com.norsalia.users.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norsalia.users.AppTest;
import com.norsalia.users.R;
import com.norsalia.users.activitys.CancelAccountAct;
import com.norsalia.users.activitys.ChangePassAct;
import com.norsalia.users.activitys.ChangePhoneAct;
import com.norsalia.users.activitys.CheckPhoneAct;
import com.norsalia.users.activitys.LoginAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.NewPhoneAct;
import com.norsalia.users.activitys.RegisterAct;
import com.norsalia.users.activitys.SettingAct;
import com.norsalia.users.activitys.SignAct;
import com.norsalia.users.activitys.ThirdLoginBindAct;
import com.norsalia.users.activitys.UserInfoAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.UserInfoResultBean;
import com.norsalia.users.tools.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/** The account jobs: login, register, phone and password, user info, addresses, balance, sign. */
public class AccountTest extends AppTest {

    /**
     * A bare success reply: result code "0" with no result body, used for calls whose result the
     * screens do not read.
     */
    static final String OK = "{\"resultcode\":\"0\",\"resultdesc\":\"成功\"}";
    /**
     * A user-info reply whose name, signature and account the info tests later look for on screen;
     * the masked phone label is built from this account.
     */
    static final String USER = "{\"resultcode\":\"0\",\"result\":{\"account\":\"13800000000\",\"password\":\"abc\","
            + "\"name\":\"小明\",\"sex\":\"1\",\"autograph\":\"你好\"}}";

    /** Types into a field, which takes the focus as under a finger. */
    static void type(Activity activity, int id, String text) {
        // Focus is set on the field and on the activity's shadow, so code that asks the activity
        // for its current focus sees this field.
        EditText field = activity.findViewById(id);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    /** The activity that from started last, built from the intent it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Takes the next started intent off the shadow's queue, so each started activity is
        // followed once; the assertions fail early when nothing, or another class, was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The next screen is built from the very intent that was started, so its extras reach it
        // as in the app, and settle() runs before it is returned.
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return next;
    }

    /** Hands the result that callee set back to caller, as the system does when callee finishes. */
    static void handBack(Activity caller, Activity callee) {
        // Only a finished callee has a result to give. receiveResult matches the callee's intent
        // against what caller started for a result and delivers the code and data to it.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }

    /** The logged-in user's info screen, showing USER; its updates get this answer. */
    static UserInfoAct userInfo(String updateAnswer) throws Exception {
        // Logged in as U1, so the info screen reads USER and its edits go to
        // updateAccountByUserKey with the given reply.
        ContactUtils.USERKEY = "U1";
        answer("useraccount", "queryUserInfo", USER);
        answer("wuseraccount", "updateAccountByUserKey", updateAnswer);
        return start(UserInfoAct.class, null);
    }

    /**
     * Reads a parameter of the latest recorded call, since earlier taps may have made the same
     * call; a missing parameter gives null, anything else its string form.
     */
    static String param(java.util.List<server.StandInServer.Call> calls, String name) {
        assertFalse("no call", calls.isEmpty());
        Object value = calls.get(calls.size() - 1).params.get(name);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Every login test starts with an empty key, so the key checked at the end can only have come
     * from the reply.
     */
    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        ContactUtils.USERKEY = "";
        answer("login", "userAppLogin", "{\"resultcode\":\"0\",\"result\":{\"userKey\":\"K1\"}}");
        LoginByCodeAct byCode = start(LoginByCodeAct.class, null);
        tap(byCode, R.id.account_login_tv);
        LoginAct login = follow(byCode, LoginAct.class);
        type(login, R.id.account_et, "13800000000");
        type(login, R.id.password_et, "secret1");
        tap(login, R.id.login_btn);
        // The account goes out as typed, while the password is sent as the MD5 of the typed text.
        assertEquals("13800000000", param(sent("login", "userAppLogin"), "account"));
        assertEquals(Tools.md5("secret1"), param(sent("login", "userAppLogin"), "password"));
        // The userKey from the reply becomes the logged-in key and the login screen closes.
        assertEquals("K1", ContactUtils.USERKEY);
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusals() throws Exception {
        ContactUtils.USERKEY = "";
        LoginAct login = start(LoginAct.class, null);
        type(login, R.id.account_et, "13800000000");
        type(login, R.id.password_et, "wrong");
        // No server answer: the network message, and still logged out.
        tap(login, R.id.login_btn);
        // No answer was set for userAppLogin yet, so the call fails and the network message is
        // toasted.
        assertEquals(login.getString(R.string.bad_network), toast());
        // A refusal from the server shows its text.
        answer("login", "userAppLogin", "{\"resultcode\":\"1002\",\"resultdesc\":\"密码错误\"}");
        tap(login, R.id.login_btn);
        assertEquals("密码错误", toast());
        // The refusal neither stores a key nor closes the screen.
        assertEquals("", ContactUtils.USERKEY);
        assertFalse(login.isFinishing());
        // Without the agreement ticked nothing is sent.
        int before = sent("login", "userAppLogin").size();
        ((android.widget.CheckBox) login.findViewById(R.id.agree_cb)).setChecked(false);
        tap(login, R.id.login_btn);
        assertEquals("请勾选用户协议", toast());
        // Counting the calls before and after shows that the unticked agreement stops the request
        // before anything is sent.
        assertEquals(before, sent("login", "userAppLogin").size());
        // WeChat sign-in on a phone without WeChat opens its download page.
        ((android.widget.CheckBox) login.findViewById(R.id.agree_cb)).setChecked(true);
        tap(login, R.id.wechat_login_tv);
        // Only the action is checked, not where the view intent points.
        Intent view = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());

        // The SMS screen's WeChat sign-in goes through Umeng, which fails without the app.
        LoginByCodeAct byCode = start(LoginByCodeAct.class, null);
        tap(byCode, R.id.wechat_login_tv);
        assertEquals("授权登录失败", toast());
        // An empty code is refused before any call.
        type(byCode, R.id.phoneET, "13800000000");
        // The phone is filled in, so the refusal can only be about the missing code.
        tap(byCode, R.id.login_btn);
        assertEquals(byCode.getString(R.string.input_code_number), toast());
        assertTrue(sent("login", "userAppLoginByCode").isEmpty());
    }

    @Test
    public void logInWithAnSmsCode() throws Exception {
        ContactUtils.USERKEY = "";
        answer("sms", "sendSms", OK);
        answer("login", "userAppLoginByCode", "{\"resultcode\":\"0\",\"result\":{\"userKey\":\"K2\",\"password\":\"p\"}}");
        LoginByCodeAct byCode = start(LoginByCodeAct.class, null);
        type(byCode, R.id.phoneET, "13800000001");
        tap(byCode, R.id.get_code_tv);
        assertEquals("13800000001", param(sent("sms", "sendSms"), "phone"));
        // The code is sent to the number typed, and the get-code button is disabled once it has
        // been sent.
        assertFalse(byCode.findViewById(R.id.get_code_tv).isEnabled());
        type(byCode, R.id.codeEt, "1234");
        tap(byCode, R.id.login_btn);
        // The typed code goes out as code, and the reply's userKey becomes the logged-in key.
        assertEquals("1234", param(sent("login", "userAppLoginByCode"), "code"));
        assertEquals("K2", ContactUtils.USERKEY);
        assertTrue(byCode.isFinishing());
    }

    @Test
    public void anSmsLoginReadsTheUserInfoForTheMainTabs() throws Exception {
        ContactUtils.USERKEY = "";
        answer("login", "userAppLoginByCode", "{\"resultcode\":\"0\",\"result\":{\"userKey\":\"K2\",\"password\":\"p\"}}");
        answer("useraccount", "queryUserInfo", USER);
        // With the main tabs open, the login is followed by a user-info read under the new key,
        // which fills ContactUtils.NICKNAME with the reply's name.
        start(MainTabAct.class, null);
        LoginByCodeAct byCode = start(LoginByCodeAct.class, null);
        type(byCode, R.id.phoneET, "13800000001");
        type(byCode, R.id.codeEt, "1234");
        tap(byCode, R.id.login_btn);
        assertEquals("K2", param(sent("useraccount", "queryUserInfo"), "userKey"));
        assertEquals("小明", ContactUtils.NICKNAME);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        ContactUtils.USERKEY = "";
        answer("sms", "sendSms", OK);
        answer("register", "queryCodeByAccount", OK);
        answer("register", "userRegister", OK);
        answer("login", "userAppLogin", "{\"resultcode\":\"0\",\"result\":{\"userKey\":\"K3\"}}");
        LoginAct login = start(LoginAct.class, null);
        tap(login, R.id.register_btn);
        // Register is opened from login, so once registration finishes its result can be handed
        // back and the login goes on from there.
        RegisterAct register = follow(login, RegisterAct.class);
        type(register, R.id.phone_et, "13800000002");
        ((android.widget.CheckBox) register.findViewById(R.id.agree_cb)).setChecked(true);
        // The first next checks the phone and agreement; the code is asked for only after that.
        tap(register, R.id.next_btn);
        tap(register, R.id.get_code_tv);
        // Registration asks for codes of type "1"; the forgotten-password path further down asks
        // with "2".
        assertEquals("1", param(sent("sms", "sendSms"), "type"));
        type(register, R.id.code_et, "5678");
        tap(register, R.id.next_btn);
        // The code is checked through queryCodeByAccount before the password step.
        assertEquals("5678", param(sent("register", "queryCodeByAccount"), "code"));
        type(register, R.id.password_et, "secret2");
        type(register, R.id.confirm_password_et, "secret2");
        tap(register, R.id.sure_btn);
        assertEquals("13800000002", param(sent("register", "userRegister"), "account"));
        // The new password is sent hashed, as at login.
        assertEquals(Tools.md5("secret2"), param(sent("register", "userRegister"), "password"));
        // Handing the register result back makes the login screen log in with the new account, as
        // the userAppLogin checks show.
        handBack(login, register);
        assertEquals("13800000002", param(sent("login", "userAppLogin"), "account"));
        assertEquals("K3", ContactUtils.USERKEY);
    }

    @Test
    public void registerRefusals() throws Exception {
        answer("sms", "sendSms", OK);
        Bundle extras = new Bundle();
        extras.putInt("jumpType", 1);
        RegisterAct register = start(RegisterAct.class, extras);
        // A short number, then an untouched agreement.
        type(register, R.id.phone_et, "1380000");
        // Seven digits are too short for a phone number.
        tap(register, R.id.next_btn);
        assertEquals(register.getString(R.string.input_correct_phone), toast());
        type(register, R.id.phone_et, "13800000003");
        ((android.widget.CheckBox) register.findViewById(R.id.agree_cb)).setChecked(false);
        tap(register, R.id.next_btn);
        assertEquals("请勾选用户协议", toast());
        ((android.widget.CheckBox) register.findViewById(R.id.agree_cb)).setChecked(true);
        // With a valid number and the agreement ticked, this tap moves on to the code step.
        tap(register, R.id.next_btn);
        // An empty code, then a code the server refuses: the step stays.
        tap(register, R.id.next_btn);
        assertEquals("请输入验证码", toast());
        answer("register", "queryCodeByAccount", "{\"resultcode\":\"2001\",\"resultdesc\":\"验证码错误\"}");
        type(register, R.id.code_et, "0000");
        tap(register, R.id.next_btn);
        assertEquals("验证码错误", toast());
        answer("register", "queryCodeByAccount", OK);
        // With the code accepted the screen moves on to the password step.
        tap(register, R.id.next_btn);
        // Passwords: too short, then not the same twice.
        type(register, R.id.password_et, "123");
        // Three characters are refused as too short.
        tap(register, R.id.sure_btn);
        assertEquals(register.getString(R.string.change_pass_error3), toast());
        // Seven characters pass the length check, but the confirmation differs.
        type(register, R.id.password_et, "1234567");
        type(register, R.id.confirm_password_et, "7654321");
        tap(register, R.id.sure_btn);
        assertEquals("两次输入的密码不一致", toast());
        // None of the refusals reached userRegister, and the screen stays open.
        assertTrue(sent("register", "userRegister").isEmpty());
        assertFalse(register.isFinishing());

        // Forgotten password: the reset goes to forgetPassword and the screen closes.
        answer("register", "forgetPassword", OK);
        LoginAct login = start(LoginAct.class, null);
        tap(login, R.id.forget_password_tv);
        // The forgotten-password link starts RegisterAct again rather than a separate screen.
        RegisterAct reset = follow(login, RegisterAct.class);
        type(reset, R.id.phone_et, "13800000003");
        tap(reset, R.id.next_btn);
        tap(reset, R.id.get_code_tv);
        // Codes for a reset are sent with type "2".
        assertEquals("2", param(sent("sms", "sendSms"), "type"));
        type(reset, R.id.code_et, "1111");
        tap(reset, R.id.next_btn);
        type(reset, R.id.password_et, "newpass");
        type(reset, R.id.confirm_password_et, "newpass");
        tap(reset, R.id.sure_btn);
        // The new password goes to forgetPassword hashed, and a successful reset closes the
        // screen.
        assertEquals(Tools.md5("newpass"), param(sent("register", "forgetPassword"), "password"));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void bindAThirdPartyAccount() throws Exception {
        ContactUtils.USERKEY = "";
        answer("login", "queryWechatByAccount", OK);
        answer("sms", "sendSms", OK);
        answer("login", "ThirdLogin", "{\"resultcode\":\"0\",\"result\":{\"userKey\":\"K4\",\"account\":\"13800000004\"}}");
        Bundle auth = new Bundle();
        // The auth bundle holds what a third-party sign-in hands over: way, openId, name, sex,
        // picture and device number; it goes in as authData beside jumpType 2.
        auth.putInt("way", 2);
        auth.putString("openId", "wx-open-id");
        auth.putString("name", "微信用户");
        auth.putString("sex", "1");
        auth.putString("headPortrait", "");
        auth.putString("deviceNo", "dev");
        Bundle extras = new Bundle();
        extras.putInt("jumpType", 2);
        extras.putBundle("authData", auth);
        ThirdLoginBindAct bind = start(ThirdLoginBindAct.class, extras);
        type(bind, R.id.phone_et, "13800000004");
        // Next first asks queryWechatByAccount about the typed number before the code step.
        tap(bind, R.id.next_btn);
        assertEquals("13800000004", param(sent("login", "queryWechatByAccount"), "account"));
        tap(bind, R.id.get_code_tv);
        assertEquals("13800000004", param(sent("sms", "sendSms"), "phone"));
        type(bind, R.id.code_et, "2468");
        tap(bind, R.id.sure_btn);
        // The bind sends the openId from the auth bundle with the typed code as smsCode, and the
        // reply's userKey becomes the logged-in key.
        assertEquals("wx-open-id", param(sent("login", "ThirdLogin"), "openId"));
        assertEquals("2468", param(sent("login", "ThirdLogin"), "smsCode"));
        assertEquals("K4", ContactUtils.USERKEY);
    }

    @Test
    public void changePassword() throws Exception {
        UserInfoAct info = userInfo(OK);
        tap(info, R.id.pass_ll);
        ChangePassAct change = follow(info, ChangePassAct.class);
        type(change, R.id.old_password_et, "oldpass");
        type(change, R.id.new_password_et, "newpass1");
        tap(change, R.id.sure_btn);
        // A password change is an update of type "1" carrying the old and new passwords, both
        // hashed.
        assertEquals("1", param(sent("wuseraccount", "updateAccountByUserKey"), "type"));
        assertEquals(Tools.md5("oldpass"), param(sent("wuseraccount", "updateAccountByUserKey"), "oldPassword"));
        assertEquals(Tools.md5("newpass1"), param(sent("wuseraccount", "updateAccountByUserKey"), "password"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void changePhone() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("sms", "sendSms", OK);
        answer("register", "queryCodeByAccount", OK);
        answer("wuseraccount", "updateAccountByUserKey", "{\"resultcode\":\"0\",\"resultdesc\":\"修改成功\"}");
        Bundle extras = new Bundle();
        extras.putString("phone", "13800000005");
        ChangePhoneAct phone = start(ChangePhoneAct.class, extras);
        // The current number is shown masked, keeping its first three and last four digits.
        assertTrue(texts(phone.getWindow().getDecorView()).contains("138****0005"));
        tap(phone, R.id.change_phone_btn);
        CheckPhoneAct check = follow(phone, CheckPhoneAct.class);
        // The code goes to the old number as the screen opens.
        assertEquals("13800000005", param(sent("sms", "sendSms"), "phone"));
        // The code was sent to the old number by opening the check screen, before any tap on it.
        type(check, R.id.code_et, "1357");
        tap(check, R.id.next_btn);
        assertEquals("1357", param(sent("register", "queryCodeByAccount"), "code"));
        // After the old number's code checks out, the new-number screen opens.
        NewPhoneAct newPhone = follow(check, NewPhoneAct.class);
        type(newPhone, R.id.phone_et, "13900000006");
        tap(newPhone, R.id.get_code_tv);
        assertEquals("13900000006", param(sent("sms", "sendSms"), "phone"));
        type(newPhone, R.id.code_et, "8642");
        tap(newPhone, R.id.commit_btn);
        // The phone change is an update of type "5" with the new number as newAccount.
        assertEquals("5", param(sent("wuseraccount", "updateAccountByUserKey"), "type"));
        assertEquals("13900000006", param(sent("wuseraccount", "updateAccountByUserKey"), "newAccount"));
        assertTrue(newPhone.isFinishing());
        // A successful change closes all three screens, not only the last one.
        assertTrue(phone.isFinishing());
        assertTrue(check.isFinishing());
    }

    @Test
    public void cancelTheAccount() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("writeAccount", "cancleAccount", "{\"resultcode\":\"0\",\"resultdesc\":\"账户已注销\"}");
        // The mine tab opens the settings with the logged-in user's info; without it the row is hidden.
        Bundle extras = new Bundle();
        // An empty info bean is enough for the settings screen to show the cancel row.
        extras.putSerializable("userInfoBean", new UserInfoResultBean.ResultInfoBean());
        SettingAct setting = start(SettingAct.class, extras);
        tap(setting, R.id.cancel_account_tv);
        CancelAccountAct cancel = follow(setting, CancelAccountAct.class);
        tap(cancel, R.id.logout_tv);
        // One tap sends exactly one cancel call, and the reply's text is toasted.
        assertEquals(1, sent("writeAccount", "cancleAccount").size());
        assertEquals("账户已注销", toast());
        // After a cancel the user key reads "0", not empty; the code login screen is started and
        // the cancel screen closes.
        assertEquals("0", ContactUtils.USERKEY);
        assertEquals(LoginByCodeAct.class.getName(), started(cancel));
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void editUserInfo() throws Exception {
        UserInfoAct info = userInfo(OK);
        String shown = texts(info.getWindow().getDecorView());
        // The screen shows the name from USER and the masked account.
        assertTrue(shown, shown.contains("小明"));
        assertTrue(shown, shown.contains("138****0000"));
        tap(info, R.id.opr_nickname_tv);
        // The nickname is edited in a dialog; the latest dialog is the one this tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_content_et)).setText("大明");
        tap(dialog.findViewById(R.id.sure_tv));
        assertEquals("大明", param(sent("wuseraccount", "updateAccountByUserKey"), "name"));
        // The update carries the whole account along with the new name.
        assertEquals("13800000000", param(sent("wuseraccount", "updateAccountByUserKey"), "account"));
        // The saved info is read again.
        assertEquals(2, sent("useraccount", "queryUserInfo").size());
    }

    @Test
    public void userInfoBranches() throws Exception {
        ContactUtils.USERKEY = "U1";
        // A refused read shows the server's text.
        answer("useraccount", "queryUserInfo", "{\"resultcode\":\"1\",\"resultdesc\":\"查询失败\"}");
        // A refused read toasts the server's text.
        UserInfoAct failed = start(UserInfoAct.class, null);
        assertEquals("查询失败", toast());
        // A user with no phone sets one through the bind-phone steps.
        answer("useraccount", "queryUserInfo", "{\"resultcode\":\"0\",\"result\":{\"name\":\"游客\",\"password\":\"0000\"}}");
        UserInfoAct info = start(UserInfoAct.class, null);
        // This reply has no account, so the phone row shows the not-bound text.
        assertEquals(info.getString(R.string.nobind_str), ((TextView) info.findViewById(R.id.opr_phone_tv)).getText().toString());
        tap(info, R.id.pass_ll);
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(RegisterAct.class.getName(), intent.getComponent().getClassName());
        // With no phone, the password row opens RegisterAct with jumpType 2 instead of the
        // change-password screen.
        assertEquals(2, intent.getIntExtra("jumpType", -1));
    }

    @Test
    public void editTheSignature() throws Exception {
        UserInfoAct info = userInfo("{\"resultcode\":\"0\",\"resultdesc\":\"保存成功\"}");
        tap(info, R.id.sign_ll);
        SignAct sign = follow(info, SignAct.class);
        // The signature from USER is filled in when the screen opens.
        assertEquals("你好", ((EditText) sign.findViewById(R.id.say_content_et)).getText().toString());
        type(sign, R.id.say_content_et, "");
        // An empty signature disables the save button.
        assertFalse(sign.findViewById(R.id.right_tv).isEnabled());
        type(sign, R.id.say_content_et, "天天开心");
        tap(sign, R.id.right_tv);
        // Saving the signature is an update of type "4" with the text as autograph, and a
        // successful save closes the screen.
        assertEquals("4", param(sent("wuseraccount", "updateAccountByUserKey"), "type"));
        assertEquals("天天开心", param(sent("wuseraccount", "updateAccountByUserKey"), "autograph"));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void aSignatureReplyWithoutAResultKeepsTheScreen() throws Exception {
        UserInfoAct info = userInfo("");
        tap(info, R.id.sign_ll);
        SignAct sign = follow(info, SignAct.class);
        type(sign, R.id.say_content_et, "天天开心");
        tap(sign, R.id.right_tv);
        // An empty reply body counts as a failure: the fail text is toasted and the screen stays.
        assertEquals(sign.getString(R.string.change_userinfo_fail_str), toast());
        assertFalse(sign.isFinishing());
    }

    @Test
    public void aRenewingFirstTimeMemberIsOrderedAtTheDiscountPriceShown() throws Exception {
        ContactUtils.USERKEY = "U1";
        // monthAmount pairs month counts with prices and firstAmount gives first-time prices in
        // the same order; with isMember and isFisrt both "1", the first option shows 9.9.
        answer("readUser", "queryMemberConfig", "{\"resultcode\":\"0\",\"result\":{\"isMember\":\"1\",\"isFisrt\":\"1\","
                + "\"monthAmount\":\"1:30,12:300\",\"firstAmount\":\"9.9,199\",\"coupons\":[]}}");
        Bundle extras = new Bundle();
        extras.putString("isMember", "1");
        com.norsalia.users.activitys.MemberOpenAct open = start(com.norsalia.users.activitys.MemberOpenAct.class, extras);
        assertTrue(texts(open.findViewById(R.id.member_type_ll1)).contains("9.9"));
        tap(open, R.id.open_btn);
        // The order is for the first option's length, 1 month, at the first-time 9.9 rather than
        // its regular 30.
        assertEquals("1", param(sent("order", "newSuperMemberOrder"), "monthLength"));
        assertEquals("9.9", param(sent("order", "newSuperMemberOrder"), "totalAmount"));
    }

    @Test
    public void collectedShopsShowWithoutAGoodsTypeAndAFrozenOneSaysSo() throws Exception {
        ContactUtils.USERKEY = "U1";
        // Both shops have shopType "1"; the first has distince 1500 and status "1", the second
        // only status "2".
        answer("rtShop", "queryAppCollect", "{\"resultcode\":\"0\",\"result\":{\"list1\":["
                + "{\"shopId\":\"S1\",\"shopName\":\"老街米线\",\"shopType\":\"1\",\"status\":\"1\",\"distince\":\"1500\"},"
                + "{\"shopId\":\"S2\",\"shopName\":\"山泉水站\",\"shopType\":\"1\",\"status\":\"2\"}]}}");
        com.norsalia.users.activitys.MyCollectAct collect = start(com.norsalia.users.activitys.MyCollectAct.class, null);
        String shown = texts(collect.findViewById(R.id.orders_vp).findViewById(R.id.recyclerView));
        // A distince of 1500 is shown as 1.5km.
        assertTrue(shown, shown.contains("老街米线") && shown.contains("1.5km"));
        // Status "2" is shown as frozen.
        assertTrue(shown, shown.contains("山泉水站") && shown.contains("已冻结"));
    }

    @Test
    public void withNoCouponToUseTheOrderGoesOnWithout() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("runOrder", "appQueryAvailableCouponList", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        Bundle extras = new Bundle();
        extras.putString("price", "28");
        extras.putString("shopId", "S1");
        com.norsalia.users.activitys.UseCashAct use = start(com.norsalia.users.activitys.UseCashAct.class, extras);
        // An empty coupon list shows the empty note.
        assertEquals("暂无可使用优惠券", ((TextView) use.findViewById(R.id.empty_tv)).getText().toString());
        tap(use, R.id.choose_not_ll);
        assertTrue(use.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(use).getResultCode());
        // Choosing none finishes with RESULT_OK and an empty couponId.
        assertEquals("", shadowOf(use).getResultIntent().getStringExtra("couponId"));
    }

    /**
     * The coupon screen of a 28 order with 12 coupons, G1 to G12. The twelfth takes the fields in twelfth, and when
     * there are any, the first 6 are unusable.
     */
    private com.norsalia.users.activitys.UseCashAct useCash(String selectedCouponId, String twelfth) throws Exception {
        // Every coupon uses the user key U1 and gets the same 28 order and shop.
        ContactUtils.USERKEY = "U1";
        StringBuilder coupons = new StringBuilder();
        // Coupon i gets couponId Ci, userGetId Gi, a name ending in i, amount i and threshold 0;
        // with a non-empty twelfth, coupons 1 to 6 also carry an unavailable reason. Example:
        // twelfth empty gives twelve plain coupons, while a category field gives six unusable ones
        // followed by six usable, the last with that limit.
        for (int i = 1; i <= 12; i++) {
            coupons.append(i == 1 ? "" : ",").append("{\"couponId\":\"C").append(i).append("\",\"userGetId\":\"G").append(i)
                    .append("\",\"couponName\":\"满减券").append(i).append("\",\"amount\":\"").append(i).append("\",\"thresholdAmount\":\"0\"")
                    .append(i <= 6 && !twelfth.isEmpty() ? ",\"unavailableReasons\":[\"未满足使用门槛\"]" : "").append(i == 12 ? twelfth : "").append("}");
        }
        answer("runOrder", "appQueryAvailableCouponList", "{\"resultcode\":\"0\",\"result\":{\"list\":[" + coupons + "]}}");
        Bundle extras = new Bundle();
        extras.putString("price", "28");
        extras.putString("shopId", "S1");
        // The already chosen coupon's userGetId, which the screen is expected to show ticked.
        extras.putString("selectedCouponId", selectedCouponId);
        return start(com.norsalia.users.activitys.UseCashAct.class, extras);
    }

    /** The last row after the finger scrolls down to the end of the list, a little at a time. */
    private static View lastCoupon(com.norsalia.users.activitys.UseCashAct use) {
        // Twenty scrolls of 200 pixels go well past the end of twelve rows in small steps, so rows
        // are bound on the way down as when scrolling by hand; the last child is then the bottom
        // row.
        android.support.v7.widget.RecyclerView list = use.findViewById(R.id.cash_rv);
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 200);
        }
        settle();
        return list.getChildAt(list.getChildCount() - 1);
    }

    @Test
    public void scrollingToTheChosenCouponChoosesNothing() throws Exception {
        // G12 is already chosen; binding its row while scrolling must show it ticked without
        // finishing the screen as a new choice would.
        com.norsalia.users.activitys.UseCashAct use = useCash("G12", "");
        View last = lastCoupon(use);
        assertEquals("满减券12", ((TextView) last.findViewById(R.id.cash_name_tv)).getText().toString());
        assertTrue(((android.widget.CheckBox) last.findViewById(R.id.use_cb)).isChecked());
        // The message reports whatever couponId was returned, to show what got picked.
        assertFalse("chose " + (shadowOf(use).getResultIntent() == null ? null : shadowOf(use).getResultIntent().getStringExtra("couponId")), use.isFinishing());
    }

    @Test
    public void aUsableCouponBelowUnusableOnesShowsItsOwnLimitsAndNoReasons() throws Exception {
        // Rows 1 to 6 are unusable and the twelfth is usable with a category limit; below the rows
        // with reasons it must still show its own limit and no reasons block.
        View last = lastCoupon(useCash(null, ",\"limitCategory\":\"饮品\""));
        assertEquals("满减券12", ((TextView) last.findViewById(R.id.cash_name_tv)).getText().toString());
        assertTrue(last.findViewById(R.id.good_type_limit).isShown());
        // The limit text is a fixed prefix followed by the category name.
        assertEquals("限品类饮品", ((TextView) last.findViewById(R.id.good_type_limit)).getText().toString());
        assertFalse(last.findViewById(R.id.limit_ll).isShown());
    }

    @Test
    public void aCouponWithAnEmptyReasonListBelowUnusableOnesCanBeChosen() throws Exception {
        // An empty reasons array must count as usable: no reasons block is shown, and a tap
        // chooses the coupon.
        com.norsalia.users.activitys.UseCashAct use = useCash(null, ",\"unavailableReasons\":[]");
        View last = lastCoupon(use);
        assertEquals("满减券12", ((TextView) last.findViewById(R.id.cash_name_tv)).getText().toString());
        assertFalse(last.findViewById(R.id.limit_ll).isShown());
        tap(last);
        assertTrue(use.isFinishing());
        // The tap returns G12, the userGetId, not the couponId C12.
        assertEquals("G12", shadowOf(use).getResultIntent().getStringExtra("couponId"));
    }

    /**
     * One saved address, A1, the default one, at 25.5 and 103.2; the list shows the contact with a
     * title from the sex and the place joined to the house number.
     */
    static final String ADDRESSES = "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[{\"addressId\":\"A1\","
            + "\"name\":\"张三\",\"sex\":\"1\",\"phone\":\"13700000000\",\"lbsName\":\"北大街1号\",\"houseNum\":\"2栋\","
            + "\"tag\":0,\"isDefault\":\"1\",\"isOutScope\":\"1\",\"latitude\":25.5,\"longitude\":103.2}]}}";
    /**
     * Two places as the poiSearch answer gives them; the tests pick one by its title.
     */
    static final String PLACES = "[{\"title\":\"仁德广场\",\"snippet\":\"仁德街道1号\",\"latitude\":25.56,\"longitude\":103.25,"
            + "\"cityName\":\"昆明市\",\"adName\":\"寻甸回族彝族自治县\",\"provinceName\":\"云南省\"},"
            + "{\"title\":\"县医院\",\"snippet\":\"南路8号\",\"latitude\":25.55,\"longitude\":103.26,"
            + "\"cityName\":\"昆明市\",\"adName\":\"寻甸回族彝族自治县\",\"provinceName\":\"云南省\"}]";

    /** Clicks the list row whose texts contain text. */
    static void tapRow(android.support.v7.widget.RecyclerView list, String text) {
        // Only rows currently laid out are searched; when none matches, the error lists every text
        // of the list.
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void addAndEditAnAddress() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("address", "queryAddressList", ADDRESSES);
        answer("amap", "poiSearch", PLACES);
        answer("address", "addAddress", OK);
        answer("address", "updateAddress", OK);
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        com.norsalia.users.activitys.AddressListAct list = start(com.norsalia.users.activitys.AddressListAct.class, extras);
        String shown = texts(list.getWindow().getDecorView());
        // Sex "1" is shown as a title after two spaces, and lbsName and houseNum are joined
        // without a space.
        assertTrue(shown, shown.contains("张三  (先生)"));
        assertTrue(shown, shown.contains("北大街1号2栋"));
        // A new address: contact, then a place searched on the map screen, then the door number.
        tap(list, R.id.add_address_btn);
        com.norsalia.users.activitys.AddAddressAct add = follow(list, com.norsalia.users.activitys.AddAddressAct.class);
        type(add, R.id.linkman_et, "李四");
        ((android.widget.CheckBox) add.findViewById(R.id.woman_cb)).setChecked(true);
        type(add, R.id.phone_et, "13600000000");
        tap(add, R.id.address_layout);
        // The place is picked through the map screen's search, and each screen's result is handed
        // back in turn.
        com.norsalia.users.activitys.ConfirmAddressAct map = follow(add, com.norsalia.users.activitys.ConfirmAddressAct.class);
        tap(map, R.id.right_iv);
        com.norsalia.users.activitys.SearchAddressAct search = follow(map, com.norsalia.users.activitys.SearchAddressAct.class);
        type(search, R.id.input_search_et, "医院");
        settle();
        tapRow(search.findViewById(R.id.address_rv), "县医院");
        handBack(map, search);
        // The chosen place's snippet fills the detail field.
        assertEquals("南路8号", ((EditText) map.findViewById(R.id.detail_address_et)).getText().toString());
        tap(map, R.id.sure_btn);
        handBack(add, map);
        type(add, R.id.door_number_et, "3单元");
        tap(add, R.id.sure_btn);
        assertEquals("李四", param(sent("address", "addAddress"), "name"));
        // The woman box sends sex "2", and the place's latitude goes as 25.55.
        assertEquals("2", param(sent("address", "addAddress"), "sex"));
        assertEquals("县医院", param(sent("address", "addAddress"), "lbsName"));
        assertEquals("25.55", param(sent("address", "addAddress"), "latitude"));
        assertEquals("3单元", param(sent("address", "addAddress"), "houseNum"));
        handBack(list, add);
        // Returning with the new address makes the list read the addresses again.
        assertEquals(2, sent("address", "queryAddressList").size());
        // Editing keeps the address id and sends an update.
        list.findViewById(R.id.edit_address_iv).performClick();
        settle();
        // The only row's edit icon opens the form filled from A1.
        com.norsalia.users.activitys.AddAddressAct edit = follow(list, com.norsalia.users.activitys.AddAddressAct.class);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.linkman_et)).getText().toString());
        type(edit, R.id.linkman_et, "张三丰");
        tap(edit, R.id.sure_btn);
        // An edit sends updateAddress with the same addressId and keeps the fields left unchanged.
        assertEquals("A1", param(sent("address", "updateAddress"), "addressId"));
        assertEquals("张三丰", param(sent("address", "updateAddress"), "name"));
        assertEquals("北大街1号", param(sent("address", "updateAddress"), "lbsName"));
    }

    @Test
    public void addressRules() throws Exception {
        ContactUtils.USERKEY = "U1";
        // The form names the first missing field and sends nothing.
        Bundle extras = new Bundle();
        extras.putInt("flag", 0);
        com.norsalia.users.activitys.AddAddressAct add = start(com.norsalia.users.activitys.AddAddressAct.class, extras);
        // Each tap names the first missing field in turn: contact, then sex, then a valid phone,
        // then the place.
        tap(add, R.id.sure_btn);
        assertEquals("请填写联系人", toast());
        type(add, R.id.linkman_et, "李四");
        tap(add, R.id.sure_btn);
        assertEquals("请选择性别", toast());
        ((android.widget.CheckBox) add.findViewById(R.id.man_cb)).setChecked(true);
        type(add, R.id.phone_et, "1360000");
        tap(add, R.id.sure_btn);
        assertEquals(add.getString(R.string.input_correct_phone), toast());
        type(add, R.id.phone_et, "13600000000");
        tap(add, R.id.sure_btn);
        assertEquals("请选择收货地址", toast());
        assertTrue(sent("address", "addAddress").isEmpty());

        // An empty list shows the empty page; a failed read says so.
        answer("address", "queryAddressList", "{\"resultcode\":\"0\",\"result\":{\"count\":0,\"list\":[]}}");
        Bundle manage = new Bundle();
        manage.putInt("type", 4);
        com.norsalia.users.activitys.AddressListAct empty = start(com.norsalia.users.activitys.AddressListAct.class, manage);
        // An empty list adds no rows to the list layout.
        assertEquals(0, ((android.view.ViewGroup) empty.findViewById(R.id.address_list_layout)).getChildCount());
        // Removing this stored answer leaves queryAddressList unanswered, so the next screen's
        // read fails.
        new java.io.File(data, "address.queryAddressList.json").delete();
        start(com.norsalia.users.activitys.AddressListAct.class, manage);
        assertEquals(empty.getString(R.string.add_address_fail), toast());

        // Managing: a long press shows delete, which asks first and then reloads.
        answer("address", "queryAddressList", ADDRESSES);
        answer("address", "delAddress", OK);
        com.norsalia.users.activitys.AddressListAct list = start(com.norsalia.users.activitys.AddressListAct.class, manage);
        // Reads are counted after start, so the check below sees only the reload that follows the
        // delete.
        int reads = sent("address", "queryAddressList").size();
        // The long press shows the row's delete control, and delete asks for confirmation in a
        // dialog.
        list.findViewById(R.id.parent_ll).performLongClick();
        tap(list, R.id.delete_tv);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        assertEquals("A1", param(sent("address", "delAddress"), "addressId"));
        assertEquals("地址删除成功", toast());
        // A confirmed delete sends A1 and reads the list once more.
        assertEquals(reads + 1, sent("address", "queryAddressList").size());
    }

    @Test
    public void chooseAnAddress() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("address", "queryAddressList", ADDRESSES);
        answer("amap", "poiSearch", PLACES);
        // The water shop's picker: a saved address is chosen from the list.
        com.norsalia.users.activitys.ChooseAddressAct choose = start(com.norsalia.users.activitys.ChooseAddressAct.class, null);
        // A saved address comes back with result code 7 under addressModel, and the picker closes.
        tapRow(choose.findViewById(R.id.my_address_rv), "张三");
        assertTrue(choose.isFinishing());
        assertEquals(7, shadowOf(choose).getResultCode());
        assertEquals("A1", ((com.norsalia.users.beans.AddressItemBean) shadowOf(choose).getResultIntent()
                .getSerializableExtra("addressModel")).getAddressId());
        // Or a place found by typing.
        com.norsalia.users.activitys.ChooseAddressAct search = start(com.norsalia.users.activitys.ChooseAddressAct.class, null);
        // Typing searches places; settle() lets the results arrive before a row is tapped.
        type(search, R.id.title_search_et, "广场");
        settle();
        tapRow(search.findViewById(R.id.address_rv), "仁德广场");
        // A searched place comes back the same way, with its title as lbsName.
        assertEquals(7, shadowOf(search).getResultCode());
        assertEquals("仁德广场", ((com.norsalia.users.beans.AddressItemBean) shadowOf(search).getResultIntent()
                .getSerializableExtra("addressModel")).getLbsName());
    }

    @Test
    public void changeAnOrdersAddress() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("amap", "poiSearch", PLACES);
        answer("order", "againUpAddress", OK);
        Bundle extras = new Bundle();
        // The order's current place and house number are passed in along with its id.
        extras.putString("latitude", "25.5");
        extras.putString("longitude", "103.2");
        extras.putString("lbsName", "北大街1号");
        extras.putString("houseNum", "2栋");
        extras.putString("orderId", "O1");
        com.norsalia.users.activitys.ChangeAddressAct change = start(com.norsalia.users.activitys.ChangeAddressAct.class, extras);
        tap(change, R.id.address_layout);
        com.norsalia.users.activitys.SelectAddressAct select = follow(change, com.norsalia.users.activitys.SelectAddressAct.class);
        type(select, R.id.input_search_et, "广场");
        settle();
        tapRow(select.findViewById(R.id.address_rv), "仁德广场");
        handBack(change, select);
        assertEquals("仁德广场", ((TextView) change.findViewById(R.id.address_tv)).getText().toString());
        tap(change, R.id.save_tv);
        assertEquals("O1", param(sent("order", "againUpAddress"), "orderId"));
        assertEquals("仁德广场", param(sent("order", "againUpAddress"), "lbsName"));
        // The new place name goes as lbsName, and the kept house number is appended to it for
        // cneeAddress.
        assertEquals("仁德广场2栋", param(sent("order", "againUpAddress"), "cneeAddress"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void chooseAFloor() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("address", "queryAddressList", ADDRESSES);
        // Two floors, the second with a freight of 2.
        answer("readWater", "queryFloorList", "{\"resultcode\":\"0\",\"result\":{\"count\":2,\"list\":["
                + "{\"floorId\":\"F1\",\"name\":\"1楼\",\"freight\":\"0\"},{\"floorId\":\"F6\",\"name\":\"6楼\",\"freight\":\"2\"}]}}");
        Bundle extras = new Bundle();
        extras.putInt("type", 7);
        extras.putString("shopId", "S1");
        com.norsalia.users.activitys.AddressListAct list = start(com.norsalia.users.activitys.AddressListAct.class, extras);
        // Tapping the address row opens the floor picker of shop S1 instead of returning the
        // address at once.
        tap(list, R.id.parent_ll);
        com.norsalia.users.activitys.SelectFloorAct floor = follow(list, com.norsalia.users.activitys.SelectFloorAct.class);
        tapRow(floor.findViewById(R.id.rv_floor), "1楼");
        handBack(list, floor);
        // Once a floor comes back the list finishes with code 7, carrying both the floor and the
        // address.
        assertTrue(list.isFinishing());
        assertEquals(7, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("F1", ((com.norsalia.users.activitys.songshui.bean.FloorBean) result.getSerializableExtra("floorModel")).getFloorId());
        assertEquals("A1", ((com.norsalia.users.beans.AddressItemBean) result.getSerializableExtra("addressModel")).getAddressId());
    }

    /**
     * Account figures: amount 120.00 is shown, balance 30.00 is what the rebate draw may take,
     * localAmount 50.00 caps the commission draw, and 10 is the minimum.
     */
    static final String ACCOUNT = "{\"resultcode\":\"0\",\"result\":{\"amount\":\"120.00\",\"balance\":\"30.00\","
            + "\"localAmount\":\"50.00\",\"allExtract\":\"10.00\",\"allMake\":\"5.00\",\"readySettle\":\"8.00\",\"userMinDrawmoney\":\"10\"}}";

    @Test
    public void balanceTopUpAndWithdraw() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("pdd", "queryAccountInfo", ACCOUNT);
        answer("readUser", "queryUserChargeRecord", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":[]}}");
        answer("writeUser", "addUserCharge", OK);
        answer("useraccount", "queryWithdrawAliPayAccount", "{\"resultcode\":\"0\",\"result\":{}}");
        answer("sms", "sendSms", OK);
        answer("wuseraccount", "userAddWithdrawAliPayAccount", OK);
        answer("wuseraccount", "userWithdrawMoney", OK);
        Bundle extras = new Bundle();
        extras.putString("account", "13800000000");
        com.norsalia.users.activitys.ZhyeAct balance = start(com.norsalia.users.activitys.ZhyeAct.class, extras);
        String shown = texts(balance.getWindow().getDecorView());
        assertTrue(shown, shown.contains("120.00"));
        assertTrue(shown, shown.contains("最低提取额度10元"));
        // Top-up with a recharge code; the record list is read again.
        tap(balance, R.id.chongzhi);
        // The top-up screen is opened from the balance screen.
        com.norsalia.users.activitys.AccountTopUpAct topUp = follow(balance, com.norsalia.users.activitys.AccountTopUpAct.class);
        // The recharge code is typed into the money field and is sent as chargecode.
        type(topUp, R.id.money_et, "CODE-100");
        // The record answer is changed before the submit, so the reread after the top-up shows the
        // new entry.
        answer("readUser", "queryUserChargeRecord", "{\"resultcode\":\"0\",\"result\":{\"count\":1,\"list\":["
                + "{\"chargeTime\":\"2024-05-01 10:00\",\"amount\":\"100\"}]}}");
        tap(topUp, R.id.commit_tv);
        assertEquals("CODE-100", param(sent("writeUser", "addUserCharge"), "chargecode"));
        assertEquals("充值成功", toast());
        // An amount of 100 is listed as +100.
        assertTrue(texts(topUp.findViewById(R.id.record_rv)).contains("+100"));
        // Withdraw the rebate: first add the Alipay account, then draw.
        tap(balance, R.id.fanlitiqu_tv);
        // The rebate draw offers the 30.00 balance.
        com.norsalia.users.activitys.AccountTixianAct draw = follow(balance, com.norsalia.users.activitys.AccountTixianAct.class);
        assertTrue(texts(draw.getWindow().getDecorView()).contains("可提取金额30.00元"));
        tap(draw, R.id.alipay_account_ll);
        com.norsalia.users.activitys.AlipayAccountAct alipay = follow(draw, com.norsalia.users.activitys.AlipayAccountAct.class);
        tap(alipay, R.id.get_code_tv);
        // Codes for the payee account are sent with type "11" to the account passed in.
        assertEquals("11", param(sent("sms", "sendSms"), "type"));
        assertEquals("13800000000", param(sent("sms", "sendSms"), "phone"));
        type(alipay, R.id.name_et, "王五");
        type(alipay, R.id.account_et, "wang@example.com");
        type(alipay, R.id.code_et, "9999");
        tap(alipay, R.id.complete_tv);
        assertEquals("wang@example.com", param(sent("wuseraccount", "userAddWithdrawAliPayAccount"), "alipayAccount"));
        assertTrue(alipay.isFinishing());
        // Once the payee exists, restarting the draw screen makes it read the account again.
        answer("useraccount", "queryWithdrawAliPayAccount", "{\"resultcode\":\"0\",\"result\":{\"payeeName\":\"王五\",\"alipayAccount\":\"wang@example.com\"}}");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(draw);
        settle();
        // The all button fills in the whole 30.00 available.
        tap(draw, R.id.all_tv);
        tap(draw, R.id.commit_tv);
        // A rebate draw goes with drawType "1" and the full balance.
        assertEquals("1", param(sent("wuseraccount", "userWithdrawMoney"), "drawType"));
        assertEquals("30.00", param(sent("wuseraccount", "userWithdrawMoney"), "money"));
        assertTrue(draw.isFinishing());
    }

    @Test
    public void withdrawAndTopUpRefusals() throws Exception {
        ContactUtils.USERKEY = "U1";
        answer("pdd", "queryAccountInfo", ACCOUNT);
        answer("useraccount", "queryWithdrawAliPayAccount", "{\"resultcode\":\"0\",\"result\":{}}");
        Bundle extras = new Bundle();
        // drawType 2 draws from the commission, capped at 50.00 by localAmount, with a minimum of
        // 10.
        extras.putString("minMoney", "10");
        extras.putString("account", "13800000000");
        extras.putString("drawType", "2");
        com.norsalia.users.activitys.AccountTixianAct draw = start(com.norsalia.users.activitys.AccountTixianAct.class, extras);
        type(draw, R.id.money_et, "20");
        tap(draw, R.id.commit_tv);
        // Without a payee account the draw is refused before the amount is checked.
        assertEquals("请先添加收款账户", toast());
        answer("useraccount", "queryWithdrawAliPayAccount", "{\"resultcode\":\"0\",\"result\":{\"payeeName\":\"王五\",\"alipayAccount\":\"w@example.com\"}}");
        // A new screen is started so the payee account is read again.
        draw = start(com.norsalia.users.activitys.AccountTixianAct.class, extras);
        type(draw, R.id.money_et, "5");
        tap(draw, R.id.commit_tv);
        // 5 is below the minimum of 10.
        assertEquals("最低提取额度10元", toast());
        // The commission can draw 50.00 at most.
        type(draw, R.id.money_et, "60");
        // 60 is over the 50.00 available.
        tap(draw, R.id.commit_tv);
        assertEquals("提取金额不能大于可提取金额", toast());
        answer("wuseraccount", "userWithdrawMoney", "{\"resultcode\":\"3001\",\"resultdesc\":\"今日已提现\"}");
        type(draw, R.id.money_et, "50");
        tap(draw, R.id.commit_tv);
        // A server refusal is toasted, and the screen stays.
        assertEquals("今日已提现", toast());
        assertFalse(draw.isFinishing());
        // The Alipay form wants every field.
        Bundle ali = new Bundle();
        ali.putString("account", "13800000000");
        com.norsalia.users.activitys.AlipayAccountAct alipay = start(com.norsalia.users.activitys.AlipayAccountAct.class, ali);
        // The empty form stops at its first field, the payee name.
        tap(alipay, R.id.complete_tv);
        assertEquals("请输入收款人真实姓名", toast());
        // A top-up without a code sends nothing; a refused code shows why.
        answer("readUser", "queryUserChargeRecord", "{\"resultcode\":\"0\",\"result\":{\"count\":0,\"list\":[]}}");
        com.norsalia.users.activitys.AccountTopUpAct topUp = start(com.norsalia.users.activitys.AccountTopUpAct.class, null);
        tap(topUp, R.id.commit_tv);
        // An empty code is refused before any call.
        assertEquals("请输入正确充值码", toast());
        answer("writeUser", "addUserCharge", "{\"resultcode\":\"4001\",\"resultdesc\":\"充值码无效\"}");
        type(topUp, R.id.money_et, "BAD");
        tap(topUp, R.id.commit_tv);
        // A refused code toasts the server's text.
        assertEquals("充值码无效", toast());
    }

    @Test
    public void wallet() throws Exception {
        ContactUtils.USERKEY = "U1";
        // purseAmount is the wallet balance shown on screen.
        answer("useraccount", "queryUseBalance", "{\"resultcode\":\"0\",\"result\":{\"purseAmount\":\"88.50\"}}");
        answer("purse", "queryPurseDetailList", "{\"resultcode\":\"0\",\"result\":{\"list\":["
                + "{\"type\":\"1\",\"typeName\":\"消费\",\"addTime\":\"2024-05-02\",\"amount\":\"-11.50\"}]}}");
        com.norsalia.users.activitys.purses.WalletAct wallet = start(com.norsalia.users.activitys.purses.WalletAct.class, null);
        String shown = texts(wallet.getWindow().getDecorView());
        assertTrue(shown, shown.contains("88.50"));
        assertTrue(shown, shown.contains("-11.50"));
        // With entries present the empty note is hidden.
        assertEquals(View.GONE, wallet.findViewById(R.id.wallet_empty_tv).getVisibility());
        tap(wallet, R.id.wallet_top_up_tv);
        // The top-up button starts AccountTopUpAct.
        assertEquals(com.norsalia.users.activitys.AccountTopUpAct.class.getName(), started(wallet));
        // No entries: the empty note shows.
        answer("purse", "queryPurseDetailList", "{\"resultcode\":\"0\",\"result\":{\"list\":[]}}");
        com.norsalia.users.activitys.purses.WalletAct empty = start(com.norsalia.users.activitys.purses.WalletAct.class, null);
        // An empty list shows the empty note.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.wallet_empty_tv).getVisibility());
    }
}
