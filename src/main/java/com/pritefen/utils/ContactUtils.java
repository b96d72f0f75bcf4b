/*
 * Writes to and reads from the system contacts provider through the activity's ContentResolver.
 * addContact creates an empty raw contact, then attaches a name row and a mobile phone row to its
 * id. judgeExistsByNumber runs a phone lookup query. Both methods catch every exception and log it
 * through Logger, so callers never receive a failure.
 */
package com.pritefen.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.pritefen.common.logger.Logger;

/**
 * 通讯录：保存联系人、按号码查联系人。调用前需已有通讯录读写权限。
 */
public class ContactUtils {

    /**
     * 新建一个联系人，显示名为 name，手机号为 phone。
     */
    public static void addContact(Activity activity, String name, String phone) {
        try {
            // Inserting empty values creates a raw contact row; the new row's id links both data
            // rows below to it.
            Uri rawUri = activity.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
            // A null result means no row was created, so neither data row is inserted.
            if (rawUri == null) {
                return;
            }
            long rawId = ContentUris.parseId(rawUri);
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
            activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

            // The same ContentValues is cleared and refilled, so no name column carries over into
            // the phone row.
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            // If this insert fails after the earlier inserts succeeded, the contact keeps a name
            // only; the exception is logged, not rethrown.
            activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * 通讯录里是否已有号码为 phone 的联系人。号码为空或查询失败时返回 false。
     */
    public static boolean judgeExistsByNumber(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        Cursor cursor = null;
        try {
            // The number is URL-encoded before it is appended as the last path segment of the
            // lookup URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
            cursor = activity.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
            // Any row counts as a match. The cursor is closed in finally on every path, including
            // this return.
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            Logger.exception(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
