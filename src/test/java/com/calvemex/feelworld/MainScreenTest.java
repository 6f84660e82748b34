/*
 * Robolectric tests of the main screen's list of stored texts: adding, editing, deleting, playing
 * and the two dialog buttons. Helpers start the activity and settle its queue, and build the
 * editor from the intent the main screen started. They also open the action dialog for a row and
 * count stored texts straight from the database. The checks re-read the adapter of the same
 * activity after idle, so each change must reach the list without a restart.
 */
package com.calvemex.feelworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;

import com.calvemex.feelworld.activity.AddTextActivity;
import com.calvemex.feelworld.activity.MainActivity;
import com.calvemex.feelworld.activity.PlayTextActivity;
import com.calvemex.feelworld.room.AppDatabase;
import com.calvemex.feelworld.room.entity.TextEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import adapter.TextAdapter;
import app.setting.LanguageDialog;
import app.setting.SettingDialog;
import app.setting.TextActionDialog;

public class MainScreenTest extends AppTestBase {
    /**
     * setup runs the whole start lifecycle; idle then delivers queued work so the adapter holds
     * the stored texts.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The editor as the main screen opened it. */
    private static AddTextActivity nextEditor(MainActivity activity) {
        // getNextStartedActivity takes the intent off Robolectric's record, so each started
        // activity is returned once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTextActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddTextActivity.class, intent).setup().get();
    }

    private static TextActionDialog actionsFor(MainActivity activity, int row) {
        // A long click on the row is one way into the action dialog; the more icon in the delete
        // test is the other.
        activity.getBinding().recyclerView.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        idle();
        return (TextActionDialog) activity.getSupportFragmentManager().findFragmentByTag(TextActionDialog.TAG);
    }

    private static int storedCount() {
        return AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).textDao().getAll().size();
    }

    @Test
    public void startListsTheStoredTextsWithTheFirstSelected() {
        assertEquals(0, start().getTextAdapter().getCount());
        store("One", "first text");
        store("Two", "second text");
        TextAdapter list = start().getTextAdapter();
        assertEquals(2, list.getCount());
        // The text stored first is at position 0, and that position is selected at start.
        assertEquals("One", list.getItemOrNull(0).getTitle());
        assertEquals(0, list.selectedPosition);
    }

    @Test
    public void addedTextsShowAtOnceAndAnEmptyContentIsRefused() {
        MainActivity activity = start();
        activity.getBinding().tvAdd.performClick();
        AddTextActivity editor = nextEditor(activity);
        editor.getBinding().etTitle.setText("Speech");
        editor.getBinding().tvSave.performClick();
        // With only a title, the save is refused with a toast and nothing is written.
        assertEquals(editor.getString(R.string.content_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, storedCount());

        editor.getBinding().etContent.setText("Good evening");
        editor.getBinding().tvSave.performClick();
        idle();
        // After a valid save the editor finishes itself, and the main list shows the new text with
        // a positive time stamp.
        assertTrue(editor.isFinishing());
        TextEntity added = activity.getTextAdapter().getItemOrNull(0);
        assertEquals("Speech", added.getTitle());
        assertEquals("Good evening", added.getContent());
        assertTrue(added.getTime() > 0);
    }

    @Test
    public void editOpensTheEditorFilledAndTheChangeShows() {
        store("Old", "old words");
        MainActivity activity = start();
        TextActionDialog dialog = actionsFor(activity, 0);
        // The action dialog is expected to sit at the bottom of the window.
        assertEquals(Gravity.BOTTOM, dialog.getDialog().getWindow().getAttributes().gravity);
        dialog.binding.tvEdit.performClick();
        idle();
        AddTextActivity editor = nextEditor(activity);
        assertEquals("Old", editor.getBinding().etTitle.getText().toString());
        assertEquals("old words", editor.getBinding().etContent.getText().toString());
        editor.getBinding().etContent.setText("new words");
        editor.getBinding().tvSave.performClick();
        idle();
        // Still one text: saving from the editor updates the existing row instead of adding one,
        // and the action dialog is gone.
        assertEquals(1, activity.getTextAdapter().getCount());
        assertEquals("new words", activity.getTextAdapter().getItemOrNull(0).getContent());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TextActionDialog.TAG));
    }

    @Test
    public void deleteRemovesTheTextAtOnceAndCancelKeepsIt() {
        store("Keep", "a");
        store("Drop", "b");
        MainActivity activity = start();
        actionsFor(activity, 0).binding.tvCancel.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TextActionDialog.TAG));
        assertEquals(2, storedCount());

        // The more icon of row 1 opens the same dialog as a long click.
        activity.getBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvMore).performClick();
        idle();
        ((TextActionDialog) activity.getSupportFragmentManager().findFragmentByTag(TextActionDialog.TAG)).binding.tvDelete.performClick();
        idle();
        assertEquals(1, storedCount());
        assertEquals(1, activity.getTextAdapter().getCount());
        // "Keep" is what remains, so the dialog deleted the text of the row it was opened for.
        assertEquals("Keep", activity.getTextAdapter().getItemOrNull(0).getTitle());

        // a caller's delete callback runs
        boolean[] told = {false};
        // Opens the dialog directly with a text id and a callback. The delete click below must
        // both run the callback and remove the last stored text.
        new TextActionDialog(activity.getTextAdapter().getItemOrNull(0).getId(), () -> {
            told[0] = true;
            return null;
        }, 0).showDialog(activity.getSupportFragmentManager(), TextActionDialog.TAG);
        idle();
        ((TextActionDialog) activity.getSupportFragmentManager().findFragmentByTag(TextActionDialog.TAG)).binding.tvDelete.performClick();
        // No idle before these checks: the callback and the removal happen during the click
        // itself.
        assertTrue(told[0]);
        assertEquals(0, storedCount());
    }

    @Test
    public void aRowTapPlaysThatTextAndSelectsTheRow() {
        store("One", "a");
        long second = store("Two", "b").getId();
        MainActivity activity = start();
        activity.getBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayTextActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row's id travels in the "id" extra, and the selection moves before any idle.
        assertEquals(second, intent.getLongExtra("id", 0));
        assertEquals(1, activity.getTextAdapter().selectedPosition);
        idle();
        // The row view shows as selected only after idle, once the list has rebound it.
        assertTrue(activity.getBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView.isSelected());
    }

    @Test
    public void theButtonsOpenTheSettingsAndTheLanguages() {
        MainActivity activity = start();
        activity.getBinding().tvSetting.performClick();
        idle();
        assertTrue(activity.getSettingDialog().isShowing());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SettingDialog.TAG));
        activity.getBinding().tvLanguage.performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LanguageDialog.TAG));
    }
}
