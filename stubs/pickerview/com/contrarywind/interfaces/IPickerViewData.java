// Stand-in for Android-PickerView's IPickerViewData (library not served): the text an entry shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
