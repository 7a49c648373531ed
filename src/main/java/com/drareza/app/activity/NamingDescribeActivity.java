/*
 * Loads the name lists from a JSON asset and picks one by the two intent flags. The descriptions
 * from a string array are listed in a three-column grid. When the adapter reports its selection
 * complete, a random set of names from the chosen list appears below; when it is no longer
 * complete, the names are hidden.
 */
package com.drareza.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drareza.app.R;
import com.drareza.app.adapter.NameDesAdapter;
import com.drareza.app.bean.NameBean;
import com.drareza.app.utils.GetJsonDataUtil;
import com.drareza.app.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Naming: pick two descriptions, then names for the chosen sex ("sex", true = woman) and language
 * ("isEn") from assets/names.json are shown.
 */
public class NamingDescribeActivity extends BaseActivity {

    private static final int NAME_COUNT = 6;

    private TextView tvNames;
    private List<String> names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.naming_describe_layout);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        // Missing extras default to false, so with none given the animalMan list is used.
        boolean woman = getIntent().getBooleanExtra("sex", false);
        boolean isEn = getIntent().getBooleanExtra("isEn", false);
        NameBean nameBean = new Gson().fromJson(GetJsonDataUtil.getJson(this, "names.json"), NameBean.class);
        names = woman ? (isEn ? nameBean.animalWoman_en : nameBean.animalWoman)
                : (isEn ? nameBean.animalMan_en : nameBean.animalMan);

        tvNames = findViewById(R.id.tv_names);
        RecyclerView rvMain = findViewById(R.id.rv_main);
        rvMain.setLayoutManager(new GridLayoutManager(this, 3));
        NameDesAdapter nameDesAdapter = new NameDesAdapter(this);
        rvMain.setAdapter(nameDesAdapter);
        nameDesAdapter.addAll(Arrays.asList(getResources().getStringArray(R.array.name_des)));
        nameDesAdapter.setOnSelectCompleteListener(this::showNames);

        findViewById(R.id.ib_back).setOnClickListener(v -> onBackPressed());
    }

    /**
     * With two descriptions picked, shows a random draw of names; otherwise hides them.
     */
    private void showNames(boolean isComplete) {
        if (!isComplete) {
            tvNames.setVisibility(View.GONE);
            return;
        }
        // A copy is shuffled so nameBean's list keeps its order. The draw depends only on the list
        // picked in onCreate, not on which descriptions were chosen.
        List<String> drawn = new ArrayList<>(names);
        Collections.shuffle(drawn);
        // Shows at most NAME_COUNT names, one per line: a list of 4 shows all 4, a list of 10
        // shows 6, and an empty list gives an empty text.
        tvNames.setText(TextUtils.join("\n", drawn.subList(0, Math.min(NAME_COUNT, drawn.size()))));
        tvNames.setVisibility(View.VISIBLE);
    }
}
