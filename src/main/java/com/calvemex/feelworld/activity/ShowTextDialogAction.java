package com.calvemex.feelworld.activity;

import androidx.fragment.app.FragmentManager;

import base.BaseDialogFragment;

import com.calvemex.feelworld.room.entity.TextEntity;

import databinding.DialogEditBinding;

import app.setting.TextActionDialog;

import n2.i_2;

import w2.l_2;

import x2.j_2;

/**
 * One-argument callback that opens the action dialog for the given TextEntity's id.
 */
public final class ShowTextDialogAction extends j_2 implements l_2 {
    public final MainActivity activity;

    public ShowTextDialogAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object w(Object it) {
        TextEntity textEntity = (TextEntity) it;
        long id = textEntity.getId();
        BaseDialogFragment<DialogEditBinding> dialog = new TextActionDialog(id, null, 2);
        FragmentManager manager = activity.n();
        // Shown under TextActionDialog.TAG on the activity's fragment manager.
        dialog.r0(manager, TextActionDialog.TAG);
        return i_2.a;
    }
}
