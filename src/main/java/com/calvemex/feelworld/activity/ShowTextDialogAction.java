/*
 * Opens a TextActionDialog for a text chosen in MainActivity, passing only the text's id and
 * showing the dialog through the activity's fragment manager under TextActionDialog.TAG.
 */
package com.calvemex.feelworld.activity;

import androidx.fragment.app.FragmentManager;

import base.BaseDialogFragment;

import com.calvemex.feelworld.room.entity.TextEntity;

import databinding.DialogEditBinding;

import app.setting.TextActionDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShowTextDialogAction extends Lambda<Unit> implements Function1<TextEntity, Unit> {
    public final MainActivity activity;

    public ShowTextDialogAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(TextEntity textEntity) {
        long id = textEntity.getId();
        // Only the entity's id reaches the dialog, not the entity itself.
        BaseDialogFragment<DialogEditBinding> dialog = new TextActionDialog(id, null, 2);
        FragmentManager manager = activity.getSupportFragmentManager();
        dialog.showDialog(manager, TextActionDialog.TAG);
        return Unit.INSTANCE;
    }
}
