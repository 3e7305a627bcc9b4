// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.poi): a place-detail answer (the
// stand-in runs no detail searches, so none is ever delivered).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    private String detailUrl;

    public String getDetailUrl() {
        return detailUrl;
    }
}
