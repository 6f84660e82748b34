package com.calvemex.feelworld.activity;

import android.content.Context;
import android.content.Intent;

import com.calvemex.feelworld.room.entity.TextEntity;

import adapter.TextAdapter;

import n2.i_2;

import w2.p_2;

import x2.j_2;

/**
 * Two-argument list callback taking a position and a TextEntity. It opens PlayTextActivity for
 * that text's id, then refreshes the row.
 */
public final class PlayTextLauncher extends j_2 implements p_2 {
    public final MainActivity activity;

    public PlayTextLauncher(MainActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object u(Object p1, Object entity) {
        int pos = ((Number) p1).intValue();
        TextEntity textEntity = (TextEntity) entity;
        Context context = activity;
        long id = textEntity.getId();
        Intent intent = new Intent(context, PlayTextActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
        // The first argument must be the row's adapter position. It is only read after
        // startActivity is called.
        TextAdapter.selectWithDefaults(activity.getTextAdapter(), pos, false, 2);
        activity.getTextAdapter().notifyDataSetChanged();
        return i_2.a;
    }
}
