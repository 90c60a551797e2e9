/*
 * Opens the skin from the host's side through createPackageContext and looks up each
 * comma-separated entry of the skin property. Found entries are printed with their hex id and
 * value; misses get a notice. With no property set, split yields one empty entry, which is looked
 * up like any other.
 */
package com.talrolio.nil.mobo.skin.pink;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Does a host app's part: opens the skin by its package name and prints each resource of -Dskin=type/name,...
@RunWith(RobolectricTestRunner.class)
public class SkinHostExample {

    @Test
    public void run() throws Exception {
        String skin = "com.talrolio.nil.mobo.skin.pink";
        Resources res = RuntimeEnvironment.getApplication().createPackageContext(skin, 0).getResources();
        for (String pair : System.getProperty("skin", "").split(",")) {
            // With a null type, the name must carry it as "type/name"; the package defaults to the
            // skin. A result of 0 means no match.
            int id = res.getIdentifier(pair, null, skin);
            if (id == 0) {
                System.out.println(pair + ": the skin has no such resource, the host keeps its own");
                continue;
            }
            Object value;
            switch (res.getResourceTypeName(id)) {
                // Prints ARGB as eight hex digits; opaque white gives #FFFFFFFF.
                case "color": value = String.format("#%08X", res.getColor(id, null)); break;
                case "string": value = res.getString(id); break;
                // For other types, only the class of the loaded drawable is reported.
                default: value = res.getDrawable(id, null).getClass().getName();
            }
            System.out.println(pair + " 0x" + Integer.toHexString(id) + " " + value);
        }
    }
}
