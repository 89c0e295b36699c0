/*
 * Tree node for a picker: each node has an id, code and name, plus child nodes of the same type.
 */
package com.tordador.socialsciencecloud.data.info;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class SubjectTypeInfo implements IPickerViewData {

    public String id;
    public String code;
    public String name;
    /**
     * Starts empty, so leaf nodes need no children set.
     */
    public List<SubjectTypeInfo> children = new ArrayList<>();

    @Override
    public String getPickerViewText() {
        return name;
    }
}
