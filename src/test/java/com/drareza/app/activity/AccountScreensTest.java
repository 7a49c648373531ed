/*
 * Runs the register and forgot-password screens against StubServer, typing into fields and
 * clicking buttons as a user would. Checks made on the screen answer at once and are read straight
 * from the latest toast. Server answers come back on another thread and are awaited with
 * waitForToast. The captcha the server would text is read back with StubServer.lastCaptcha, keyed
 * by phone and captcha type.
 */
package com.drareza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.utils.SharePreUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Register and forgotten password, against the stand-in account server. */
public class AccountScreensTest extends AppTest {

    /**
     * Holds the open controller so closeScreen can tear it down; every test must call open first.
     */
    private ActivityController<? extends Activity> screen;
    private Activity activity;

    private void open(Class<? extends Activity> type) {
        screen = Robolectric.buildActivity(type).setup();
        activity = screen.get();
    }

    /** Closes the screen, which stops its captcha countdown; its ticks would otherwise reach later tests. */
    @After
    public void closeScreen() {
        screen.pause().stop().destroy();
    }

    /**
     * idle runs the main-thread work the click queued, so checks made without a request have
     * already shown their toast.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void waitForToast(String text) {
        // Waits on the toast text itself, since the screens show each server answer as a toast.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Captcha for the phone, then register with it, against the account server. */
    @Test
    public void registersWithTheTextedCaptcha() {
        open(RegisterActivity.class);
        // A new phone each run, as the server may outlive one run.
        String phone = String.format("155%08d", System.currentTimeMillis() % 100000000);
        type(R.id.et_phone, phone);
        click(R.id.tv_get);
        waitForToast("The verification code has been sent");
        // The get button stays disabled during the captcha countdown.
        assertFalse(activity.findViewById(R.id.tv_get).isEnabled());
        // "5" is the register captcha type.
        String code = StubServer.lastCaptcha(phone, "5");
        assertNotNull(code);

        type(R.id.et_code, code);
        type(R.id.et_psd, "secret1");
        click(R.id.tv_login);
        waitForToast("Registered");
        assertTrue(activity.isFinishing());
        // Once used, the captcha is no longer held by the server.
        assertEquals(null, StubServer.lastCaptcha(phone, "5"));
    }

    /** The checks before any request, and the server's refusals shown as toasts. */
    @Test
    public void registerBadInputAndRefusalsGiveToasts() {
        open(RegisterActivity.class);
        // Two digits fail the phone check, so no request is sent.
        type(R.id.et_phone, "12");
        click(R.id.tv_get);
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "15518000019");
        // The screen checks the code before the password.
        click(R.id.tv_login);
        assertEquals("Please enter the verification code", ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, "000000");
        click(R.id.tv_login);
        assertEquals("Please enter a password", ShadowToast.getTextOfLatestToast());

        // No captcha was sent to this phone: the server refuses, the screen stays.
        type(R.id.et_psd, "secret1");
        click(R.id.tv_login);
        waitForToast("Wrong verification code");
        // On a refusal the screen stays open for another try.
        assertFalse(activity.isFinishing());

        // An account of the server's data file: no captcha, and the button stays enabled.
        type(R.id.et_phone, "13800138000");
        click(R.id.tv_get);
        // A refused captcha request leaves the button enabled, since no countdown starts.
        waitForToast("This phone number is already registered");
        assertTrue(activity.findViewById(R.id.tv_get).isEnabled());
    }

    /** A reset captcha for an account of the server, then the new password with it. */
    @Test
    public void resetsPasswordWithTheTextedCaptcha() {
        open(ForgetPsdActivity.class);
        // The server already holds this number, so a reset captcha is sent.
        String phone = "2025550123";
        type(R.id.et_phone, phone);
        click(R.id.tv_get);
        waitForToast("The verification code has been sent");
        assertFalse(activity.findViewById(R.id.tv_get).isEnabled());
        // "3" is the reset captcha type.
        String code = StubServer.lastCaptcha(phone, "3");
        assertNotNull(code);

        type(R.id.et_code, code);
        type(R.id.et_psd, "newsecret");
        click(R.id.tv_login);
        waitForToast("Password reset");
        assertTrue(activity.isFinishing());
        // After a successful reset, getPsdLogin reads true.
        assertTrue(SharePreUtils.getPsdLogin());
    }

    /** The checks before any request, and the server's refusals shown as toasts. */
    @Test
    public void resetBadInputAndRefusalsGiveToasts() {
        open(ForgetPsdActivity.class);
        // An empty phone gets its own toast, distinct from the invalid-number one.
        click(R.id.tv_get);
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "12");
        click(R.id.tv_login);
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "15519000019");
        click(R.id.tv_get);
        // A reset captcha is refused for an unregistered phone.
        waitForToast("This phone number is not registered");
        click(R.id.tv_login);
        assertEquals("Please enter the verification code", ShadowToast.getTextOfLatestToast());
        type(R.id.et_code, "000000");
        click(R.id.tv_login);
        assertEquals("Please enter a new password", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "13800138000");
        type(R.id.et_psd, "newsecret");
        // The server refuses a made-up code for a registered phone, so the flag stays false.
        click(R.id.tv_login);
        waitForToast("Wrong verification code");
        assertFalse(activity.isFinishing());
        assertFalse(SharePreUtils.getPsdLogin());
    }
}
