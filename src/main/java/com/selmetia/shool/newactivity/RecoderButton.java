/*
 * A press-and-hold button that records microphone audio and reports the finished file to a
 * listener. A long click asks the shared RecoderManager to start a recording; its wellPrepared
 * callback posts MEDIA_PREPARED to mHandler, which shows the dialog, sets isRecoding and starts a
 * ticker thread. The ticker adds 0.1 to mTime every 100 ms and posts level updates, plus a stop
 * once MAX_TIME is passed. While the finger moves, the button switches between recording and
 * cancel states. On UP or CANCEL the press is rejected as too short, finished through the
 * listener, or discarded. reset() then clears the flags, timer and state for the next gesture.
 */
package com.selmetia.shool.newactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selmetia.shool.R;

public class RecoderButton extends AppCompatButton implements RecoderManager.RecoderManagerListener{
    /**
     * getRecoderMananger returns one shared instance, so each RecoderButton shares it and the most
     * recently constructed button becomes its only listener.
     */
    private RecoderManager mRecoderManager;
    /**
     * These states only drive the button text through changeState and pick the release outcome;
     * STATE_CACLE means the finger is outside the cancel zone.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECODING = 2;
    private static final int STATE_CACLE = 3;
    /**
     * Message codes for mHandler; they only need to differ from one another.
     */
    private static final int CHANGE_VOICE = 0x110;
    private static final int STOP_VOICE = 0x113;
    private static final int DIALOG_DISS = 0x111;
    private static final int MEDIA_PREPARED = 0x112;
    /**
     * Limit in seconds as counted by mTime, which is about 600 ticks of 100 ms.
     */
    private static final float MAX_TIME =60f;
    private int mCurState = STATE_NORMAL;
    private DialogManager mDialogManager;
    /**
     * Cleared on each long click and set after onFinish is delivered. After MAX_TIME the ticker
     * posts STOP_VOICE on every tick, and this flag turns the later ones into no-ops.
     */
    private boolean isStop=false;//防止多次触发onfinish
    /**
     * Applies only vertically: with a height of 100, y from -50 to 150 keeps recording, while any
     * x outside 0..width cancels.
     */
    private int cancelMargin =50;//这个是取消录音的margin  防止误触
    /**
     * Volatile because the ticker thread reads it while the UI thread writes it.
     */
    private volatile boolean isRecoding=false;
    /**
     * Only the long-click listener sets this, so an UP or CANCEL without it is handled as an
     * ordinary tap.
     */
    private boolean isLongClick=false;
    /**
     * Elapsed recording time, compared against 0.6 to reject presses that are too short.
     */
    private volatile float mTime=0;

    public RecoderButton(Context context) {
        this(context,null);
    }
    public RecoderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDialogManager=new DialogManager(context);
        // The singleton keeps the directory from the first call, so this path only matters for the
        // first button created.
        mRecoderManager=RecoderManager.getRecoderMananger(Environment.getExternalStorageDirectory()+"/MyAudio");
        mRecoderManager.setOnRecoderManagerListener(this);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Re-arms onFinish so the new recording can report exactly once.
                isStop=false;
                isLongClick=true;
                // wellPrepared fires inside this call when the recorder starts. If it throws,
                // nothing is posted, isRecoding stays false, and the release counts as too short.
                mRecoderManager.recoderPrepared();//这个不是异步的
                return false;
            }
        });
    }

    private RecoderButtonListener mListener;
    public void setOnRecoderButtonListener(RecoderButtonListener listener){
        mListener=listener;
    }
    @Override
    public void wellPrepared() {
        // Routes the callback through mHandler so the dialog and thread start happen in
        // handleMessage.
        mHandler.sendEmptyMessage(MEDIA_PREPARED);
    }
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends after its current sleep once reset() clears isRecoding.
            while (isRecoding){
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mTime+=0.1f;
                // Once mTime exceeds 60, STOP_VOICE is posted on every tick until the gesture
                // ends; stopAudio deduplicates these through isStop.
                if (mTime>MAX_TIME){
                    mHandler.sendEmptyMessage(STOP_VOICE);
                }
                mHandler.sendEmptyMessage(CHANGE_VOICE);
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MEDIA_PREPARED:
                    // a too-short press's dialog still waiting for its dismiss goes now, not over this one
                    mHandler.removeMessages(DIALOG_DISS);
                    // Dismissing before showing keeps only one dialog on screen.
                    mDialogManager.dialogDismiss();
                    mDialogManager.dialogShow();
                    // The flag is set before the thread starts, or the ticker loop would exit at
                    // once.
                    isRecoding=true;
                    new Thread(mRunnable).start();
                    break;
                case CHANGE_VOICE:
                    // Maps amplitude to 1..7; for example, an amplitude of 16384 gives
                    // 7*16384/32768+1 = 4.
                    mDialogManager.updateVoiceLevel(mRecoderManager.getVoiceLevel(7));
                    break;
                case DIALOG_DISS:
                    mDialogManager.dialogDismiss();
                    break;
                case STOP_VOICE:
                    stopAudio();
                    break;
            }

        };

    };
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are relative to this view and truncated to int, which is what wantCancel
        // expects.
        int x=(int)event.getX();
        int y=(int)event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // DOWN only changes the label; the recording itself starts from the long click.
                changeState(STATE_RECODING);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored until MEDIA_PREPARED has set isRecoding, so the dialog exists
                // before its hint is changed.
                if (isRecoding){
                    if (wantCancel(x,y)){
                        changeState(STATE_CACLE);
                        mDialogManager.dialogRecoderCancel();
                    }else{
                        changeState(STATE_RECODING);
                        mDialogManager.dialogRecoding();
                    }
                }
                break;
            // CANCEL is treated exactly like UP, so an interrupted gesture still saves or discards
            // the recording.
            case MotionEvent.ACTION_CANCEL:
                if (!isLongClick){
                    reset();
                    return super.onTouchEvent(event);
                }
                // Too short when no recording started or under 0.6 s: the file is deleted and the
                // warning dialog is removed 2 s later.
                if (!isRecoding||mTime<0.6f){
                    mDialogManager.tooShort();
                    mRecoderManager.cancel();
                    mHandler.sendEmptyMessageDelayed(DIALOG_DISS,2000);//2秒之后消失
                }else if (mCurState==STATE_RECODING){
                    stopAudio();
                }else if (mCurState==STATE_CACLE){
                    mDialogManager.dialogDismiss();
                    mRecoderManager.cancel();
                }
                // Clearing isRecoding here also stops the ticker thread.
                reset();
                break;
            case MotionEvent.ACTION_UP:
                if (!isLongClick){
                    reset();
                    return super.onTouchEvent(event);
                }
                if (!isRecoding||mTime<0.6f){
                    mDialogManager.tooShort();
                    mRecoderManager.cancel();
                    mHandler.sendEmptyMessageDelayed(DIALOG_DISS,2000);//2秒之后消失
                }else if (mCurState==STATE_RECODING){
                    stopAudio();
                }else if (mCurState==STATE_CACLE){
                    mDialogManager.dialogDismiss();
                    mRecoderManager.cancel();
                }
                reset();
                break;
        }

        // Calling super keeps the framework's press and long-press detection working; the long
        // click depends on it.
        return super.onTouchEvent(event);
    }

    /**
     * Releases the recorder to finalize the file before reading its duration and path. isStop is
     * only set when a listener exists.
     */
    private void stopAudio(){
        if (isStop){
            return;
        }
        mDialogManager.dialogDismiss();
        mRecoderManager.release();
        if (mListener!=null){
            mListener.onFinish(mRecoderManager.getSeconds(),mRecoderManager.getPath());
            isStop=true;
        }

    }
    /**
     * Resets the gesture to idle. isStop is left alone so a late STOP_VOICE cannot report again.
     */
    private void reset(){
        isRecoding=false;
        isLongClick=false;
        mTime=0;
        mCurState=STATE_NORMAL;
        setText(R.string.btn_normal);
    }
    /**
     * For example, with width 200 and height 100: x = -5 cancels, y = -40 keeps recording, y = -60
     * cancels.
     */
    private boolean wantCancel(int x,int y){
        if (x<0||x>getWidth()){
            return true;
        }
        if (y<-cancelMargin||y>getHeight()+cancelMargin){
            return true;
        }
        return false;
    }
    /**
     * Skips setText when the state is unchanged, since MOVE events call this repeatedly.
     */
    private void changeState(int state){
        if (mCurState!=state){
            mCurState=state;
            switch (state){
                case STATE_NORMAL:
                    setText(R.string.btn_normal);
                    break;
                case STATE_RECODING:
                    setText(R.string.btn_recoding);
                    break;
                case STATE_CACLE:
                    setText(R.string.btn_cancel);
                    break;
            }
        }
    }
    public interface RecoderButtonListener{
        /**
         * seconds is the file's duration, truncated to whole seconds.
         */
        void onFinish(int seconds,String path);
    }
}
