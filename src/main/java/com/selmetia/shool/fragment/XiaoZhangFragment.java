/*
 * Shows the contact numbers and mail address returned for the stored sid, and lets the user dial
 * the two phone numbers. init registers on the EventBus and sends a GET request. onSucess parses
 * the reply into the shared data field, and setView fills the labels from that field and from
 * SPUtils.getDangInfo(). The dial handlers read the same field, so they do nothing until a reply
 * has arrived. A "shuaxin" string event sends the request again.
 */
package com.selmetia.shool.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseFragment;
import com.selmetia.shool.entity.ObjectResultOfVheadmailboxModel;
import com.selmetia.shool.entity.VheadmailboxModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 校长信息
 */

public class XiaoZhangFragment extends NewBaseFragment implements OnRequestListener {
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.xiao_name)
    TextView xiaoName;
    @BindView(R.id.xiao_banji)
    TextView xiaoBanji;
    @BindView(R.id.xiao_xuexiaoname)
    TextView xiaoXuexiaoname;
    @BindView(R.id.xiao_tel)
    TextView xiaoTel;
    @BindView(R.id.xiao_email)
    TextView xiaoEmail;
    @BindView(R.id.xiao_schooltel)
    TextView xiaoSchooltel;
    /**
     * Holds the last successful reply and stays null until onSucess stores one, which is why both
     * dial branches check it first.
     */
    VheadmailboxModel data;

    @Override
    public void init() {
        // Registered here and unregistered in onDestroyView, so refresh events only reach a
        // fragment whose view still exists.
        EventBus.getDefault().register(this);
        cardBackTitle.setText("校长信箱");
        getData();
        PackageManager pm = getContext().getPackageManager();
        boolean permission = (pm.checkPermission("android.permission.CALL_PHONE", "packageName") == PackageManager.PERMISSION_GRANTED);
        System.out.println("checkcheck77777777777======"+permission);

    }

    /**
     * When no record is stored, no request is sent and the labels stay unfilled; request code 0 is
     * the one onSucess matches.
     */
    private void getData() {
        if (SPUtils.getDangInfo() != null){
            HttpRequest.intance().getRequest(getContext(), HTTP.GET, 0, "http://school-api.example:7080/api/Index/Headmail?sid=" + SPUtils.getDangInfo().getSid(), this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.xiao_tel, R.id.xiao_schooltel})
    public void onViewClicked(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; nothing happens if the
        // reply or that number is missing.
        switch (view.getId()) {
            case R.id.xiao_tel:
                if (data != null && data.getHeadphone()!=null){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getHeadphone()));
                    startActivity(intent);
                }
                break;
            case R.id.xiao_schooltel:
                if (data != null && data.getSchoolphone()!=null){
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getSchoolphone()));
                startActivity(intent2);
                }
                break;
        }
    }

    @Override
    public void onSucess(int requestCode, int status, String data) {
        // Only code 0, the one getData sends, is handled; a reply whose resultCode is not 0 leaves
        // the earlier data and labels unchanged.
        if (requestCode == 0) {
            ObjectResultOfVheadmailboxModel model = JSON.parseObject(data, ObjectResultOfVheadmailboxModel.class);
            if (model.getResultCode() == 0) {
                this.data = model.getData();
                setView();
            }
        }
    }

    private void setView() {
        xiaoXuexiaoname.setText(SPUtils.getDangInfo().getSchoolname());
        xiaoName.setText(SPUtils.getDangInfo().getSname());
        // Each missing value shows a "--" placeholder instead of the text "null".
        if (data.getHeadphone() != null) {
            xiaoTel.setText("校长电话： " + data.getHeadphone());
        } else {
            xiaoTel.setText("校长电话：--");
        }
        if (data.getHeadmail() != null) {
            xiaoEmail.setText("校长邮箱： " + data.getHeadmail());
        } else {
            xiaoEmail.setText("校长邮箱：--");
        }
        if (data.getSchoolphone() != null) {
            xiaoSchooltel.setText("学校电话： " + data.getSchoolphone());
        } else {
            xiaoSchooltel.setText("学校电话： --");
        }
        // The class label joins enrollment year and class name, so year 2018 and class name A give
        // "2018级 A".
        xiaoBanji.setText(SPUtils.getDangInfo().getEnrollYear() + "级 " + SPUtils.getDangInfo().getGclassname());

    }

    @Override
    public void onFail(int requestCode, int status, String desc) {

    }

    @Subscribe
    public void getEventBus(String data) {
        // Any other string posted on the bus is ignored.
        if (data.equals("shuaxin")) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiao_zhang;
    }
}
