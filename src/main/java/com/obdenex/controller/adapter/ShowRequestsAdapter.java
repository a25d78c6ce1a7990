/*
 * Shows a list of Requests as task rows: an icon chosen by service type, the type with a shortened
 * address, the accept time, and a status. Rows with status ENABLED show the percentage of photos
 * uploaded; other statuses show the text from MenuTaskInfoDetailActivity.changeStatus. The pause
 * button is hidden on every row.
 */
package com.obdenex.controller.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.controller.MenuTaskInfoDetailActivity;
import com.obdenex.model.Requests;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShowRequestsAdapter extends BaseAdapter{

    /**
     * The list passed to the constructor is held as given; getCount needs it to be non-null.
     */
    private List<Requests> list;
    private Context context;

    public ShowRequestsAdapter(Context context,List<Requests> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.menu_setting_showby_mytask, null);
            viewHolder.icon = (ImageView) view.findViewById(R.id.icontask);
            viewHolder.typeAddre = (TextView) view.findViewById(R.id.typeandaddresstask);
            viewHolder.datetime = (TextView) view.findViewById(R.id.datetimetask);
            viewHolder.statusText = (TextView) view.findViewById(R.id.statustask);
            viewHolder.beginend = (TextView) view.findViewById(R.id.beginandendtask);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // 设置资源
        String typeService = list.get(position).getServiceType();
        // Tow-type services share one icon, and three further types each get their own. The listed
        // accident and survey types, and any unmatched or null type, fall back to the accident
        // icon.
        if("救援拖车".equals(typeService) || "定损拖车".equals(typeService)
                ||"困境拖车".equals(typeService) || "拖车".equals(typeService)){
            viewHolder.icon.setImageResource(R.drawable.icon_trailer);
        }else if("搭电".equals(typeService)){
            viewHolder.icon.setImageResource(R.drawable.icon_electricity);
        }else if("充气".equals(typeService)){
            viewHolder.icon.setImageResource(R.drawable.icon_inflatable);
        }else if("换胎".equals(typeService)){
            viewHolder.icon.setImageResource(R.drawable.icon_tire);
        }else if("单方事故".equals(typeService) || "双方事故".equals(typeService) || "医疗查勘".equals(typeService)
                || "事故定损".equals(typeService) || "查勘".equals(typeService)){
            viewHolder.icon.setImageResource(R.drawable.icon_accident);
        }else {
            viewHolder.icon.setImageResource(R.drawable.icon_accident);
        }

        // 类型-地址，地址过长时截断加省略号
        String tempAddre = list.get(position).getAddress();
        // Addresses longer than 11 characters keep their first 10 and gain "...". An address of
        // exactly 11 characters is shown in full. A null address throws here.
        if(tempAddre.length() > 11){
            viewHolder.typeAddre.setText(typeService + "-" + tempAddre.substring(0, 10) + "...");
        }else {
            viewHolder.typeAddre.setText(typeService + "-" + tempAddre);
        }

        // 日期
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Requests reque = list.get(position);
        // The accept time is read as "yyyy-MM-dd HH:mm". If its first 10 characters match today's
        // date, "今天" is followed by the text from index 11 on. Otherwise characters 5 to 9, the
        // month and day, are shown. A string shorter than 10 characters throws.
        String newStrCon = reque.getAcceptTime();
        Date nowDateCon = new Date();
        String nowStrCon = sdf1.format(nowDateCon);
        if (newStrCon.substring(0, 10).equals(nowStrCon.substring(0, 10))) {
            newStrCon = "今天" + newStrCon.substring(11);
        } else {
            newStrCon = newStrCon.substring(5,10);
        }

        viewHolder.datetime.setText(newStrCon);

        String statusA = list.get(position).getStatus();
        String returnStatus = MenuTaskInfoDetailActivity.changeStatus(statusA);
        if("ENABLED".equals(statusA)){
            int progress=list.get(position).getmProgress();
            int totalCount=list.get(position).getmTotalCount();

            // The float division is truncated, so progress 3 of 8 gives 37.5, shown as 37. With a
            // total of 0, the cast gives Integer.MAX_VALUE for a positive progress and 0 for zero.
            int num= (int) ((float)progress/(float)totalCount* 100);

            // Only the number is coloured, inside the "已上传…%" text.
            String html= "已上传"+ "<font color=\"#ff6200\">"+num+"</font>"+"%";

            viewHolder.statusText.setText(Html.fromHtml(html));
        }else {
            viewHolder.statusText.setText(returnStatus);
        }

        // 打开暂停与继续暂停
        viewHolder.beginend.setVisibility(View.GONE);
        viewHolder.beginend.setText("暂停");
        if("ENABLED".equals(statusA)){
            viewHolder.beginend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    String transId = list.get(position).getId() + "";
                }
            });
        }else {
            viewHolder.beginend.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder{
        ImageView icon;
        TextView typeAddre;
        TextView datetime;
        TextView statusText;
        TextView beginend;
    }
}
