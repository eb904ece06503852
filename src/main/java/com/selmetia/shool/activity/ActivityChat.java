/*
 * Shows one conversation thread and sends replies to it. The thread id from the launching intent
 * is stored in App.id, and then the first page of up to 100 messages is requested.
 * GetChatMessageEvent replaces the list adapter with the returned messages. Sending posts the text
 * with that id, and a successful ReplyEvent repeats the same page request so the new reply
 * appears.
 */
package com.selmetia.shool.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetia.shool.Adapter.MsgAdapter;
import com.selmetia.shool.R;
import com.selmetia.shool.app.App;
import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.entity.Reply;
import com.selmetia.shool.net.PersionBiz;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityChat extends ActivityBase{
    private MapView mMapView=null;
    private BaiduMap baiduMap = null;
    PersionBiz persionBiz;
    private ListView mListView;
    private Button mButton;
    private EditText mEdtext;
    private MsgAdapter adapter;
    private ImageView back;
    private TextView title;
    private WebView webView;
    private List<Reply.DataBean> msg = new ArrayList<>();
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        title = (TextView) findViewById(R.id.title);
        webView = (WebView) findViewById(R.id.webview);
        persionBiz=new PersionBiz();

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EventBus.getDefault().register(this);
        // The thread id is kept in the static App.id, not a field. Every request in this screen
        // reads it from there, so another screen writing App.id changes it here too.
        App.id = getIntent().getStringExtra("id");
        Map<String,String> mMap=new HashMap<>();
        mMap.put("mailId",App.id);
        // Always requests page 1 with size 100, so only the first 100 messages of a thread are
        // fetched.
        mMap.put("pageNo","1");mMap.put("pageSize","100");
        persionBiz.getChatMessage(mMap);
        title.setText("聊天中");
        mListView=(ListView)findViewById(R.id.listView);

        mButton=(Button)findViewById(R.id.button);
        mEdtext=(EditText)findViewById(R.id.edtext);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifychange();
            }
        });

    }

    @Subscribe
    public  void  notice(ShoolEvent.GetChatMessageEvent mEvent){
        if(mEvent.what==1){
            Reply mList=(Reply) mEvent.obj;
            // A new adapter is built over the returned list each time rather than updating the
            // previous one.
            adapter=new MsgAdapter(this,R.layout.msg_item,mList.getData());
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The input is cleared only when a refreshed list arrives, so after a send the text
            // stays until the reload succeeds.
            mEdtext.setText("");
        }
    }

    @Override
    protected void addListener() {

    }
    @Subscribe
    public  void back(ShoolEvent.ReplyEvent mEvent){
        if(mEvent.what==1){
            Map<String,String> mMap=new HashMap<>();
            mMap.put("mailId",App.id);
            mMap.put("pageNo","1");mMap.put("pageSize","100");
            persionBiz.getChatMessage(mMap);
        }
    }


    public void notifychange(){
        if(mEdtext.getText().toString().equals("")){
            disPlay("请输入要发送的内容");
        }else{
            Map<String,String>mMap=new HashMap<>();
            // Here the thread id is sent under the key cId, while the fetch requests send it as
            // mailId.
            mMap.put("cId",App.id);
            mMap.put("content",mEdtext.getText().toString());
            persionBiz.replyCommons(mMap);
        }

    }
    @Override
    protected int contentViewById() {
        return R.layout.activity_chat;
    }

}
