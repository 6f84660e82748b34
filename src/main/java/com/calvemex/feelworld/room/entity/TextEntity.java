package com.calvemex.feelworld.room.entity;

/**
 * One stored text, a row of the TextEntity table. A new text has no id until it is inserted.
 */
public final class TextEntity {
    private String title;
    private String content;
    private final long time;
    private Long id;

    public TextEntity(String title, String content, long time) {
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
