/*
 * Shows the saved pets of one kind, cats or dogs as chosen by the "cat" argument, in a vertical
 * list, and deletes one after a long press and a confirmation dialog. onCreateView reads the
 * argument, and initView builds the adapter and the long-press handler. initData then splits the
 * stored animals into the cats and dogs fields and loads the chosen list into the adapter. On
 * confirm, the dialog callback removes the pet from storage through SharePreUtils and from the
 * split list, then refills the adapter from that list.
 */
package com.drareza.app.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareza.app.R;
import com.drareza.app.adapter.MyPetAdapter;
import com.drareza.app.app.App;
import com.drareza.app.bean.MyAnimalBean;
import com.drareza.app.dialog.CommonDialog;
import com.drareza.app.utils.SharePreUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPetPage extends BaseFragment {

    @BindView(R.id.rv_main)

    EasyRecyclerView rvMain;

    private MyPetAdapter myPetAdapter;

    private boolean cat;

    // Item the delete dialog acts on; the dialog is reused across long clicks.
    private int longClickPosition;

    /**
     * Keeps the flag in the fragment arguments rather than a field, so the framework restores it
     * with the arguments when it recreates the fragment.
     */
    public static MyPetPage getInstance(boolean cat) {
        MyPetPage myPetPage = new MyPetPage();
        Bundle args = new Bundle();
        args.putBoolean("cat", cat);
        myPetPage.setArguments(args);
        return myPetPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_pet_page, container, false);
        ButterKnife.bind(this, view);
        // A page built without arguments keeps cat false and shows dogs.
        if (getArguments() != null)
            cat = getArguments().getBoolean("cat");
        // initView must run first because initData calls clear() on myPetAdapter, which is still
        // null until initView creates it.
        initView();
        initData();
        return view;
    }

    /**
     * Both lists are rebuilt by each initData call, and the delete callback indexes them by
     * adapter position, so their order must match what the adapter shows.
     */
    ArrayList<MyAnimalBean> dogs;
    ArrayList<MyAnimalBean> cats;

    private void initData() {
        myPetAdapter.clear();
        List<MyAnimalBean> animal = SharePreUtils.getAnimal();
        dogs = new ArrayList<>();
        cats = new ArrayList<>();
        for (MyAnimalBean myAnimalBean : animal) {
            if (myAnimalBean.isCat)
                cats.add(myAnimalBean);
            else
                dogs.add(myAnimalBean);
        }
        // Example: if storage holds [catA, dogB, catC] and cat is true, the adapter shows [catA,
        // catC].
        myPetAdapter.addAll(cat ? cats : dogs
        );
    }

    private void initView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        myPetAdapter = new MyPetAdapter(getActivity());
        rvMain.setAdapter(myPetAdapter);
        myPetAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                // The position goes into a field because the dialog and its callback are built
                // only once, and confirm() reads whichever item was pressed last.
                longClickPosition = position;
                // The dialog is created on the first long press only; later presses reuse it with
                // the same text and callback.
                if (dialog == null) {
                    dialog = new CommonDialog();
                    dialog.setText(App.getInstance().getString(R.string.is_delete));
                    dialog.setClickCallback(new CommonDialog.commonDialogClick() {
                        @Override
                        public void confirm() {
                            List<MyAnimalBean> animal = SharePreUtils.getAnimal();
                            if (cat) {
                                // List.remove(Object) drops the first stored entry equal to the
                                // pressed pet by MyAnimalBean's equals, and the next line removes
                                // it from cats by index. Example: cats [catA, catC] at position 1
                                // removes catC.
                                animal.remove(cats.get(longClickPosition));
                                cats.remove(longClickPosition);
                            } else {
                                animal.remove(dogs.get(longClickPosition));
                                dogs.remove(longClickPosition);
                            }
                            // Writes the shortened list back so the deletion persists.
                            SharePreUtils.setAnimal(animal);

                            // Refills from the in-memory split list rather than rereading storage.
                            myPetAdapter.clear();
                            myPetAdapter.addAll(cat ? cats
                                    : dogs);

                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                dialog.show(getActivity().getSupportFragmentManager(), "");
                // Returning true consumes the long press.
                return true;
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 108 reloads the list from storage; any other result leaves it as it is.
        if (resultCode == 108) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    CommonDialog dialog;
}
