package wb.welfarebuy.com.wb.wbnet.base;

import android.support.v4.app.Fragment;

/**
 * Support Fragment root of the app's fragments; WBBaseFragment adds the app's own members.
 */
public class BaseFragment extends Fragment {
}
