package com.talrolio.nil.mobo.skin.pink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinkSkinTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyIdNamesALoadableResourceOfItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                switch (type.getSimpleName()) {
                    case "color": res.getColor(id, null); break;
                    case "string": assertNotNull(res.getString(id)); break;
                    default: assertNotNull(field.getName(), res.getDrawable(id, null));
                }
            }
        }
    }

    @Test
    public void packageIsLabelledAppNameWithAdaptiveLauncherIcon() throws Exception {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = pm.getApplicationInfo("com.talrolio.nil.mobo.skin.pink", 0);
        assertEquals(res.getString(R.string.app_name), pm.getApplicationLabel(info).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertTrue(pm.getApplicationIcon(info) instanceof AdaptiveIconDrawable);
    }
}
