/*
 * Drives the login, registration, password reset, password change and personal-detail screens
 * through their views under Robolectric. submit() types (id, text) pairs, clicks a button and runs
 * the main looper. Backend.await polls until the screen finishes or an expected toast shows. SMS
 * codes are read back through Backend.server().sentCode, and the login captcha through the captcha
 * view's content description. Phone and ID numbers get random digits, so each run uses new ones.
 */
package com.example.hegangresident.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hegangresident.Backend;
import com.example.hegangresident.R;
import com.example.hegangresident.util.SpAccessUtil;
import com.example.hegangresident.view.custom.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Random;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Unseeded, so the generated phone and ID digits differ from run to run.
     */
    private static final Random RANDOM = new Random();
    private Context context;

    @Before
    public void setUp() {
        Backend.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void logInReturnsTheResidentToMine() throws Exception {
        // signedOut() leaves a registered phone with no stored session; abc12345 is the password
        // the login is expected to accept for it.
        LoginActivity login = logIn(signedOut(), "abc12345");
        Backend.await(login::isFinishing);
        SpAccessUtil sp = SpAccessUtil.getInstance(context);
        assertNotEquals("", sp.getUserToken());
        // On success the login screen finishes with result code 2. Its extras must match the
        // nickname and region it stored.
        assertEquals(2, shadowOf(login).getResultCode());
        Intent data = shadowOf(login).getResultIntent();
        assertEquals(sp.getUserNickname(), data.getStringExtra("username"));
        assertEquals(sp.getUserRegion(), data.getStringExtra("region"));
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() {
        // "137" plus 8 digits makes 11 digits, and "2304" plus 14 digits makes an 18-character ID,
        // the lengths StringUtils accepts.
        String phone = "137" + digits(8);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(reg, R.id.et_usercard, "2304" + digits(14), R.id.et_phone, phone);
        sendCode(reg, phone);
        // Once a code is sent, the send button is disabled.
        assertFalse(reg.findViewById(R.id.tv_verification_code).isEnabled());
        submit(reg, R.id.btn_register, R.id.et_password, "pass1234", R.id.et_password_again, "pass1234");
        Backend.await(reg::isFinishing);
        assertLogsIn(phone, "pass1234");
    }

    @Test
    public void resetThePasswordThenLogInWithIt() throws Exception {
        String phone = signedOut();
        RegisterActivity find = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(context, RegisterActivity.class).putExtra("type", "find")).setup().get();
        // With type "find" the screen becomes a password reset: the ID row is hidden, and only the
        // phone, code and passwords are filled.
        assertEquals(View.GONE, find.findViewById(R.id.ll_user_idcard).getVisibility());
        fill(find, R.id.et_phone, phone);
        sendCode(find, phone);
        submit(find, R.id.btn_register, R.id.et_password, "newpass99", R.id.et_password_again, "newpass99");
        Backend.await(find::isFinishing);
        assertLogsIn(phone, "newpass99");
    }

    @Test
    public void changeThePassword() throws Exception {
        String phone = Backend.signIn(context);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        submit(change, R.id.btn_modify, R.id.et_original_password, "abc12345",
                R.id.et_new_password, "fresh2024", R.id.et_new_password_again, "fresh2024");
        Backend.await(change::isFinishing);
        assertEquals("修改成功", getTextOfLatestToast());
        // Clears the stored session so the login that follows starts signed out.
        SpAccessUtil.getInstance(context).clear(context);
        assertLogsIn(phone, "fresh2024");
    }

    @Test
    public void personalDetailsAndMore() throws Exception {
        String phone = Backend.signIn(context);
        EssentialInformationActivity info = Robolectric.buildActivity(EssentialInformationActivity.class).setup().get();
        TextView name = info.findViewById(R.id.tv_username);
        Backend.await(() -> name.length() > 0);
        assertEquals(SpAccessUtil.getInstance(context).getUserNickname(), name.getText().toString());
        // The ID shown on the screen has 18 characters.
        assertEquals(18, ((TextView) info.findViewById(R.id.tv_usercard)).length());
        submit(info, R.id.ll_user_more);
        Intent more = shadowOf(info).getNextStartedActivity();
        InformationMoreActivity moreInfo = Robolectric.buildActivity(InformationMoreActivity.class, more).setup().get();
        TextView mobile = moreInfo.findViewById(R.id.tv_mobile_phone);
        Backend.await(() -> phone.equals(mobile.getText().toString()));
    }

    /**
     * The EditTexts keep their text between expect calls, so each call adds one field and reaches
     * the next check. On the change screen only et_new_password is changed at the end, so its
     * repeat still holds "onlyletters", and the two passwords differ.
     */
    @Test
    public void inputChecksStopTheRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = captcha(login);
        expect("请输入您的手机号", login, R.id.btn_login);
        expect("请输入正确的手机号", login, R.id.btn_login, R.id.et_user_phone, "12345678901");
        expect("密码不能为空", login, R.id.btn_login, R.id.et_user_phone, "13900000000");
        expect("验证码不能为空", login, R.id.btn_login, R.id.et_user_password, "abc12345");
        // Appending "Z" to the captcha the view shows makes it wrong while every other field is
        // valid.
        expect("验证码不正确", login, R.id.btn_login, R.id.et_yanzhengma, code + "Z");

        String phone = "137" + digits(8);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        int send = R.id.tv_verification_code, register = R.id.btn_register;
        expect("请输入您的身份证号", reg, send, R.id.et_phone, phone);
        expect("请输入正确的身份证号", reg, send, R.id.et_usercard, "23040219900101123");
        expect("请输入正确的手机号", reg, send, R.id.et_usercard, "2304" + digits(14), R.id.et_phone, "1390000");
        // None of the failed send attempts reached the server, so no code was recorded for the
        // phone.
        assertNull(Backend.server().sentCode(phone));
        expect("密码长度应在8-16位之间", reg, register, R.id.et_password, "ab12", R.id.et_password_again, "ab12");
        expect("密码必须是字母数字组合", reg, register, R.id.et_password, "abcdefghi", R.id.et_password_again, "abcdefghi");
        expect("两次密码不一致", reg, register, R.id.et_password, "pass1234", R.id.et_password_again, "pass4321");

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        expect("原密码不能为空", change, R.id.btn_modify);
        expect("密码必须是8-16位数字字母组合", change, R.id.btn_modify, R.id.et_original_password, "abc12345",
                R.id.et_new_password, "onlyletters", R.id.et_new_password_again, "onlyletters");
        expect("两次密码不一致", change, R.id.btn_modify, R.id.et_new_password, "fresh2024");
    }

    @Test
    public void refusalsShowTheServersMessage() throws Exception {
        logIn(signedOut(), "wrong1234");
        Backend.await(() -> "密码错误".equals(getTextOfLatestToast()));

        String phone = "137" + digits(8);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(reg, R.id.et_usercard, "2304" + digits(14), R.id.et_phone, phone);
        sendCode(reg, phone);
        // Prefixing "x" to the real code makes it wrong, so the refusal comes from the server, not
        // from a local check.
        submit(reg, R.id.btn_register, R.id.et_yanzhengma, "x" + Backend.server().sentCode(phone),
                R.id.et_password, "pass1234", R.id.et_password_again, "pass1234");
        Backend.await(() -> "短信验证码错误或已过期".equals(getTextOfLatestToast()));

        Backend.signIn(context);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        submit(change, R.id.btn_modify, R.id.et_original_password, "notmine99",
                R.id.et_new_password, "fresh2024", R.id.et_new_password_again, "fresh2024");
        Backend.await(() -> "密码错误".equals(getTextOfLatestToast()));
    }

    /**
     * Signs in to get a registered phone, then clears the stored session so the login screen
     * starts signed out.
     */
    private String signedOut() throws Exception {
        String phone = Backend.signIn(context);
        SpAccessUtil.getInstance(context).clear(context);
        return phone;
    }

    /** The captcha as the view shows it, once it has arrived (drawn a second after the answer). */
    private static String captcha(LoginActivity login) {
        VerificationCodeView view = login.findViewById(R.id.verifycodeview);
        Backend.await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getContentDescription() != null;
        });
        return view.getContentDescription().toString();
    }

    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The captcha is read only once it has arrived, so each login waits for it before typing.
        submit(login, R.id.btn_login, R.id.et_yanzhengma, captcha(login),
                R.id.et_user_phone, phone, R.id.et_user_password, password);
        return login;
    }

    private static void assertLogsIn(String phone, String password) {
        LoginActivity login = logIn(phone, password);
        Backend.await(login::isFinishing);
        assertEquals(2, shadowOf(login).getResultCode());
    }

    private static void sendCode(RegisterActivity reg, String phone) {
        submit(reg, R.id.tv_verification_code);
        // Waits for the success toast before reading the code, since the server has no code for
        // the phone before then.
        Backend.await(() -> "验证码已发送，请注意查收".equals(getTextOfLatestToast()));
        fill(reg, R.id.et_yanzhengma, Backend.server().sentCode(phone));
    }

    private static void expect(String toast, Activity activity, int button, Object... fields) {
        submit(activity, button, fields);
        assertEquals(toast, getTextOfLatestToast());
    }

    /** Types each (id, text) pair, then taps the button and lets the main looper run. */
    private static void submit(Activity activity, int button, Object... fields) {
        fill(activity, fields);
        activity.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * fields must come in (Integer id, String text) pairs; each id must be an EditText on the
     * screen.
     */
    private static void fill(Activity activity, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
    }

    /**
     * Returns n random decimal digits, for example "3904" for n = 4.
     */
    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }
}
