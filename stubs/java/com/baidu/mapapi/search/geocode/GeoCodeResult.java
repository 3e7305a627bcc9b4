// Stand-in for the Baidu search SDK (com.baidu.mapapi.search.geocode): a forward-geocode answer
// (the stand-in only reverse-geocodes, so none is ever delivered).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
