/*
 * Covers NewMainActivity. Bottom navigation selects each of four pages in a ViewPager that ignores
 * swipes. A subscribed purchase from BillingClient's test hook makes the user VIP, and the ad
 * container is hidden on the next resume. The rewarded ad raises the free-use count by one. idle()
 * runs posted main-looper work between steps.
 */
package com.drareza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.drareza.app.AppTest;
import com.drareza.app.MinePage;
import com.drareza.app.R;
import com.drareza.app.page.DiaryPage;
import com.drareza.app.page.ToolPage;
import com.drareza.app.page.TranslationPage;
import com.drareza.app.utils.SharePreUtils;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 3 and 22: the main screen's pages, the VIP user's ads and the rewarded ad. */
public class NewMainActivityTest extends AppTest {

    @After
    public void noPurchase() {
        // The test purchase is static, so it is cleared after each test to keep later tests
        // non-VIP.
        BillingClient.setPurchaseForTest(null);
    }

    @Test
    public void fourPagesShownByBottomNavigationNotBySwiping() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        Class<?>[] pages = {TranslationPage.class, ToolPage.class, DiaryPage.class, MinePage.class};
        assertEquals(4, main.fragmentList.size());
        int[] items = {R.id.menu_translation, R.id.menu_tools, R.id.menu_diary, R.id.menu_mine};
        // Walks from the last page down, so each click moves away from the page shown, ending with
        // page 0.
        for (int i = 3; i >= 0; i--) {
            assertTrue(main.bottomNavigation.findViewById(items[i]).performClick());
            idle();
            assertEquals(i, main.vpMain.getCurrentItem());
            assertEquals(pages[i], main.fragmentList.get(i).getClass());
            // isResumed proves the page is attached and active, not merely constructed.
            assertTrue(main.fragmentList.get(i).isResumed());
        }
        long now = SystemClock.uptimeMillis();
        // onTouchEvent returning false for ACTION_DOWN shows the pager consumes no touch, so a
        // swipe cannot change pages.
        assertFalse(main.vpMain.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void vipUserHasNoAdContainer() {
        BillingClient.setPurchaseForTest(new Purchase("token",
                Collections.singletonList("catdog.v2.weekly.all_features"), Purchase.PurchaseState.PURCHASED, true));
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        // Still visible right after setup, because VIP is known only once the billing query has
        // run on the looper.
        assertEquals(View.VISIBLE, controller.get().ads_container.getVisibility());
        idle();
        // The Mine page's billing query found the subscription; the screen hides the ads when it shows again.
        assertTrue(SharePreUtils.getIsVip());
        // Pausing and resuming re-runs the resume step, where the container's visibility is set
        // from the VIP flag.
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().ads_container.getVisibility());
    }

    @Test
    public void rewardedAdAddsOneFreeUse() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        int free = SharePreUtils.getFree();
        // showOS is static, and the reward callback is posted, so idle() runs it before the count
        // is read.
        NewMainActivity.showOS(main);
        idle();
        assertEquals(free + 1, SharePreUtils.getFree());
    }
}
