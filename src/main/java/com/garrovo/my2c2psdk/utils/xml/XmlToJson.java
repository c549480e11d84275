/*
 * Converts an XML document into an org.json JSONObject, doing all the work in the constructor. The
 * builder supplies the source text and option sets keyed by path. An XmlPullParser is walked by
 * parseChildren into an XmlNode tree, which toJsonObject then maps to JSON. Attributes become
 * child keys, element text goes under "content" or a per-path name, and repeated tags become
 * arrays. A parse or I/O failure leaves json null.
 */
package com.garrovo.my2c2psdk.utils.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlToJson {

    private InputStream inputStream;
    private JSONObject json;
    private StringReader stringReader;
    private String encoding;
    /**
     * Maps a full attribute path such as "/library/book/id" to the key that attribute gets in the
     * JSON.
     */
    private HashMap<String, String> attributeRenames;
    /**
     * Maps an element path to the key used for its own text when it also has children or sits in
     * an array, replacing "content".
     */
    private HashMap<String, String> contentNames;
    /**
     * Element paths whose single occurrence is still wrapped in a one-element array.
     */
    private HashSet<String> arrayPaths;
    /**
     * Maps a path to Integer, Long, Double or Boolean, and putTypedValue converts the text at that
     * path to match.
     */
    private HashMap<String, Class> typeMap;
    private HashSet<String> excludedAttributes = new HashSet<>();
    private HashSet<String> ignoredPaths = new HashSet<>();

    public XmlToJson(XmlToJsonBuilder builder) {
        // The static getters hand over the builder's own collections, so this converter shares
        // those objects with its builder.
        stringReader = XmlToJsonBuilder.getReader(builder);
        inputStream = XmlToJsonBuilder.getInputStream(builder);
        encoding = XmlToJsonBuilder.getEncoding(builder);
        arrayPaths = XmlToJsonBuilder.getArrayPaths(builder);
        attributeRenames = XmlToJsonBuilder.getAttributeRenames(builder);
        contentNames = XmlToJsonBuilder.getContentNames(builder);
        typeMap = XmlToJsonBuilder.getTypeMap(builder);
        excludedAttributes = XmlToJsonBuilder.getExcludedAttributes(builder);
        ignoredPaths = XmlToJsonBuilder.getIgnoredPaths(builder);


        JSONObject tmp;
        try {
            // With an empty root path the top element's path becomes "/tag". The "xml" tag never
            // shows up as a key, because the result holds only the root's children.
            XmlNode root = new XmlNode("", "xml");
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(false);
            XmlPullParser xmlParser = xmlFactoryObject.newPullParser();
            // The string reader takes precedence, and the stream with its encoding is used only
            // when no reader is set.
            if (this.stringReader != null) {
                try {
                    xmlParser.setInput(this.stringReader);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    xmlParser.setInput(this.inputStream, this.encoding);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
            }
            int event = xmlParser.getEventType();

            while (event != XmlPullParser.START_DOCUMENT) event = xmlParser.next();

            // Consumes every remaining event, because each nested call returns only after its
            // element's end tag.
            parseChildren(root, xmlParser);
            // The reader is closed after the parse, so a builder's string serves a single
            // conversion.
            if (this.stringReader != null) this.stringReader.close();

            tmp = toJsonObject(root);

        } catch (XmlPullParserException | IOException e) {
            // On failure json stays null, and toString then returns null as well.
            e.printStackTrace();
            tmp = null;
        }
        this.json = tmp;
    }

    public JSONObject getJson() {
        return json;
    }

    @Override
    public String toString() {

        return null != json ? json.toString() : null;
    }

    /**
     * Reads events until the end tag of parent or the end of the document. Each start tag becomes
     * a child node that is filled by a recursive call, and that call returns right after consuming
     * its own end tag. This keeps the loop here aligned on parent's level.
     */
    private void parseChildren(XmlNode parent, XmlPullParser xmlParser) {

        try {

            int eventType = 0;

            do {
                eventType = xmlParser.next();
                if (eventType == XmlPullParser.START_TAG) {

                    String tag = xmlParser.getName();
                    String currentNodePath = parent.getPath() + "/" + tag;
                    // An ignored element is still parsed, attributes and descendants included, so
                    // the parser stays in step. It is never attached, though, so its whole subtree
                    // is left out of the JSON.
                    boolean ignoreNode = ignoredPaths.contains(currentNodePath);

                    XmlNode current = new XmlNode(currentNodePath, tag);
                    if (!ignoreNode) {
                        parent.addChild(current);

                    }

                    int attributeCount = xmlParser.getAttributeCount();
                    for (int index = 0; index < attributeCount; index++) {
                        String attributeKey = xmlParser.getAttributeName(index);
                        String attributeValue = xmlParser.getAttributeValue(index);
                        // For <book id="7"> under "/library" this is "/library/book/id", built
                        // from the original attribute name. A child element named id has the same
                        // path, so it shares the same exclusion, rename and type entries.
                        String fullAttributePath = parent.getPath() + "/" + current.getTag() + "/" + attributeKey;

                        if (!excludedAttributes.contains(fullAttributePath)) {

                            String attributeNewName = attributeRenames.get(fullAttributePath);
                            if (attributeNewName != null) {
                                attributeKey = attributeNewName;
                            }

                            // The node keeps the original path but may carry the renamed tag, so
                            // the JSON key is the new name while type lookups still use the
                            // original path.
                            XmlNode attributeNode = new XmlNode(fullAttributePath, attributeKey);

                            attributeNode.setContent(attributeValue);
                            current.addChild(attributeNode);
                        }
                    }
                    parseChildren(current, xmlParser);

                    continue;
                }

                if (eventType == XmlPullParser.TEXT) {
                    // The text is assigned to parent, the element that is open. A later non-blank
                    // text event for the same element replaces an earlier one.
                    parent.setContent(xmlParser.getText());
                    continue;
                }

                // The end tag of parent finishes this level and hands control back to the caller's
                // loop.
                if (eventType == XmlPullParser.END_TAG) return;
                if (eventType == XmlPullParser.END_DOCUMENT) return;
                String errMessage = "unknown xml eventType " + eventType;

            } while (eventType != XmlPullParser.END_DOCUMENT);

        } catch (XmlPullParserException | IOException | NullPointerException e) {
            // An exception stops reading at this level, and the nodes already attached stay in the
            // tree.
            e.printStackTrace();
        }

    }

    /**
     * Turns one node into an object. Its own text goes under the content key, and children are
     * handled tag by tag. For example, <a><b>1</b></a> gives {"a":{"b":"1"}}, while <b
     * id="7">1</b> gives {"b":{"id":"7","content":"1"}}.
     */
    private JSONObject toJsonObject(XmlNode rootNode) {


        JSONObject jsonObject = new JSONObject();

        if (rootNode.getContent() != null) {
            String fullPath = rootNode.getPath();
            String contentName = contentNames.get(fullPath);
            if (contentName == null) {
                contentName = "content";
            }
            putTypedValue(fullPath, jsonObject, contentName, rootNode.getContent());
        }

        try {
            HashMap<String, ArrayList<XmlNode>> groupedNodes = rootNode.groupChildrenByTag();
            for (ArrayList<XmlNode> nodeListWithSameTag : groupedNodes.values()) {
                // With a single child there are three cases: an array path gives a one-element
                // array, a child with its own children or attributes gives a nested object, and a
                // plain leaf becomes a typed value keyed by its tag.
                if (nodeListWithSameTag.size() == 1) {
                    XmlNode node = nodeListWithSameTag.get(0);
                    String fullPath = node.getPath();
                    if (arrayPaths.contains(fullPath)) {
                        JSONArray array = new JSONArray();
                        JSONObject nodeJsonObject = toJsonObject(node);
                        array.put(nodeJsonObject);
                        jsonObject.put(node.getTag(), array);
                    } else if (node.hasChildren()) {
                        JSONObject nodeJsonObject = toJsonObject(node);
                        jsonObject.put(node.getTag(), nodeJsonObject);
                    } else {
                        putTypedValue(node.getPath(), jsonObject, node.getTag(), node.getContent());
                    }
                } else {

                    // A repeated tag always becomes an array of objects, even for leaves. For
                    // example, <b>1</b><b>2</b> gives "b":[{"content":"1"},{"content":"2"}].
                    JSONArray array = new JSONArray();
                    for (XmlNode node : nodeListWithSameTag) {
                        array.put(toJsonObject(node));
                    }
                    jsonObject.put(nodeListWithSameTag.get(0).getTag(), array);
                }
            }
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a JSONException was thrown, and the caller then stores this null.
        return null;
    }

    /**
     * Writes content under tag, converted by the type registered for fullPath.
     */
    private void putTypedValue(String fullPath, JSONObject jsonObject, String tag, String content) {
        try {
            Class type = typeMap.get(fullPath);
            if (type == null) {
                // Untyped null content is written as an empty string.
                jsonObject.put(tag, null != content ? content : "");
            } else {
                if (type == Integer.class) {
                    try {
                        jsonObject.put(tag, Integer.parseInt(content));
                    } catch (NumberFormatException nfe) {
                        // Text that Integer.parseInt rejects, e.g. "12a" or " 5" with a space, is
                        // stored as 0. Long and Double below fall back in the same way.
                        jsonObject.put(tag, 0);
                    }
                } else if (type == Long.class) {
                    try {
                        jsonObject.put(tag, Long.parseLong(content));
                    } catch (NumberFormatException nfe) {
                        jsonObject.put(tag, 0L);
                    }
                } else if (type == Double.class) {
                    try {
                        jsonObject.put(tag, Double.parseDouble(content));
                    } catch (NumberFormatException nfe) {
                        jsonObject.put(tag, 0.0d);
                    }
                } else if (type == Boolean.class) {
                    // Only "true" in any letter case gives true, and everything else gives false.
                    if (content == null) {
                        jsonObject.put(tag, false);
                    } else if (content.equalsIgnoreCase("true")) {
                        jsonObject.put(tag, true);
                    } else if (content.equalsIgnoreCase("false")) {
                        jsonObject.put(tag, false);
                    } else {
                        jsonObject.put(tag, false);
                    }
                }
            }
        } catch (JSONException ignored) {

        }
    }

    /**
     * Collects the source XML and the path-keyed options, and the static getters let the XmlToJson
     * constructor read them.
     */
    public static class XmlToJsonBuilder {

        private StringReader reader;
        private InputStream inputStream;
        /**
         * Applies only when parsing from inputStream.
         */
        private String encoding = "utf-8";
        private HashSet<String> arrayPaths = new HashSet<>();
        private HashMap<String, String> attributeRenames = new HashMap<>();
        private HashMap<String, String> contentNames = new HashMap<>();
        private HashMap<String, Class> typeMap = new HashMap<>();
        private HashSet<String> excludedAttributes = new HashSet<>();
        private HashSet<String> ignoredPaths = new HashSet<>();

        public XmlToJsonBuilder(String xml) {
            // Sets the reader, so the converter takes its string branch.
            this.reader = new StringReader(xml);
        }

        public static StringReader getReader(XmlToJsonBuilder builder) {
            return builder.reader;
        }

        public static InputStream getInputStream(XmlToJsonBuilder builder) {
            return builder.inputStream;
        }

        public static String getEncoding(XmlToJsonBuilder builder) {
            return builder.encoding;
        }

        public static HashSet getArrayPaths(XmlToJsonBuilder builder) {
            return builder.arrayPaths;
        }

        public static HashMap getAttributeRenames(XmlToJsonBuilder builder) {
            return builder.attributeRenames;
        }

        public static HashMap getContentNames(XmlToJsonBuilder builder) {
            return builder.contentNames;
        }

        public static HashMap getTypeMap(XmlToJsonBuilder builder) {
            return builder.typeMap;
        }

        public static HashSet getExcludedAttributes(XmlToJsonBuilder builder) {
            return builder.excludedAttributes;
        }

        public static HashSet getIgnoredPaths(XmlToJsonBuilder builder) {
            return builder.ignoredPaths;
        }

        /**
         * Takes an element path such as "/library/book". The set ignores duplicates, and returning
         * this allows chained calls.
         */
        public XmlToJsonBuilder addArrayPath(String path) {
            this.arrayPaths.add(path);
            return this;
        }

        /**
         * The whole parse and conversion run during this call.
         */
        public XmlToJson build() {
            return new XmlToJson(this);
        }

    }
}
