/*
 * Two Robolectric tests. One drives the language dialog from the main screen: it picks a row, then
 * checks that the choice is stored, the dialog's title changes, the check mark moves and a newly
 * started screen uses the language. The other builds MaterialThemeCheckBox from attribute sets and
 * checks the tint list it ends up with.
 */
package com.calvemex.feelworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvemex.feelworld.activity.AddTextActivity;
import com.calvemex.feelworld.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.setting.LanguageDialog;
import app.util.PreferenceHolder;
import ui.checkbox.MaterialThemeCheckBox;

public class LanguageTest extends AppTestBase {
    private static boolean checked(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // helper only works for rows on screen.
        return ((MaterialThemeCheckBox) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cbLanguage)).isChecked();
    }

    @Test
    public void aTappedLanguageIsSavedAppliedCheckedAndUsedByTheNextScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().tvLanguage.performClick();
        idle();
        LanguageDialog dialog = (LanguageDialog) activity.getSupportFragmentManager().findFragmentByTag(LanguageDialog.TAG);
        RecyclerView list = dialog.binding.recyclerView;
        // With preferences cleared before the test, row 1 starts checked and row 4 does not.
        assertEquals(9, list.getAdapter().getItemCount());
        assertTrue(checked(list, 1));
        assertFalse(checked(list, 4));
        // The title is compared as text, so after the tap the German title shows that the dialog's
        // views take the new language at once.
        assertEquals("Language", dialog.binding.layoutToolbar.tvTitle.getText().toString());

        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();
        // The choice is read straight from the preferences object PreferenceHolder caches, stored
        // under "language" as the code "de".
        assertEquals("de", PreferenceHolder.preferences.getString("language", ""));
        assertEquals("Sprache", dialog.binding.layoutToolbar.tvTitle.getText().toString());
        assertTrue(checked(list, 4));
        assertFalse(checked(list, 1));

        dialog.binding.layoutToolbar.btnBack.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(LanguageDialog.TAG));
        // A screen built after the dialog has closed shows German too, so the language outlives
        // the dialog.
        AddTextActivity next = Robolectric.buildActivity(AddTextActivity.class).setup().get();
        assertEquals("Speichern", next.getBinding().tvSave.getText().toString());
    }

    @Test
    public void checkBoxTakesTheThemeColoursUnlessTintedAndCanDropThem() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout parent = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        AttributeSet themed = Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build();
        MaterialThemeCheckBox box = new MaterialThemeCheckBox(activity, themed);
        parent.addView(box);
        ColorStateList tint = box.getButtonTintList();
        int[] enabledChecked = {android.R.attr.state_enabled, android.R.attr.state_checked};
        int[] enabledUnchecked = {android.R.attr.state_enabled};
        int[] disabledChecked = {android.R.attr.state_checked};
        // With useMaterialThemeColors on and no tint given, the box's tint is its own
        // materialTintList.
        assertEquals(box.materialTintList, tint);
        // A state set without state_enabled counts as disabled and gets the same colour as the
        // empty state, while enabled checked and unchecked differ.
        assertEquals(tint.getColorForState(disabledChecked, 0), tint.getColorForState(new int[0], 0));
        assertFalse(tint.getColorForState(enabledChecked, 0) == tint.getColorForState(enabledUnchecked, 0));
        assertFalse(tint.getColorForState(enabledUnchecked, 0) == tint.getColorForState(disabledChecked, 0));

        AttributeSet tinted = Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(R.attr.buttonTint, "@color/colorPinkText").build();
        MaterialThemeCheckBox own = new MaterialThemeCheckBox(activity, tinted);
        parent.addView(own);
        // An explicit buttonTint wins over the theme colours.
        assertEquals(activity.getColor(R.color.colorPinkText), own.getButtonTintList().getDefaultColor());

        // Turning the flag off afterwards leaves no tint list at all.
        own.setUseMaterialThemeColors(false);
        assertNull(own.getButtonTintList());
    }
}
