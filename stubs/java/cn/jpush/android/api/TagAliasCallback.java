// Stand-in for the JPush SDK (cn.jpush.android.api): the tag callback type, never called.
package cn.jpush.android.api;

public interface TagAliasCallback {
}
