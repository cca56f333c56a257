package com.entity;

/**
 * A message as CheckableMessageAdapter shows it: title, content and time.
 */
public interface MessageItem {

    String getTitle();

    String getContent();

    String getAddtime();
}
