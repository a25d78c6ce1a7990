/*
 * Shows the service agreement as a scrolling list. onCreate creates an empty list, getData appends
 * the 22 fixed paragraphs to it, and ProtocolsAdapter renders one row per string. The adapter
 * holds that same list object, so its row count is whatever getData left in it. The back image
 * closes the screen. Two static text helpers, stringFilter and ToDBC, turn full-width punctuation
 * and characters into ASCII forms without touching the activity's state.
 */
package com.obdenex.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obdenex.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MenuSettingSystemProtocolsActivity extends BaseActivity{
	private ListView	protocolsShow;
	private List<String> list;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_setting_system_protocols);
		mTitleText=(TextView)findViewById(R.id.tv_title_center);
		mTitleText.setText("服务协议");
		mLeftImage=(ImageView)findViewById(R.id.iv_tools_left);
		protocolsShow=(ListView)findViewById(R.id.protocolsshow);
		// The list must exist before getData runs, because getData adds to this field instead of
		// creating its own list.
		list=new ArrayList<String>();
		ProtocolsAdapter adapter=new ProtocolsAdapter(mContext, getData());
		protocolsShow.setAdapter(adapter);
		mLeftImage.setOnClickListener(new ReturnImageListener());
	}

	
	/**
	 * Returns the shared field, not a new list, so a second call would leave each of the 22
	 * paragraphs in it twice. Headings, numbered clauses and the tab-indented sub-items show in
	 * the list exactly in the order they are added.
	 */
	public List<String> getData(){
		
		String item1="用户协议";
		String item2="1 、本产品的所有权和运营权归示例运营方所有。";
		String item3="2 、用户在注册之前，应当仔细阅读本协议，并同意遵守本协议后方可成为注册用户。一旦注册成功，则用户与示例运营方之间自动形成协议关系，用户应当受本协议的约束。用户在使用特殊的服务或产品时，应当同意接受相关协议后方能使用。";
		String item4="3、 本协议则可由示例运营方随时更新，用户应当及时关注并同意，本公司不承担通知义务。";
		String item5="4、 本产品仅为服务救援人员及企业提供信息服务，不保证救援人员的技术水平、服务质量、服务价格，在救援人员及企业使用本产品提供救援服务过程中产生的任何问题，本公司不承担任何责任，但本公司有义务积极配合救援人员及企业解决问题。";
		String item6="5 、救援服务人员及企业需遵守本协议条款、相关法律法规以及救援人员所属公司（单位）的相关要求，否则本公司有权自行处理并不通知用户。";
		String item7="6 、本公司不对外公开或向第三方提供单个用户的注册资料及用户在使用本产品时所存储的非公开内容，但下列情况除外：";
		String item8="\t(1)事先获得用户的明确授权； ";
		String item9="\t(2)根据有关的法律法规要求；";
		String item10="\t(3)按照相关政府主管部门的要求；";
		String item11="\t(4)为维护社会公众的利益。";
		String item12="7 、本公司可能会与第三方合作向用户提供相关的服务，在此情况下，如该第三方同意承担与本公司同等的保护用户隐私的责任，则本公司有权将用户的注册资料等提供给该第三方。";
		String item13="8 、在不透露单个用户隐私资料的前提下，本公司有权对整个用户数据库进行分析并对用户数据库进行商业上的利用。";
		String item14="9 、用户明确同意其使用本产品所存在的风险及一切后果将完全由用户本人承担，本公司对此不承担任何责任。  ";
		String item15="10 、本公司无法保证产品服务一定能满足用户的要求。";
		String item16="11 、对于因不可抗力或本公司不能控制的原因造成的产品服务中断或其它缺陷，本公司不承担任何责任，但将尽力减少因此而给用户造成的损失和影响。";
		String item17="12 、本公司有权于任何时间暂时或永久修改或终止本服务(或其任何部分)，而无论其通知与否，本公司对用户和任何第三人均无需承担任何责任。";
		String item18="附则";
		String item19="1、 本协议的订立、执行和解释及争议的解决均应适用中华人民共和国法律。";
		String item20="2 、如本协议中的任何条款无论因何种原因完全或部分无效或不具有执行力，本协议的其余条款仍应有效并且有约束力。";
		String item21="3 、本协议解释权及修订权归示例运营方所有。";
		String item22="4、 如救援服务人员及企业与本公司有其它业务合作关系，需同时遵守相关合作协议内容。";
		list.add(item1);
		list.add(item2);
		list.add(item3);
		list.add(item4);
		list.add(item5);
		list.add(item6);
		list.add(item7);
		list.add(item8);
		list.add(item9);
		list.add(item10);
		list.add(item11);
		list.add(item12);
		list.add(item13);
		list.add(item14);
		list.add(item15);
		list.add(item16);
		list.add(item17);
		list.add(item18);
		list.add(item19);
		list.add(item20);
		list.add(item21);
		list.add(item22);
		return list;
	}

	/**
	 * Adapter over a plain list of strings; item ids are just positions, so they match rows only
	 * while the list keeps its order.
	 */
	class ProtocolsAdapter extends BaseAdapter{
		private Context context;
		private List<String> list;
		
		public ProtocolsAdapter(Context context,List<String> list){
			this.context=context;
			this.list=list;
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
			return position;
		}

		/**
		 * Inflates the row layout for each position and writes that position's string into its
		 * showinfo text view.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater factory=LayoutInflater.from(context);
			View view=factory.inflate(R.layout.menu_setting_system_showbyprotocols, null);
			TextView text=(TextView)view.findViewById(R.id.showinfo);
			text.setText(list.get(position).toString());
			return view;
		}
		
	}

	class ReturnImageListener implements View.OnClickListener{
			
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
			
	}
	
	
	/**
	 * Maps 【 】 ！ ： to [ ] ! :, deletes every 『 and 』, then trims both ends; for example "【注意】：『是』
	 * " becomes "[注意]:是". A null str throws NullPointerException at the first replaceAll.
	 */
	public static String stringFilter(String str)  {
		//特殊字符替换
		String stringResult = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":");
		//去掉双引号
		String regEx = "[『』]"; 
		Pattern p = Pattern.compile(regEx);  
		Matcher m = p.matcher(stringResult);  
		stringResult = m.replaceAll("");
		stringResult = stringResult.trim();
		return stringResult;
	}

	// Converts full-width characters to their half-width forms
	public static String ToDBC(String input) {
		// Edits a char copy and builds a new String from it; 12288 (U+3000, the ideographic space)
		// becomes an ASCII space.
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			// Both bounds are exclusive, so only 65281 to 65374 (U+FF01 to U+FF5E) shift down by
			// 65248 to 33 to 126; for example 'Ａ' (65313) becomes 65, 'A'. Other chars, such as
			// CJK text, pass through unchanged.
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}
}
