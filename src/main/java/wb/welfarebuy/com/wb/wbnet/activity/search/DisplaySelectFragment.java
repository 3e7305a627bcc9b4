/*
 * Runs the filter drawer of the search results screen. It asks the server for brand, category and
 * city options matching the host activity's product name and code, and shows each set as a tag
 * group. On confirm or reset it writes the chosen values back to the activity and closes the
 * drawer. onResume sends the request only when the name or code has changed since the last one.
 * Success stores the reply, swaps missing lists for empty ones and rebuilds all three groups;
 * onCreateView repeats that rebuild when a reply is already held.
 */
package wb.welfarebuy.com.wb.wbnet.activity.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout.FlowTagAdapter;
import wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout.FlowTagLayout;
import wb.welfarebuy.com.wb.wbmethods.widget.view.flowtaglayout.OnTagClickListener;
import wb.welfarebuy.com.wb.wbnet.entity.Screening;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

public class DisplaySelectFragment extends Fragment implements SuccessAndFailed {
    @Bind(R.id.select_fragment_reset)
    TextView selectFragmentReset;
    @Bind(R.id.select_fragment_sure)
    TextView selectFragmentSure;
    @Bind(R.id.brand_flowlayout)
    FlowTagLayout brandFlowlayout;
    @Bind(R.id.classification_flowlayout)
    FlowTagLayout classificationFlowlayout;
    @Bind(R.id.address_flowlayout)
    FlowTagLayout addressFlowlayout;
    private FlowTagAdapter brandAdapter;
    private FlowTagAdapter classAdapter;
    private FlowTagAdapter addressAdapter;
    private List<Screening.BrandBean> brandBeanList;
    private List<Screening.ClassifyBean> classifyBeen;
    private List<Screening.AddressBean> addressBeen;
    /**
     * goodsName and code record the values sent with the last request. The first onResume compares
     * against the starting values "" and "-1", so it skips the request only if the activity holds
     * exactly these.
     */
    private String goodsName ="";
    private String code = "-1";
    boolean checked = false;

    /**
     * Last parsed reply. While it is null, reset and confirm do nothing except close the drawer.
     */
    Screening screening;

    private SearchDisplayActivity activity;//获取父activity
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_display_select, container, false);
        ButterKnife.bind(this, view);
        init();
        // A reply may already be held when the view is recreated after onDestroyView, so the
        // groups are rebuilt on the new layouts from the stored lists.
        if (screening != null) {
            initClassificationData();
            initAddressData();
            initBrandData();
        }
        return view;
    }

    private void init() {
        // Hosting this fragment in any activity other than SearchDisplayActivity throws
        // ClassCastException here.
        activity = (SearchDisplayActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
        // A null activity value never equals the stored string, so it counts as a change and is
        // then stored as "". Example: stored "" and "-1", activity name "shoes" and code null
        // gives a request with productName "shoes" and code "".
        if ( !goodsName.equals(activity.goodsName) || !code.equals(activity.code)) {
            goodsName =  activity.goodsName;
            code =  activity.code;
            if (goodsName == null) {
                goodsName = "";
            }
            if (code == null) {
                code = "";
            }
            HashMap<String, Object> info = new HashMap<>();
            info.put("productName", goodsName);
            info.put("code", code);
            // This fragment is passed as the SuccessAndFailed callback, so the reply is handled by
            // Success or Failed below.
            HttpRequest.requestHttpFailed("URL_QUERYSCREENINGLIST", activity,
                    DisplaySelectFragment.this, "http://m.store.example/app/queryScreeningList?", info);
        }
        }catch (Exception e){
            // If anything in the try block throws, the same normalisation and request run again
            // here, without the change check.
            goodsName =  activity.goodsName;
            code =  activity.code;
            if (goodsName == null) {
                goodsName = "";
            }
            if (code == null) {
                code = "";
            }
            HashMap<String, Object> info = new HashMap<>();
            info.put("productName", goodsName);
            info.put("code", code);
            HttpRequest.requestHttpFailed("URL_QUERYSCREENINGLIST", activity,
                    DisplaySelectFragment.this, "http://m.store.example/app/queryScreeningList?", info);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound view fields are nulled; the adapters, lists and stored reply remain for
        // the next onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.select_fragment_reset, R.id.select_fragment_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_fragment_reset:    //重置
                if (screening != null) {
                    // Each group is walked over its bean list's indices 0 to size minus 1. Every
                    // checked position is unchecked, and the adapter then receives setChecked(-1)
                    // and a redraw.
                    for (int i = 0; i < brandBeanList.size(); i++) {
                        if (brandFlowlayout.mCheckedTagArray.get(i)) {
                            brandFlowlayout.mCheckedTagArray.put(i, false);
                            brandAdapter.setChecked(-1);
                            brandAdapter.notifyDataSetChanged();
                        }
                    }
                    for (int i = 0; i < classifyBeen.size(); i++) {
                        if (classificationFlowlayout.mCheckedTagArray.get(i)) {
                            classificationFlowlayout.mCheckedTagArray.put(i, false);
                            classAdapter.setChecked(-1);
                            classAdapter.notifyDataSetChanged();
                        }
                    }
                    for (int i = 0; i < addressBeen.size(); i++) {
                        if (addressFlowlayout.mCheckedTagArray.get(i)) {
                            addressFlowlayout.mCheckedTagArray.put(i, false);
                            addressAdapter.setChecked(-1);
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                    // The first argument keeps the code of the last request while brand and city
                    // are cleared, and the colour goes back to selectTvColorgrey.
                    activity.setSelectData(code, "", "");
                    activity.setSelectColor(activity.selectTvColorgrey);
                }
                break;
            case R.id.select_fragment_sure:     //确定
                if (screening != null) {
                    checked = false;
                    String classString = "";
                    String addressString = "";
                    String brandString = "";
                    // Within a group a later checked index overwrites an earlier one, so the value
                    // sent comes from the highest checked position. Example: brand tags 0 and 2
                    // checked gives brandString from brandBeanList.get(2).
                    for (int i = 0; i < brandBeanList.size(); i++) {
                        if (brandFlowlayout.mCheckedTagArray.get(i)) {
                             checked = true;
                            brandString = brandBeanList.get(i).getBrand();
                        }
                    }
                    for (int i = 0; i < classifyBeen.size(); i++) {
                        if (classificationFlowlayout.mCheckedTagArray.get(i)) {
                            checked = true;
                            // Category tags display getValue, but the string sent back is getCode
                            // of the same index. Both lists are built in the same order, so tag
                            // position equals bean index.
                            classString = classifyBeen.get(i).getCode();
                        }
                    }
                    for (int i = 0; i < addressBeen.size(); i++) {
                        if (addressFlowlayout.mCheckedTagArray.get(i)) {
                            checked = true;
                            addressString = addressBeen.get(i).getCity_name();
                        }
                    }
                    // If any group is checked, the colour turns blue and all three strings are
                    // sent, with unchecked groups as "". With nothing checked, all three are sent
                    // empty, unlike reset, which keeps the code.
                    if(checked) {
                        activity.setSelectColor(activity.selectTvColorBlue);
                        activity.setSelectData(classString, brandString, addressString);
                    }else{
                        activity.setSelectData("","","");
                        activity.setSelectColor(activity.selectTvColorgrey);
                    }
                }
                break;
        }
        activity.closeDrawer();
    }
    /**
     * 分类的数据.
     */
    public void initClassificationData() {
        try {
            // The three init methods share one pattern. Each call makes a fresh adapter, builds
            // tags from the bean list in order, and sets a listener that passes the tapped
            // position to setChecked. Any exception, such as a layout field nulled after the view
            // is gone, stops the build and is only printed.
            classificationFlowlayout.setTagCheckedMode(1);
            classAdapter = new FlowTagAdapter<String>(getActivity());
            classificationFlowlayout.setAdapter(classAdapter);
            List<String> listb = new ArrayList<String>();
            for (int i = 0; i < classifyBeen.size(); i++) {
                listb.add(classifyBeen.get(i).getValue());
            }
            classAdapter.onlyAddAll(listb);
            classificationFlowlayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    classAdapter.setChecked(position);
                    classAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地址数据
     */
    public void initAddressData() {
        try {
            // Tags show the city name, the same string confirm sends back.
            addressFlowlayout.setTagCheckedMode(1);
            addressAdapter = new FlowTagAdapter<String>(getActivity());
            addressFlowlayout.setAdapter(addressAdapter);
            List<String> listb = new ArrayList<String>();
            for (int i = 0; i < addressBeen.size(); i++) {
                listb.add(addressBeen.get(i).getCity_name());
            }
            addressAdapter.onlyAddAll(listb);
            addressFlowlayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    addressAdapter.setChecked(position);
                    addressAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 品牌数据
     */
    public void initBrandData() {
        try {
            // Tags show the brand name, the same string confirm sends back.
            brandFlowlayout.setTagCheckedMode(1);
            brandAdapter = new FlowTagAdapter<String>(getActivity());
            brandFlowlayout.setAdapter(brandAdapter);
            List<String> listb = new ArrayList<String>();
            for (int i = 0; i < brandBeanList.size(); i++) {
                listb.add(brandBeanList.get(i).getBrand());
            }
            brandAdapter.onlyAddAll(listb);
            brandFlowlayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    brandAdapter.setChecked(position);
                    brandAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void Success(Object dataBase, String flag) {
        // The reply is cast to Screening; the flag argument is not checked.
        screening = (Screening) dataBase;
        if (screening != null) {
            // A null or empty list from the server is replaced by a new empty list, so the loops
            // in onClick and the init methods run zero times instead of failing on null.
            if (screening.getAddress() != null && screening.getAddress().size() > 0) {
                addressBeen = screening.getAddress();
            }else{
                addressBeen =new ArrayList<>();
            }
            if (screening.getBrand() != null && screening.getBrand().size() > 0) {
                brandBeanList = screening.getBrand();
            }else{
                brandBeanList = new ArrayList<>();
            }
            if (screening.getClassify() != null && screening.getClassify().size() > 0) {
                classifyBeen = screening.getClassify();
            }else{
                classifyBeen = new ArrayList<>();
            }
            initClassificationData();
            initAddressData();
            initBrandData();
        }
    }

    /**
     * On a failure screening keeps its previous value, and the recorded code returns to "-1" so
     * the next onResume requests again.
     */
    @Override
    public void Failed(String errorMessage) {
        code = "-1";
    }
}
