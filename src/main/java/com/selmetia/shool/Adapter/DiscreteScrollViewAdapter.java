/*
 * Binds a list of students to rows made from discrete_item, each showing a name and a boy or girl
 * avatar. The list is held by reference, so later changes to it show up in the count and the bound
 * rows once the adapter is notified.
 */
package com.selmetia.shool.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VStudentModel;

import java.util.List;

public class DiscreteScrollViewAdapter extends RecyclerView.Adapter<DiscreteScrollViewAdapter.ViewHolder> {

    private List<VStudentModel> data;
    private int itemHeight;


    public DiscreteScrollViewAdapter(List<VStudentModel> data) {
        this.data = data;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discrete_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up both views once per holder, so binding a row does no further lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView boy_touxiang;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.disscroo_name);
            boy_touxiang=(ImageView) itemView.findViewById(R.id.boy_touxiang);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textView.setText(data.get(position).getSname());
        // Sex "0" gets boy_touxiang; any other value gets gir_touxiang, and a null sex throws.
        if(data.get(position).getSex().equals("0")){
            holder.boy_touxiang.setImageResource(R.drawable.boy_touxiang);
        }else{
            holder.boy_touxiang.setImageResource(R.drawable.gir_touxiang);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
