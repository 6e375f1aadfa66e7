// Stand-in for Android-PickerView 4.x's IPickerViewData (wheel module): an item that tells the picker the text to show.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
