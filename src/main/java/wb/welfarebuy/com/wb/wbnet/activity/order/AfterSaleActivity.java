/*
 * Hosts the refund and after-sale screen as two tabs that share one fragment container. Every tab
 * change goes through setTabSelection. It hides both fragments, adds or shows the chosen one in a
 * single transaction, and restyles the two tab labels. onCreate looks the fragments up by tag, so
 * after the activity is recreated the instances already in the fragment manager are reused.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;

/**
 * 退款/售后
 * Two tabs: 0 apply (ApplyAfterSaleFragment), 1 history (ApplyAfterSaleHistoryFragment). The int
 * extra "which" picks the first tab shown; ApplyAfterSaleDetailActivity passes 1 after a
 * submission.
 */
public class AfterSaleActivity extends WBBaseActivity implements View.OnClickListener {

    View layoutView = null;
    private TextView afterSaleApply;
    private TextView afterSaleHistory;
    private FragmentManager manager;
    private ApplyAfterSaleFragment applyAfterSaleFragment;
    private ApplyAfterSaleHistoryFragment applyAfterSaleHistoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutView = LayoutInflater.from(this).inflate(R.layout.activity_after_sale, null);
        setContentView(layoutView);
        setTitle.updateTitlebar(this, layoutView, true, "退款/售后", "", false, 0, null);
        afterSaleApply = (TextView) layoutView.findViewById(R.id.after_sale_apply);
        afterSaleHistory = (TextView) layoutView.findViewById(R.id.after_sale_history);
        layoutView.findViewById(R.id.tv_titlebar_back_icon).setOnClickListener(this);
        afterSaleApply.setOnClickListener(this);
        afterSaleHistory.setOnClickListener(this);
        manager = getSupportFragmentManager();
        // After recreation the fragment manager may already hold fragments under these tags.
        // Finding them here stops setTabSelection from adding a second copy. On a fresh start both
        // are null.
        applyAfterSaleFragment = (ApplyAfterSaleFragment) manager.findFragmentByTag("apply");
        applyAfterSaleHistoryFragment = (ApplyAfterSaleHistoryFragment) manager.findFragmentByTag("history");
        // Any value other than 1, including the default 0, opens the apply tab.
        setTabSelection(getIntent().getIntExtra("which", 0));
    }

    public AfterSaleActivity getAfterSaleActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.after_sale_apply:
                setTabSelection(0);
                break;
            case R.id.after_sale_history:
                setTabSelection(1);
                break;
        }
    }

    /**
     * Each fragment is added on its first selection and afterwards only shown or hidden.
     */
    private void setTabSelection(int which) {
        // Hiding both fragments first leaves only the selected one visible after commit, whichever
        // tab was shown before.
        FragmentTransaction transaction = manager.beginTransaction();
        if (applyAfterSaleFragment != null) {
            transaction.hide(applyAfterSaleFragment);
        }
        if (applyAfterSaleHistoryFragment != null) {
            transaction.hide(applyAfterSaleHistoryFragment);
        }
        // Only 1 selects history; every other value falls through to the apply tab.
        if (which == 1) {
            if (applyAfterSaleHistoryFragment == null) {
                applyAfterSaleHistoryFragment = new ApplyAfterSaleHistoryFragment();
                transaction.add(R.id.after_sale_fragment, applyAfterSaleHistoryFragment, "history");
            } else {
                transaction.show(applyAfterSaleHistoryFragment);
            }
        } else {
            if (applyAfterSaleFragment == null) {
                applyAfterSaleFragment = new ApplyAfterSaleFragment();
                transaction.add(R.id.after_sale_fragment, applyAfterSaleFragment, "apply");
            } else {
                transaction.show(applyAfterSaleFragment);
            }
        }
        // The current tab is disabled and coloured, as the other tab screens do.
        afterSaleApply.setEnabled(which == 1);
        afterSaleHistory.setEnabled(which != 1);
        // Example: which 1 leaves apply grey and enabled, and history blue and disabled. Tapping
        // the tab already shown therefore does nothing.
        afterSaleApply.setTextColor(which == 1 ? 0xff666666 : 0xff289ff3);
        afterSaleHistory.setTextColor(which == 1 ? 0xff289ff3 : 0xff666666);
        // commitAllowingStateLoss still commits when the activity state has already been saved,
        // but such a change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }
}
