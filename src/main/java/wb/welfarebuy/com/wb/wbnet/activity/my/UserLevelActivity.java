/*
 * Fills the member level screen from four String extras of the starting Intent. The name and
 * growth go into text views, and the avatar and badge URLs are loaded into SimpleDraweeViews
 * through ImgUtils. A missing name shows as empty and a missing growth as 0, and an empty URL
 * leaves its image view untouched.
 */
package wb.welfarebuy.com.wb.wbnet.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.ImgUtils;
import wb.welfarebuy.com.wb.wbmethods.utils.StringUtils;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;

/**
 * 会员等级
 * MyFragment passes the shown name, the avatar URL ("img"), the level badge URL ("level") and the
 * raw growth value ("growth"), all as Strings.
 */
public class UserLevelActivity extends WBBaseActivity {

    View view = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_user_level, null);
        setContentView(view);
        setTitle.updateTitlebar(this, view, true, "会员等级", "", false, 0, null);
        view.findViewById(R.id.tv_titlebar_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String img = intent.getStringExtra("img");
        String level = intent.getStringExtra("level");
        // growth is only shown as text and never parsed, so any string passes through unchanged;
        // e.g. "120" shows as 成长值：120.
        String growth = intent.getStringExtra("growth");

        ((TextView) view.findViewById(R.id.user_level_name)).setText(StringUtils.isEmpty(name) ? "" : name);
        ((TextView) view.findViewById(R.id.user_level_growth)).setText("成长值：" + (StringUtils.isEmpty(growth) ? "0" : growth));
        // Skipped for a null or empty URL, so the view keeps whatever the layout gave it.
        if (!StringUtils.isEmpty(img)) {
            ImgUtils.set(img, (SimpleDraweeView) view.findViewById(R.id.user_level_img));
        }
        if (!StringUtils.isEmpty(level)) {
            ImgUtils.set(level, (SimpleDraweeView) view.findViewById(R.id.user_level_level));
        }
    }
}
