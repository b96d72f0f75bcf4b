/*
 * A Gson adapter that reads any primitive JSON value as a String, with a serialize method that
 * turns a null value into an empty-string primitive.
 */
package com.pritefen.protocol;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public class AppListDeserializer implements JsonDeserializer<String> {

    public JsonElement serialize(String value, Type theType, JsonSerializationContext context) {
        if (value == null)
            return new JsonPrimitive("");
        else
            return new JsonPrimitive(value.toString());
    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            String str = null;
            // Reading an object, an array or JSON null throws here, and the catch returns an empty
            // string instead of failing the parse.
            str = json.getAsJsonPrimitive().getAsString();
            System.out.println("-----str-----" + str);
            return str ;
        } catch (Exception e) {
            return "";
        }
    }
}
