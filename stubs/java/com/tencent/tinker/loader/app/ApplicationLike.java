// Stand-in for Tinker (com.tencent.tinker.loader.app): the patched-application delegate type.
package com.tencent.tinker.loader.app;

public abstract class ApplicationLike {
}
