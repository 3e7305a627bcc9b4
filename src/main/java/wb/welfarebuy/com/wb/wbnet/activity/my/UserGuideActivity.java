/*
 * Shows a two-tab user guide. The first tab is a local HTML asset in a WebView. The second is a
 * ListView of titles from Model.userguide_title, and tapping a row opens UserGuideDetailsActivity
 * for that entry. onCreate inflates the layout, sets the title bar, binds views and then calls
 * inView to fill both widgets. onClick switches which panel is visible, and setTitleline recolors
 * the titles and slides a shared underline view under the chosen one.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.click.AntiShake;
import wb.welfarebuy.com.wb.wbnet.adapter.UserGuideAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.config.Model;

public class UserGuideActivity extends WBBaseActivity {
    /**
     * Keeps the inflated root so the title bar helper can search it for its own views.
     */
    View view = null;
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.fragment_my_userguide_title1)//
            TextView fragmentMyUserguideTitle1;
    @Bind(R.id.fragment_my_userguide_title2)//
            TextView fragmentMyUserguideTitle2;
    @Bind(R.id.fragment_my_userguide_title_view_hotunderline)//
            View fragmentMyUserguideTitleViewHotunderline;
    @Bind(R.id.fragment_my_userguide_title_ly_view)//
            LinearLayout fragmentMyUserguideTitleLyView;
    @Bind(R.id.fragment_my_userguide_webview)//
            WebView fragmentMyUserguideWebview;
    @Bind(R.id.fragment_my_userguide_listview)//
            ListView fragmentMyUserguideListview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent; setContentView on the next line attaches it to the window.
        view = LayoutInflater.from(this).inflate(R.layout.activity_my_userguide, null);
        setContentView(view);
        setTitle.updateTitlebar(UserGuideActivity.this,view,true,"用户指南","",false,0,null);
        // Must come after setContentView and before inView, because inView dereferences the @Bind
        // fields, which stay null until this call.
        ButterKnife.bind(this);
        inView();
    }

    private void inView() {
        // Loads the explanation page from the APK's assets folder, so it needs no network.
        fragmentMyUserguideWebview.loadUrl("file:///android_asset/userGuideExplain.html");
        // The adapter is built from Model.userguide_title, so a row's position is an index into
        // that same array.
        fragmentMyUserguideListview.setAdapter(new UserGuideAdapter(mContext,  R.layout.userguide_list_item,Model.userguide_title));
        fragmentMyUserguideListview.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                // Passes the row position along as well as its title. The details screen uses
                // "item" to pick its text from Model.userguide_text, so that array must line up
                // with userguide_title index by index.
                Intent intent = new Intent(mContext, UserGuideDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", Model.userguide_title[position]);
                bundle.putInt("item", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_titlebar_back_icon,R.id.fragment_my_userguide_title1,//
                    R.id.fragment_my_userguide_title2})
    public void onClick(View view) {
        // The click runs only when AntiShake.check returns false for this view ID; otherwise the
        // tap is ignored.
        if (!AntiShake.check(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_titlebar_back_icon://返回上页
                    finish();
                    break;
                case R.id.fragment_my_userguide_title1://第一类型下划线选择
                    // The tab that was tapped goes first, so it gets the highlight color and the
                    // other title gets the plain color.
                    setTitleline(fragmentMyUserguideTitle1,fragmentMyUserguideTitle2,1);
                    // The WebView and the ListView are shown one at a time: each tab makes its own
                    // panel VISIBLE and sets the other to GONE.
                    fragmentMyUserguideWebview.setVisibility(View.VISIBLE);
                    fragmentMyUserguideListview.setVisibility(View.GONE);
                    break;
                case R.id.fragment_my_userguide_title2://第二类型下划线选择
                    setTitleline(fragmentMyUserguideTitle2,fragmentMyUserguideTitle1,2);
                    fragmentMyUserguideWebview.setVisibility(View.GONE);
                    fragmentMyUserguideListview.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    //type--1 下划线移至第一项，其他移至第二项
    private void setTitleline(TextView tx1,TextView tx2,int type) {
        // tx1 always takes the selected color and tx2 the unselected one, whatever the value of
        // type.
        tx1.setTextColor(getResources().getColor(R.color.titlebg));
        tx2.setTextColor(getResources().getColor(R.color.titletx));
        if(type == 1){
            // Type 1 returns the underline to its resting offset of 0 over 350 ms. Both branches
            // set scaleX to 0.6, so the underline is drawn at 60% of its width under either tab.
            fragmentMyUserguideTitleViewHotunderline.animate().setDuration(350)
                    .translationX(0)
                    .scaleX(0.6f);
        }else{
            // Any type other than 1 shifts the underline right by its own width; for example, a
            // 200 px underline moves 200 px. It therefore lands under the second title when it is
            // as wide as one title slot.
            fragmentMyUserguideTitleViewHotunderline.animate().setDuration(350)
                    .translationX(fragmentMyUserguideTitleViewHotunderline.getWidth())
                    .scaleX(0.6f);
        }


    }
}
