/*
 * Screen for filing an after-sale request on an order: it shows the order's products, takes a
 * problem description and up to three photos, and posts them to the server. onCreate reads the
 * intent extras and sets dataFrom, which picks one of three shapes for the product list; onResume
 * then builds the product adapter and the photo grid from that state. Each photo is uploaded as
 * soon as it is chosen. uriList holds the local previews and photoStringList holds the server
 * paths returned in Success, and add, replace, delete and failed uploads each change both lists so
 * that preview i matches path i. Submitting copies up to three paths into the request, and the
 * success dialog closes this screen.
 */
package wb.welfarebuy.com.wb.wbnet.activity.order;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import wb.welfarebuy.com.wb.R;
import wb.welfarebuy.com.wb.wbmethods.utils.ToastUtils;
import wb.welfarebuy.com.wb.wbmethods.widget.dialog.ApplyRefundSuccessDialog;
import wb.welfarebuy.com.wb.wbmethods.widget.edittext.InputTypeEditText;
import wb.welfarebuy.com.wb.wbmethods.widget.gridview.NoScrollGridView;
import wb.welfarebuy.com.wb.wbmethods.widget.popwindow.BottomChoosePhotoPop;
import wb.welfarebuy.com.wb.wbnet.adapter.order.OrderServiceUploadIvAdapter;
import wb.welfarebuy.com.wb.wbnet.adapter.order.RefundGoodsDetailAdapter;
import wb.welfarebuy.com.wb.wbnet.base.WBBaseActivity;
import wb.welfarebuy.com.wb.wbnet.entity.ApplyStatusOrderList;
import wb.welfarebuy.com.wb.wbnet.entity.OrderDetails;
import wb.welfarebuy.com.wb.wbnet.presenter.HttpRequest;
import wb.welfarebuy.com.wb.wbnet.presenter.SuccessAndFailed;

/**
 * 售后申请界面
 */
@RuntimePermissions
public class ApplyAfterSaleDetailActivity extends WBBaseActivity implements SuccessAndFailed {
    @Bind(R.id.tv_titlebar_back_icon)
    TextView tvTitlebarBackIcon;
    @Bind(R.id.service_question_et)
    InputTypeEditText serviceQuestionEt;
    @Bind(R.id.service_question_words_limit)
    TextView serviceQuestionWordsLimit;
    @Bind(R.id.service_question_have_not_iv_rl)
    RelativeLayout serviceQuestionHaveNotIvRl;
    @Bind(R.id.service_question_iv_gridview)
    NoScrollGridView serviceQuestionIvGridview;
    @Bind(R.id.service_question_have_iv_rl)
    RelativeLayout serviceQuestionHaveIvRl;
    @Bind(R.id.service_sure_btn)
    TextView serviceSureBtn;
    @Bind(R.id.service_have_iv_camera)
    ImageView serviceHaveIvCamera;
    @Bind(R.id.apply_item_order_recyclerView)
    RecyclerView applyItemOrderRecyclerView;
    @Bind(R.id.apply_item_order_open_tv)
    TextView applyItemOrderOpenTv;
    @Bind(R.id.apply_item_order_open_rl)
    RelativeLayout applyItemOrderOpenRl;
    /**
     * Root of the inflated layout, kept so it can be passed to setTitle.updateTitlebar along with
     * this activity.
     */
    View view = null;
    /**
     * Mode handed to BottomChoosePhotoPop: "TP" when adding a photo, "replace" when an existing
     * grid item was tapped.
     */
    private String tag;
    private OrderServiceUploadIvAdapter adapter;
    /**
     * The photo popup hands these request codes back in onButtonClick, and showBottomdialog
     * switches on them to tell an added photo from a replacement.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_REPLACE_PHOTO = 1101;
    /**
     * Local previews shown by the photo grid, in display order. The add-more button refuses to
     * open the popup once three are present.
     */
    private List<Uri> uriList = new ArrayList<>();
    /**
     * Grid position that was tapped for replacement. It is read when the popup returns
     * REQUEST_REPLACE_PHOTO.
     */
    private int itemPosition;
    /**
     * Index in photoStringList where the next upload's server path belongs, or -1 to append it. It
     * is set before an upload starts and reset to -1 by Success, or by Failed when a preview is
     * dropped.
     */
    private int replacePosition = -1;
    private RefundGoodsDetailAdapter saleDetailAdapter;
    private List<ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean> productInfolistBeens = new ArrayList<>();
    List<OrderDetails> orderDetailsList = new ArrayList<>();
    String photoTag = "";
    private String refundType = "";
    /**
     * Server paths of the uploaded photos, in the same order as uriList once every pending upload
     * has returned.
     */
    private ArrayList<String> photoStringList = new ArrayList<>();
    private ApplyStatusOrderList.OrderInfoListBean orderInfoListBean;
    //订单的来源 1.表示all数据 2.表示single数据 3.select数据
    private int dataFrom = -1;
    /**
     * Both ids come from the intent extras and are sent unchanged as orderCode and product_Id on
     * submit.
     */
    private String orderId = "";
    private String productId = "";
    /**
     * One slot per photo in the submit request. Each is reset to empty before filling, so when
     * fewer than three photos are uploaded the remaining slots are sent empty.
     */
    private String getImgPathOne = "";
    private String getImgPathTWO = "";
    private String getImgPathThree = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(this).inflate(R.layout.activity_apply_for_after_sale_service, null);
        setContentView(view);
        ButterKnife.bind(this);
        setTitle.updateTitlebar(this, view, true, "申请售后服务", "", false, 0, null);

        // The "type" extra decides how the "order" extra is cast: "all" carries a whole
        // OrderInfoListBean, "single" a list of ProductInfolistBean and "select" a list of
        // OrderDetails. Any other value leaves dataFrom at -1, and init then sets no adapter.
        refundType = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");
        productId = getIntent().getStringExtra("productId");
        if ("all".equals(refundType)) {
            dataFrom = 1;
            orderInfoListBean = (ApplyStatusOrderList.OrderInfoListBean) getIntent().getSerializableExtra("order");
            //若该订单的商品数量不大于1，那么收起和打开按钮需要隐藏
            if (orderInfoListBean.getProductInfolist().size() <= 1) {
                applyItemOrderOpenRl.setVisibility(View.GONE);
            }
        } else if ("single".equals(refundType)) {
            dataFrom = 2;
            // Unchecked cast: the extra must have been stored as an ArrayList of this element
            // type, or a ClassCastException follows when it is read. With one product or none, the
            // expand row is hidden.
            productInfolistBeens = (ArrayList<ApplyStatusOrderList.OrderInfoListBean.ProductInfolistBean>) getIntent().getSerializableExtra("order");
            if (productInfolistBeens.size() <= 1) {
                applyItemOrderOpenRl.setVisibility(View.GONE);
            }
        } else if ("select".equals(refundType)) {
            dataFrom = 3;
            orderDetailsList = (ArrayList<OrderDetails>) getIntent().getSerializableExtra("order");
            if (orderDetailsList.size() <= 1) {
                applyItemOrderOpenRl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化recyclerview
        init();
        // afterTextChanged writes the current length over 200. For example, a description of 37
        // characters shows "37/200".
        serviceQuestionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                serviceQuestionWordsLimit.setText(s.length() + "/200");
            }
        });
        //构建adapter对象
        adapter = new OrderServiceUploadIvAdapter(mContext, R.layout.service_submit_iv_item, uriList);
        // The grid adapter is built over uriList, and the handlers below change that list and then
        // call notifyDataSetChanged to redraw the grid.
        serviceQuestionIvGridview.setAdapter(adapter);
        //图片的删除
        adapter.onImageButtonClick(new OrderServiceUploadIvAdapter.ButtonClick() {
            @Override
            public void onButtonClick(int position) {
                // Removes the same index from both lists, so preview i still matches server path
                // i. initLayout switches back to the empty-state panel when the last photo is
                // deleted.
                uriList.remove(position);
                initLayout();
                photoStringList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        //图片的替换
        serviceQuestionIvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap position is stored right after the popup is shown. It is only read
                // later, when the popup calls back, so it is in place by then.
                tag = "replace";
                showBottomdialog(tag);
                itemPosition = position;
            }
        });
    }

    /**
     * 初始化商品列表
     */
    private void init() {
        /**
         * 使用自定义LinearLayoutManager方法实现RecyclerView禁止能上下滑动
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Returning false turns off vertical scrolling in the product list itself.
                return false;
            }
        };
        applyItemOrderRecyclerView.setLayoutManager(linearLayoutManager);

        /**
         * 根据dataFrom的值来判断是代表那种类型进来的数据，
         * 因为这里使用的是同一个类，所以数据有相同处的时候，直接使用if..else...即可判断
         */
        if (dataFrom == 2) {
            saleDetailAdapter = new RefundGoodsDetailAdapter(mContext, productInfolistBeens, R.layout.item_apply_refund_detail, null, opend, dataFrom);
            applyItemOrderRecyclerView.setAdapter(saleDetailAdapter);
        } else if (dataFrom == 1) {
            saleDetailAdapter = new RefundGoodsDetailAdapter(mContext, orderInfoListBean.getProductInfolist(), R.layout.item_apply_refund_detail, null, opend, dataFrom);
            applyItemOrderRecyclerView.setAdapter(saleDetailAdapter);
        } else if (dataFrom == 3) {
            saleDetailAdapter = new RefundGoodsDetailAdapter(mContext, orderDetailsList, R.layout.item_apply_refund_detail, null, opend, dataFrom);
            applyItemOrderRecyclerView.setAdapter(saleDetailAdapter);
        }
    }

    //打开或者收起的判断类，默认是false，及收起
    boolean opend = false;

    /**
     * getDrawable(int), called in the expand toggle below, needs API level 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.tv_titlebar_back_icon, R.id.service_sure_btn, R.id.service_question_have_not_iv_rl,
            R.id.service_have_iv_camera, R.id.apply_item_order_open_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_back_icon:
                finish();
                break;
            case R.id.apply_item_order_open_rl:
                // Toggles between collapsed and expanded: the label and the left icon flip, then
                // the adapter gets the new state and redraws. For example, the first tap sets
                // opend to true and shows "收起商品列表" with the load_up icon.
                if (opend) {
                    opend = false;
                    applyItemOrderOpenTv.setText("展示完整信息");
                    applyItemOrderOpenTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.load_more), null, null, null);
                    applyItemOrderOpenTv.setCompoundDrawablePadding(4);
                } else {
                    opend = true;
                    applyItemOrderOpenTv.setText("收起商品列表");
                    applyItemOrderOpenTv.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.load_up), null, null, null);
                    applyItemOrderOpenTv.setCompoundDrawablePadding(4);
                }
                saleDetailAdapter.setOpened(opend);
                saleDetailAdapter.notifyDataSetChanged();
                break;
            case R.id.service_question_have_not_iv_rl://上传检物图片
                // The empty-state panel goes through the permission dispatcher, so camera
                // permission is checked before scanCode opens the photo popup.
                ApplyAfterSaleDetailActivityPermissionsDispatcher.scanCodeWithCheck(ApplyAfterSaleDetailActivity.this);
                break;
            case R.id.service_have_iv_camera://继续上传
                // Caps the photos at three. With three entries in uriList the toast shows and no
                // popup opens.
                if (uriList.size() >= 3) {
                    ToastUtils.show(mContext, "上传凭证，最多为3张");
                } else {
                    tag = "TP";
                    showBottomdialog(tag);
                }
                break;
            case R.id.service_sure_btn://提交申请
                /**
                 * 售后申请提交按钮
                 */
                if (serviceQuestionEt.getText().toString().isEmpty()) {
                    ToastUtils.show(mContext, "请填写问题描述");
                } else {
                    getImgPathOne = "";
                    getImgPathTWO = "";
                    getImgPathThree = "";
                    // Copies server paths by index into the three slots. With two uploaded photos,
                    // slots one and two get paths and slot three stays empty. Paths past the third
                    // are ignored.
                    for (int i = 0; i < photoStringList.size(); i++) {
                        if (i == 0) {
                            getImgPathOne = photoStringList.get(i);
                        } else if (i == 1) {
                            getImgPathTWO = photoStringList.get(i);
                        } else if (i == 2) {
                            getImgPathThree = photoStringList.get(i);
                        }
                    }
                    /**
                     * 售后申请
                     */
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("product_Id", productId);
                    info.put("orderCode", orderId);
                    info.put("returnOpinion", serviceQuestionEt.getText().toString());
                    info.put("ImgPathOne", getImgPathOne);
                    info.put("ImgPathTWO", getImgPathTWO);
                    info.put("ImgPathThree", getImgPathThree);
                    // The flag string names this request, and the same flag comes back in Success
                    // so its reply can be told apart from the upload replies.
                    HttpRequest.requestHttpFailed("URL_ADDLINERETURNGOODS", mContext, this, "http://m.mall.example/app/addLineReturnGoods?", info);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭输入法
     */
    private void closeKeyboard() {
        // peekDecorView returns null when the window has no decor view yet. In that case there is
        // no window token and nothing to hide.
        View localView = getWindow().peekDecorView();
        if (localView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    /**
     * 弹出底部侧滑动画，选择图片来源
     *
     * @param tag
     */
    private void showBottomdialog(String tag) {
        // The popup returns a Uri for the preview, a string for the upload and a request code that
        // tells an add from a replace.
        BottomChoosePhotoPop bottomSheetPop = new BottomChoosePhotoPop(mContext, tag);
        bottomSheetPop.onImageButtonClick(new BottomChoosePhotoPop.ButtonClick() {
              @Override
              public void onButtonClick(Uri uri, int requestCode, String getPhotoString) {
                  switch (requestCode) {
                      case REQUEST_CODE_CAMERA://打开相机
                          // For an add, the preview is appended and replacePosition is set to -1,
                          // so Success appends the returned path at the end and the two lists stay
                          // in the same order.
                          uriList.add(uri);
                          initLayout();
                          photoTag = "add";//添加图片标志
                          replacePosition = -1;
                          adapter.notifyDataSetChanged();
                          HttpRequest.requestHttpUpLoad("URL_APPFILEUPLOAD", mContext, ApplyAfterSaleDetailActivity.this, "http://m.mall.example/fileUpload?", getPhotoString);
                          break;
                      case REQUEST_REPLACE_PHOTO:
                          uriList.set(itemPosition, uri);
                          initLayout();
                          // Drops the old server path at itemPosition. The path for the new image
                          // comes back through Success under "URL_APPFILEUPLOAD" and is inserted
                          // at that same position of photoStringList.
                          photoStringList.remove(itemPosition);
                          // Success reads this index to put the new server path back where the old
                          // one was removed.
                          replacePosition = itemPosition;
                          adapter.notifyDataSetChanged();
                          HttpRequest.requestHttpUpLoad("URL_APPFILEUPLOAD", mContext, ApplyAfterSaleDetailActivity.this, "http://m.mall.example/fileUpload?", getPhotoString);
                          break;
                  }
              }
          }

        );
        // The popup is shown at the bottom of the window that holds the empty-state panel.
        bottomSheetPop.showAtLocation((View) findViewById(R.id.service_question_have_not_iv_rl), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 图片多选中，每次选择后由于布局的变化情况
     */
    private void initLayout() {
        // Shows the empty-state panel only when no previews remain; otherwise it shows the grid
        // panel with its add-more button.
        if (uriList.size() == 0) {
            serviceQuestionHaveNotIvRl.setVisibility(View.VISIBLE);
            serviceQuestionHaveIvRl.setVisibility(View.GONE);
        } else {
            serviceQuestionHaveNotIvRl.setVisibility(View.GONE);
            serviceQuestionHaveIvRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Success(Object dataBase, String flag) {
        // For uploads, replacePosition decides where the path goes. After a replace at index 1 of
        // three photos, the new path is inserted back at index 1; after an add it is -1 and the
        // path is appended. The bounds check appends instead whenever the index no longer fits the
        // list.
        if ("URL_APPFILEUPLOAD".equals(flag)) {
            String bean = (String) dataBase;
            if (replacePosition >= 0 && replacePosition <= photoStringList.size()) {
                photoStringList.add(replacePosition, bean);
            } else {
                photoStringList.add(bean);
            }
            replacePosition = -1;
        } else if ("URL_UPDATEORDERINFOAPPLY".equals(flag)) {
            ApplyRefundSuccessDialog dialog = new ApplyRefundSuccessDialog(mContext) {
                @Override
                protected void knowOnclick() {
                    // Only for the goods selection flow (dataFrom 3) are the earlier order screens
                    // closed and the after-sale list opened with which=1. Every path then finishes
                    // this screen.
                    if (dataFrom == 3) {
                        mApplication.finishActivity(SelectGoodsListActivity.class);
                        mApplication.finishActivity(OrderDetailsActivity.class);
                        mApplication.finishActivity(OrderListActivity.class);
                        Intent intent = new Intent(mContext, AfterSaleActivity.class);
                        intent.putExtra("which", 1);
                        startActivity(intent);
                    }
                    finish();
                }
            };
            dialog.show();
        } else if ("URL_ADDLINERETURNGOODS".equals(flag)) {
            ApplyRefundSuccessDialog dialog = new ApplyRefundSuccessDialog(mContext) {
                @Override
                protected void knowOnclick() {
                    // Same close-out as for the other flag: with dataFrom 3 the order screens are
                    // closed and the after-sale list is opened, then this screen finishes.
                    if (dataFrom == 3) {
                        mApplication.finishActivity(SelectGoodsListActivity.class);
                        mApplication.finishActivity(OrderDetailsActivity.class);
                        mApplication.finishActivity(OrderListActivity.class);
                        Intent intent = new Intent(mContext, AfterSaleActivity.class);
                        intent.putExtra("which", 1);
                        startActivity(intent);
                    }
                    finish();
                }
            };
            dialog.show();
        }
    }

    @Override
    public void Failed(String errorMessage) {
        ToastUtils.show(mContext, errorMessage);
        // A refused upload leaves its preview without a server path: drop the preview too, so
        // that the two lists keep the same positions.
        if (uriList.size() > photoStringList.size()) {
            // A pending replace removes the preview at that index; a pending add removes the last
            // preview, the one just appended. For example, with three previews, two paths and no
            // replace pending, index 2 is removed.
            uriList.remove(replacePosition >= 0 ? replacePosition : uriList.size() - 1);
            replacePosition = -1;
            initLayout();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs only after camera permission is granted, reached through the dispatcher from the
     * empty-state panel.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void scanCode() {
        closeKeyboard();
        tag = "TP";
        showBottomdialog(tag);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showScanCodeForRecord(PermissionRequest request) {
        // Goes straight on to the system permission prompt without showing an explanation first.
        request.proceed();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onScanCodeAskAgain() {
        // Shown when the user has chosen never to be asked again. The positive button opens this
        // app's system settings page, where the permission can be switched on.
        new AlertDialog.Builder(mContext)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("拒绝相机权限将无法进行拍照功能,是否现在去开启")
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showScanCodeDenied() {
        ToastUtils.show(mContext, "拒绝相机权限将无法进行拍照功能");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which then calls scanCode or the denied or
        // never-ask handler.
        ApplyAfterSaleDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
