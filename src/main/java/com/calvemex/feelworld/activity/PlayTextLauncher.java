/*
 * Handles a tap on a list item in MainActivity: it opens PlayTextActivity for the tapped text,
 * then marks that position selected in the list adapter.
 */
package com.calvemex.feelworld.activity;

import android.content.Context;
import android.content.Intent;

import com.calvemex.feelworld.room.entity.TextEntity;

import adapter.TextAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class PlayTextLauncher extends Lambda<Unit> implements Function2<Integer, TextEntity, Unit> {
    public final MainActivity activity;

    public PlayTextLauncher(MainActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer pos, TextEntity textEntity) {
        Context context = activity;
        long id = textEntity.getId();
        Intent intent = new Intent(context, PlayTextActivity.class);
        // The "id" key must match the getLongExtra read in PlayTextActivity.initData.
        intent.putExtra("id", id);
        context.startActivity(intent);
        TextAdapter.selectWithDefaults(activity.getTextAdapter(), pos, false, 2);
        // Refreshes the whole list so the new selection is drawn.
        activity.getTextAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
