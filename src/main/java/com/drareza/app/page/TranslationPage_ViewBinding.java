/*
 * Looks up eight views by id in an inflated layout and assigns them to TranslationPage's fields,
 * and nulls the same fields on unbind. No click listeners are attached here, so unbind only clears
 * fields. Each lookup throws if its id is missing or the view has a different type, with the field
 * name in the message.
 */
package com.drareza.app.page;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareza.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class TranslationPage_ViewBinding implements Unbinder {
  private TranslationPage target;

  public TranslationPage_ViewBinding(TranslationPage target, View source) {
    this.target = target;

    // rvMain is an EasyRecyclerView, while animalList below is a plain RecyclerView.
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", EasyRecyclerView.class);
    target.llRecordMan = Utils.findRequiredViewAsType(source, R.id.ll_record_man, "field 'llRecordMan'", LinearLayoutCompat.class);
    target.llRecordAnimal = Utils.findRequiredViewAsType(source, R.id.ll_record_animal, "field 'llRecordAnimal'", LinearLayoutCompat.class);
    // The field animalName is bound to the id animal_Name, whose capital N is part of the id as
    // written.
    target.animalName = Utils.findRequiredViewAsType(source, R.id.animal_Name, "field 'animalName'", AppCompatTextView.class);
    target.llRecordTipView = Utils.findRequiredViewAsType(source, R.id.ll_record_tip_view, "field 'llRecordTipView'", LinearLayoutCompat.class);
    target.tvRecordInfo = Utils.findRequiredViewAsType(source, R.id.tv_record_info, "field 'tvRecordInfo'", AppCompatTextView.class);
    target.tvAnimalRecord = Utils.findRequiredViewAsType(source, R.id.tv_animal_record, "field 'tvAnimalRecord'", AppCompatTextView.class);
    target.animalList = Utils.findRequiredViewAsType(source, R.id.animalList, "field 'animalList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TranslationPage target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.llRecordMan = null;
    target.llRecordAnimal = null;
    target.animalName = null;
    target.llRecordTipView = null;
    target.tvRecordInfo = null;
    target.tvAnimalRecord = null;
    target.animalList = null;
  }
}
