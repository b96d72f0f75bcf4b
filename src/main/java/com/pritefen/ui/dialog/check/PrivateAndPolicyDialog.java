/*
 * Privacy and user agreement prompt: the content text shows an HTML notice, and taps on the text,
 * agree and refuse are each forwarded to mListener with their own action and index. Nothing here
 * dismisses the dialog or records the choice.
 */
package com.pritefen.ui.dialog.check;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.ui.dialog.builder.DialogBuilder;

/**
 * @隐私政策和用户协议对话框
 */
public class PrivateAndPolicyDialog extends DialogBuilder implements View.OnClickListener {
  TextView tv_content, tvAgreee, tv_no;
  public static final String AGREE = "AGREE";
  public static final String GOTOPOLICY = "GOTOPOLICY";
  public static final String NO = "security_no";
  public static final String POLICY = "security_policy";
  /**
   * Public, static and not final, so it can be replaced for the whole app; because it is parsed
   * only in initView, a new value appears only in dialogs created afterwards. The font tag colours
   * the policy title.
   */
  public static String policy_content = "感谢您信任并使用有好东西的服务。本隐私政策为根据相关法律法规的要求制定，我们特别提醒您注意：您在使用有好东西提供的各项服务之前，应仔细阅读<font color='#419FFF'>《隐私政策和用户协议》</font>了解详细信息，特别是加粗的涉及您核心利益的条款、免除或者限制责任的条款、法律适用和争议解决条款。如你同意，请点击'同意'开始接受我们的服务";


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // The whole content text is clickable and reports GOTOPOLICY with index 0; agree gives index
      // 1 and refuse gives index 2.
      case R.id.tv_content:
        if (mListener != null) {
          mListener.onItemClick(GOTOPOLICY, null, 0);
        }
        break;
      case R.id.tv_agree:
        if (mListener != null) {
          mListener.onItemClick(AGREE, null, 1);
        }
        break;
      case R.id.tv_no:
        if (mListener != null) {
          mListener.onItemClick(NO, null, 2);
        }
        break;
    }
  }
  
  @Override
  public void buildContentView() {
    dialog.setMyContentView(R.layout.dialog_policy_security_layout);
  }
  
  @Override
  public void initView() {
    tv_content = dialog.findViewById(R.id.tv_content);
    tvAgreee = dialog.findViewById(R.id.tv_agree);
    tv_no = dialog.findViewById(R.id.tv_no);
    tv_content.setText(Html.fromHtml(policy_content));
  }
  
  @Override
  public void initData() {
  }
  
  @Override
  public void initListener() {
    tv_content.setOnClickListener(this);
    tvAgreee.setOnClickListener(this);
    tv_no.setOnClickListener(this);
  }
}
