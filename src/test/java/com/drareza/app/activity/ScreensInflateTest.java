/*
 * Builds, through the full lifecycle, each activity that other tests do not open, and requires
 * that none finishes itself. It then invokes NewMainActivity's private showGradeDialog by
 * reflection and closes it. Finally it creates and binds one VipListAdapter item directly.
 */
package com.drareza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.adapter.VipListAdapter;
import com.drareza.app.bean.VipListModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens, dialogs and list items that no job test opens inflate their layouts
 * through their own classes, with every view they bind.
 */
public class ScreensInflateTest extends AppTest {

    @Test
    public void remainingScreensDialogAndItemInflate() throws Exception {
        // One set of extras serves every screen: title and url for the screens that read them,
        // with url pointing at a localhost address.
        Intent extras = new Intent().putExtra("title", "Title").putExtra("url", "http://localhost:8421/none");
        Class<?>[] screens = {AboutActivity.class, VersionActivity.class, ConnectActivity.class,
                WebLoadActivity.class, PurchaseAgreementActivity.class, WallpaperPreviewActivity.class};
        for (Class<?> screen : screens) {
            // The Intent copy constructor keeps the extras, and setClass retargets it at each
            // screen in turn.
            Intent intent = new Intent(extras).setClass(RuntimeEnvironment.getApplication(), screen);
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            idle();
            // The screen's name is the assertion message, which identifies the screen that
            // finished itself.
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }

        // The grade dialog, which nothing in the app opens yet.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // getDeclaredMethod with setAccessible is needed because the method is private.
        Method grade = NewMainActivity.class.getDeclaredMethod("showGradeDialog");
        grade.setAccessible(true);
        grade.invoke(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        // The VIP list item, of an adapter that no screen uses yet.
        VipListAdapter adapter = new VipListAdapter(main, true);
        // Ten-argument DataBean. Only its "Yearly" title is checked below.
        adapter.add(new VipListModel.DataBean(1, 12, "$44.99", 44.99, "p", "a year", "Yearly", "p", 1, 1));
        // OnCreateViewHolder and OnBindViewHolder are the adapter's own capitalized methods. The
        // FrameLayout supplies a parent for the item's layout params, and view type 0 is used.
        BaseViewHolder holder = adapter.OnCreateViewHolder(new FrameLayout(main), 0);
        adapter.OnBindViewHolder(holder, 0);
        assertEquals("Yearly", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}
