/*
 * Checks BuyRecordListActivity against the account server. With a saved token, the orders the
 * server returns are loaded into recyclerArrayAdapter and rendered as rows. Without a token, the
 * server's message appears as a toast and the list stays empty. waitUntil polls because the
 * request answers asynchronously.
 */
package com.drareza.app.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.utils.SharePreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BuyRecordListActivityTest extends AppTest {

    /** The saved token's orders from the account server, one row each. */
    @Test
    public void listsTheOrdersOfTheSavedToken() {
        SharePreUtils.setToken("token-13800138000");
        BuyRecordListActivity activity = Robolectric.buildActivity(BuyRecordListActivity.class).setup().get();
        assertEquals("Purchase records", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The server answers this token with two orders.
        waitUntil(() -> activity.recyclerArrayAdapter.getCount() == 2);
        assertEquals("P20240301002", activity.recyclerArrayAdapter.getItem(1).orderNo);

        // rv_main wraps a refresh layout as its first child, and the RecyclerView is that layout's
        // last child. This relies on that nesting.
        ViewGroup refresh = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rv_main)).getChildAt(0);
        RecyclerView list = (RecyclerView) refresh.getChildAt(refresh.getChildCount() - 1);
        // Waits for layout too, since rows are bound only after the adapter has items.
        waitUntil(() -> list.getChildCount() >= 2);
        TextView no = list.getChildAt(0).findViewById(R.id.tv_no);
        TextView validity = list.getChildAt(0).findViewById(R.id.tv_validity);
        // Row 0 shows P20240105001 while item 1 is P20240301002, so rows keep the server's order.
        assertEquals("P20240105001", no.getText().toString());
        assertEquals("2024-02-05", validity.getText().toString());
    }

    /** Without a token the server answers "log in", shown as a toast, and no rows. */
    @Test
    public void withoutTokenShowsTheServersMessage() {
        BuyRecordListActivity activity = Robolectric.buildActivity(BuyRecordListActivity.class).setup().get();
        waitUntil(() -> "Please log in".equals(ShadowToast.getTextOfLatestToast()));
        // No token means no orders, so the adapter stays empty.
        assertEquals(0, activity.recyclerArrayAdapter.getCount());
    }
}
