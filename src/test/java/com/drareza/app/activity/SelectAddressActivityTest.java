/*
 * Tests SelectAddressActivity's country picker. Countries load asynchronously from an asset into a
 * RecyclerView in pinyin order. An item decoration reserves and draws letter headers that stick at
 * the top while scrolling. A side letter index jumps to a group, and a tap returns the country
 * code to RegisterActivity. open() sets the picker and list fields that each test then uses.
 */
package com.drareza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.AppTest;
import com.drareza.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SelectAddressActivityTest extends AppTest {

    private SelectAddressActivity picker;
    private RecyclerView list;

    /**
     * Takes null for a direct launch or the register screen's request intent. It waits until all
     * 28 entries are loaded and at least one row is laid out.
     */
    private void open(android.content.Intent intent) {
        picker = Robolectric.buildActivity(SelectAddressActivity.class, intent).setup().get();
        list = picker.findViewById(R.id.rv_main);
        waitUntil(() -> list.getAdapter().getItemCount() == 28 && list.getChildCount() > 0);
    }

    private String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /** The countries of the asset in pinyin order, each group under its letter header. */
    @Test
    public void listsCountriesByPinyinUnderLetterHeaders() {
        open(null);
        List<String> shown = new ArrayList<>();
        // Only the laid-out rows are collected, which is enough for the first six.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(name(list.getChildAt(i)));
        }
        // A: 阿根廷 埃及 澳大利亚, then B: 巴西, D: 德国, E: 俄罗斯 ...
        assertEquals(List.of("阿根廷", "埃及", "澳大利亚", "巴西", "德国", "俄罗斯"), shown.subList(0, 6));
        // Row 0 is 阿根廷, whose code is shown as +54.
        View first = list.getChildAt(0);
        assertEquals("+54", ((TextView) first.findViewById(R.id.tv_id)).getText().toString());

        // Room for a header above the first row of a group only.
        RecyclerView.LayoutManager lm = list.getLayoutManager();
        // The header height is 28 dp converted to pixels and rounded, the space the decoration
        // reserves.
        int header = Math.round(28 * picker.getResources().getDisplayMetrics().density);
        // Rows 0 and 3 start the A and B groups and get a header. Row 1 is inside A and gets none.
        assertEquals(header, lm.getTopDecorationHeight(list.getChildAt(0)));
        assertEquals(0, lm.getTopDecorationHeight(list.getChildAt(1)));
        assertEquals(header, lm.getTopDecorationHeight(list.getChildAt(3)));
    }

    /** While scrolling, the top group's header stays at the top until the next group's header pushes it up. */
    @Test
    public void topHeaderSticksUntilPushedUp() {
        open(null);
        int header = Math.round(28 * picker.getResources().getDisplayMetrics().density);
        // getHeight excludes decoration space, so row is the bare row height.
        int row = list.getChildAt(0).getHeight();
        List<Float> tops = new ArrayList<>();
        // The Canvas records each translate's dy instead of drawing, which gives the y where each
        // header is drawn.
        Canvas canvas = new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                tops.add(dy);
            }
        };
        // The A group's first row is scrolled off: its header is drawn at the top.
        list.scrollBy(0, header + row + 5);
        list.getItemDecorationAt(0).onDrawOver(canvas, list, new RecyclerView.State());
        assertEquals(0f, tops.get(0), 0);
        // B's first row (the 4th) comes near the top: A's header is pushed up by B's.
        list.scrollBy(0, 2 * row - 15);
        // Child 0 is the partly visible 澳大利亚, so child 1 is 巴西.
        int bTop = list.getChildAt(1).getTop();
        assertEquals("巴西", name(list.getChildAt(1)));
        tops.clear();
        list.getItemDecorationAt(0).onDrawOver(canvas, list, new RecyclerView.State());
        assertEquals(bTop - 2 * header, tops.get(0), 0);
        assertTrue(tops.get(0) < 0 && tops.contains((float) bTop - header));
    }

    /** Touching a letter of the side index jumps to its group and shows the letter until the touch ends. */
    @Test
    public void letterIndexJumpsToItsGroup() {
        open(null);
        View index = picker.findViewById(R.id.iv_main);
        TextView overlay = picker.findViewById(R.id.tv_index);
        // 'M' is the 13th of A..Z and '#': the middle of its band.
        float y = index.getHeight() * (12.5f / 27);
        long now = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("M", overlay.getText().toString());
        // The list is scrolled so that 马来西亚, the first M country, is the top row.
        assertEquals("马来西亚", name(list.getChildAt(0)));

        index.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, y, 0));
        // On release the overlay becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    /** A tap returns result 105 with the row's code, which the register screen that asked shows as "+code". */
    @Test
    public void tapReturnsTheCodeToRegister() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Tapping the code field asks the picker for a result with request code 109.
        register.findViewById(R.id.tv_country_code).performClick();
        idle();
        ShadowActivity.IntentForResult asked = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(109, asked.requestCode);
        // The picker is opened with the exact intent the register screen sent.
        open(asked.intent);

        list.getChildAt(1).performClick(); // 埃及, +20
        ShadowActivity result = shadowOf(picker);
        assertTrue(picker.isFinishing());
        // The picker answers with result code 105, not RESULT_OK.
        assertEquals(105, result.getResultCode());
        // The result is passed back under the original request, so code 109 matches and the
        // register screen shows "+20".
        shadowOf(register).receiveResult(asked.intent, result.getResultCode(), result.getResultIntent());
        assertEquals("+20", ((TextView) register.findViewById(R.id.tv_country_code)).getText().toString());
    }
}
