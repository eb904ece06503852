package com.selmetia.shool.net;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.selmetia.shool.app.App;
import com.selmetia.shool.app.ShoolEvent;
import com.selmetia.shool.constant.Url;
import com.selmetia.shool.entity.ClassActivityDetailEntity;
import com.selmetia.shool.entity.ClassActivityEntity;
import com.selmetia.shool.entity.CommendDetail;
import com.selmetia.shool.entity.CommendList;
import com.selmetia.shool.entity.CommunicateList;
import com.selmetia.shool.entity.GrowField;
import com.selmetia.shool.entity.GrowFieldDetail;
import com.selmetia.shool.entity.HeadMailEntity;
import com.selmetia.shool.entity.HomeWorkDetails;
import com.selmetia.shool.entity.HomeWorkList;
import com.selmetia.shool.entity.MainBanner;
import com.selmetia.shool.entity.NoticeInfo;
import com.selmetia.shool.entity.NoticeList;
import com.selmetia.shool.entity.OutInInfo;
import com.selmetia.shool.entity.OutInList;
import com.selmetia.shool.entity.Reply;
import com.selmetia.shool.entity.ScoreList;
import com.selmetia.shool.entity.ShoolFunInfo;
import com.selmetia.shool.entity.ShoolFunList;
import com.selmetia.shool.entity.TeacherList;
import com.selmetia.shool.entity.UserInfoEntity;
import com.selmetia.shool.net.base.ErrorListener;
import com.selmetia.shool.net.base.RequestBase;
import com.selmetia.shool.net.base.iStringRequest;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Client of the old service (constant/Url) for the legacy screens. Each method POSTs the given
 * form fields; the reply is the ASMX wrapper around [{"res":…,"msg":…,…}] and arrives as the
 * method's event: what = res, obj = the entity when res is 1, otherwise msg. A request the server
 * refuses arrives with what 0 and the error text.
 */
public class PersionBiz extends RequestBase {

    public PersionBiz() {
        super(App.mQueue);
    }

    public void login(Map<String, String> params) { post(Url.LOGIN, params, new ShoolEvent.LoginEvent(), null); }

    public void setNewPassWord(Map<String, String> params) { post(Url.SETPASSWORD, params, new ShoolEvent.SetPassWordEvent(), null); }

    public void getUserInfo(Map<String, String> params) { post(Url.GETUSERINFO, params, new ShoolEvent.GetUsernameEvent(), UserInfoEntity.class); }

    public void getMainBanner(Map<String, String> params, ShoolEvent.HttpEvent event) { post(Url.GETMAINBANNER, params, event, MainBanner.class); }

    public void getSchoolMail(Map<String, String> params) { post(Url.OUTHEADMAIL, params, new ShoolEvent.SchoolXinXiangEvent(), HeadMailEntity.class); }

    public void getOutInList(Map<String, String> params) { post(Url.OUTINLIST, params, new ShoolEvent.OutInEvent(), OutInList.class); }

    public void getOutInInfo(Map<String, String> params) { post(Url.OUTININFO, params, new ShoolEvent.getOutinDetailEvent(), OutInInfo.class); }

    public void getHomeWorkList(Map<String, String> params) { post(Url.HOMEWORKLIST, params, new ShoolEvent.HomeWorkListEvent(), HomeWorkList.class); }

    public void getHomeWorkDetail(Map<String, String> params) { post(Url.HOMEWORKDETAILS, params, new ShoolEvent.HomeWorkInfoEvent(), HomeWorkDetails.class); }

    public void getScoreList(Map<String, String> params) { post(Url.GETSCORELIST, params, new ShoolEvent.HomeScoreListEvent(), ScoreList.class); }

    public void getCommentList(Map<String, String> params) { post(Url.GETCOMMENTLIST, params, new ShoolEvent.GetCommentListEvent(), CommendList.class); }

    public void getCommentDetail(Map<String, String> params) { post(Url.GETCOMMENTDETAIL, params, new ShoolEvent.GetCommentDetailEvent(), CommendDetail.class); }

    public void getClassActivityList(Map<String, String> params) { post(Url.GETCLASSACTIVITYLIST, params, new ShoolEvent.GetClassActivityListEvent(), ClassActivityEntity.class); }

    public void getClassActivityDetail(Map<String, String> params) { post(Url.GETCLASSACTIVITYDETAILLIST, params, new ShoolEvent.GetClassActivityDetailEvent(), ClassActivityDetailEntity.class); }

    public void getNoticeList(Map<String, String> params) { post(Url.GETNOTICELIST, params, new ShoolEvent.GetNoticeListEvent(), NoticeList.class); }

    public void getNoticeInfo(Map<String, String> params) { post(Url.GETNOTICEINFO, params, new ShoolEvent.GetNoticeInfoEvent(), NoticeInfo.class); }

    public void getSchoolFunList(Map<String, String> params) { post(Url.GETSHOOLLIST, params, new ShoolEvent.GetSchoolFunListEvent(), ShoolFunList.class); }

    public void getShoolFunInfo(Map<String, String> params) { post(Url.GETSHOOLINFO, params, new ShoolEvent.getSchoolInfoEvent(), ShoolFunInfo.class); }

    public void getGrowField(Map<String, String> params) { post(Url.GETGROWFIELD, params, new ShoolEvent.GetGrowFieldEvent(), GrowField.class); }

    public void getGrowFieldInfo(Map<String, String> params) { post(Url.GETGROWFIELDINFO, params, new ShoolEvent.GetGrowFieldInfoEvent(), GrowFieldDetail.class); }

    public void getCommunicateList(Map<String, String> params) { post(Url.GETCOMMUNICATELIST, params, new ShoolEvent.GetCommunicateListEvent(), CommunicateList.class); }

    public void getChatMessage(Map<String, String> params) { post(Url.GETCHAT, params, new ShoolEvent.GetChatMessageEvent(), Reply.class); }

    public void replyCommons(Map<String, String> params) { post(Url.REPLYCOMMUNICATE, params, new ShoolEvent.ReplyEvent(), null); }

    public void getTeacherList(Map<String, String> params) { post(Url.GETTEACHERLIST, params, new ShoolEvent.GetTeacherListEvent(), TeacherList.class); }

    public void addCommentMessage(Map<String, String> params) { post(Url.ADDCOMMENT, params, new ShoolEvent.AddCommentEvent(), null); }

    /**
     * Volley answers on the main thread, so the event reaches the screens there. type null: the
     * reply carries no entity, obj is msg either way.
     */
    private void post(String url, Map<String, String> params, final ShoolEvent.HttpEvent event, final Class<?> type) {
        iStringRequest request = new iStringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // the same unwrapping as MainActivity's version check, then the XML escapes undone
                    String json = response.substring(76).replace("</string>", "")
                            .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
                    json = json.substring(json.indexOf("[") + 1);
                    json = json.substring(0, json.lastIndexOf("]"));
                    JsonObject reply = gson.fromJson(json, JsonObject.class);
                    event.what = reply.get("res").getAsInt();
                    event.obj = event.what == 1 && type != null ? gson.fromJson(reply, type)
                            : reply.has("msg") ? reply.get("msg").getAsString() : json;
                } catch (Exception e) {
                    event.what = 0;
                    event.obj = "数据解析失败";
                }
                EventBus.getDefault().post(event);
            }
        }, new ErrorListener() {
            @Override
            protected void onError(String error) {
                event.what = 0;
                event.obj = error;
                EventBus.getDefault().post(event);
            }
        });
        App.addVolleyRequest(request.addParams(params));
    }
}
