package com.calvemex.feelworld.room.dao;

import com.calvemex.feelworld.room.entity.TextEntity;

import java.util.List;

public interface TextDao {
    /** The text with this id, or null. */
    TextEntity getById(long id);

    List<TextEntity> getAll();

    /** Stores a new text and returns its id. */
    long insert(TextEntity text);

    void update(TextEntity text);

    void delete(TextEntity text);
}
