/*
 * Builds every service endpoint URL by appending a method path to HOST, so moving the service
 * means changing HOST alone. Each value is a compile-time constant, which Java inlines into the
 * classes that reference it, so those classes must be recompiled after an edit here.
 */
package com.selmetia.shool.constant;

/**
 * Method paths are used exactly as written and mix letter cases, for example /login beside
 * /GetgrowField, so a new endpoint's path should be copied with its exact spelling.
 */
public interface Url {
  //  服务器连接
    String HOST = "http://school-service.example:7094/service/appParent.asmx";
    /**
     * Same scheme, host and port as HOST but without its service path, so it is not a base for the
     * endpoint paths below.
     */
    String HOSTFORIMAGE="http://school-service.example:7094";
    //登录
    String LOGIN =  HOST+"/login";

    //修改密码
    String SETPASSWORD=HOST+"/UpdatePwd";

    //获取用户信息
    String GETUSERINFO = HOST+"/getStudentInfoByAccount";
    //获取主页banner
    String GETMAINBANNER = HOST+"/getBannerList";

    //出入校
    String OUTINLIST = HOST+"/getOutinRecordList";

    //出入校详情
    String OUTININFO = HOST+"/getOutinDetail";

    //校信息
    String GETSHOOLLIST = HOST+"/getSchoolFunList";
    //校信息详情
    String GETSHOOLINFO = HOST+"/getSchoolFunInfo";

    //考试成绩
    String GETSCORELIST = HOST+"/getScoreList";

    //老师评语
    String GETCOMMENTLIST = HOST+"/getCommentList";
    //老师评语详情
    String GETCOMMENTDETAIL= HOST+"/getCommentDetail";
    //老师评语中回复
    String GETCHAT=HOST+"/getTeacherReplyDetail";
    //老师评语中回复
    String ADDCOMMENT=HOST+"/addCommTeacher";

    //班级活动详情列表
    String GETCLASSACTIVITYDETAILLIST= HOST+"/getClassActivityInfo";
    //班级活动
    String GETCLASSACTIVITYLIST = HOST+"/getClassActivityList";

    //学校通知
    String GETNOTICELIST = HOST+"/getNoticeList";
    //学校通知详情
    String GETNOTICEINFO = HOST+"/getNoticeInfo";

    //校园趋势
    String GETGROWFIELD = HOST+"/GetgrowField";
    //校园趋势详情
    String GETGROWFIELDINFO = HOST+"/GetgrowFieldDetail";
    //老师评语中回复
    String REPLYCOMMUNICATE =HOST+"/replyCommunicateDetail";
    //全部未读
    String GETUNREAD = HOST+"/GetAllNoRead";

    //作业详情
    String HOMEWORKDETAILS = HOST+"/getHomeworkInfo";
    //作业清单列表
    String HOMEWORKLIST = HOST+"/getHomeworkList";
    //成长品德
    String GETCOMMUNICATELIST = HOST+"/getCommunicateList";
//课程表
    String GETCOURSETABLE = HOST+"/GetHtmlCourseTable";

    //班级通讯录
    String GETTEACHERLIST = HOST+"/getTeacherList";

    //邮箱
    String OUTHEADMAIL = HOST+"/getHeadmailBox";

    //当前版本
    String GETVERSION = HOST+"/getVersionNow";

}
