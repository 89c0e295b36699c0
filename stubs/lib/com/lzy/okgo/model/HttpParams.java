// Stand-in for the unserved com.lzy OkGo library: request parameters (form fields and files).
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /**
     * Adds a further value under the key, whereas OkGo's HttpParams.put replaces the key's earlier
     * values unless told not to.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            list(urlParamsMap, key).add(value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        if (key != null && file != null) {
            list(fileParamsMap, key).add(file);
        }
    }

    public void putFileParams(String key, List<File> files) {
        if (key != null && files != null) {
            list(fileParamsMap, key).addAll(files);
        }
    }

    private static <V> List<V> list(LinkedHashMap<String, List<V>> map, String key) {
        List<V> values = map.get(key);
        if (values == null) {
            map.put(key, values = new ArrayList<>());
        }
        return values;
    }
}
