// Stand-in for the WeChat SDK, old package (com.tencent.mm.sdk): base type of answers from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /** 0 success, -2 cancelled by the user. */
    public int errCode;
}
