package com.seltatra.paymentgateway.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

/**
 * File Parser
 */
public class FileParser {

    private final Context mContext;
    /**
     * Set by every public parse method before converting; convertSingle and getTokenType read
     * whatever value was stored last.
     */
    private Type mType;

    /**
     * FileParser constructor
     *
     * @param context
     */
    public FileParser(final Context context) {
        mContext = context;
    }

    /**
     * method for parsing json String to {@code Type} into class
     *
     * @param json
     * @param <T>  Type
     * @return
     */
    private <T> ArrayList<T> convertCollection(
            final String json) {
        if (json == null) {
            return null;
        }
        Gson helper = new Gson();
        // Passes ArrayList<mType> rather than mType, so the JSON is read as a list whose elements
        // are of the stored type.
        return helper.fromJson(json, getTokenType());
    }

    /**
     * method for parsing json String to {@code Type} into class
     *
     * @param json
     * @param <T>  Type
     * @return
     */
    private <T> T convertSingle(final String json) {
        if (json == null) {
            return null;
        }
        Gson helper = new Gson();
        return helper.fromJson(json, mType);
    }

    /**
     * Read json file from asset
     *
     * @param fileName
     * @return data as a String.
     */
    private String readFile(final String fileName) {
        return readFileFromAsset(fileName);
    }

    /**
     * method for convert stream to string
     *
     * @param stream
     * @return
     */
    private String streamToString(
            final InputStream stream) {
        InputStreamReader streamReader = new InputStreamReader(stream);
        StringBuilder builder = new StringBuilder();
        try {
            // Reads in chunks of up to 10000 chars. Only the count returned by each read is
            // appended, so a short last chunk adds no leftover chars. The reader uses the platform
            // default charset.
            char[] chars = new char[10000];
            int integer;
            while ((integer = streamReader.read(chars)) != (-1)) {
                builder.append(
                        chars,
                        0,
                        integer);
            }
        } catch (Exception exception) {
            // A read error is only logged, and the text read so far is still returned.
            exception.printStackTrace();
        } finally {
            try {
                stream.close();
                streamReader.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * method  for get token type
     *
     * @return
     */
    public Type getTokenType() {
        // Builds ArrayList<mType> with no owner type. For example, mType = Foo gives
        // ArrayList<Foo>.
        return $Gson$Types.newParameterizedTypeWithOwner(
                null,
                ArrayList.class,
                mType);
    }

    /**
     * Parses a text content in JSON format.
     *
     * @param content A JSON string.
     * @param mType   Type Class
     * @param <T>     Type class model
     * @return A new array list instance.
     */
    public <T> ArrayList<T> parseArray(
            final String content,
            final Type mType) {
        this.mType = mType;
        // mType is stored before this check, so a null or empty input still replaces the previous
        // type. The result is null without parsing.
        if (content == null || content.isEmpty()) {
            return null;
        }
        return convertCollection(content);
    }

    /**
     * Parses a text content in JSON format.
     *
     * @param fileName name of file
     * @param mType    Type Class
     * @param <T>      Type class model
     * @return A new instance.
     */
    public <T> T parseFile(
            final String fileName,
            final Type mType) {
        this.mType = mType;
        if (fileName == null || fileName.isEmpty()) {
            return null;
        }
        // A missing asset gives "" here, not null, so the converter still runs on it.
        final String content = readFile(fileName);
        return convertSingle(content);
    }

    /**
     * Parses a text content in JSON format.
     *
     * @param fileName A JSON file.
     * @param mType    Type Class
     * @param <T>      Type class model
     * @return A new array list instance.
     */
    public <T> ArrayList<T> parseFileCollection(
            final String fileName,
            final Type mType) {
        this.mType = mType;
        if (fileName == null || fileName.isEmpty()) {
            return null;
        }
        final String content = readFile(fileName);
        return convertCollection(content);
    }

    /**
     * Parses a text content in JSON format.
     *
     * @param fileName A JSON file.
     * @param key      Parse only a specific key-data
     * @param mType    Type Class
     * @return A new array list or a model instance.
     */
    public Object parseKeyData(
            final String fileName,
            final String key,
            final Type mType) {
        this.mType = mType;
        try {
            // An unreadable asset yields "", which makes JSONObject throw. A missing key also
            // throws in get. Both cases end in the null return below.
            JSONObject object = new JSONObject(readFile(fileName));
            if (object.get(key) instanceof JSONArray) {
                final JSONArray jsonArray = object.getJSONArray(key);
                return convertCollection(jsonArray.toString());
            } else if (object.get(key) instanceof JSONObject) {
                // Any value that is neither an array nor an object, such as a string or a number,
                // falls through to null.
                return convertSingle(object.get(key).toString());
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return null;
    }

    /**
     * method for Read json file from asset
     *
     * @param fileName file name
     * @return
     */
    public String readFileFromAsset(String fileName) {
        AssetManager assetManager = mContext.getAssets();
        // Stays "" if opening or reading fails, so this method never returns null.
        String strResponse = "";

        InputStream inputStream;
        try {
            inputStream = assetManager.open(fileName);
            strResponse = streamToString(inputStream);
        } catch (java.io.FileNotFoundException notFoundException) {
            notFoundException.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
        return strResponse;
    }
}
