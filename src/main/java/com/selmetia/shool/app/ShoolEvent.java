/*
 * Event payload holders: ActionEvent carries an action code and an object, and HttpEvent carries a
 * request result as a success flag, two codes, an error code, a result object and two strings.
 * Each empty HttpEvent subclass adds no fields and differs only by type, so code that receives
 * these events can tell which request a result belongs to by its class while reading the same
 * fields.
 */
package com.selmetia.shool.app;

public class ShoolEvent {

	/**
	 * Plain mutable holder with no constructor logic; whoever creates it decides what the what and
	 * object fields mean.
	 */
	public static class ActionEvent {
		public int what;

		public Object object;


	}

	public static class HttpEvent {
		/**
		 * All fields are public and unset by default (false, 0 or null), so a receiver sees those
		 * values for anything the sender did not fill in.
		 */
		public boolean flag;
		public int what;
		public Object obj;

		public int what1;
		public int errorCode;
		public String arg1;
		public String arg2;

	}


	/**
	 * This subclass and every one after it reuse HttpEvent's fields unchanged; only the class name
	 * separates one request's result from another.
	 */
	public static class TokenEvent extends HttpEvent {

	}

	public static class LoginEvent extends HttpEvent {

	}

	public static class RegValidEvent extends HttpEvent {

	}

	public static class DoRegEvent extends HttpEvent {

	}

	public static class MainBannerEvent extends HttpEvent {

	}

	public static class ListBannerEvent extends HttpEvent {

	}

	public static class   LogOutEvent extends HttpEvent {

	}


    public static class   OutInEvent extends HttpEvent {

    }
	public static class HomeWorkListEvent extends HttpEvent {

	}

	public static class HomeWorkInfoEvent extends HttpEvent {

	}

	public static class HomeScoreListEvent extends HttpEvent {

	}

	public static class GetCommentListEvent extends HttpEvent {

	}

	public static class GetCommentDetailEvent extends HttpEvent {

	}

	public static class GetClassActivityListEvent extends HttpEvent {

	}

	public static class GetClassActivityDetailEvent extends HttpEvent {

	}

	public static class GetNoticeListEvent extends HttpEvent {

	}

	public static class GetNoticeInfoEvent extends HttpEvent {

	}

	public static class GetSchoolFunListEvent extends HttpEvent {

	}


    public static class GetUsernameEvent extends HttpEvent {

	}

	public static class GetGrowFieldEvent extends HttpEvent {

	}

	public static class GetGrowFieldInfoEvent extends HttpEvent {

	}


	public static class  SetPassWordEvent extends HttpEvent {

	}

	public static class   getCourseTableEvent extends HttpEvent {

	}


	public static class  getSchoolInfoEvent extends HttpEvent {

	}

	public static class   GetUnReadEvent extends HttpEvent {

	}

	public static class   GetTeacherListEvent extends HttpEvent {

	}


	public static class   AddCommentEvent extends HttpEvent {

	}

	public static class   ReplyEvent extends HttpEvent {

	}

	public static class   GetCommunicateListEvent extends HttpEvent {

	}

	public static class   GetChatMessageEvent extends HttpEvent {

	}

	public static class   CallStateEvent extends HttpEvent {

	}


	public static class   DownLoadeEvent extends HttpEvent {

	}


	public static class  getOutinDetailEvent extends HttpEvent {

	}

	public static class SchoolXinXiangEvent extends HttpEvent {

	}

}
