package wb.welfarebuy.com.wb.wbmethods.structure;

/**
 * 页面跳转方式（见RunUtils.openActivity）
 */
public enum RunModel {
    /**
     * 横向切换：新页面从左侧滑入，当前页面向右滑出
     */
    X
}
