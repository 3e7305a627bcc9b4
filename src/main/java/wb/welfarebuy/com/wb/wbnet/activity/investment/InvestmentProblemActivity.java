/*
 * Shows the common investment questions page. onCreate inflates activity_investment_problem, sets
 * it as content, fills the title bar with its heading through setTitle.updateTitlebar, and wires
 * the back icon to finish; the page loads no data.
 */
package wb.welfarebuy.com.wb.wbnet.activity.investment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;

/**
 * 常见投资问题（静态说明页）
 */
public class InvestmentProblemActivity extends WBBaseActivity {

    View view = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_investment_problem, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "常见投资问题", "", false, 0, null);
        view.findViewById(R.id.tv_titlebar_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
