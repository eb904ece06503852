/*
 * Loads the signed-in user's contact name, call name and points, and saves edits to the first two
 * through two chained requests. init fires request 0 (contact info) and request 5 (points)
 * together, and onSucess tells the replies apart by request id. Saving sends request 1 for the
 * name and, only after it succeeds, request 2 for the call name. When that also succeeds, the
 * stored member info gets the new name, an "editinfo" event is posted on EventBus, and the
 * activity closes.
 */
package com.selmetia.shool.newactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.entity.ObjectResultOfVstudentContactModel;
import com.selmetia.shool.entity.VUserModel;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 编辑资料
 */
public class EditInfoActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.xingming)
    EditText xingming;
    @BindView(R.id.chenghu)
    EditText chenghu;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.rela_jifen)
    RelativeLayout rela_jifen;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }
    @Override
    public void init() {
        // The account comes from locally stored member info, not from either server request.
        zhanghao.setText(SPUtils.getMemberInfo().getU_account());
        getData();
        getJifenData();
    }

    /**
     * 获取资料
     */
    private void getData() {
        HttpRequest.intance().getRequest(this,HTTP.GET, 0, "http://school-api.example:7080/api/User/StudentContactinfo", this);
    }
    private void getJifenData(){
        HttpRequest.intance().getRequest(this,HTTP.GET, 5, "http://school-api.example:7080/api/User/Jifeng", this);
    }

    /**
     * Back closes the screen, the save text starts the chained update, and the points row opens
     * MingXiActivity.
     */
    @OnClick({R.id.card_back_img, R.id.baocun, R.id.rela_jifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.baocun:
                //保存
                baocun();
                break;
            case R.id.rela_jifen:
                startActivity(new Intent(this, MingXiActivity.class));
                break;
        }
    }

    /**
     * 保存资料
     */
    private void baocun() {
        try {
            // URLEncoder makes the typed name fit in a query string, so "Ann Lee" becomes
            // "Ann+Lee". UTF-8 is a charset every Java platform must support, so the catch is not
            // reached in practice.
            HttpRequest.intance().getRequest(this,HTTP.POST, 1, "http://school-api.example:7080/api/User/UpadateName?name=" + URLEncoder.encode(xingming.getText().toString(), "UTF-8"), this);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * 修改称呼
     */
    private void baocunNicheng() {
        try {
            HttpRequest.intance().getRequest(this,HTTP.POST, 2, "http://school-api.example:7080/api/User/UpadateCall?callname=" + URLEncoder.encode(chenghu.getText().toString(), "UTF-8"), this);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

    }
    @Override
    public void onSucess(int requestId,int code, String result) {
        System.out.println("editinfo=============" + result);
        if (requestId == 1) {
            BaseResult result2 = JSON.parseObject(result, BaseResult.class);
            if (result2.getResultCode() == 0) {
                // The call name is sent only after the name update succeeds; if the name update
                // fails, the call-name request is never made.
                baocunNicheng();
            } else {
                disPlay("" + result2.getResultMessage());
            }
        }
        if (requestId == 2) {
            BaseResult result2 = JSON.parseObject(result, BaseResult.class);
            if (result2.getResultCode() == 0) {
                disPlay("修改成功");
                // Only the name is written back to the stored member info; the call name is not
                // kept locally on this path.
                VUserModel info = SPUtils.getMemberInfo();
                info.setU_name(xingming.getText().toString());
                SPUtils.setMemberInfo(EditInfoActivity.this, info);
                // Posts the plain string "editinfo", so String subscribers on the default bus can
                // react to the save.
                EventBus.getDefault().post("editinfo");
                finish();
            } else {
                disPlay("" + result2.getResultMessage());
            }
        }
        if (requestId == 0) {
            ObjectResultOfVstudentContactModel result2 = JSON.parseObject(result, ObjectResultOfVstudentContactModel.class);
            if (result2.getResultCode() == 0) {
                // Prefills both edit fields with the server values before the user edits them.
                xingming.setText(result2.getData().getContactsName());
                chenghu.setText(result2.getData().getContactsCall());
            } else {
                disPlay("" + result2.getResultMessage());
            }
        }
        if (requestId == 5) {
            BaseResult result2 = JSON.parseObject(result, BaseResult.class);
            if (result2.getResultCode() == 0) {
                // If resultDate1 is null, the points text keeps whatever the layout set.
                if (result2.getResultDate1() != null) {
                    jifen.setText(result2.getResultDate1());
                }
            } else {
                disPlay("" + result2.getResultMessage());
            }
        }
    }
    @Override
    public void onFail(int requestId, int code, String msg) {

    }

}
