/*
 * Holds process-wide SDK settings and shared call state as public static fields, alongside fixed
 * keys, result codes, bit values and lookup tables, plus a few helpers. The non-final fields are
 * neither final nor volatile, so any class can overwrite them and later readers see whatever was
 * written last (server addresses, resolution, call type, log folder). The helpers fall into two
 * groups. Switch-based lookups turn numeric codes into display strings or constant names. Storage
 * helpers check external storage, create a file's parent folder and delete old logs. delLog reads
 * LogSaveFolder and DELLOG_DAYAGO at call time, so those must be set before it is called.
 */
package rtc.sdk.common;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jni.util.PropertiesUtil;
import jni.util.Utils;

public class RtcConst
{
  /**
   * Dotted key strings grouped by prefix (acc., reg., ka., se., srtp., rtp.); they are names only
   * and hold no settings themselves.
   */
  public static final String kAccName    = "acc.name";
    public static final String kAccType    = "acc.type";
  public static final String kAccDomain  = "acc.domain";
  public static final String kAccUser    = "acc.user";
  public static final String kAccPwd     = "acc.pwd";
  public static final String kAccRealm   = "acc.realm";
  public static final String kAccAppID   = "acc.appid";
  public static final String kAccUri     = "acc.uri";
  public static final String kAccSvr     = "acc.svr";
  public static final String kAccDo = "reg.do";
  public static final String kAccExpires = "reg.expires";
  public static final String kAccRetry = "reg.retry";
  public static final String kAccKaSec = "ka.sec";
  public static final String kAccKaText = "ka.text";
  public static final String kAccSEMin = "se.min";
  public static final String kAccSeCur = "se.cur";
  public static final String kAccSEType = "se.type";
  public static final String kAccSrtp = "srtp.mode";
  public static final String kAccRtpPort = "rtp.port";
  public static final String kFlag = "flag";
  public static final int    Packetization_Moode_0 = 0;
  public static final int    Packetization_Moode_1 = 1;
  /**
   * Mutable selector that starts at Packetization_Moode_1; the two finals above are its only named
   * values.
   */
  public static       int    Packetization_Moode   = Packetization_Moode_1;

  /**
   * From here on, runtime state is public, static and non-final: any class may reassign it, and
   * nothing in this class guards concurrent access.
   */
  public static      boolean OpenIce = true;
  public static      int     isCaller = 0;
  public static      float   avgPlr = 0;
  public static      int     avgRtt = 0;
  public static      int     avgSendBitrate = 0;
  public static      int     avgSendFramerate = 0;
  public static      int     avgRecvBitrate = 0;
  public static      int     avgRecvFramerate = 0;
  public static      String  ice_lip = null;
  public static      String  ice_lct = null;
  public static      String  ice_rip = null;
  public static      String  ice_rct = null;

  public static      int     networkStatus = -1;

  public static      int     NetMaxLoginCount = 3;

  public static      String  deviceInfo;

public static      int     samplingCounter = 600;
  public static      int     samplingInterval = 1000;

  public static      int     TransType = 1;
  public static      int     cnt = 0;
  public static      int     callBuildTime =0;
  public static      int     networkType = -1;
  public static      boolean bWapNetSupport = true;
  public static      boolean bEnabelDebug = true;
  public static      boolean bAddressCfg = true;
  public static      boolean bNewVersion = true;
  public static      String  sdkLogFolder = "";

  /**
   * Resolution indexes 0 to 7; each landscape variant is its upright counterpart plus 3, e.g.
   * Video_HD 2 becomes Video_HD_Landscape 5 and Video_1080P 4 becomes Video_1080P_Landscape 7.
   */
  public static final int Video_SD        = 0;
  public static final int Video_FL        = 1;
  public static final int Video_HD        = 2;
  public static final int Video_720P      = 3;
  public static final int Video_1080P     = 4;
  public static final int Video_HD_Landscape      = 5;
  public static final int Video_720P_Landscape      = 6;
  public static final int Video_1080P_Landscape     = 7;
  /**
   * Starts at Video_HD (2) and can be reassigned at runtime.
   */
  public static      int     Video_Resolution = Video_HD;

  public static      String gCreater = "";
  public static      boolean    bCreater = false;
  public static final String ServiceName = "rtc.sdk.service";
  public static final String SvrDomain     = "rtcservice.example";
  public static      String getServerDomain = "";
  public static      String SvrAddr_tcpudp    = "203.0.113.10:5095";
  public static      String SvrAddr_tls    = "203.0.113.12:5086";
  /**
   * Copies the reference SvrAddr_tcpudp holds at class initialization; reassigning SvrAddr_tcpudp
   * later leaves SvrAddr unchanged, so switching to SvrAddr_tls means assigning SvrAddr itself.
   */
  public static      String SvrAddr = SvrAddr_tcpudp;
  /**
   * These address arrays start null, so readers must handle null until something assigns them.
   */
  public static      String[] SvrAddr_REST = null;
  public static      String[] SvrAddr_TCP = null;
  public static      String[] SvrAddr_TLS = null;
  public static      String[] SvrAddr_UDP = null;
  public static      String[] SvrAddr_TURN = null;
  public static      String[] SvrAddr_TURNDNS = null;
  public static      String[] SvrAddr_UPLOADPAR = null;
  public static      String SvrAddr_turndns = "f1g1ns1.dnspod.net";
  public static      String SvrAddr_rest = "http://203.0.113.11:8090";

  public static      String SvrAddr_iceuser = "YOUR_ICE_USER";
  public static      String SvrAddr_icepwd  = "YOUR_ICE_PASSWORD";

  /**
   * A single string of three host:port entries separated by semicolons; a reader must split it
   * before use.
   */
  public static      String SvrAddr_turn   = "turn.rtcservice.example:3578;203.0.113.13:3578;203.0.113.14:3578";
  public static      String SvrAddr_uploadpar   = "203.0.113.15:8199";

  public static      boolean isGLRender = true;
  public static      String  VideoResolution = "";
  //错误码
  public static      int    errorCode;

  /**
   * Unlike the error codes that follow, this one is not final and can be changed at runtime.
   */
  public static      int    ErrParameters = -1000;

  public static final int NoNetwork = -1001;                  //没有网络

  public static final int ChangeNetwork = -1002;              //网络切换

  public static final int PoorNetwork = -1003;                //弱网

  public static final int ReLoginNetwork = -1004;              //重新网络登录

  /**
   * Device events sit in the -1500 range, apart from the -1000 range of network codes above.
   */
  public static final int DeviceEvt_KickedOff		= -1500;		//被踢下线 (SDK内部事件，UI需要处理)
  public static final int DeviceEvt_MultiLogin		= -1501;		//多处登录时，新的登录提示

  public static final int CPUThresholdMax = 450;

  /**
   * Age cutoff in days used by delLog; with the default 1, only files dated before yesterday are
   * removed.
   */
  public static      int    DELLOG_DAYAGO = 1;
  //默认日志文件保存路径
  public static String logDeaultFolder = "rtcsdk";
  //日志文件保存路径
  public static String  LogSaveFolder = logDeaultFolder;
  public final static String sdkVersion = "2.8.5";
  //用户获取或创建账号后生成的私有串号
  public static String userTerminalSN = "";
  /**
   * Being final, this is read from PropertiesUtil once at class initialization and stays fixed for
   * the process; "~" is passed as the second argument to getValue.
   */
  public static final String char_key = PropertiesUtil.getInstance().getValue("CHAR_KEY", "~");
  //端应用标识
  public static String UEAPPID_Self = "10";
  public static String UEAPPID_Tianyi = "11";
  public static String UEAPPID_SinaWeiBo   = "12";
  public static String UEAPPID_QQ   = "13";
  /**
   * Holds the UEAPPID_Self reference captured at class initialization and does not follow later
   * changes to UEAPPID_Self.
   */
  public       static String UEAPPID_Current   = UEAPPID_Self;
  //端类型
  public static String  UEType_Any        = "Any";    //任意
  public static String  UEType_PC         = "PC";
  public static String  UEType_Pad        = "Pad";
  public static String  UEType_Phone      = "Phone";
  public static String  UEType_TV         = "TV";
  public static String  UEType_Other      = "Other";
  public static String  UEType_Browser    = "Browser";
  /**
   * Starts as UEType_Phone; like UEAPPID_Current, it is a separate mutable field that must be
   * reassigned directly.
   */
  public static String  UEType_Current    = UEType_Phone;

  public final static int CallCode_Success = 200;
  public final static int CallCode_RequestErr = 400;
  public final static int CallCode_Forbidden = 403;
  public final static int CallCode_NotFound= 404;
  public final static int CallCode_Timeout = 408;
  public final static int CallCode_Fail = 480;
  public final static int CallCode_Busy = 486;
  public final static int CallCode_Cancel = 487;
  public final static int CallCode_ServerErr = 500;
  public final static int CallCode_GlobalErr = 600;
  /**
   * Shares 200 with CallCode_Success, so getCallStatus cannot tell the two apart.
   */
  public final static int CallCode_Bye = 200;
  public final static int CallCode_Reject = 603;
  public final static int CallCode_hasAccepted = 891;
  public final static int CallCode_Network = 503;

  public static final String ImText = "text/plain";

    //JSON对象中的参数
    public final static String kauthType = "authType";
    public final static String krtcaccountID = "rtcaccountID";
    public final static String kgvctype = "gvctype";
    public final static String kgvcname = "gvcname";
    public final static String kgvcpassword = "gvcpassword";
    public final static String kgvcinvitedList = "gvcinviteeList";
    public final static String kinvitedMode = "mode";
    public final static String kgvcattendingPolicy = "gvcattendingPolicy";
    public final static String kgvcmaxmember = "gvcmaxmember";
    public final static String kcapabilityToken = "capabilityToken";
    public final static String kappAccountID = "appAccountID";
    public final static String kappAccountidListStr = "appAccountidListStr";
    public final static String klivecodec = "codec";
    public final static String kcallbackURL = "callbackURL";
    public final static String kgvccreator = "gvccreator";
    public final static String kgvccreatorCalbackMethod = "gvccreatorCalbackMethod";
    public final static String kgvccreatorCalbackURL = "gvccreatorCalbackURL";
    public final static String kgvcterminal = "gvccreatorTerminalType";
    public final static String kscreensplit = "screenSplit";
    public final static String kgrantedCapabiltyID = "grantedCapabiltyID";
    public final static String krequestId = "requestId";
    public final static String kcallId = "callId";
    /**
     * Written in hexadecimal: 0X109 is 265 and 0X110 is 272, so the sequence skips 266 to 271;
     * getStringID maps each value back to its name.
     */
    public final static int groupcall_opt_create = 0X101;
    public final static int groupcall_opt_getmemberlist = 0X102;
    public final static int groupcall_opt_invitedmemberlist = 0X103;
    public final static int groupcall_opt_kickedmemberlist = 0X104;
    public final static int groupcall_opt_strm = 0X105;
    public final static int groupcall_opt_close = 0X106;
    public final static int groupcall_opt_join = 0X107;
    public final static int groupcall_opt_qlist = 0X108;
    public final static int groupcall_opt_mdisp = 0X109;
    public final static int groupcall_opt_record = 0X110;
    public final static int groupcall_opt_qrecord = 0X111;
    public final static int groupcall_opt_mrecord = 0X112;
    public final static int upload_opt_prepare    = 0X113;
    public final static int upload_opt_manage    = 0X114;
    public final static int upload_opt_query    = 0X115;


  public final static String kuserTerminalSN = "userTerminalSN";//终端序列号
  public final static String kuserTerminalType = "userTerminalType";//应用层终端类型

  public final static String kResolution = "resolution";
  //uri 格式
  public static      String remote_acc_uri;    //对端号码
  public static      String local_acc_uri;     //本端号码
  public final static String kCallDir = "dir";
  public final static String kCallInfo = "ci";
  public final static String kCallRemoteUri = "uri";
  public final static String kCallType = "t";
  public final static String kIdpID   = "id";//需要加char_key
  public final static String kGrpname = "kgrpname";           //主持人名称
  public final static String kGrpType = "grptype";            //会议类型
  public final static String kreason = "reason";              //关闭原因
  public final static String kinvitedmemberlist = "invitedmemberlist";    //被邀请人
  public final static String kGrpMembers = "grpmembers";         //与会人
  public final static String kGrpMember = "member";         //与会人
  public final static String kGrpStreamState      = "kgrpstreamstate";
  public final static String kGrpDownOpType       = "downStreamOperationType";
  public final static String kGrpUpOpType         = "upStreamOperationType";
  public final static String kGrpID               = "grpid";
  public final static String kGrpRole             = "role";
  public final static String kGrpInviter          = "grpinviter";     //邀请人
  public final static String kGrpList             = "gvcList";
  //终端信息
  public final static String kManufacturerName = "terminalBrand";
  public final static String kDeviceName = "terminalModel";
  //成员列表
  public final static String kGrpMemberList        = "memberOperationList";
  public final static String kGrpMemArray          = "memberInfoList";
  public final static String kGrpMemStatus         = "memberStatus";
  public final static String kGrpReplacer = "replacerMember";
  public final static String kGrpKickedMembers     = "kickedMemberList";
  //功能接口
  public final static String kcode = "code";
  public final static String kresponse = "response";
  //呼叫类型，需作位运算
  public static int      callType;
  /**
   * Bit values: audio is 1 and video is 2, and each combined type below holds both (3) plus one
   * extra bit, e.g. CallType_A_V_M 7 = 3|4 and CallType_A_D_V_S 515 = 3|512. Test for video with
   * (callType & CallType_Video) != 0.
   */
  public static int      CallType_Audio    = 1;
  public static int      CallType_Video    = 2;
  public static int      CallType_A_V      = 3;
  public static int      CallType_A_V_M	 = 7;	//高清
  public static int      CallType_A_V_L	 = 11;	//流畅
  public static int      CallType_A_R_V_S	 = 19;  //线路质量类型
  public static int 	   CallType_A_S_V_R	 = 67;
  public static int 	   CallType_A_S_V_D	 = 131;
  public static int 	   CallType_A_R_V_D	 = 35;
  public static int 	   CallType_A_D_V_R	 = 259;
  public static int 	   CallType_A_D_V_S	 = 515;
  //呼叫方向
  public static int 	   CallDir_Outgoing = 0x1;
  public static int 	   CallDir_Incoming = 0x2;
  //分组类型
  public static final int grouptype_multigrpchatA      = 0;    //语音群聊
  public static final int grouptype_multigrpspeakA     = 1;    //语音对讲
  public static final int grouptype_multitwoA          = 2;    //双向语音
  public static final int grouptype_microliveA         = 9;    //微直播
  public static final int grouptype_multigrpchatAV     = 20;   //视频群聊
  public static final int grouptype_multigrpspeakAV    = 21;   //视频对讲
  public static final int grouptype_multitwoAV         = 22;   //双向视频
  public static final int grouptype_microliveAV        = 29;   //微直播+视频

  public static final int grpmem_status_prepare = 0x1; //prepare
  public static final int grpmem_status_joined = 0x2; //joined
  public static final int grpmem_status_unjoin = 0x3; //unjoin or exit
  public static final int grpmem_status_delete = 0x4; //been deleted
  public static final int grpmem_status_ringing = 0x5; //ringing
  public static       int isGroup = -1;  //是否群呼
  public static       String callID;
  public static final int VCodec_H264 = 0;
  public static final int VCodec_VP8  = 1;
  public static final int VCodec_H264MC  = 2;
  public static final int ACodec_OPUS  = 0;
  public static final int ACodec_ILBC  = 1;

  /**
   * Each row is a {manufacturer, model} pair; manufacturers repeat across rows, so a lookup has to
   * compare both elements.
   */
  public static final String[][] sDevicesOf4CIF = {{"samsung", "SCH-I959"}, {"samsung", "SCH-I939"},
          {"samsung", "SM-N7509V"}, {"HUAWEI", "HUAWEI A199"}, {"HUAWEI", "EC6108V8U_pub_gdydx"},
          {"HUAWEI", "EC6108V8"}, {"samsung", "SCH-N719"}, {"xiaomi", "MI 2SC"}, {"unknown", "IP906H"},
          {"unknown", "SoftwinerEvb"}, {"FiberHome", "HG680U"}, {"unknown", "MeLE Box M9"}, {"unknown", "M9"}};

  public static String getCallStatus(int code) {
      // Every result starts with this prefix holding the code in brackets, so codes without a
      // case, such as 400, 500, 600 or 891, still return a string that names the number.
      String status = "\u547c\u53eb\u5931\u8d25,\u9519\u8bef\u7801[" + code + "]";
      switch (code) {
          // CallCode_Bye is also 200 and lands here; Java rejects duplicate case labels, so it
          // could not have a case of its own.
          case CallCode_Success:
              status += "\u547c\u53eb\u6302\u65ad";
              break;
          case CallCode_Forbidden:
              status += "\u547c\u53eb\u7981\u6b62";
              break;
          case CallCode_NotFound:
              status += "\u7528\u6237\u4e0d\u5b58\u5728";
              break;
          case CallCode_Timeout:
              status += "\u547c\u53eb\u8d85\u65f6";
              break;
          case CallCode_Fail:
              status += "\u8bf7\u786e\u8ba4\u7f51\u7edc\u662f\u5426\u826f\u597d!";
              break;
          case CallCode_Busy:
              status += "\u7528\u6237\u5fd9";
              break;
          case CallCode_Cancel:
              status += "\u53d6\u6d88\u547c\u53eb";
              break;
          case CallCode_Network:
              status += "\u670d\u52a1\u5668\u9519\u8bef\u6216\u7f51\u7edc\u4e0d\u53ef\u7528";
              break;
          case CallCode_Reject:
              status += "\u547c\u53eb\u62d2\u63a5";
              break;
          default:
              break;
      }
      return status;
  }

  /**
   * True only for the MEDIA_MOUNTED state, so read-only or removed storage reports false.
   */
  public static boolean isHaveSDCard() {
      return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

  // creates the parent folder of the given file path
  public static boolean createFolder(String path) {
      // A null or empty path is rejected before substring is reached.
      if (isHaveSDCard() && path != null && !path.equals("")) {
          // The path must contain '/': otherwise lastIndexOf returns -1 and substring(0, -1)
          // throws StringIndexOutOfBoundsException. For "/a/b/log.txt" this creates "/a/b".
          File folder = new File(path.substring(0, path.lastIndexOf("/")));
          // An existing folder returns true without calling mkdirs; false comes only when the
          // folder is missing and cannot be created.
          if (!folder.exists() && !folder.mkdirs()) {
              return false;
          }
          return true;
      }
      // Reached both when storage is not mounted and when the path is null or empty, so the
      // message does not distinguish the two cases.
      Utils.PrintLog(5, "RtcConst", "createFolder no sdcard:" + path);
      return false;
  }

  public static boolean IsFileExit(String path) {
      // new File(null) throws NullPointerException, so callers must pass a non-null path.
      return new File(path).exists();
  }

  // deletes log files whose name date (before the first '-') is older than DELLOG_DAYAGO days
  public static void delLog() {
      // Same mounted-read-write test as isHaveSDCard; without it no cleanup is attempted.
      if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
          return;
      }
      Utils.PrintLog(5, "RtcConst", "dellog LogSaveFolder:" + LogSaveFolder);
      // LogSaveFolder defaults to the relative "rtcsdk", which resolves against the process
      // working directory unless an absolute path is assigned first.
      File folder = new File(LogSaveFolder);
      if (folder.exists() && folder.isDirectory()) {
          File[] logFiles = folder.listFiles();
          // null when the folder cannot be listed
          if (logFiles == null) {
              return;
          }
          Utils.PrintLog(5, "RtcConst", "dellog DELLOG_DAYAGO:" + DELLOG_DAYAGO);
          // Computed once per call, so every file is compared against the same yyyyMMdd cutoff.
          String dayAgoDate = getDayAgoDate(DELLOG_DAYAGO);
          for (File logFile : logFiles) {
              String logName = logFile.getName();
              // Compares the text before the first '-' as a string. Fixed-width yyyyMMdd strings
              // sort in date order, and compareTo must be strictly below zero, so with
              // DELLOG_DAYAGO 1 a file dated two days back is deleted while yesterday's and
              // today's stay. A prefix starting with a letter sorts above digits and is kept.
              // Names without '-' and directories are skipped.
              if (logName != null && logName.contains("-") && logName.split("-")[0].compareTo(dayAgoDate) < 0
                      && logFile.isFile() && logFile.exists()) {
                  // The delete result is only logged, and the catch keeps one failing file from
                  // stopping the loop.
                  try {
                      Utils.PrintLog(5, "RtcConst", "dellog bret:" + logFile.delete() + " logName:" + logName);
                  } catch (Exception e) {
                  }
              }
          }
      }
  }

  public static String getDayAgoDate(int days) {
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
      Calendar calendar = Calendar.getInstance(Locale.CHINA);
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      // Relies on Calendar leniency: day-of-month 1 minus 1 gives 0, which rolls back to the last
      // day of the previous month; a negative days value moves the date forward.
      int day = calendar.get(Calendar.DAY_OF_MONTH) - days;
      calendar.set(Calendar.YEAR, year);
      calendar.set(Calendar.MONTH, month);
      calendar.set(Calendar.DAY_OF_MONTH, day);
      // Uses the default time zone for both Calendar and SimpleDateFormat; Locale.CHINA sets week
      // rules, not the zone. The current time of day is kept.
      return format.format(new Date(calendar.getTimeInMillis()));
  }

  /**
   * Labels for operation types 0 to 5; each starts with its own number and a colon. Any other
   * value gets the same fallback label as getGrpType and getMemberStatus, with no number.
   */
  public static String getGrpOptType(int opType) {
      switch (opType) {
          case 0:
              return "0:\u7981\u8a00";
          case 1:
              return "1:\u89e3\u9664\u7981\u8a00\uff0c\u7ed9\u9ea6";
          case 2:
              return "2:\u5173\u95ed\u89c6\u9891\u76f4\u64ad";
          case 3:
              return "3:\u6253\u5f00\u89c6\u9891\u76f4\u64ad";
          case 4:
              return "4:\u5fae\u76f4\u64ad\uff08\u65e0\u8bed\u97f3\uff0c\u6709\u89c6\u9891\uff09";
          case 5:
              return "5:\u5fae\u76f4\u64ad\uff08\u6709\u8bed\u97f3\uff0c\u65e0\u89c6\u9891\uff09";
          default:
              return "\u672a\u77e5";
      }
  }

  /**
   * Covers the eight grouptype constants; values in the gaps, such as 3 to 8 or 10 to 19, return
   * the fallback label.
   */
  public static String getGrpType(int grpType) {
      switch (grpType) {
          case grouptype_multigrpchatA:
              return "\u8bed\u97f3\u7fa4\u804a";
          case grouptype_multigrpspeakA:
              return "\u8bed\u97f3\u5bf9\u8bb2";
          case grouptype_multitwoA:
              return "\u4e24\u65b9\u8bed\u97f3";
          case grouptype_microliveA:
              return "\u8bed\u97f3\u76f4\u64ad";
          case grouptype_multigrpchatAV:
              return "\u89c6\u9891\u7fa4\u804a";
          case grouptype_multigrpspeakAV:
              return "\u89c6\u9891\u5bf9\u8bb2";
          case grouptype_multitwoAV:
              return "\u4e24\u65b9\u89c6\u9891";
          case grouptype_microliveAV:
              return "\u89c6\u9891\u76f4\u64ad";
          default:
              return "\u672a\u77e5";
      }
  }

  /**
   * Maps grpmem_status values 1 to 5; 0, negatives and anything above 5 return the fallback label.
   */
  public static String getMemberStatus(int status) {
      switch (status) {
          case grpmem_status_prepare:
              return "\u51c6\u5907\u72b6\u6001\uff08\u4e3b\u5e2d\u6b63\u5728\u632f\u94c3\uff09";
          case grpmem_status_joined:
              return "\u5df2\u52a0\u5165";
          case grpmem_status_unjoin:
              return "\u672a\u52a0\u5165\u6216\u5df2\u9000\u51fa";
          case grpmem_status_delete:
              return "\u88ab\u5220\u9664\u51fa";
          case grpmem_status_ringing:
              return "\u632f\u94c3\u72b6\u6001\uff08\u6210\u5458\u632f\u94c3\uff09";
          default:
              return "\u672a\u77e5";
      }
  }

  /**
   * Returns each constant's own identifier, e.g. 0X107 (263) yields "groupcall_opt_join"; any
   * value outside the 15 listed returns "default unknownmessage".
   */
  public static String getStringID(int opType) {
      switch (opType) {
          case groupcall_opt_create:
              return "groupcall_opt_create";
          case groupcall_opt_getmemberlist:
              return "groupcall_opt_getmemberlist";
          case groupcall_opt_invitedmemberlist:
              return "groupcall_opt_invitedmemberlist";
          case groupcall_opt_kickedmemberlist:
              return "groupcall_opt_kickedmemberlist";
          case groupcall_opt_strm:
              return "groupcall_opt_strm";
          case groupcall_opt_close:
              return "groupcall_opt_close";
          case groupcall_opt_join:
              return "groupcall_opt_join";
          case groupcall_opt_qlist:
              return "groupcall_opt_qlist";
          case groupcall_opt_mdisp:
              return "groupcall_opt_mdisp";
          case groupcall_opt_record:
              return "groupcall_opt_record";
          case groupcall_opt_qrecord:
              return "groupcall_opt_qrecord";
          case groupcall_opt_mrecord:
              return "groupcall_opt_mrecord";
          case upload_opt_prepare:
              return "upload_opt_prepare";
          case upload_opt_manage:
              return "upload_opt_manage";
          case upload_opt_query:
              return "upload_opt_query";
          default:
              return "default unknownmessage";
      }
  }
}
