/*
 * A process-wide singleton that records microphone audio into AAC files in one directory.
 * recoderPrepared builds a new MediaRecorder for a fresh UUID-named file, starts it and calls the
 * listener's wellPrepared in the same call. While recording, getVoiceLevel samples the amplitude.
 * release stops the recorder and keeps the file, while cancel also deletes it; getPath and
 * getSeconds read back the latest file. A listener must be set before recoderPrepared is called.
 */
package com.selmetia.shool.newactivity;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class RecoderManager {
    private boolean isPrepared;
    private RecoderManagerListener mListener;
    private static RecoderManager mRecoderManager;
    private MediaRecorder mMediaRcoder;
    /**
     * Static and set only by the constructor, so the directory given on the first
     * getRecoderMananger call is used and later arguments are ignored.
     */
    private static String dir;
    private String mCurPath;
    private RecoderManager(String dir){
        this.dir=dir;
    }
    //单例模式，双重检查锁，只创建一个录音器
    public static RecoderManager getRecoderMananger(String dir){
        if (mRecoderManager==null){
            synchronized (RecoderManager.class){
                if (mRecoderManager==null){
                    mRecoderManager=new RecoderManager(dir);
                }
            }
        }
        return mRecoderManager;
    }
    public interface RecoderManagerListener{
        void wellPrepared();
    }
    //外界给予的接口，可以在获取完需准备完成给予标志
    public void setOnRecoderManagerListener(RecoderManagerListener listener){
        mListener=listener;
    }

    public void recoderPrepared(){

            // Cleared first so a failed start leaves it false.
            isPrepared=false;
            File file=new File(dir);
            if (!file.exists()){
                // mkdir creates only the last path level, so the parent must already exist.
                file.mkdir();
            }
            // A random UUID gives each recording its own file, so earlier recordings are not
            // overwritten.
            String name=generateName();
            File audioFile=new File(file,name);
            // Stored before the recorder is built, so cancel can still target this path if
            // preparation fails.
            mCurPath=audioFile.getAbsolutePath();
            try {
                mMediaRcoder=new MediaRecorder();
                mMediaRcoder.setOutputFile(audioFile.getAbsolutePath());//设置录音文件路径
                mMediaRcoder.setAudioSource(MediaRecorder.AudioSource.MIC);//麦克风
                mMediaRcoder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);//程序设置格式
                mMediaRcoder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                // If prepare or start throws, the error is only logged: isPrepared stays false and
                // no callback is made.
                mMediaRcoder.prepare();//准备
                mMediaRcoder.start();
                isPrepared=true;

                if (isPrepared){
                    mListener.wellPrepared();
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


    }
    private String generateName(){
        return UUID.randomUUID().toString()+".aac";//保存为aac
    }
    public int getVoiceLevel(int maxLevel) {//maxlevel最大等级为7
        // Without an active recorder, the level is the minimum, 1.
        if (mMediaRcoder != null) {
            try {
                //mediarecorder.getMaxAmplitude大致范围1-32768
                //大致范围一到七
                return maxLevel * mMediaRcoder.getMaxAmplitude() / 32768 + 1;
            } catch (IllegalStateException e) {
                return 1;
            }
        }
        return 1;
    }
    /**
     * stop can throw when almost nothing was recorded; the exception is swallowed so release still
     * runs. Nulling the field makes a second call a no-op.
     */
    public void release(){
        if (mMediaRcoder!=null){
            try {
                mMediaRcoder.stop();
            }catch (Exception e){
            }
            mMediaRcoder.release();
            mMediaRcoder=null;
        }
    }
    /**
     * Releases first so the file is closed before it is deleted; mCurPath is cleared only when the
     * file existed.
     */
    public void cancel(){
        release();
        if (mCurPath !=null){
            File file=new File(mCurPath);
            if (file.exists()){
                file.delete();
                mCurPath =null;
            }
        }
    }
    public String getPath(){
        return mCurPath;
    }
    /**
     * Reads the duration by preparing a MediaPlayer on the file. Integer division truncates, so
     * 2999 ms gives 2.
     */
    public int getSeconds(){
        MediaPlayer player=new MediaPlayer();
        try {
            player.setDataSource(mCurPath);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        double s=(player.getDuration()/1000);
        player.release();
        return (int)s;
    }
}
