/*
 * A callback for a quantity add and remove control that reports each change, or reports a failure
 * with a FailType naming the maximum or minimum limit that was hit.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.button;

public interface IOnAddDelListener {
    void onAddSuccess(int add);
    void onAddFailed(int add,FailType type);//type为增加失败原因，达到库存最大值

    void onDelSuccess(int del);
    void onDelFaild(int del,FailType type);//type为减少失败原因，达到最小购买值

    public enum FailType {
        COUNT_MAX, COUNT_MIN
    }
}
