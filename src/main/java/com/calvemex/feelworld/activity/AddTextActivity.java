/*
 * Edits or creates one stored text: initData loads the text named by the "id" extra into the
 * fields, and a tap on save writes the fields back through TextDao and closes the screen.
 * Companion.start is the way in, and MainActivity passes 0 for a new text.
 */
package com.calvemex.feelworld.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calvemex.feelworld.R;
import com.calvemex.feelworld.room.AppDatabase;
import com.calvemex.feelworld.room.dao.TextDao;
import com.calvemex.feelworld.room.entity.TextEntity;

import app.setting.ViewClickKt;
import base.BaseActivity;
import databinding.ActivityAddTextBinding;
import kotlin.jvm.functions.Function1;
import listener.ClickListener;

/**
 * The editor: an "id" that names a stored text edits it, any other stores a new text with the
 * current time. An empty content is refused.
 */
public final class AddTextActivity extends BaseActivity<ActivityAddTextBinding> implements ClickListener {
    public static final Companion Companion = new Companion();

    private TextDao textDao;
    private TextEntity editing;

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityAddTextBinding> getBindingInflater() {
        return ActivityAddTextBinding::inflate;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        textDao = AppDatabase.Companion.getInstance(this).textDao();
        // With no extra the id defaults to 0; editing stays null when no row has the id, which
        // sends save down the insert path.
        editing = textDao.getById(getIntent().getLongExtra("id", 0L));
        if (editing != null) {
            getBinding().etTitle.setText(editing.getTitle());
            getBinding().etContent.setText(editing.getContent());
        }
    }

    @Override
    public void initListener() {
        ViewClickKt.click(getBinding().tvSave, this);
    }

    @Override
    public void onClick(View view) {
        // String.valueOf never yields null here, so the title bound to SQLite is at worst empty.
        String title = String.valueOf(getBinding().etTitle.getText());
        String content = String.valueOf(getBinding().etContent.getText());
        // Only an empty string is refused; a content made of spaces is stored.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.content_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (editing != null) {
            // The edited text keeps its original time, which the update writes back unchanged.
            editing.setTitle(title);
            editing.setContent(content);
            textDao.update(editing);
        } else {
            // insert also sets the new row's id on the entity.
            textDao.insert(new TextEntity(title, content, System.currentTimeMillis()));
        }
        // MainActivity's list is refreshed by its observer on the TextEntity table, not by a
        // result from this screen.
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, long id) {
            context.startActivity(new Intent(context, AddTextActivity.class).putExtra("id", id));
        }
    }
}
