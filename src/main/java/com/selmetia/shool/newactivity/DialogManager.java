/*
 * Shows a custom dialog that reports voice-recording state and switches its icon and message among
 * recording, cancel and too-short views. dialogShow must come first: it builds and shows a new
 * Dialog and looks up the three child views that every other method writes to, so calling the
 * others earlier dereferences null fields. updateVoiceLevel swaps the level image while recording,
 * and dialogDismiss closes the last dialog shown.
 */
package com.selmetia.shool.newactivity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetia.shool.R;

public class DialogManager {
    private Dialog dialog;
    private ImageView imgDialogRecoder;
    private ImageView imgVoice;
    private Context mContext;
    private TextView tvDialog;
    public DialogManager(Context context){
        mContext = context;
    }
    public void dialogShow() {
        // Each call creates a new Dialog and drops the reference to the previous one, so only the
        // latest can be dismissed later.
        dialog=new Dialog(mContext, R.style.dialogStyle);
        LayoutInflater inflater=LayoutInflater.from(mContext);
        View view=inflater.inflate(R.layout.dialog, null);
        dialog.setContentView(view);

        dialog.show();

        imgDialogRecoder=(ImageView)dialog.findViewById(R.id.img_recoder);
        imgVoice=(ImageView)dialog.findViewById(R.id.img_voice);
        tvDialog=(TextView)dialog.findViewById(R.id.tv_dialog_txt);

    }
    /**
     * Recording state: both images visible, the level image reset to v1, white text.
     */
    public void dialogRecoding(){
        imgDialogRecoder.setVisibility(View.VISIBLE);
        imgVoice.setVisibility(View.VISIBLE);

        imgDialogRecoder.setImageResource(R.drawable.recorder);
        imgVoice.setImageResource(R.drawable.v1);
        tvDialog.setText(R.string.dialog_recoding);
        tvDialog.setTextColor(Color.WHITE);


    }
    public void updateVoiceLevel(int level){
        // Looks the drawable up by name, so level 3 finds a drawable called v3 in this package; a
        // name with no match yields id 0.
        int resId = mContext.getResources().getIdentifier("v" + level, "drawable", mContext.getPackageName());
        imgVoice.setImageResource(resId);
    }
    public void dialogRecoderCancel(){
        imgDialogRecoder.setVisibility(View.VISIBLE);
        imgVoice.setVisibility(View.GONE);

        imgDialogRecoder.setImageResource(R.drawable.cancel);
        tvDialog.setText(R.string.dialog_cacel);
        tvDialog.setTextColor(Color.WHITE);


    }
    /**
     * Same layout as the cancel state, but the text is red to mark the error.
     */
    public void tooShort(){
        imgDialogRecoder.setVisibility(View.VISIBLE);
        imgVoice.setVisibility(View.GONE);

        imgDialogRecoder.setImageResource(R.drawable.voice_to_short);
        tvDialog.setText(R.string.too_short);
        tvDialog.setTextColor(Color.RED);


    }
    public void dialogDismiss(){
        if (dialog != null){
            dialog.dismiss();
        }
    }
}
