// Stand-in for the WeChat SDK, old package (com.tencent.mm.sdk): base type of requests.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
