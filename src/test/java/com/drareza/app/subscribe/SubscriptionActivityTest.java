/*
 * Opens SubscriptionActivity, waits for its five product cards, and checks each card's title,
 * price and tag. It then checks the selection colours, the extra tag shown for one product, the
 * toast after paying, and the instruction, privacy and close buttons. card() lays the list out
 * 10000 px wide so every card is bound. tap() moves the system clock on by a second before each
 * click.
 */
package com.drareza.app.subscribe;

import static com.drareza.app.page.DiaryPageTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.activity.WebLoadActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

// Instrumented so that the screen's 400 ms repeat-click guard runs on Robolectric's clock.
@Config(instrumentedPackages = "com.drareza.app.subscribe")
public class SubscriptionActivityTest extends AppTest {

    private static View card(RecyclerView cards, int position) {
        // A width of 10000 px fits all five cards, so each position has a bound holder. Laying out
        // again on every call picks up rebinds after a click.
        cards.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 10000, 1000);
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static void tap(SubscriptionActivity activity, int id) {
        // One second is well past the guard's window, so consecutive taps are never taken for
        // repeats.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(activity.findViewById(id));
    }

    @Test
    public void productsListedPickedPaidUnpaidAndLinks() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.vip_item_recycler);
        // Products arrive after start, and five cards mean the whole list is in.
        waitUntil(() -> cards.getAdapter().getItemCount() == 5);
        int[] titles = {R.string.sub_week_title, R.string.sub_month_title, R.string.sub_half_year_title,
                R.string.sub_year_title, R.string.permanent_member_title};
        int[] tags = {R.string.sub_week_free_tag, R.string.sub_month_free_tag, R.string.sub_half_year_free_tag,
                R.string.sub_year_free_tag, R.string.permanent_tag};
        String[] prices = {"$2.99", "$5.99", "$22.99", "$44.99", "$59.99"};
        for (int i = 0; i < 5; i++) {
            assertEquals(activity.getString(titles[i]), text(card(cards, i), R.id.item_vip_week_title));
            assertEquals(prices[i], text(card(cards, i), R.id.tv_price));
            assertEquals(activity.getString(tags[i]), text(card(cards, i), R.id.sb_free));
        }

        // Selecting the last card sets selectIndex to 4 and gives it the selected colour while the
        // others stay white, and tv_sub_tag is hidden. Picking card 3 shows it.
        click(card(cards, 4));
        assertEquals(4, ((VipSubAdapter) cards.getAdapter()).selectIndex);
        assertEquals(Color.parseColor("#F4D288"), ((CardView) card(cards, 4)).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.WHITE, ((CardView) card(cards, 0)).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sub_tag).getVisibility());
        click(card(cards, 3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sub_tag).getVisibility());

        // The stand-in sells nothing: paying gives showError's toast for its answer.
        tap(activity, R.id.btn_sub);
        // Paying ends in the label_purchase_error_3 toast.
        assertEquals(activity.getString(R.string.label_purchase_error_3), ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.tv_subscription_instructions);
        // The instructions open as SubDescriptionFragment inside id_content of the same activity,
        // not as a new screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.id_content) instanceof SubDescriptionFragment);
        tap(activity, R.id.tv_privacy_policy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebLoadActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy link starts WebLoadActivity titled with the private_pro string.
        assertEquals(activity.getString(R.string.private_pro), privacy.getStringExtra("title"));
        tap(activity, R.id.btn_close);
        // Close finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
