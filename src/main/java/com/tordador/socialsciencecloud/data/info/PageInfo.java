/*
 * Generic page holding a count and a list that starts empty.
 */
package com.tordador.socialsciencecloud.data.info;

import java.util.ArrayList;
import java.util.List;

public class PageInfo<T> {

    public int count;
    public List<T> list = new ArrayList<>();
}
