/*
 * Shows one agreement page chosen by the intent extra "agreement", which defaults to 0. That index
 * picks the title from Model.agreement and the address that the web view loads from
 * Model.agreementUrl. The back icon finishes the activity.
 */
package wb.welfarebuy.com.wb.wbnet.activity.agreement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.Model;

public class AgreementActivity extends WBBaseActivity {


    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;

    @Bind(R.id.agreement_webview)
    WebView agreementWebview;

    int item = 0;
    View view = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_agreement, null);
        setContentView(view);
        // The index must be valid for both Model.agreement and Model.agreementUrl, or the array
        // reads below throw ArrayIndexOutOfBoundsException.
        item = getIntent().getIntExtra("agreement", 0);


        //标题栏使用
        setTitle.updateTitlebar(this, view, true, Model.agreement[item], "", false, 0, null);
        // Binding must come before inView, because agreementWebview stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);

        inView();


    }

    private void inView() {

        agreementWebview.loadUrl(Model.agreementUrl[item]);
    }

    @OnClick(R.id.tv_titlebar_back_icon)
    public void onClick() {
        finish();
    }
}
