// Stand-in for the unserved library com.bigkoo.pickerview.
package com.bigkoo.pickerview.model;

/** An option item; the picker shows getPickerViewText(). */
public interface IPickerViewData { String getPickerViewText(); }
