/*
 * Opens each dialog on a NewMainActivity built fresh before every test. It clicks each button and
 * checks that the dialog closes and that the expected side effect happens: callbacks fire, the
 * free-use count rises, or SubscriptionActivity starts. latest() returns the most recently shown
 * dialog, so each lookup must directly follow the show it expects.
 */
package com.drareza.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.belroro.ads.AdsUtils;
import com.belroro.ads.vungleads.VungleAdsUtil;
import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.activity.NewMainActivity;
import com.drareza.app.page.TranslationPage;
import com.drareza.app.subscribe.SubscriptionActivity;
import com.drareza.app.utils.SharePreUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs, opened as their callers open them, on the running main screen. */
public class DialogsTest extends AppTest {
    private NewMainActivity main;

    @Before
    public void startMain() {
        // idle() lets the main screen's posted startup work finish before any dialog opens.
        main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void commonDialogConfirmAndCancel() {
        // Records the callbacks in the order they fire.
        StringBuilder calls = new StringBuilder();
        CommonDialog dialog = new CommonDialog();
        dialog.setText(main.getString(R.string.is_delete));
        dialog.setClickCallback(new CommonDialog.commonDialogClick() {
            @Override
            public void confirm() {
                calls.append("confirm ");
            }

            @Override
            public void cancel() {
                calls.append("cancel ");
            }
        });
        // The same CommonDialog is shown once per button. Each click must remove it, or the next
        // show would not produce a fresh dialog.
        for (int button : new int[]{R.id.dialog_confirm, R.id.dialog_cancel}) {
            dialog.show(main.getSupportFragmentManager(), "");
            idle();
            TextView content = dialog.getDialog().findViewById(R.id.dialog_content);
            assertEquals(main.getString(R.string.is_delete), content.getText().toString());
            dialog.getDialog().findViewById(button).performClick();
            idle();
            // isAdded false means the dialog fragment was removed, not just hidden.
            assertFalse(dialog.isAdded());
        }
        assertEquals("confirm cancel ", calls.toString());
    }

    @Test
    public void unlockDialogVideoShareAndVip() throws Exception {
        // showVIPDialog is private on TranslationPage, so it is called by reflection.
        Method show = TranslationPage.class.getDeclaredMethod("showVIPDialog");
        show.setAccessible(true);
        int free = SharePreUtils.getFree();
        for (int button : new int[]{R.id.btn_video, R.id.btn_share, R.id.btn_vip}) {
            // A fresh main screen each time: the dialog ignores a second show within 400 ms.
            main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
            idle();
            // Finds the TranslationPage among the main screen's fragments. get() throws if none is
            // attached.
            show.invoke(main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TranslationPage).findFirst().get());
            idle();
            Dialog dialog = latest();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            idle();
            assertFalse(dialog.isShowing());
        }
        // Video played the rewarded ad, share did nothing, VIP opened the subscription screen.
        assertEquals(free + 1, SharePreUtils.getFree());
        // main is the last screen built, whose dialog had its VIP button pressed.
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardOrVipDialogAsksPrivacyOnFirstRunThenUpgradesOrPlaysAnAd() {
        RewardOrVipDialog dialog = new RewardOrVipDialog(main);
        dialog.show();
        // On first run, "Watch an ad" first shows the privacy dialog on top.
        dialog.findViewById(R.id.open_ad).performClick();
        idle();
        Dialog privacy = latest();
        assertNotSame(dialog, privacy);
        // Declining privacy closes the reward dialog as well.
        privacy.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());

        dialog = new RewardOrVipDialog(main);
        dialog.show();
        dialog.findViewById(R.id.vip_up).performClick();
        idle();
        // Agreeing to privacy lets the VIP choice open SubscriptionActivity, while the reward
        // dialog stays open.
        latest().findViewById(R.id.tv_agree).performClick();
        assertFalse(SharePreUtils.getFirst());
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());

        // Privacy agreed: "Watch an ad" plays the rewarded ad, whose reward adds a free use.
        int free = SharePreUtils.getFree();
        dialog.findViewById(R.id.open_ad).performClick();
        idle();
        assertEquals(free + 1, SharePreUtils.getFree());
        dialog.findViewById(R.id.tx_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A rewarded placement that fails to load is told to the listener as a load failure. */
    @Test
    public void rewardedAdThatFailsToLoadIsReportedAsALoadFailure() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy implements every listener method and records its name. Methods returning
        // boolean get false, since null cannot be unboxed to a primitive; all others get null.
        AdsUtils.RewardedAdsListener listener = (AdsUtils.RewardedAdsListener) Proxy.newProxyInstance(
                AdsUtils.RewardedAdsListener.class.getClassLoader(), new Class<?>[]{AdsUtils.RewardedAdsListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? false : null;
                });
        new VungleAdsUtil().showRewardedAds(main, "", listener);
        idle();
        // Exactly one callback fires, and it is the load failure.
        assertEquals(Collections.singletonList("onRewardAdFailedToLoad"), calls);
    }

    @Test
    public void recallDialogButtonsClose() {
        for (int button : new int[]{R.id.recall_sure, R.id.recall_reject}) {
            // Each loop shows a new recall dialog, and each of its two buttons must dismiss it.
            NewMainActivity.createReCallDialog(main);
            Dialog dialog = latest();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
