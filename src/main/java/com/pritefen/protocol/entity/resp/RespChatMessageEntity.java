/*
 * Builds a chat-history response by hand: builder parses the raw JSON with org.json, copies code
 * and msg, and turns each string in data.data into a MessageEntity through GsonUtils.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.engine.PostMessageEngine;
import com.pritefen.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推销历史记录
 */
public class RespChatMessageEntity extends BaseResp {
	public ChatMessageEntity data;

	public class ChatMessageEntity {
		public List<PostMessageEngine.MessageEntity> data;
	}

	public static BaseResp builder(String data){
		RespChatMessageEntity entity = null;
		try {
			entity = new RespChatMessageEntity();
			// A second response holds the same message list and is stored in entity.entity, so
			// both views share one list.
			RespChatMessageEntity mBaseResp = new RespChatMessageEntity();
			ChatMessageEntity messageEntity = mBaseResp.new ChatMessageEntity();
			messageEntity.data = new ArrayList<>();
			mBaseResp.data = messageEntity;
			JSONObject object = new JSONObject(data);

			// A missing data object or inner array leaves the list empty instead of failing.
			JSONArray msgData = object.optJSONObject("data") != null ? object.optJSONObject("data").optJSONArray("data") : null;
			entity.code = object.optInt("code");
			entity.msg = object.optString("msg");

			if (msgData!=null){
				for (int i = 0;i < msgData.length();i ++){
					// Each array element must be a string of JSON text, as the cast requires.
					messageEntity.data.add(GsonUtils.fromJson(PostMessageEngine.MessageEntity.class,(String)msgData.get(i)));
				}
			}

			entity.data = messageEntity;
			entity.entity = mBaseResp;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return entity;
	}
}
