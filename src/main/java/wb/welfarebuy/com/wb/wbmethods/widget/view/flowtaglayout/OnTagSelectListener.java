/*
 * Callback receiving a FlowTagLayout and the list of selected tag positions.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
