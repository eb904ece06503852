/*
 * Shows cards as a single-choice list with one radio button per row. The chosen row is tracked in
 * mSelectedPos, and each new choice is reported through CallSelectItem. A full bind fills the
 * name, the card number and the check state. A bind that carries a payload only refreshes the
 * check state, and that is how the previously chosen row gets unchecked after a tap.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VCardModel;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<VCardModel> mList;
    private LayoutInflater mInflater;
    private CallSelectItem callSelectItem;
    /**
     * Starts at 0, so the first row is shown checked before any tap.
     */
    private int mSelectedPos = 0;

    public interface CallSelectItem{
        public void call_index(int index);
    }

    public ContactSelectAdapter(Context context, CallSelectItem callSelectItem) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
        this.callSelectItem = callSelectItem;
    }

    /**
     * Only the list reference is replaced; the rows change once the caller notifies the adapter.
     */
    public void setDataSource(List<VCardModel> list){
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(mInflater.inflate(R.layout.czcard_item,parent,false));
    }

    /**
     * Left empty because the payload overload below does all the binding, and RecyclerView binds
     * through it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ContactHolder contactHolder = (ContactHolder) holder;
        // An empty payload list means a full bind, for example for a new or scrolled-in row.
        if (payloads.isEmpty()){
            // 数据的绑定 ------------------------
            contactHolder.userName.setText(mList.get(position).getSname());
            contactHolder.userId.setText(mList.get(position).getCno());
            contactHolder.checkBox.setChecked(mSelectedPos == position);
        } else {
            //执行局部更新 --------------------------
            contactHolder.checkBox.setChecked(mSelectedPos == position);
        }
        contactHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with row 0 selected, tapping row 2 checks row 2 and rebinds row 0
                // with payload 0, so the partial branch unchecks it. It then stores 2 and calls
                // call_index(2). Tapping the row that is already selected does nothing.
                if (mSelectedPos != position){
                    contactHolder.checkBox.setChecked(true);
                    // This check skips the refresh of an old row when no row was selected.
                    if (mSelectedPos != -1){
                        notifyItemChanged(mSelectedPos, 0);
                    }
                    mSelectedPos = position;
                    callSelectItem.call_index(mSelectedPos);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ContactHolder extends RecyclerView.ViewHolder{
        public TextView userName;
        public TextView userId;
        public RadioButton checkBox;
        public ContactHolder(View itemView) {
            super(itemView);
            checkBox = (RadioButton) itemView.findViewById(R.id.radio_item);
            userName = (TextView) itemView.findViewById(R.id.czname);
            userId = (TextView) itemView.findViewById(R.id.czcardname);
        }
    }
}
