/*
 * Lets the user view, add, edit and delete a list of contacts, each with a call name, name and
 * phone, and hands the list back through the EventBus on leaving. The list lives in datas, and the
 * code changes datas and the adapter together: adding appends to both, deleting removes from both,
 * and editing changes the item and refreshes its row. Adding and deleting go through
 * checkParentSize, which keeps the count between one and six. Leaving by the back arrow or the
 * back key posts a BaseFlag tagged "jiaaddjiazhang" that carries datas.
 */
package com.selmetia.shool.newactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selmetia.shool.R;
import com.selmetia.shool.base.NewBaseActivity;
import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.entity.JiaZhang;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddJiazhangActivity extends NewBaseActivity {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.addjzRecycle)
    RecyclerView addjzRecycle;
    @BindView(R.id.addjiazhang)
    TextView addjiazhang;

    /**
     * This list is sent back on exit; in edit mode it is replaced by the intent's list, and its
     * indices must match the adapter's positions.
     */
    private List<JiaZhang> datas = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private String isshow="vis";

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("家长信息");
        linearLayoutManager = new LinearLayoutManager(this);
        addjzRecycle.setLayoutManager(linearLayoutManager);
        // Only the "edit" tag loads the serialized "data" list; any other tag starts from an empty
        // list.
        if (getIntent().getStringExtra("tag").equals("edit")){
            datas = (List<JiaZhang>) getIntent().getSerializableExtra("data");
        }
        setView();
    }

    private AddjiazhangRvAdapter adapter;

    private void setView() {
        adapter = new AddjiazhangRvAdapter(isshow,R.layout.jiazhang_item, this);
        addjzRecycle.setAdapter(adapter);
        // Row n of the adapter must stay datas.get(n), because the click handler indexes datas
        // with the adapter position.
        adapter.addData(datas);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click other than the me_bianji id is treated as a delete.
                if (view.getId() == R.id.me_bianji) {
                    bianji(datas.get(position), position);
                } else {
                    // Deleting is refused when only one entry remains: size 1 gives 1 - 1 = 0,
                    // which is less than 1.
                    if(checkParentSize(datas,"del")){
                        return;
                    }
                    // The entry is removed from both datas and the adapter so positions stay
                    // aligned.
                    datas.remove(datas.get(position));
                    adapter.remove(position);
                    System.out.println("datasdatasdatasdatas===="+datas.size());
                }
            }
        });
    }


    /**
     * Both dialogs share these fields and overwrite them each time one opens, so a positive-button
     * handler reads whichever dialog was opened last.
     */
    private TextView title;
    private View dialogView;
    private EditText nick, name, tel;

    private void bianji(JiaZhang jiazhang, final int position) {
        title = new TextView(this);
        title.setText("添加家长");
        title.setPadding(10, 20, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(getResources().getColor(R.color.black));
        title.setTextSize(15.f);
        dialogView = View.inflate(this, R.layout.addjiahzang_item, null);
        nick = (EditText) dialogView.findViewById(R.id.et_nick);
        name = (EditText) dialogView.findViewById(R.id.et_name);
        tel = (EditText) dialogView.findViewById(R.id.et_tel);
        nick.setText(jiazhang.getContactsCall());
        name.setText(jiazhang.getContactsName());
        tel.setText(jiazhang.getContactsPhone());
        // A null positive listener keeps the button but lets the real handler be set after show,
        // so a failed check leaves the dialog open instead of closing it.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).setCustomTitle(title).setPositiveButton("确定", null).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        // The dialog cannot be cancelled by back or by an outside touch, so it closes only through
        // its buttons.
        dialog.setCancelable(false);
        dialog.show();
        // getButton returns the button only after show, which is why the handler is attached here.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are checked in the order nick, name, tel; the first empty one shows
                // its message and keeps the dialog open.
                if (TextUtils.isEmpty(nick.getText().toString())) {
                    disPlay("请填写家长昵称");
                    return;
                }

                if (TextUtils.isEmpty(name.getText().toString())) {
                    disPlay("请填写家长姓名");
                    return;
                }

                if (TextUtils.isEmpty(tel.getText().toString())) {
                    disPlay("请填写家长电话");
                    return;
                }
                // The item at position is changed in place, and only that row is refreshed, not
                // re-added.
                datas.get(position).setContactsPhone(tel.getText().toString());
                datas.get(position).setContactsCall(nick.getText().toString());
                datas.get(position).setContactsName(name.getText().toString());
                adapter.notifyItemChanged(position);
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.card_back_img, R.id.addjiazhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                // The receiver must match this flag, and it gets the whole list, not just the
                // changes.
                BaseFlag info = new BaseFlag();
                info.setFlag("jiaaddjiazhang");
                info.setDatas(datas);
                EventBus.getDefault().post(info);
                finish();
                break;
            case R.id.addjiazhang:
                // Adding is blocked at six entries: size 6 gives 6 + 1 = 7, which is more than 6.
                if(checkParentSize(datas,"add")){
                    return;
                }

                title = new TextView(this);
                title.setText("添加家长");
                title.setPadding(10, 20, 10, 10);
                title.setGravity(Gravity.CENTER);
                title.setTextColor(getResources().getColor(R.color.black));
                title.setTextSize(15.f);
                dialogView = View.inflate(this, R.layout.addjiahzang_item, null);
                nick = (EditText) dialogView.findViewById(R.id.et_nick);
                name = (EditText) dialogView.findViewById(R.id.et_name);
                tel = (EditText) dialogView.findViewById(R.id.et_tel);
                final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).setCustomTitle(title).setPositiveButton("确定", null).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create();
                dialog.setCancelable(false);
                dialog.show();
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(nick.getText().toString())) {
                            disPlay("请填写家长昵称");
                            return;
                        }

                        if (TextUtils.isEmpty(name.getText().toString())) {
                            disPlay("请填写家长姓名");
                            return;
                        }

                        if (TextUtils.isEmpty(tel.getText().toString())) {
                            disPlay("请填写家长电话");
                            return;
                        }
                        JiaZhang jiaZhang = new JiaZhang();
                        jiaZhang.setContactsCall(nick.getText().toString());
                        jiaZhang.setContactsName(name.getText().toString());
                        jiaZhang.setContactsPhone(tel.getText().toString());
                        // The new entry is appended to the end of both lists, so its row position
                        // equals its index in datas.
                        datas.add(jiaZhang);
                        adapter.addData(jiaZhang);
                        System.out.println("datasdatasdatasdatas===="+datas.size());
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_jiazhang;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the same event as the back arrow and still passes the key on to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseFlag info = new BaseFlag();
            info.setFlag("jiaaddjiazhang");
            info.setDatas(datas);
            EventBus.getDefault().post(info);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检查家长信息的长度
     * @param dataList
     * @param actionType
     */
     public boolean checkParentSize(List<JiaZhang> dataList, String actionType) {
        // Returns true when the action must be blocked, after showing the reason; any actionType
        // other than "del" or "add" is allowed.
        int parentSize = dataList.size();
        //如果当前是执行删除操作, 且删除后家长信息条目数量少于 1, 则不允许删除
        if("del".equals(actionType)) {
            if (parentSize - 1 < 1) {
               disPlay("至少要保留一位家长信息。");
                return true;
            }
            //如果当前是执行添加操作, 且添加后家长信息条目数量大于 6, 则不允许添加
        }else if("add".equals(actionType)) {
            if (parentSize + 1 > 6) {
                disPlay("至多能添加六位家长信息。");
                return true;
            }
        }
        return false;
    }


}
