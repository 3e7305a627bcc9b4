// Stand-in for the TinkerPatch SDK (com.tinkerpatch.sdk): patches nothing and fetches nothing;
// every call returns the one instance so chained calls work.
package com.tinkerpatch.sdk;

import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerPatch {

    private static final TinkerPatch INSTANCE = new TinkerPatch();

    private TinkerPatch() {
    }

    public static TinkerPatch init(ApplicationLike applicationLike) {
        return INSTANCE;
    }

    public static TinkerPatch with() {
        return INSTANCE;
    }

    public TinkerPatch reflectPatchLibrary() {
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        return this;
    }

    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        return this;
    }

    /** No patch is ever applied: version 0. */
    public Integer getPatchVersion() {
        return 0;
    }

    public TinkerPatch fetchPatchUpdateAndPollWithInterval() {
        return this;
    }

    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }
}
