/*
 * Checks the pink skin package under Robolectric by reading its resources through the application
 * Context. It covers four things: every generated R id maps back to its type and name and loads,
 * the package label and icon come from app_name and ic_launcher, three state-list drawables switch
 * art with their state, and the footer text, seekbar and main colour drawables carry the skin's
 * colour resources. The tests share only the res field and need no order.
 */
package com.talrolio.nil.mobo.skin.pink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinkSkinTest {

    /**
     * Set per test instance, after the runner has created the application.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdNamesALoadableResourceOfItsTypeAndName() throws Exception {
        // getClasses yields the nested classes such as R.color, R.string and R.drawable, whose
        // public static int fields are read with getInt(null).
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The field name is the failure message; for example, R.color.main_color must
                // report type "color" and entry "main_color".
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                switch (type.getSimpleName()) {
                    // getColor throws Resources.NotFoundException when the id cannot be loaded, so
                    // no assertion is needed.
                    case "color": res.getColor(id, null); break;
                    case "string": assertNotNull(res.getString(id)); break;
                    // main_footer_text_color sits under drawable but is read as a ColorStateList,
                    // as the footer test below also does.
                    default: assertNotNull(field.getName(), id == R.drawable.main_footer_text_color
                            ? res.getColorStateList(id, null) : res.getDrawable(id, null));
                }
            }
        }
    }

    @Test
    public void packageIsLabelledAppNameWithAdaptiveLauncherIcon() throws Exception {
        PackageManager pm = context.getPackageManager();
        // Throws PackageManager.NameNotFoundException, failing the test, if the package is not
        // installed.
        ApplicationInfo info = pm.getApplicationInfo("com.talrolio.nil.mobo.skin.pink", 0);
        assertEquals(res.getString(R.string.app_name), pm.getApplicationLabel(info).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        // The loaded icon must be adaptive, so ic_launcher must resolve to an adaptive icon.
        assertTrue(pm.getApplicationIcon(info) instanceof AdaptiveIconDrawable);
    }

    @Test
    public void stateListsShowTheStateArtInTheirStateAndTheNormalArtElse() {
        assertArt(R.drawable.mtk_btn_back, android.R.attr.state_pressed, R.drawable.mtk_btn_back_p, R.drawable.mtk_btn_back_n);
        assertArt(R.drawable.meun_bottom_btn_tv, android.R.attr.state_selected, R.drawable.meun_bottom_btn_tvsdk_s, R.drawable.meun_bottom_btn_tvsdk_n);
        assertArt(R.drawable.list_btn_check, android.R.attr.state_checked, R.drawable.list_btn_check_on, R.drawable.list_btn_check_off_n);
    }

    /**
     * Loads a fresh drawable so its state starts empty and the normal art is current; setting the
     * single state must then select stateArt, identified by the resource the shadow records it was
     * inflated from.
     */
    private void assertArt(int id, int state, int stateArt, int normalArt) {
        Drawable drawable = res.getDrawable(id, null);
        assertEquals(normalArt, shadowOf(drawable.getCurrent()).getCreatedFromResId());
        drawable.setState(new int[] {state});
        assertEquals(stateArt, shadowOf(drawable.getCurrent()).getCreatedFromResId());
    }

    @Test
    public void footerTextSeekbarAndMainColorTakeTheSkinColours() {
        ColorStateList footer = res.getColorStateList(R.drawable.main_footer_text_color, null);
        // With default 0, an unmatched state returns 0; a selected state must give
        // main_footer_selected and an empty state main_footer_normal.
        assertEquals(res.getColor(R.color.main_footer_selected, null), footer.getColorForState(new int[] {android.R.attr.state_selected}, 0));
        assertEquals(res.getColor(R.color.main_footer_normal, null), footer.getColorForState(new int[0], 0));
        LayerDrawable seekbar = (LayerDrawable) res.getDrawable(R.drawable.player_seekbar_style, null);
        // The casts throw ClassCastException if the progress layer stops being a ClipDrawable
        // wrapping a ColorDrawable.
        ClipDrawable progress = (ClipDrawable) seekbar.findDrawableByLayerId(android.R.id.progress);
        assertEquals(res.getColor(R.color.player_seekbar_progress_bg_color, null), ((ColorDrawable) progress.getDrawable()).getColor());
        assertEquals(res.getColor(R.color.player_seekbar_bg_color, null), ((ColorDrawable) seekbar.findDrawableByLayerId(android.R.id.background)).getColor());
        assertEquals(res.getColor(R.color.main_color, null), ((ColorDrawable) res.getDrawable(R.drawable.main_color, null)).getColor());
    }
}
