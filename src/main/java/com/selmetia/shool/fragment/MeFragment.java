/*
 * Runs the "me" profile screen. It shows the member's name, school and child class from stored
 * preferences, a check-in icon and a support phone number fetched over HTTP. It also has rows that
 * open other screens, clear the cache, check the current password or log out. init registers with
 * EventBus and calls setView, which reads SPUtils and, only when member info is stored, sends the
 * check-in status and phone requests. Every reply arrives in onSucess or onFail, told apart by
 * request id 0 (check-in status), 5 (check in) or 7 (support phone). onDestroyView undoes both the
 * EventBus registration and the view bindings.
 */
package com.selmetia.shool.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.selmetia.shool.R;
import com.selmetia.shool.Service.VideoService;
import com.selmetia.shool.activity.ActivityLogin;
import com.selmetia.shool.app.App;
import com.selmetia.shool.base.NewBaseFragment;
import com.selmetia.shool.entity.BaseResult;
import com.selmetia.shool.newactivity.AboutsActivity;
import com.selmetia.shool.newactivity.ChongZhiActivity;
import com.selmetia.shool.newactivity.EditInfoActivity;
import com.selmetia.shool.newactivity.GrowthRecordActivity;
import com.selmetia.shool.newactivity.QinZiActivity;
import com.selmetia.shool.newactivity.ResetPassActivity;
import com.selmetia.shool.newnet.HTTP;
import com.selmetia.shool.newnet.HttpRequest;
import com.selmetia.shool.newnet.OnRequestListener;
import com.selmetia.shool.util.CustomDialog;
import com.selmetia.shool.util.EditTextDialog;
import com.selmetia.shool.util.SPUtils;
import com.selmetia.shool.weight.LogoutUtil;
import com.selmetia.shool.weight.XCRoundImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own OnRequestListener, so all three HTTP requests report back to the same onSucess
 * and onFail pair.
 */
public class MeFragment extends NewBaseFragment implements OnRequestListener {

    @BindView(R.id.touxiang_name)
    TextView touxiangName;
    @BindView(R.id.rela_cz)
    RelativeLayout rela_cz;
    @BindView(R.id.rela_order1)
    RelativeLayout relaOrder1;
    @BindView(R.id.rela_order2)
    RelativeLayout relaOrder2;
    @BindView(R.id.rela_order3)
    RelativeLayout relaOrder3;
    @BindView(R.id.rela_order)
    RelativeLayout relaOrder;
    @BindView(R.id.rela_guanyu)
    RelativeLayout rela_guanyu;
    @BindView(R.id.rela_huancun)
    RelativeLayout rela_huancun;
    @BindView(R.id.rela_mima)
    RelativeLayout rela_mima;
    @BindView(R.id.test_btn)
    RelativeLayout test_btn;
    @BindView(R.id.me_xuexiaoname)
    TextView meXuexiaoname;
    @BindView(R.id.me_childname)
    TextView meChildname;
    @BindView(R.id.me_head_img)
    XCRoundImageView meHeadImg;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.img_qiandao)
    ImageView img_qiandao;
    @BindView(R.id.tv_kefudianhua)
    TextView tv_kefudianhua;
    /**
     * Support phone number for the dial action; it starts empty and is only replaced by a
     * non-empty reply to request 7.
     */
    private String phonedata = "";

    @BindView(R.id.rela_kefu)
    RelativeLayout rela_kefu;

    /**
     * Registration here is paired with unregister in onDestroyView, so the string events handled
     * by getEventBus reach this fragment only while its view exists.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
        setView();
    }


    /**
     * Recomputes every header field from SPUtils each time it runs, so it can be called again
     * after an "shuaxin" or "editinfo" event without keeping any earlier state.
     */
    private void setView() {

        // A stored member record marks a logged-in user, and only then are the two network
        // requests sent; otherwise the header is reset to the login prompt with blank school and
        // child lines.
        if (SPUtils.getMemberInfo() != null) {
            getIsqiandao();
            touxiangName.setText(SPUtils.getMemberInfo().getU_name());
            // School and child lines are filled only when the stored record and the checked field
            // are non-null; otherwise the text from an earlier call is left as it was.
            if (SPUtils.getDangInfo() != null && SPUtils.getDangInfo().getSchoolname() != null)
                meXuexiaoname.setText(SPUtils.getDangInfo().getSchoolname());
            // Joins name, three spaces, enroll year plus "级" and class name, e.g. name "A", year
            // 2019, class "3班" gives "A   2019级3班"; only the name is checked for null.
            if (SPUtils.getDangInfo() != null && SPUtils.getDangInfo().getSname() != null)
                meChildname.setText(SPUtils.getDangInfo().getSname() + "   " + SPUtils.getDangInfo().getEnrollYear() + "级" + SPUtils.getDangInfo().getGclassname());



            getKefuPhone();
        } else {
            touxiangName.setText("请登录");
            meXuexiaoname.setText("");
            meChildname.setText("");
        }
    }


    private void getKefuPhone() {
        // Request id 7 routes the reply to the support-phone branch of onSucess.
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, 7, "http://school-api.example:7080/api/User/JiShuZhiChiPhone", this);
    }

    /**
     * 获取签到状态
     */
    private void getIsqiandao() {
        // Request id 0 routes the reply to the branch that either prompts to check in or shows the
        // checked-in icon.
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, 0, "http://school-api.example:7080/api/User/IsQianDao", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view returned by the base class; the Unbinder is kept so onDestroyView can
        // clear the fields and click listeners again.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so no "shuaxin" or "editinfo" event can call setView on
        // fields that have just been nulled.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * All twelve clickable ids share this one handler; each case is told apart by view id.
     */
    @OnClick({R.id.rela_kefu, R.id.rela_cz, R.id.rela_guanyu, R.id.me_head_img, R.id.rela_order1, R.id.rela_order2, R.id.rela_order3, R.id.rela_order, R.id.rela_mima, R.id.img_qiandao, R.id.rela_huancun, R.id.test_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_qiandao:
                //签到
                qiandao();
                break;
            case R.id.me_head_img:
                startActivity(new Intent(getContext(), EditInfoActivity.class));
                break;
            case R.id.rela_cz:
                //充值
                startActivity(new Intent(getContext(), ChongZhiActivity.class));
                break;
            case R.id.rela_guanyu:
                //关于
                startActivity(new Intent(getContext(), AboutsActivity.class));
                break;
            case R.id.rela_huancun:
                // The confirm button shows the waiting dialog, and a background thread waits three
                // seconds before dismissing it and reporting completion; no storage is touched in
                // this branch.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setTitle("是否清除缓存？");
                dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showWaitingDialog();
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    // An interrupt only prints the stack trace and falls through,
                                    // so the dialog is still dismissed and the toast still shown.
                                    sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                dismissWaitingDialog();

                                // Toast is posted to the main looper because this code runs on the
                                // plain worker thread started above.
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext(), "缓存清除完毕", Toast.LENGTH_SHORT).show());
                            }
                        }.start();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing
                    }
                });
                dialog.create().show();
                break;
            case R.id.rela_kefu:
                //客服电话
                if (!TextUtils.isEmpty(phonedata)) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phonedata)));
                } else {
                    disPlay("暂无客服电话");
                }
                break;
            case R.id.rela_mima:
                //修改密码
                showDialog();
                break;
            case R.id.rela_order:
                //退出登录
                AlertDialog.Builder tuichudialog = new AlertDialog.Builder(getContext());
                tuichudialog.setTitle("是否退出登录？");
                tuichudialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the member record and the rest of the stored preferences, stops
                        // push, and asks VideoService to handle a LOGOUT extra. It then opens the
                        // login screen and finishes the host activity, in that order.
                        showWaitingDialog();
                        SPUtils.clearMemberInfo(getContext());
                        SPUtils.clear(getContext());
                        App.stoppush();
                        Intent stop = new Intent(getContext(), VideoService.class);
                        stop.putExtra("LOGOUT", true);
                        getActivity().startService(stop);
                        startActivity(new Intent(getContext(), ActivityLogin.class));
                        getActivity().finish();
                        dialog.dismiss();
                    }
                });
                tuichudialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing
                    }
                });
                tuichudialog.create().show();
                break;
            case R.id.rela_order1:
                //个人信息
                startActivity(new Intent(getContext(), EditInfoActivity.class));
                break;
            case R.id.rela_order2:
                //我的亲子
                startActivity(new Intent(getContext(), QinZiActivity.class));
                break;
            case R.id.rela_order3:
                //我的成长档案
                startActivity(new Intent(getContext(), GrowthRecordActivity.class));
                break;
            case R.id.test_btn:
                // The empty string is passed straight through to LogoutUtil.showDialog along with
                // the host activity.
                LogoutUtil.showDialog(getActivity(), "");
                break;
        }
    }

    /**
     * Receives every String posted on the default bus; only the two refresh keys below rebuild the
     * header.
     */
    @Subscribe
    public void getEventBus(String str) {
        if (str.equals("shuaxin") || str.equals("editinfo")) {
            setView();
        }
    }

    @Override
    public void onSucess(int requestId, int extra, String response) {
        // Every reply body is printed to standard output before dispatch, whatever its request id.
        System.out.println("mefragment================" + response);
        if (requestId == 7) {
            BaseResult result = JSON.parseObject(response, BaseResult.class);

            // Result code 0 counts as success here; any other code shows the server message as
            // given.
            if (result.getResultCode() == 0) {
                if (result.getResultDate1() != null && !TextUtils.isEmpty(result.getResultDate1())) {
                    // Stores the number for the dial action. An empty reply only changes the
                    // label, so a number stored by an earlier reply stays dialable.
                    phonedata = result.getResultDate1();
                    tv_kefudianhua.setText("客服电话: " + result.getResultDate1());
                } else {
                    tv_kefudianhua.setText("客服电话: " + "暂无电话");
                }
            } else {
                disPlay("" + result.getResultMessage());

            }
        }
        if (requestId == 5) {
            BaseResult result = JSON.parseObject(response, BaseResult.class);

            if (result.getResultCode() == 0) {
                // dia is the status prompt saved when the user chose to check in from it; it is
                // dismissed only once the check-in succeeds.
                if (dia != null) {
                    dia.dismiss();
                }
                disPlay("签到成功");
                // Switches the icon to the checked-in drawable without asking again for the
                // status.
                img_qiandao.setImageResource(R.drawable.yiqian);
            } else {
                disPlay("" + result.getResultMessage());
            }
        }
        if (requestId == 0) {
            BaseResult result = JSON.parseObject(response, BaseResult.class);

            // For the status request, code 0 means not yet checked in, so a prompt that cannot be
            // dismissed by back or outside touch is shown. Code 1 means already checked in and
            // only swaps the icon.
            if (result.getResultCode() == 0) {
                AlertDialog.Builder qiandaodialog = new AlertDialog.Builder(getContext());
                qiandaodialog.setTitle("您还没有签到，是否签到？");
                qiandaodialog.setPositiveButton("签到", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        qiandao();
                        // Keeps the prompt so the request-5 success branch can close it; a tap on
                        // the icon itself calls qiandao without touching this field.
                        dia = dialog;
                    }
                });
                qiandaodialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing
                    }
                });
                qiandaodialog.setCancelable(false);
                qiandaodialog.create().show();
                img_qiandao.setImageResource(R.drawable.qiandao);

            } else if (result.getResultCode() == 1) {
                img_qiandao.setImageResource(R.drawable.yiqian);
            } else {
                disPlay("" + result.getResultMessage());
            }
        }
    }

    /**
     * Holds the last check-in prompt that triggered a check-in; stays null until the user picks
     * "签到" in that prompt.
     */
    private DialogInterface dia;

    private void qiandao() {
        // Request id 5 sends the check-in; its reply is handled by the requestId == 5 branch of
        // onSucess.
        HttpRequest.intance().getRequest(getContext(), HTTP.GET, 5, "http://school-api.example:7080/api/User/QianDao", this);
    }

    @Override
    public void onFail(int requestId, int extra, String response) {
        // Failures for all three request ids show only the raw response text, so no view state
        // changes on failure.
        disPlay("" + response);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource whose inflated view onCreateView binds.
        return R.layout.fragment_me;
    }

    EditTextDialog dialog;

    public void showDialog() {
        // Not cancelable by back press; it closes only through its cancel listener or a matching
        // password.
        final CustomDialog mdialog = new CustomDialog(getActivity());
        mdialog.setCancelable(false);
        mdialog.setOnExitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mdialog.isShowing()) {
                    mdialog.getEt();
                    // Compares the entered text with the stored "pwd" value, which defaults to "";
                    // only an exact match opens ResetPassActivity and closes the dialog, and a
                    // mismatch keeps it open.
                    if (SPUtils.getCurrentPwd(getActivity(), "pwd", "").equals(mdialog.getEt())) {
                        MeFragment.this.startActivity(new Intent(getActivity(), ResetPassActivity.class));
                        mdialog.dismiss();
                    } else {
                        disPlay("当前密码不正确。");
                    }

                }
            }
        });
        mdialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mdialog != null && mdialog.isShowing()) {
                    mdialog.dismiss();
                }
            }
        });
        mdialog.show();
    }

}
