/*
 * Holds one topic as a title string and a body string; both stay null until their setters run.
 */
package com.quarizo.onestopkitchen.model;

public class AboutUsModel {

    private String TopicTitle;
    private String TopicBody;

    public String getTopicBody() {
        return TopicBody;
    }

    public String getTopicTitle() {
        return TopicTitle;
    }

    public void setTopicBody(String topicBody) {
        TopicBody = topicBody;
    }

    public void setTopicTitle(String topicTitle) {
        TopicTitle = topicTitle;
    }

}
