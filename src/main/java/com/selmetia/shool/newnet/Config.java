/*
 * Holds the server address and each endpoint URL as string constants built by concatenation from
 * HOST_MAIN. Constants ending in "=" or a bare "?" are prefixes, and the caller appends the query
 * value, such as an id, directly to the string; the rest are complete URLs whose data must travel
 * another way, such as HttpRequest's parameter map or JSON body. The GET_ and POST_ prefixes in
 * the names do not fix the method; the caller picks it through the HTTP value passed to
 * HttpRequest.getRequest.
 */
package com.selmetia.shool.newnet;

public class Config {

    /**
     * Host name only, with no scheme or port; HOST_MAIN adds both, so pointing the app at another
     * server means editing IP and PORT here and no other constant.
     */
    public static final String IP = "campus-api.example";
    /**
     * Kept as a String so it joins HOST_MAIN by plain concatenation; an int would also
     * concatenate, but the quotes keep it uniform with IP.
     */
    public static final String PORT = "7080";

    //请求地址
    public static final String HOST_MAIN = "http://" + IP +":"+PORT;
    // 服务器 home
    public static final String SERVER_HOME = HOST_MAIN + "/api/";
    // OAuth
    public static final String OAuth = HOST_MAIN + "/OAuth/Token";
    //版本
    public static final String GET_Version = HOST_MAIN + "/api/App/Version";
    //验证码
    public static final String GET_Valicode = HOST_MAIN + "/api/User/Valicode?phone=";
    //更改密码
    public static final String GET_Upadatepwd = HOST_MAIN + "/api/User/Upadatepwd?pwd=";
    //验证码登陆
    public static final String GET_Yangzheng = HOST_MAIN + "/api/User/Yangzheng?yaoqingma=";
    //获取学校
    public static final String GET_School = HOST_MAIN + "/api/User/School";
    //获取班级
    public static final String GET_Gclass = HOST_MAIN + "/api/User/Gclass?sid=";
    //获取通知
    public static final String GET_Index_Tongzhi = HOST_MAIN + "/api/Index/NewTongZhi?sid=";
    //确认
    public static final String GET_Index_QueRen = HOST_MAIN + "/api/Index/QueRen?leaveid=";
    //获取信息
    public static final String GET_Index_ReadGrowField = HOST_MAIN + "/api/Index/ReadGrowField?id=";
    //获取通知
    public static final String GET_Index_Notice = HOST_MAIN + "/api/Index/Notice";
    //获取新通知
    public static final String GET_Index_New_Notice = HOST_MAIN + "/api/Index/NewNotice";
    //获取课程表
    public static final String GET_Index_Kechengbiao = HOST_MAIN + "/api/Index/Kechengbiao?id=";
    //获取广告
    public static final String GET_Index_Banner = HOST_MAIN + "/api/Index/BannerBysid?u_icId=";
    //获取成长天地
    public static final String GET_Index_growField = HOST_MAIN + "/api/Index/growField?id=";
    //获取今日作业Index_HomeWorkInfo
    public static final String GET_Index_HomeWorkInfo = HOST_MAIN + "/api/Index/HomeWorkInfo?classid=";
    //更新作业
    public static final String GET_Update_HomeWork = HOST_MAIN + "/api/Index/UpdateHomeWorkInfo";
    //获取头条新闻
    public static final String GET_Index_Headmail = HOST_MAIN + "/api/Index/Headmail?sid=";

    //添加孩子
    public static final String GET_AddStudent = HOST_MAIN + "/api/User/AddStudentNew";

    //保存孩子
    public static final String GET_BaoCunStudent = HOST_MAIN + "/api/User/BaoCunStudentNew";

    //添加孩子Zhuce
    public static final String GET_AddStudentZhuCe = HOST_MAIN + "/api/User/AddStudentZhuCe";

    //Jifeng
    public static final String GET_Jifeng = HOST_MAIN + "/api/User/Jifeng";
    //QianDao
    public static final String GET_QianDao = HOST_MAIN + "/api/User/QianDao";

    //ChengZhangTianDiNew
    public static final String GET_ChengZhangNew = HOST_MAIN + "/api/Index/ChengZhangTianDiNew";

    //IsQianDao
    public static final String GET_IsQianDao = HOST_MAIN + "/api/User/IsQianDao";

    //校车通知 OTHEr
    public static final String GET_Other_BusNotice = HOST_MAIN + "/api/Other/BusNotices?student_id=";

    //IsInService OTHEr
    public static final String Is_In_Service = HOST_MAIN + "/api/Other/IsInService?student_id=";

    //获取基本信息
    public static final String GET_StudentInfo = HOST_MAIN + "/api/User/StudentInfo?studentid=";
    //获取留言
    public static final String GET_LiuYanBystudentid = HOST_MAIN + "/api/User/LiuYanBystudentid?studentid=";

    //添加留言
    public static final String POST_Addcom = HOST_MAIN + "/api/Index/Addcom";

    //更新名字
    public static final String POST_UpadateName = HOST_MAIN + "/api/User/UpadateName?name=";

    //上报应用使用记录
    public static final String POST_AppUseRecord= HOST_MAIN + "/api/User/PostAppUseRecord";

    //更新别名
    public static final String POST_UpadateCall = HOST_MAIN + "/api/User/UpadateCall?callname=";

    //userinfo
    public static final String GET_MERCHANT_INFO = HOST_MAIN + "/api/User/Userinfo";

    //关系
    public static final String GET_QiZiGuanXi = HOST_MAIN + "/api/User/QiZiGuanXi";

    //userinfoNotRead
    public static final String GET_UserinfoNotRead = HOST_MAIN + "/api/User/UserinfoNotRead";


    //StudentContactinfo
    public static final String GET_StudentContactinfo = HOST_MAIN + "/api/User/StudentContactinfo";

    //CardInfo
    public static final String GET_CardInfo = HOST_MAIN + "/api/Other/CardInfo";

    //JiShuZhiChiPhone
    public static final String GET_JiShuZhiChiPhone = HOST_MAIN + "/api/User/JiShuZhiChiPhone";

    //Other ChongZhiVonfig
    public static final String GET_ChongZhiVonfig = HOST_MAIN + "/api/Other/ChongZhiVonfig";

    //ChongZhipwd
    public static final String GET_VChongZhipwd = HOST_MAIN + "/api/User/ChongZhipwd";

    //Other ChongZhi
    public static final String GET_ChongZhiJiLu = HOST_MAIN + "/api/Other/ChongZhiJiLu";

    //成绩
    public static final String GET_Index_scoreInfo = HOST_MAIN + "/api/Index/scoreInfo?studentid=";
    /**
     * Prefix awaiting a student id: appending 42 gives HOST_MAIN +
     * "/api/Index/OutinNoticeState?studentid=42", with no encoding or separator added by this
     * class.
     */
    public static final String GET_ChuRuXiao_WeiDu = HOST_MAIN + "/api/Index/OutinNoticeState?studentid=";

    /**
     * Same prefix shape as the one above, taking the studentid value appended by the caller.
     */
    public static final String GET_Growfield_Weidu =HOST_MAIN + "/api/Index/GrowfieldCount?studentid=";
    /**
     * Another studentid prefix; its path segment GetCommCount differs from the constant name, so
     * search by path when matching server routes.
     */
    public static final String GET_Weidu_JiaXiao =HOST_MAIN + "/api/Index/GetCommCount?studentid=";

    //出入校通知
    public static final String GET_Index_outinNoticeByid = HOST_MAIN + "/api/Index/outinNoticeByid?studentid=";

    /**
     * Prefix with the same studentid query key as GET_Index_outinNoticeByid; the value goes
     * straight after the "=".
     */
    public static final String GET_Index_scommentInfo = HOST_MAIN + "/api/Index/scommentInfo?studentid=";

    //growFieldNew
    public static final String GET_GrowFieldNew = HOST_MAIN + "/api/Index/growFieldNew?studentid=";

    /**
     * This and the next constant share the studentid key and, with OutinNoticeState and
     * HomeWorkState, form the set of State paths under /api/Index.
     */
    public static final String GET_PingYu_WeiDu = HOST_MAIN + "/api/Index/ScommentState?studentid=";
    public static final String GET_ChengJi_WeiDu = HOST_MAIN + "/api/Index/ScoreState?studentid=";

    /**
     * Prefix; a caller that forgets to append the id sends an empty studentid value.
     */
    public static final String GET_HomeWork_WeiDu = HOST_MAIN + "/api/Index/HomeWorkState?studentid=";

    //TimeSum  Other
    public static final String GET_TimeSum = HOST_MAIN + "/api/Other/TimeSum";
    //VideoTimeSum  Other
    public static final String GET_VIDEOTimeSum = HOST_MAIN + "/api/Other/VideoTimeSum";

    /**
     * Complete URL with no query key; any inputs must go through the request's parameter map or
     * body.
     */
    public static final String GET_IsAlert =  HOST_MAIN + "/api/Index/IsAlert";
    public static final String GET_IsVideoAlert =  HOST_MAIN + "/api/Index/IsVideoAlert";

    //AppGuaDuan
    public static final String GET_AppGuaDuan= HOST_MAIN + "/api/Other/AppGuaDuan";

    //JiFengInfo
    public static final String GET_JiFengInfo= HOST_MAIN + "/api/User/JiFengInfo";

    /**
     * Name and path differ (GET_HuaFei maps to ChongzhiShow), so the path, not the name,
     * identifies the server route.
     */
    public static final String GET_HuaFei = HOST_MAIN + "/api/Other/ChongzhiShow";

    public static final String GET_HomeWorkNew= HOST_MAIN + "/api/Index/HomeWorkNewInfo";

    public static final String GET_HomeWorkInfobystr= HOST_MAIN + "/api/Index/HomeWorkInfobystr";

    public static final String GET_XiaoxiInfo= HOST_MAIN + "/api/Index/XiaoxiInfo";

    public static final String GET_Jie= HOST_MAIN + "/api/Other/Jie";

    public static final String GET_YuYinTongHuaJiLu= HOST_MAIN + "/api/Other/YuYinTongHuaJiLu";

    /**
     * Uses the query key id, not studentid, unlike most student-scoped prefixes in this class.
     */
    public static final String GET_ChengZhangTianDi= HOST_MAIN + "/api/Index/ChengZhangTianDi?id=";

    public static final String GET_ZheKou= HOST_MAIN + "/api/Other/Zhekou";


    /**
     * Complete URL; nothing is appended.
     */
    public static final String GET_WEIDU_YU_YIN= HOST_MAIN + "/api/Other/GetYYCount";

    public static final String GET_DENS_CALL= HOST_MAIN + "/api/Other/AppGuaDuanPhone";

    public static final String GET_ACCEPT_CALL= HOST_MAIN + "/api/Other/JiePhone";

    /**
     * Not built from HOST_MAIN: it loads a page bundled in the APK's assets folder, and the
     * trailing "#/" lets callers append a client-side route after the hash.
     */
    public static final String HTML="file:///android_asset/dist/index.html#/";

    /**
     * Query key here is stId, a different spelling from the studentid keys elsewhere, so callers
     * must not reuse another prefix's key.
     */
    public static final String GET_Coordinate=HOST_MAIN + "/api/Other/GetCoordinate?stId=";


    public static final String GET_NewdepositPay = HOST_MAIN + "/api/Other/ZhifuDepositPay";


    /**
     * Unlike most constants, built without spaces around "+"; the result is still HOST_MAIN
     * followed by the path and a studentid prefix.
     */
    public static final String GET_YearsByStudentid= HOST_MAIN+"/api/Other/YearsByStudentid?studentid=";

    public static final String GET_LiChengByStudentid = HOST_MAIN + "/api/Other/LiChengByStudentidNew";

    public static final String GET_PHONECHARGE= HOST_MAIN + "/api/Other/PhoneCharge";


    public static final String GET_TongHuaJiLu= HOST_MAIN + "/api/Other/TongHuaJiLu";

    public static final String GET_LiuLan = HOST_MAIN + "/api/Index/LiuLan?id=";

    public static final String GET_LiuLanByRecordid = HOST_MAIN + "/api/User/LiuLanByRecordid?id=";

    /**
     * Same path as GET_Index_QueRen but without its leaveid query, so any parameters for this call
     * must be sent another way.
     */
    public static final String GET_FaBuHuoDong = HOST_MAIN + "/api/Index/QueRen";

    public static final String GET_CallTimer = HOST_MAIN + "/api/Other/CallTime";

    /**
     * Prefix keyed by classid rather than a student id.
     */
    public static final String GET_teacherInfo = HOST_MAIN + "/api/Index/teacherInfo?classid=";


    public static final String POST_Image_ComImg = HOST_MAIN + "/api/Image/ComImg";

    public static final String POST_Deletecom = HOST_MAIN + "/api/Index/Deletecom";

    /**
     * Ends in a bare "?", so the caller appends an entire query string of key=value pairs joined
     * by "&", not a single value.
     */
    public static final String POST_AUDIO_ASK = HOST_MAIN + "/api/Audio/ComAudioP?";

    public static final String GET_depositPay= HOST_MAIN + "/api/Other/depositPay";

    /**
     * Prefix; appending the id completes the URL.
     */
    public static final String GET_comXiaoXiLieBiaoInfo= HOST_MAIN + "/api/Index/comXiaoXiLieBiaoInfo?studentid=";

}
