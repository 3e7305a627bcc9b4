// Stand-in for xUtils 2 (com.lidroid.xutils.http): query-string parameters and file body parts.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    /** A name/value pair of the query string. */
    public static class NameValue {
        private final String name;
        private final String value;

        NameValue(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    private final List<NameValue> queryStringParams = new ArrayList<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public void addQueryStringParameter(String name, String value) {
        queryStringParams.add(new NameValue(name, value));
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public List<NameValue> getQueryStringParams() {
        return queryStringParams;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }
}
