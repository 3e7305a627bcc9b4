// Stand-in for the TinkerPatch SDK (com.tinkerpatch.sdk.loader): one delegate that patches nothing.
package com.tinkerpatch.sdk.loader;

import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerPatchApplicationLike extends ApplicationLike {

    private static final TinkerPatchApplicationLike INSTANCE = new TinkerPatchApplicationLike();

    private TinkerPatchApplicationLike() {
    }

    public static ApplicationLike getTinkerPatchApplicationLike() {
        return INSTANCE;
    }
}
