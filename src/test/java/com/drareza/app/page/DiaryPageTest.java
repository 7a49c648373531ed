/*
 * Drives the diary tab of NewMainActivity under Robolectric. Diaries and pets are seeded through
 * SharePreUtils, then the test pages the MonthCalendar, taps day cells, walks the new-diary picker
 * dialog, and follows the started intents into NewDiaryActivity and DiaryDetailActivity. The
 * static helpers find views depth first, force a RecyclerView to lay out so its rows exist, and
 * click then idle the main looper. click and list are public so other test classes reuse them. A
 * day that has a diary is told apart by its white text.
 */
package com.drareza.app.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.activity.DiaryDetailActivity;
import com.drareza.app.activity.NewDiaryActivity;
import com.drareza.app.activity.NewMainActivity;
import com.drareza.app.bean.DiaryBean;
import com.drareza.app.bean.MyAnimalBean;
import com.drareza.app.utils.SharePreUtils;
import com.necer.calendar.MonthCalendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DiaryPageTest extends AppTest {

    /**
     * Returns the view of the first DiaryPage among the activity's fragments, and fails the test
     * if none is attached.
     */
    private static View diaryPageView(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiaryPage) return f.getView();
        }
        throw new AssertionError("no DiaryPage");
    }

    /** The calendar cell of a day of the month shown. */
    private static TextView dayCell(View page, int day) {
        MonthCalendar calendar = page.findViewById(R.id.mt_cal);
        // Walks every row and every cell of the month grid, reading each cell's tv_item text.
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                TextView text = cell.findViewById(R.id.tv_item);
                // Only visible cells count, so a hidden cell whose text shows the same number
                // never matches.
                if (cell.getVisibility() == View.VISIBLE && text.getText().toString().equals("" + day)) return text;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** The first view under root that matches, depth first. */
    public static View find(View root, Predicate<View> match) {
        // The root is tested before its children, so a matching parent wins over a matching child.
        // The method returns null, rather than failing, when nothing in the tree matches.
        if (match.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** The RecyclerView under root, laid out so that its rows exist. */
    public static RecyclerView list(View root) {
        RecyclerView rv = (RecyclerView) find(root, RecyclerView.class::isInstance);
        // Measuring and laying out at a fixed 1000 by 3000 px makes the RecyclerView bind the rows
        // that fit, so getChildAt and findViewById on rows have views to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    public static void click(View view) {
        // performClick runs the listener at once, and idle then runs whatever the listener posted
        // to the main looper before the caller asserts.
        view.performClick();
        idle();
    }

    @Test
    public void calendarPagesMarksAndSelectsDays() {
        // Day 15 exists in every month, so the seeded diary always lands inside last month. It is
        // stored before the activity is built so the page has it from the start.
        LocalDate lastMonth = new LocalDate().minusMonths(1).withDayOfMonth(15);
        SharePreUtils.setDiary(new ArrayList<>(Arrays.asList(new DiaryBean(1, lastMonth.toString(), "walk", "Rex", "", "Monday"))));
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        View page = diaryPageView(activity);
        TextView title = page.findViewById(R.id.tv_date);
        LocalDate today = new LocalDate();
        // The title is compared as year, a dash, then getMonthOfYear, which runs 1 to 12 with no
        // leading zero.
        assertEquals(today.getYear() + "-" + today.getMonthOfYear(), title.getText().toString());

        click(page.findViewById(R.id.iv_last));
        assertEquals(lastMonth.getYear() + "-" + lastMonth.getMonthOfYear(), title.getText().toString());
        // The day with a diary shows white text, and the 14th, which has none, must not.
        TextView marked = dayCell(page, 15);
        assertEquals(Color.WHITE, marked.getCurrentTextColor());
        assertTrue(dayCell(page, 14).getCurrentTextColor() != Color.WHITE);

        // The click target is the cell, the TextView's parent, not the text itself.
        click((View) marked.getParent());
        RecyclerView rows = list(page.findViewById(R.id.rv_main));
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView content = rows.getChildAt(0).findViewById(R.id.tv_detail);
        assertEquals("walk", content.getText().toString());

        // Two forward steps from last month land one month after today.
        click(page.findViewById(R.id.iv_next));
        click(page.findViewById(R.id.iv_next));
        LocalDate nextMonth = today.plusMonths(1);
        assertEquals(nextMonth.getYear() + "-" + nextMonth.getMonthOfYear(), title.getText().toString());
        // tv_today returns to the current month, and its day list is empty because the only diary
        // is last month's.
        click(page.findViewById(R.id.tv_today));
        assertEquals(today.getYear() + "-" + today.getMonthOfYear(), title.getText().toString());
        assertEquals(0, list(page.findViewById(R.id.rv_main)).getAdapter().getItemCount());
    }

    @Test
    public void newDiaryForThePickedPetThenDetailAndDelete() {
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        View page = diaryPageView(activity);
        // With no pets stored, tv_new only shows a toast asking to add one and opens nothing.
        click(page.findViewById(R.id.tv_new));
        assertEquals(activity.getString(R.string.please_add_pet), ShadowToast.getTextOfLatestToast());

        // Of these three pets, two belong to the type picked at position 1 below, and the second
        // of those two is Tom.
        SharePreUtils.setAnimal(new ArrayList<>(Arrays.asList(
                new MyAnimalBean(1, "Rex", "", false, false, "2020-1-1", true, true),
                new MyAnimalBean(2, "Tom", "", false, true, "2020-1-1", true, true),
                new MyAnimalBean(3, "Kit", "", true, true, "2020-1-1", true, true))));
        click(page.findViewById(R.id.tv_new));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView types = (ListView) find(picker, ListView.class::isInstance);
        // performItemClick with a null view, position 1 and id 1 picks the second type. The pet
        // list then appears as the second child of the types list's parent.
        types.performItemClick(null, 1, 1);
        ListView pets = (ListView) ((ViewGroup) types.getParent()).getChildAt(1);
        assertEquals(2, pets.getCount());
        pets.performItemClick(null, 1, 1);
        String ok = activity.getString(android.R.string.ok);
        // The dialog's confirm button is found by its text, which is the platform's ok string.
        click(find(picker, v -> v instanceof Button && ((Button) v).getText().toString().equals(ok)));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewDiaryActivity.class.getName(), intent.getComponent().getClassName());
        LocalDate today = new LocalDate();
        // The date extra is LocalDate's string form, the same form that DiaryBean.date is saved in
        // below.
        assertEquals(today.toString(), intent.getStringExtra("date"));
        assertEquals("Tom", ((MyAnimalBean) intent.getSerializableExtra("bean")).name);

        NewDiaryActivity newDiary = Robolectric.buildActivity(NewDiaryActivity.class, intent).setup().get();
        // Joda's getDayOfWeek gives 1 for Monday through 7 for Sunday, so % 7 turns Sunday into 0
        // and Monday into 1; the week array is read as starting on Sunday.
        String weekday = activity.getResources().getStringArray(R.array.week)[today.getDayOfWeek() % 7];
        assertEquals(weekday, ((TextView) newDiary.findViewById(R.id.tv_week)).getText().toString());
        // Saving with empty content shows the input tip and leaves the screen open; only after
        // text is set does save finish it.
        click(newDiary.findViewById(R.id.tv_save));
        assertEquals(activity.getString(R.string.input_diary_tip), ShadowToast.getTextOfLatestToast());
        ((TextView) newDiary.findViewById(R.id.et_content)).setText("fed");
        click(newDiary.findViewById(R.id.tv_save));
        assertTrue(newDiary.isFinishing());
        List<DiaryBean> saved = SharePreUtils.getDiary();
        assertEquals(1, saved.size());
        assertEquals("Tom", saved.get(0).name);
        assertEquals(today.toString(), saved.get(0).date);
        assertEquals(weekday, saved.get(0).week);

        // The saved diary shows in the day's list and marks the day.
        RecyclerView rows = list(page.findViewById(R.id.rv_main));
        // The new diary is dated today, so today's list, which the page shows again after the
        // save, now holds its row.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(Color.WHITE, dayCell(page, today.getDayOfMonth()).getCurrentTextColor());

        // Tapping the row starts DiaryDetailActivity from the main activity. That intent is
        // rebuilt into a fresh activity to check the content and the pet name it carries.
        click(rows.getChildAt(0));
        intent = shadowOf(activity).getNextStartedActivity();
        DiaryDetailActivity detail = Robolectric.buildActivity(DiaryDetailActivity.class, intent).setup().get();
        assertEquals("fed", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Tom", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        // Deleting from the row removes the stored diary, empties the day's list and takes the
        // white mark off today's cell.
        click(rows.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(0, SharePreUtils.getDiary().size());
        assertEquals(0, list(page.findViewById(R.id.rv_main)).getAdapter().getItemCount());
        assertTrue(dayCell(page, today.getDayOfMonth()).getCurrentTextColor() != Color.WHITE);
    }
}
