/*
 * Lets the user pick a teacher-student pair and send them a message. On start it registers with
 * EventBus and requests the teacher list for the logged-in account. The list event fills the
 * ListView, and tapping a row stores the teacher and student ids. update() later sends those ids
 * with the typed text, and a successful AddCommentEvent closes the screen. ActivityBase.onDestroy
 * takes care of unregistering from EventBus.
 */
package com.selmetia.shool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selmetia.shool.R;
import com.selmetia.shool.app.App;
import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.entity.TeacherList;
import com.selmetia.shool.net.PersionBiz;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityAddMessage extends  ActivityBase {
    PersionBiz persionBiz;
    private EditText mEdittext;
    private TextView mTeacher_name;
    private ListView mListView;
    private Button button;
    BGABanner bgaBanner;
    private ImageView back;
    private TextView title;
    /**
     * teacherId and studentId are set only by a row tap. teacherId stays null until then, which is
     * how update() tells that no row was picked.
     */
    String studentId,teacherId,Contexts;
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        title=(TextView)findViewById(R.id.title);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registering before the list request goes out means the reply event has a subscriber even
        // if it is posted quickly.
        EventBus.getDefault().register(this);
        persionBiz=new PersionBiz();
        mEdittext=(EditText)findViewById(R.id.edittext);
        mTeacher_name=(TextView) findViewById(R.id.teacher_name);
        mListView=(ListView)findViewById(R.id.listView);
        Map<String,String>mMap=new HashMap<>();
        mMap.put("account",App.number);
        persionBiz.getTeacherList(mMap);
        button=(Button)findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                update();
                    System.out.print("1");

            }
        });
    }

    @Subscribe
    public  void log(ShoolEvent.GetTeacherListEvent mEvent){
        if(mEvent.what==1){
            // Declared final so the click listener below can index into the same list that backs
            // the adapter; click positions map directly onto getData().
            final  TeacherList mList=(TeacherList)mEvent.obj;
            mListView.setAdapter(new CommonAdapter<TeacherList.DataBean>(this,R.layout.item_list_homework,mList.getData()) {
                @Override
                protected void convert(ViewHolder viewHolder, TeacherList.DataBean item, int position) {
                    // Each row shows teacher and student names joined by a dash, the same label
                    // that is copied into mTeacher_name on tap.
                    viewHolder.setText(R.id.title,item.getTeacherName()+"-"+item.getStudentName());
                }
            });
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    teacherId=mList.getData().get(position).getTeacherId();
                    studentId=mList.getData().get(position).getStudentId();
                    mTeacher_name.setText(mList.getData().get(position).getTeacherName()+"-"+mList.getData().get(position).getStudentName());
                }
            });
        }else{
            disPlay("轮播图数据加载失败");
        }

    }

    @Override
    protected void addListener() {

    }

    @Subscribe
    public  void back(ShoolEvent.AddCommentEvent mEvent){
        // Only a result code of 1 closes the screen; any other result leaves it open with the
        // typed text kept.
        if(mEvent.what==1){
            finish();
        }

    }

    @Override
    protected int contentViewById() {
        return R.layout.activity_add_message;
    }



    public  void update(){
        // The checks run in order, so a missing selection is reported before empty text and only
        // one toast appears. The text check compares with "" exactly, so whitespace-only text is
        // still sent.
        if(teacherId==null) {
            disPlay("请选择会话的教师");
        }
        else if(mEdittext.getText().toString().equals("")){
            disPlay("未输入会话内容");
        }
        else{
            Map<String,String> mMap=new HashMap<>();
            mMap.put("account",App.number);
            mMap.put("studentId",studentId);
            mMap.put("teacherId",teacherId);
            mMap.put("content",mEdittext.getText().toString());
            // The result comes back as an AddCommentEvent, handled by back().
            persionBiz.addCommentMessage(mMap);
        }
    }
}
