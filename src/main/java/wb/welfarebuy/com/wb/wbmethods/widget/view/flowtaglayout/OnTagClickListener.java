/*
 * Callback for a click on one tag of a FlowTagLayout, by position.
 */
package wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout;

import android.view.View;

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);

}
