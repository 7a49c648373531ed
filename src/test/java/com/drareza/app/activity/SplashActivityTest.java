/*
 * Exercises the launcher activity's startup. On first run it shows a privacy dialog whose two
 * links open WebLoadActivity, and the user can agree or disagree. It then requests permissions
 * with code 101, and the answer decides between finishing and moving on to NewMainActivity after
 * two seconds. A rationale dialog can instead send the user to settings with code 106. launch()
 * finds the launcher through the package manager so the test follows the manifest, and answer()
 * supplies the user's permission reply.
 */
package com.drareza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.utils.SharePreUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The splash screen, started as the manifest's LAUNCHER. */
public class SplashActivityTest extends AppTest {
    /**
     * The permissions granted, or flagged for rationale, together. answer() replies with the
     * request's own list, not this array.
     */
    private static final String[] PERMS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK};
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() throws Exception {
        // Resolves the manifest's launcher activity. A missing launcher yields null and fails
        // here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Advances the looper 1900 ms, drops every intent started so far, then advances 100 ms more.
     * The intent returned is the one started between 1.9 s and 2 s, which is the delayed jump to
     * main. An earlier start would be dropped and null returned.
     */
    private static Intent startedAfterTwoSeconds(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // Each call pops one started intent, and the loop stops at null.
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // drops the permission and settings screens started before
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Robolectric does not call back after a permission request, so the reply is delivered by
     * calling onRequestPermissionsResult with the same result for every requested permission.
     */
    private static void answer(Activity splash, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        splash.onRequestPermissionsResult(101, request.requestedPermissions, results);
        idle();
    }

    @Test
    public void firstRunPrivacyDialogLinksAndAgreeThenGrantedGoesToMain() throws Exception {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first link is the user agreement and the second is the privacy policy. The order of
        // the spans matters.
        String[] titles = {app.getString(R.string.user_pro), app.getString(R.string.private_pro)};
        String[] pages = {"userAgreement", "privacy?"};
        for (int i = 0; i < 2; i++) {
            // The span's onClick is called directly, since a tap at a text position is not
            // simulated.
            links[i].onClick(content);
            Intent web = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebLoadActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            assertTrue(web.getStringExtra("url").contains(pages[i]));
        }

        dialog.findViewById(R.id.tv_agree).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(SharePreUtils.getFirst());
        assertTrue(SharePreUtils.getPrivacy());
        // Granted before answering so that later permission checks agree with the reply.
        shadowOf(app).grantPermissions(PERMS);
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertEquals(NewMainActivity.class.getName(), startedAfterTwoSeconds(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeFinishes() throws Exception {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(SharePreUtils.getFirst());
        // Disagreeing finishes the screen before any permission request is made.
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void deniedFinishesButPermanentlyDeniedGoesToMain() throws Exception {
        // Marks the first run as done, so launch skips the privacy dialog and goes straight to the
        // request.
        SharePreUtils.setFirst(false);
        Activity denied = launch();
        for (String perm : PERMS) {
            // A rationale still available after a denial means the user can be asked again, and
            // the splash finishes.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perm, true);
        }
        answer(denied, PackageManager.PERMISSION_DENIED);
        assertTrue(denied.isFinishing());

        for (String perm : PERMS) {
            // No rationale after a denial counts as permanently denied, and startup continues to
            // main.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perm, false);
        }
        Activity permanently = launch();
        answer(permanently, PackageManager.PERMISSION_DENIED);
        assertFalse(permanently.isFinishing());
        assertEquals(NewMainActivity.class.getName(),
                startedAfterTwoSeconds(permanently).getComponent().getClassName());
    }

    @Test
    public void rationaleDeniedOpensSettingsAndBackGoesToMain() throws Exception {
        SharePreUtils.setFirst(false);
        // Set before launch, so the splash shows its rationale AlertDialog at start.
        for (String perm : PERMS) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perm, true);
        }
        Activity splash = launch();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button opens the settings screen for a result with request code 106.
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(106, settings.requestCode);
        // Even a canceled return from settings continues to main after the delay.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(NewMainActivity.class.getName(), startedAfterTwoSeconds(splash).getComponent().getClassName());
    }
}
