/*
 * A tree node for parsed XML that holds a tag, a slash-separated path, optional text content and
 * an ordered list of child nodes. XmlToJson builds these nodes while it parses and then reads them
 * back through groupChildrenByTag. Attributes are stored as ordinary children, so hasChildren is
 * true for an element that has only attributes.
 */
package com.garrovo.my2c2psdk.utils.xml;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.TextHelper;

public class XmlNode {
    private String tag;
    /**
     * As XmlToJson builds it, this is the parent's path plus "/" plus the tag, e.g.
     * "/library/book".
     */
    private String path;
    /**
     * Stays null until setContent receives text that is not blank.
     */
    private String content;
    private ArrayList<XmlNode> children;

    public XmlNode(String path, String tag) {
        children = new ArrayList<>();
        this.path = path;
        this.tag = tag;
    }

    public void addChild(XmlNode xmlNode) {
        children.add(xmlNode);
    }

    /**
     * Builds a map from each tag to its children in child order, e.g. children a, b, a give
     * {a:[a1, a2], b:[b1]}. The iteration order of the map's keys follows the HashMap, not the
     * document.
     */
    public HashMap<String, ArrayList<XmlNode>> groupChildrenByTag() {
        HashMap<String, ArrayList<XmlNode>> tagNodesHashMap = new HashMap<>();

        for (XmlNode child : children) {
            String tag = child.tag;
            ArrayList<XmlNode> nodes = tagNodesHashMap.get(tag);
            if (nodes == null) {
                nodes = new ArrayList<>();
                tagNodesHashMap.put(tag, nodes);
            }

            nodes.add(child);
        }

        return tagNodesHashMap;
    }

    public String getTag() {
        return tag;
    }

    public String getPath() {

        return path;
    }


    public boolean hasChildren() {
        return children.size() > 0;
    }

    @Override
    public String toString() {
        return TextHelper.newBuilder("Tag: ").append(tag).append(", ").append(children.size()).append(" children, Content: ").append(content).toString();
    }

    // Only keeps content that has something besides spaces and line breaks
    public void setContent(String content) {
        // Only ' ' and '\n' count as blank, so tabs or '\r' count as content. A blank or null call
        // leaves earlier content in place instead of clearing it.
        boolean hasContent = false;
        if (content != null)
            for (int i = 0, length = content.length(); i < length; i++) {
                char c = content.charAt(i);
                if (c != ' ' && c != '\n') {
                    hasContent = true;
                    break;
                }
            }

        if (hasContent)
            this.content = content;

    }

    public String getContent() {
        return content;
    }
}
