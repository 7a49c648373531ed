/*
 * Shows a month calendar of diary entries read from SharePreUtils, with the entries of the picked
 * day listed underneath. Days that have an entry are drawn pink, and the picked day gets its own
 * background. The calendar's change listener records the picked date and its weekday, reloads that
 * day's list and redraws the calendar. An "update" broadcast, received while the view exists,
 * makes the calendar jump to the stored date again. The new-entry button opens a two-level dog/cat
 * picker of the user's pets and starts NewDiaryActivity with the chosen pet, the date and the
 * weekday number.
 */
package com.drareza.app.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drareza.app.R;
import com.drareza.app.activity.DiaryDetailActivity;
import com.drareza.app.activity.NewDiaryActivity;
import com.drareza.app.adapter.DiaryListAdapter;
import com.drareza.app.bean.DiaryBean;
import com.drareza.app.bean.MyAnimalBean;
import com.drareza.app.utils.SharePreUtils;
import com.drareza.app.utils.ToastUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.painter.CalendarAdapter;
import com.necer.view.WeekBar;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

public class DiaryPage extends BaseFragment {
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.wb_bar)
    WeekBar wbBar;
    @BindView(R.id.mt_cal)
    MonthCalendar mtCal;
    @BindView(R.id.rv_main)
    EasyRecyclerView rvMain;
    /**
     * Holds the picked date in LocalDate.toString() form. It must equal DiaryBean.date exactly for
     * an entry to be found, and the starting value "a" matches no entry.
     */
    private String selectDate = "a";
    /**
     * Weekday number running from Sunday as 1 to Saturday as 7. It is passed to NewDiaryActivity
     * as "week".
     */
    private int dayOfWeek;
    /**
     * Dates of all saved entries, which the calendar adapter uses to decide which days get the
     * pink mark. A day with several entries appears more than once.
     */
    private ArrayList<String> diaryDates;
    private DiaryListAdapter diaryListAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.diary_page, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Registers the receiver on the host activity. onDestroyView unregisters it, so it lives
        // only as long as this fragment's view.
        registerBroadCast();
        return view;
    }
    private void registerBroadCast() {
        if (getActivity() != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("update");
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        }
    }
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "update" action moves the calendar, and jumpDate targets the date stored in
            // selectDate.
            if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals("update")) {
                mtCal.jumpDate(selectDate);
            }
        }
    };



    @Override
    public void onDestroyView() {
        if (broadcastReceiver != null && getActivity()!=null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        super.onDestroyView();
    }

    private void initView() {
        // Fills diaryDates before the calendar adapter is set, so the first drawing already knows
        // which days have entries.
        List<DiaryBean> diaryBeanList= SharePreUtils.getDiary();
        diaryDates = new ArrayList<>();
        diaryDates.clear();
        if (diaryBeanList.size()>0){
            for (DiaryBean diaryBean:diaryBeanList) {
                diaryDates.add(diaryBean.date);
            }
        }

        mtCal.setOnCalendarChangedListener((baseCalendar, year, month, localDate, dateChangeBehavior) -> {
            tvDate.setText(year + "-" + month);
            // Paging to another month also fires this listener, but only a real date choice
            // changes the selection. Paging keeps the old picked date and list and only updates
            // the title.
            if (dateChangeBehavior != DateChangeBehavior.PAGE) {
                selectDate = localDate.toString();
                dayOfWeek = localDate.getDayOfWeek();

                // Joda numbers Monday as 1 and Sunday as 7. This shifts the range so Sunday is 1
                // and Saturday is 7; for example, Monday 1 becomes 2 and Sunday 7 becomes 1.
                if (dayOfWeek != DateTimeConstants.SUNDAY) {
                    dayOfWeek = dayOfWeek + 1;
                }else {
                    dayOfWeek =  1;
                }
                updateDiaryList();
                // Redraws the calendar so the adapter below repaints the pink marks and the
                // picked-day background from the refreshed diaryDates and selectDate.
                mtCal.notifyCalendar();
            }
        });

        mtCal.setCalendarAdapter(new CalendarAdapter() {
            @Override
            public View getCalendarItemView(Context context) {

                return LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
            }

            @Override
            public void onBindToadyView(View view, LocalDate localDate, List<LocalDate> pagerInitialDateList) {
                View llContent = view.findViewById( R.id.ll_content);
                TextView tvItem= view.findViewById(R.id.tv_item);
                tvItem.setText(String.valueOf(localDate.getDayOfMonth()));
                // A day with an entry is always drawn pink, even when it is also the picked day.
                // The picked-day background appears only on days without entries.
                if (diaryDates.contains(localDate.toString())){
                    tvItem.setTextColor(Color.WHITE);
                    llContent.setBackgroundResource(R.drawable.pink_shape6);
                }else {
                    if (selectDate.equals(localDate.toString())){
                        tvItem.setTextColor(getResources().getColor(R.color.gray));
                        llContent.setBackgroundResource(R.drawable.today_shape);
                    }else {
                        tvItem.setTextColor(getResources().getColor(R.color.gray));
                        llContent.setBackgroundColor(Color.TRANSPARENT);
                    }

                }
            }

            @Override
            public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> pagerInitialDateList) {
                View llContent = view.findViewById( R.id.ll_content);
                TextView tvItem= view.findViewById(R.id.tv_item);
                tvItem.setText(String.valueOf(localDate.getDayOfMonth()));
                if (diaryDates.contains(localDate.toString())){
                    tvItem.setTextColor(Color.WHITE);
                    llContent.setBackgroundResource(R.drawable.pink_shape6);
                }else {
                    if (selectDate.equals(localDate.toString())){
                        tvItem.setTextColor(getResources().getColor(R.color.gray));
                        llContent.setBackgroundResource(R.drawable.today_shape);
                    }else {
                        tvItem.setTextColor(getResources().getColor(R.color.gray));
                        llContent.setBackgroundColor(Color.TRANSPARENT);
                    }

                }
            }

            @Override
            public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> pagerInitialDateList) {
                // Days from neighbouring months are hidden but keep their space, so the grid still
                // lines up.
                view.setVisibility(View.INVISIBLE);
            }
        });

        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        diaryListAdapter = new DiaryListAdapter(getActivity());
        rvMain.setAdapter(diaryListAdapter);

        diaryListAdapter.setOnItemClickListener(position -> {
            // Passes the clicked DiaryBean to DiaryDetailActivity as an extra, so DiaryBean must
            // be Serializable or Parcelable.
            startActivity(new Intent(getActivity(), DiaryDetailActivity.class).putExtra("bean",diaryListAdapter.getItem(position)));
        });
    }

    /**
     * Reads all entries from SharePreUtils again and rebuilds diaryDates. The list is filled with
     * entries whose date equals selectDate; if none match, the list is simply cleared.
     */
    public void updateDiaryList() {
        List<DiaryBean> allDiaries= SharePreUtils.getDiary();
        ArrayList<DiaryBean> dayDiaries = new ArrayList<>();
        dayDiaries.clear();
        diaryDates = new ArrayList<>();
        diaryDates.clear();
        if (allDiaries.size()>0){
            for (DiaryBean diaryBean:allDiaries) {
                diaryDates.add(diaryBean.date);
                if (diaryBean.date.equals(selectDate)) dayDiaries.add(diaryBean);
            }
        }
        diaryListAdapter.clear();
        if (dayDiaries.size()>0) diaryListAdapter.addAll(dayDiaries);
    }



    @OnClick({R.id.iv_last, R.id.iv_next, R.id.tv_today, R.id.tv_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last:
                mtCal.toLastPager();
                break;
            case R.id.iv_next:
                mtCal.toNextPager();
                break;
            case R.id.tv_today:
                mtCal.toToday();
                break;
            case R.id.tv_new:
                showChooseAnimalDialog();
                break;
            default:
                break;
        }
    }

    private void showChooseAnimalDialog() {
        // With no saved pet, a toast asks the user to add one and no picker opens.
        List<MyAnimalBean> animalBeanList= SharePreUtils.getAnimal();
        if (animalBeanList.size()<=0) {
            ToastUtils.toast(getString(R.string.please_add_pet));
            return;
        }
        ArrayList<String> typeList = new ArrayList<>();//一级联动列表
        // Index 0 holds dogs and index 1 holds cats, matching the order of typeList, so options1
        // from the picker selects the group.
        ArrayList<List<MyAnimalBean>> subTypeList = new ArrayList<>();//二级联动列表

        typeList.add(getString(R.string.dog));
        typeList.add(getString(R.string.cat));
        List<MyAnimalBean> dogList = new ArrayList<>();
        List<MyAnimalBean> catList = new ArrayList<>();
        for (MyAnimalBean animalBean:animalBeanList) {
            // Any pet whose isCat is false goes into the dog list.
            if (animalBean.isCat){
                catList.add(animalBean);
            }else {
                dogList.add(animalBean);
            }
        }
        subTypeList.add(dogList);
        subTypeList.add(catList);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            // An empty group still appears in the picker. Choosing it does nothing, because there
            // is no pet at options2.
            if (subTypeList.get(options1).size()>0){
                MyAnimalBean bean=subTypeList.get(options1).get(options2);
                startActivity(new Intent(getActivity(), NewDiaryActivity.class).putExtra("date",selectDate).putExtra("bean",bean).putExtra("week",dayOfWeek));
            }

        }).setCancelColor(getResources().getColor(R.color.black))
                .setSubCalSize(14)
                .setContentTextSize(18)
                .setSubmitColor(getResources().getColor(R.color.pink))
                .setTitleBgColor(Color.WHITE)
                .setDividerColor(Color.TRANSPARENT)
                .setTextColorCenter(getResources().getColor(R.color.pink))
                .build();
        pvOptions.setPicker(typeList, subTypeList);//一级、二级联动数据源
        pvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
