/*
 * Seeds three diaries through SharePreUtils and reaches AllDiaryListActivity through
 * NewDiaryActivity's "all" button. It then checks that rows come newest first, that a date header
 * shows only on the first row of each date, that tapping a row opens DiaryDetailActivity with that
 * diary, and that deleting a row updates both storage and the headers.
 */
package com.drareza.app.activity;

import static com.drareza.app.page.DiaryPageTest.click;
import static com.drareza.app.page.DiaryPageTest.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.AppTest;
import com.drareza.app.R;
import com.drareza.app.bean.DiaryBean;
import com.drareza.app.bean.MyAnimalBean;
import com.drareza.app.utils.SharePreUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AllDiaryListActivityTest extends AppTest {

    /**
     * Only time, date and content vary. Time decides the row order.
     */
    private static DiaryBean diary(long time, String date, String content) {
        return new DiaryBean(time, date, content, "Rex", "", "Monday");
    }

    /**
     * getChildAt counts laid-out children, which match adapter positions only while every row fits
     * on screen and the list is not scrolled.
     */
    private static TextView row(RecyclerView rows, int position, int id) {
        return rows.getChildAt(position).findViewById(id);
    }

    @Test
    public void allDiariesUnderDateHeadersOpenAndDelete() {
        // Stored out of order (times 1, 3, 2) so the test shows the screen sorts by time
        // descending: c(3), b(2), a(1).
        SharePreUtils.setDiary(new ArrayList<>(Arrays.asList(diary(1, "2024-03-01", "a"),
                diary(3, "2024-03-02", "c"), diary(2, "2024-03-02", "b"))));
        // Reached from the new diary screen's "all" button.
        MyAnimalBean pet = new MyAnimalBean(1, "Rex", "", false, false, "2020-1-1", true, true);
        // The extras NewDiaryActivity reads when it starts: a date, a week index and the pet bean.
        NewDiaryActivity newDiary = Robolectric.buildActivity(NewDiaryActivity.class, new Intent()
                .putExtra("date", "2024-03-04").putExtra("week", 2).putExtra("bean", pet)).setup().get();
        click(newDiary.findViewById(R.id.tv_all));
        Intent all = shadowOf(newDiary).getNextStartedActivity();
        AllDiaryListActivity activity = Robolectric.buildActivity(AllDiaryListActivity.class, all).setup().get();

        RecyclerView rows = list(activity.findViewById(R.id.rv_main));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("c", row(rows, 0, R.id.tv_detail).getText().toString());
        assertEquals("2024-03-02", row(rows, 0, R.id.tv_date).getText().toString());
        // Row 1 (b) shares 2024-03-02 with row 0 (c), so its header is hidden. Row 2 (a) starts a
        // new date.
        assertEquals(View.GONE, row(rows, 1, R.id.tv_date).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 2, R.id.tv_date).getVisibility());
        assertEquals("2024-03-01", row(rows, 2, R.id.tv_date).getText().toString());

        click(rows.getChildAt(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiaryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row's DiaryBean travels as the serializable "bean" extra.
        assertEquals("b", ((DiaryBean) detail.getSerializableExtra("bean")).content);

        // Deleting b leaves times 3 and 1 in storage, still in descending order.
        click(rows.getChildAt(1).findViewById(R.id.iv_delete));
        List<DiaryBean> left = SharePreUtils.getDiary();
        assertEquals(Arrays.asList(3L, 1L), Arrays.asList(left.get(0).time, left.get(1).time));
        // The list is looked up again after the delete rather than reusing the old reference.
        rows = list(activity.findViewById(R.id.rv_main));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("a", row(rows, 1, R.id.tv_detail).getText().toString());
        // a now sits directly under c with a different date, so its header becomes visible.
        assertEquals(View.VISIBLE, row(rows, 1, R.id.tv_date).getVisibility());
    }
}
