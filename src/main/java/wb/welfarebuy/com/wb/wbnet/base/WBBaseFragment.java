/*
 * Base fragment that, on creation, takes the host activity as context, creates a LoadView for it,
 * and registers that activity with both WBAppManager and the application's activity list. Each
 * onStart issues a GetUrlNetWork request against the host activity. The other lifecycle overrides
 * only log under the "Tag1" tag, and jsonLogic is an empty hook for subclasses.
 */
package wb.welfarebuy.com.wb.wbnet.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import wb.welfarebuy.com.wb.wbmethods.structure.LoadView;
import wb.welfarebuy.com.wb.wbmethods.structure.WBAppManager;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.GetUrlNetWork;
import wb.welfarebuy.com.wb.wbnet.entity.user.User;

/**
 * 基类Fragment
 */
public class WBBaseFragment extends BaseFragment {

    protected Context mContext;
    protected WBApplication mApplication;
    protected User mLoginUser;
    protected LoadView loadView;
    private GetUrlNetWork getUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The application instance comes from getInstance, which returns the one set in
        // WBApplication.onCreate.
        mApplication = WBApplication.getInstance();
        if (loadView == null) {
            loadView = new LoadView((Activity) mContext);
        }
        WBAppManager.getAppManager().addActivity(getActivity());
        mApplication.addActivity(getActivity());

    }

    @Override
    public void onStart() {
        // The GetUrlNetWork object is created once and reused, but its request is issued on every
        // start, including each return from the background.
        if (getUrl == null) {
            getUrl = new GetUrlNetWork();
        }
        getUrl.getNetWorl(getActivity());
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Tag1", "fragonResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("Tag1", "fragonDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("Tag1", "fragonPause");
    }

    /**
     * 逻辑处理.
     *
     * @param jsonStr json
     */
    protected void jsonLogic(Context content, String jsonStr) {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i("Tag1", "fragonAttach");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("Tag1", "fragonHiddenChanged");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i("Tag1", "fragonAttachActivity");
    }
}
