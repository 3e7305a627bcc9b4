// Stand-in for Android-MaterialRefreshLayout (com.cjj): what the refresh layout reports.
package com.cjj;

public abstract class MaterialRefreshListener {

    /** The user pulled far enough and let go: load again, then call finishRefresh(). */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** The refresh was finished by finishRefresh(). */
    public void onfinish() {
    }
}
