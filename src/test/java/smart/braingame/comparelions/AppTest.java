/*
 * Robolectric tests, run on API 28 against the app's manifest, check that the launcher activity
 * opens titled with the app name and that each generated resource id resolves to a resource named
 * after its R nested class and field.
 */
package smart.braingame.comparelions;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = "src/main/AndroidManifest.xml", sdk = 28)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensUnderAppName() throws Exception {
        var intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is loaded by reflection from the launch intent, so the test follows
        // whatever the manifest declares.
        var launcher = Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume before its title is read.
        var activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
    }

    @Test
    public void everyIdFindsItsResource() throws Exception {
        var resources = context.getResources();
        for (var type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                int id = field.getInt(null);
                // getValue throws if no resource exists for the id, failing the test before the
                // name checks.
                resources.getValue(id, new TypedValue(), true);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
    }
}
