/*
 * Lists employees in a RecyclerView with two row layouts chosen by each item's isCert flag.
 * Uncertified rows show name, phone and a status label, while certified rows add a nested,
 * wrapping list of service items drawn by RescueTypeAdapter. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder dispatches on
 * the holder class.
 */
package com.obdenex.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.R;
import com.obdenex.task.dto.EmployeesDTO;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class EmployeesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EmployeesDTO.DataItem> employees;
    private Context context;

    /**
     * The two values only need to differ from each other; onCreateViewHolder compares against
     * them.
     */
    private static final int TYPE_CERTIFIED = 112;
    private static final int TYPE_UNCERTIFIED = 111;

    public EmployeesAdapter(Context context, List<EmployeesDTO.DataItem> employees) {
        this.employees = employees;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any type other than TYPE_UNCERTIFIED gets the certified layout.
        if (viewType == TYPE_UNCERTIFIED) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_employees_un_certification, viewGroup, false);
            return new UnCertHolder(v);
        }
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_employees_certification, viewGroup, false);
        return new CertHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The constructor keeps the caller's list reference, so changes to that list show up after
        // the next notify call.
        EmployeesDTO.DataItem item = employees.get(i);
        if (viewHolder instanceof UnCertHolder) {
            bindUnCertHolder((UnCertHolder) viewHolder, item);
        } else if (viewHolder instanceof CertHolder) {
            bindCertHolder((CertHolder) viewHolder, item);
        }
    }

    private void bindCertHolder(CertHolder holder, EmployeesDTO.DataItem item) {
        holder.nameView.setText(item.getName());
        holder.phoneView.setText(item.getPhone());
        holder.statusView.setText("已实名");
        // A null or empty service list hides the nested list, so a recycled holder does not keep a
        // previous employee's items.
        if (item.getServiceItem() != null && item.getServiceItem().size() > 0) {
            holder.serviceTypeList.setVisibility(View.VISIBLE);
            // A new FlexboxLayoutManager and adapter are created on every bind; FLEX_START packs
            // the items from the start of each line and wraps them onto further lines.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            holder.serviceTypeList.setLayoutManager(layoutManager);
            RescueTypeAdapter rescueTypeAdapter = new RescueTypeAdapter(item.getServiceItem());
            holder.serviceTypeList.setAdapter(rescueTypeAdapter);
        } else {
            holder.serviceTypeList.setVisibility(View.GONE);
        }
    }

    private void bindUnCertHolder(UnCertHolder holder, EmployeesDTO.DataItem item) {
        holder.nameView.setText(item.getName());
        holder.phoneView.setText(item.getPhone());
        holder.statusView.setText("未实名");
    }

    @Override
    public int getItemCount() {
        return employees == null ? 0 : employees.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and a null list fall back to the certified type.
        if (employees != null && employees.size() > position) {
            if (employees.get(position).isCert()) {
                return TYPE_CERTIFIED;
            } else {
                return TYPE_UNCERTIFIED;
            }
        }
        return TYPE_CERTIFIED;
    }

    /**
     * Holds the views of an uncertified row; its layout supplies tv_name, tv_phone and tv_status.
     */
    public class UnCertHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView phoneView;
        public TextView statusView;

        public UnCertHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Same views as UnCertHolder plus the rv_type list for service items.
     */
    public class CertHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView phoneView;
        public TextView statusView;
        public RecyclerView serviceTypeList;

        public CertHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            statusView = itemView.findViewById(R.id.tv_status);
            serviceTypeList = itemView.findViewById(R.id.rv_type);
        }
    }

}
