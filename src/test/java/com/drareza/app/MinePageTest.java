/*
 * Drives the main screen's mine page and the screens it opens, using Robolectric controllers and
 * the DiaryPageTest helpers click and list. Pet data is seeded straight into SharePreUtils before
 * the activity is built, and purchases are injected through BillingClient.setPurchaseForTest.
 * Started activities are read back from the shadow and rebuilt from their intents, so each flow
 * can be followed across screens. Results are fed back with receiveResult to check how pages
 * refresh.
 */
package com.drareza.app;

import static com.drareza.app.page.DiaryPageTest.click;
import static com.drareza.app.page.DiaryPageTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.drareza.app.activity.AboutActivity;
import com.drareza.app.activity.AddPetActivity;
import com.drareza.app.activity.BuyRecordListActivity;
import com.drareza.app.activity.ConnectActivity;
import com.drareza.app.activity.MyPetActivity;
import com.drareza.app.activity.NewMainActivity;
import com.drareza.app.activity.VersionActivity;
import com.drareza.app.activity.WebLoadActivity;
import com.drareza.app.bean.MyAnimalBean;
import com.drareza.app.page.MyPetPage;
import com.drareza.app.subscribe.SubscriptionActivity;
import com.drareza.app.utils.SharePreUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MinePageTest extends AppTest {

    /**
     * Clears the injected purchase so later tests do not start as VIP.
     */
    @After
    public void noPurchase() {
        BillingClient.setPurchaseForTest(null);
    }

    /**
     * Finds MinePage among the activity's fragments and fails the test if the page was never
     * added.
     */
    private static View minePage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MinePage) return f.getView();
        }
        throw new AssertionError("no MinePage");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of MyPetActivity's dog (false) or cat (true) page. */
    private static RecyclerView pets(FragmentActivity activity, boolean cat) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Pages are told apart by their "cat" argument rather than by position, so the helper
        // works whichever order the pager adds them in.
        Fragment page = pages.get(pages.get(0).getArguments().getBoolean("cat") == cat ? 0 : 1);
        assertTrue(page instanceof MyPetPage);
        return list(page.getView());
    }

    @Test
    public void petCountsMyPetsAddAndDelete() {
        // Only the third pet differs in its fifth argument, and it is the one counted and listed
        // as a cat.
        SharePreUtils.setAnimal(new ArrayList<>(Arrays.asList(
                new MyAnimalBean(1, "Rex", "", false, false, "2020-1-1", true, true),
                new MyAnimalBean(2, "Max", "", false, false, "2020-1-1", true, true),
                new MyAnimalBean(3, "Tom", "", false, true, "2020-1-1", true, true))));
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // Runs queued main-looper work so the page has filled in its counts before they are read.
        idle();
        View page = minePage(main);
        assertEquals("2", text(page, R.id.tv_dogs));
        assertEquals("1", text(page, R.id.tv_cats));
        assertEquals(main.getString(R.string.vip_info), text(page, R.id.tv_vip_name));

        // The pet list is opened for a result, so it is read with getNextStartedActivityForResult.
        // Its intent is reused later to send the result back.
        click(page.findViewById(R.id.ll_animal));
        IntentForResult myPetsIntent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MyPetActivity.class.getName(), myPetsIntent.intent.getComponent().getClassName());
        // The shadow only records the started activity; it must be built from the intent to run.
        MyPetActivity myPets = Robolectric.buildActivity(MyPetActivity.class, myPetsIntent.intent).setup().get();
        idle();
        assertEquals(2, pets(myPets, false).getAdapter().getItemCount());
        assertEquals("Tom", text(pets(myPets, true).getChildAt(0), R.id.tv_name));
        // A pet without a photo shows the default avatar.
        ImageView tomHead = pets(myPets, true).getChildAt(0).findViewById(R.id.iv_head);
        assertEquals(R.drawable.ic_avatar, shadowOf(tomHead.getDrawable()).getCreatedFromResId());

        click(myPets.findViewById(R.id.tv_add));
        IntentForResult addIntent = shadowOf(myPets).getNextStartedActivityForResult();
        AddPetActivity add = Robolectric.buildActivity(AddPetActivity.class, addIntent.intent).setup().get();
        // Saving with an empty name is refused with a toast before any pet is stored.
        click(add.findViewById(R.id.tv_save));
        assertEquals(add.getString(R.string.input_pet_name), ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_name)).setText("Kit");
        ((RadioGroup) add.findViewById(R.id.rg_type)).check(R.id.rb_cat);
        ((RadioGroup) add.findViewById(R.id.rg_sex)).check(R.id.rb_woman);
        ((RadioGroup) add.findViewById(R.id.rg_injection)).check(R.id.rb_no_injection);
        click(add.findViewById(R.id.ll_birthday));
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so the stored birthday text shows it one higher.
        birthday.updateDate(2021, 4, 9);
        click(birthday.getButton(DialogInterface.BUTTON_POSITIVE));
        click(add.findViewById(R.id.tv_save));
        // The same code, 108, is passed to the list screen through receiveResult below.
        assertEquals(108, shadowOf(add).getResultCode());
        // The new pet is stored at the front. Sterilization, which the form never touched, comes
        // out true.
        MyAnimalBean kit = SharePreUtils.getAnimal().get(0);
        assertEquals("Kit", kit.name);
        assertTrue(kit.isCat && kit.isWoman && !kit.injectioned && kit.sterilizationed);
        assertEquals("2021-5-9", kit.birthday);

        // Activities built separately are not linked, so the test hands the result to the list
        // screen, which then reloads its cats.
        shadowOf(myPets).receiveResult(addIntent.intent, 108, null);
        idle();
        assertEquals(2, pets(myPets, true).getAdapter().getItemCount());

        // A long press on the second dog (Rex) deletes it once confirmed.
        pets(myPets, false).getChildAt(1).performLongClick();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        assertEquals(1, pets(myPets, false).getAdapter().getItemCount());
        assertEquals("Max", text(pets(myPets, false).getChildAt(0), R.id.tv_name));
        // Four pets were stored, so one deletion leaves three.
        assertEquals(3, SharePreUtils.getAnimal().size());

        // Even a cancelled result makes the mine page recount from storage, giving 1 dog and 2
        // cats.
        shadowOf(main).receiveResult(myPetsIntent.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("1", text(page, R.id.tv_dogs));
        assertEquals("2", text(page, R.id.tv_cats));
    }

    @Test
    public void purchaseFromBillingIsAcknowledgedAndMakesVip() {
        // The lifetime product (answered to the "inapp" query) and a subscription ("subs").
        for (String sku : Arrays.asList(SubscriptionActivity.IN_APP_PERMANENT, SubscriptionActivity.IN_APP_SUBSCRIPTION_YEARLY)) {
            // Stored preferences are wiped so VIP state left by the previous pass cannot make the
            // assertions pass.
            SharePreUtils.getEditor().clear().commit();
            Purchase purchase = new Purchase("token-" + sku, Collections.singletonList(sku), Purchase.PurchaseState.PURCHASED, false);
            BillingClient.setPurchaseForTest(purchase);
            ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
            idle();
            // After start-up, the app must have acknowledged the purchase it was handed.
            assertTrue(purchase.isAcknowledged());
            View page = minePage(controller.get());
            assertEquals(controller.get().getString(R.string.super_vip), text(page, R.id.tv_vip_name));
            // For a VIP the detail text is INVISIBLE, so it keeps its space.
            assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_vip_detail).getVisibility());

            // The ads container is checked after a pause and resume. The sku is the assertion
            // message, so a failure names the product.
            controller.pause().resume();
            assertEquals(sku, View.GONE, controller.get().findViewById(R.id.ads_container).getVisibility());
            // The activity is torn down so the next pass starts with a new one.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Reads the next plain startActivity intent and fails unless it targets expected.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void versionAboutContactRateAgreementsAndOrders() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        View page = minePage(main);

        // Each row click only records an intent; the screen is built from that intent to check its
        // contents.
        click(page.findViewById(R.id.ll_version));
        Activity version = Robolectric.buildActivity(VersionActivity.class, next(main, VersionActivity.class)).setup().get();
        assertEquals("2.0.0.1", text(version.getWindow().getDecorView(), R.id.tv_version));
        assertEquals(main.getString(R.string.app_name), text(version.getWindow().getDecorView(), R.id.tv_name));

        click(page.findViewById(R.id.ll_about));
        Activity about = Robolectric.buildActivity(AboutActivity.class, next(main, AboutActivity.class)).setup().get();
        assertEquals(main.getString(R.string.app_name), text(about.getWindow().getDecorView(), R.id.tv_version));

        click(page.findViewById(R.id.ll_connect));
        Activity contact = Robolectric.buildActivity(ConnectActivity.class, next(main, ConnectActivity.class)).setup().get();
        // Tapping the email copies it to the clipboard and shows a toast.
        click(contact.findViewById(R.id.tv_email));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("contact@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.ll_grade));
        // In this environment the rate row ends with the no_market toast instead of starting an
        // activity.
        assertEquals(main.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.ll_private));
        // Both agreements open WebLoadActivity and differ only in their "title" extra.
        assertEquals(main.getString(R.string.private_pro), next(main, WebLoadActivity.class).getStringExtra("title"));
        click(page.findViewById(R.id.ll_userAgreement));
        assertEquals(main.getString(R.string.user_pro), next(main, WebLoadActivity.class).getStringExtra("title"));
        click(page.findViewById(R.id.tv_open));
        next(main, SubscriptionActivity.class);
        click(page.findViewById(R.id.ll_order));
        next(main, BuyRecordListActivity.class);
    }
}
