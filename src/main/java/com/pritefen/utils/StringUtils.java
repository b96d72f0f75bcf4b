/*
 * Formats display text: null cleanup, truncation, city names, file suffixes, dates, and money
 * strings with a yen sign. Several helpers pass input through getString first, so null and "null"
 * behave as empty text there.
 */
package com.pritefen.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理
 */
public class StringUtils {

    /** null 和 "null" 变成 ""，其他原样返回 */
    public static String getString(String value) {
        // Only the exact lowercase "null" is cleared; "NULL" is kept.
        if (value == null || "null".equals(value)) {
            return "";
        }
        return value;
    }

    /** 输入框内容去掉首尾空白 */
    public static String getTextContent(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** 昵称超过 10 个字时截断加 "..." */
    public static String nickNameStyle(String nickname) {
        String name = getString(nickname);
        // Length counts UTF-16 units. A name of 11 characters keeps 10 and gains "...", while
        // exactly 10 stays whole.
        return name.length() > 10 ? name.substring(0, 10) + "..." : name;
    }

    /** 收货人姓名超过 6 个字时截断加 "..." */
    public static String nickNames(String name) {
        String value = getString(name);
        return value.length() > 6 ? value.substring(0, 6) + "..." : value;
    }

    /** 城市名去掉末尾的“市”，例如 "东莞市" 为 "东莞"；null 为 "" */
    public static String builderCityName(String name) {
        String city = getString(name).trim();
        // The length check leaves a two-character name ending in 市 whole; only longer names lose
        // the suffix.
        if (city.length() > 2 && city.endsWith("市")) {
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    /** 文件后缀（含点），例如 "a/b.jpg" 为 ".jpg"；没有后缀为 "" */
    public static String suffix(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        // A dot before the last slash belongs to a directory, so "a.b/c" gives "". A trailing dot,
        // as in "x.", returns ".".
        return dot < 0 || dot < name.lastIndexOf('/') ? "" : name.substring(dot);
    }

    /** 路径最后一段的后缀（含点），同 suffix，例如 "/sdcard/x/1.png" 为 ".png" */
    public static String getLastName(String path) {
        return suffix(path);
    }

    /** 换成 JPEG 的后缀：视频截图、头像上传后都存成 .jpg */
    public static String replaceJpg(String name) {
        return ".jpg";
    }

    /** 换成 MP4 的后缀：视频转码后存成 .mp4 */
    public static String replaceMP4(String name) {
        return ".mp4";
    }

    /** "yyyy.MM.dd"、"yyyy-MM-dd" 一类日期 → "2016年01月08日"，认不出时原样返回 */
    public static String fomatDate(String date) {
        // find() searches anywhere in the text, so "2016-1-8 10:00" also matches and gives
        // 2016年01月08日. Any single non-digit character separates the parts.
        Matcher m = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})").matcher(getString(date));
        if (!m.find()) {
            return getString(date);
        }
        return m.group(1) + "年" + pad(m.group(2)) + "月" + pad(m.group(3)) + "日";
    }

    private static String pad(String value) {
        return value.length() == 1 ? "0" + value : value;
    }

    /** 显示价格 "¥12.50"，小数部分缩小显示 */
    public static void setPriceStyle(TextView textView, String price) {
        String text = "¥" + BigDecimalUtils.toMoney(price);
        SpannableString span = new SpannableString(text);
        int dot = text.indexOf('.');
        if (dot != -1) {
            // For "¥12.50" the span covers ".50", indices 3 to 6, shown at 70% size.
            span.setSpan(new RelativeSizeSpan(0.7f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    /** 流水金额 "¥1234.50" */
    public static String amountBill(String amount) {
        // A null or empty amount is shown as ¥ followed by the formatted zero.
        return "¥" + BigDecimalUtils.toMoney(TextUtils.isEmpty(amount) ? "0" : amount);
    }

    /** 提现金额按两位小数提交（舍去分以下），例如 "12" 为 "12.00"，"12.345" 为 "12.34" */
    public static String builderConvrtAmount(String amount) {
        // RoundingMode.DOWN truncates toward zero, so "-1.239" becomes "-1.23". toPlainString
        // avoids exponent notation.
        return new BigDecimal(amount.trim()).setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
