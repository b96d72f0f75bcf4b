/*
 * Watches the SMS provider and, on each change, reads the newest inbox message that has a sender.
 * If the body holds a verification code, it copies that code into the given EditText. The query
 * sorts by _id descending, so the first row is the latest message, and getDynamicPassword scans
 * that body for standalone four-character tokens.
 */
package com.pritefen.ui.verification;

import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSContent extends ContentObserver {

    private Cursor cursor = null;

    private Context mContext;
    private EditText mShowCodeView;

    public SMSContent(Handler handler, Context context, EditText verifyCodeView) {
        super(handler);
        mContext = context;
        mShowCodeView = verifyCodeView;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        try {
            //查询收件箱，最新的短信排在最前
            cursor = mContext.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[]{
                    "_id", "address", "read", "body"
            }, " address is not null and address <> ''", new String[]{
            }, "_id desc");

            if (cursor != null && cursor.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("read", "1");
                // Moves from before the first row to the newest message.
                cursor.moveToNext();
                int smsbodyColumn = cursor.getColumnIndex("body");

                String smsBody = cursor.getString(smsbodyColumn);
                String code = getDynamicPassword(smsBody);
                // An empty result leaves whatever the user has already typed.
                if (!TextUtils.isEmpty(code)) {
                    mShowCodeView.setText(code);
                }
            }
            cursor.close();

        } catch (Exception ex) {
            ex.getStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //从短信内容中提取最后一个独立的4位字母数字验证码
    public String getDynamicPassword(String str) {
        // A match is exactly four letters or digits, with no letter or digit on either side, and
        // it must contain a digit after at most three letters. For "code 7a3B expires" it yields
        // 7a3B, while "code" and 12345 are skipped.
        Pattern continuousNumberPattern = Pattern.compile("(?<![a-zA-Z0-9])(?=[a-zA-Z]{0,3}[0-9])([a-zA-Z0-9]{4})(?![a-zA-Z0-9])");
        Matcher m = continuousNumberPattern.matcher(str);
        String dynamicPassword = "";

        // Keeps the last match, so when one message holds two codes the later one wins; with no
        // match it returns an empty string.
        while (m.find()) {
            if (m.group().length() == 4) {
                dynamicPassword = m.group();
            }
        }
        return dynamicPassword;
    }
}
