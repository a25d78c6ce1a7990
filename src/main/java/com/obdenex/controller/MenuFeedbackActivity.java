/*
 * Lets the user type feedback and send it through the Umeng feedback SDK's default conversation.
 * onCreate wires the header and input fields, then takes the agent's default conversation.
 * Submitting non-empty text first refreshes the user's contact info from stored config, then adds
 * the text as a user reply and syncs. The sync callback clears the box and reports success only
 * when the last reply's status is "sent".
 */
package com.obdenex.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdenex.R;
import com.obdenex.utils.MyDataUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈界面
 * 
 */
public class MenuFeedbackActivity extends BaseActivity {


	private EditText feedback_content;
	private Button feedback_submit;
	private FeedbackAgent agent;
	
	private Conversation mComversation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu_feedback);

		initHead();
		initView();

		agent = new FeedbackAgent(this);
		// The conversation is obtained once here and reused by every submit.
		mComversation = agent.getDefaultConversation();

	}

	private void initHead() {

		mTitleText = (TextView) findViewById(R.id.tv_title_center);
		mTitleText.setText("意见反馈");

		mLeftImage = (ImageView) findViewById(R.id.iv_tools_left);
		mLeftImage.setOnClickListener(btnOnClickListener);

	}

	private void initView() {
		feedback_content = (EditText) findViewById(R.id.feedback_content);
		feedback_submit = (Button) findViewById(R.id.feedback_submit);
		feedback_submit.setOnClickListener(btnOnClickListener);

	}

	private View.OnClickListener btnOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			switch (v.getId()) {
			case R.id.iv_tools_left:
				finish();
				break;
				
			case R.id.feedback_submit:
				
				String content = feedback_content.getText().toString();
				// Empty text shows a prompt and returns without touching the conversation.
				if (TextUtils.isEmpty(content)) {
					Toast.makeText(MenuFeedbackActivity.this, "请输入需要反馈的内容", Toast.LENGTH_SHORT).show();
					return;
				}

				setUserInfo();

				mComversation.addUserReply(content);
				mComversation.sync(new SyncListener() {
					public void onSendUserReply(List<Reply> replyList) {
						if (replyList.size()>0) {
							// Only the last reply in the list decides the outcome; an empty list
							// produces no message at all.
							if ("sent".equals( replyList.get( replyList.size()-1 ).status )) {
								System.out.println("用户反馈发送成功");
								feedback_content.setText("");
								Toast.makeText(MenuFeedbackActivity.this, "反馈发送成功", Toast.LENGTH_SHORT).show();
							}else {
								System.out.println("用户反馈发送失败");
								Toast.makeText(MenuFeedbackActivity.this, "反馈发送失败", Toast.LENGTH_SHORT).show();
							}
						}
					};
					public void onReceiveDevReply(List<Reply> replyList) {
						if (replyList==null||replyList.size()<1) {
							
						}else {
							
						}
					};
				});
				break;
			}
		}
	};

	private void setUserInfo() {
		UserInfo info = agent.getUserInfo();
		// These null fallbacks let the first submit build contact info when the agent has none
		// stored yet.
		if (info == null) {
			info = new UserInfo();
		}

		Map<String, String> contact = info.getContact();
		if (contact == null) {
			contact = new HashMap<String, String>();
		}
		String name = MyDataUtil.getConfig(MenuFeedbackActivity.this, "USERNAME");
		if (!TextUtils.isEmpty(name)) {
			// Both contact keys are written on every call, with an empty string when nothing is
			// stored, so older values are overwritten.
			contact.put("用户", name);
		}else {
			contact.put("用户","");
		}
		
		String phone = MyDataUtil.getConfig(MenuFeedbackActivity.this, "USERPHONE");
		if (!TextUtils.isEmpty(phone)) {
			contact.put("手机", phone);
		}else {
			contact.put("手机","");
		}
		
		info.setContact(contact);
		agent.setUserInfo(info);

		// The user-info upload runs on its own thread and is not awaited before the reply is
		// synced.
		new Thread(new Runnable() {
			@Override
			public void run() {
				agent.updateUserInfo();
			}
		}).start();
	}
	
}
