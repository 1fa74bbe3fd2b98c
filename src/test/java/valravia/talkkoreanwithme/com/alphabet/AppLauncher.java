/*
 * Starts the app under Robolectric from inside a JUnit run. connectNetworks puts a named WIFI and
 * a named MOBILE network on the application's ConnectivityManager. launch resolves the package's
 * launcher intent to an activity class and builds that activity with the intent. start then draws
 * the window into target/screen.png. Both callers, start here and MainActivityTest, set the
 * networks before launching, so the activity is built under the chosen connectivity.
 */
package valravia.talkkoreanwithme.com.alphabet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the app's start command (mvn -B test -Dtest=AppLauncher). Robolectric is the host:
 * it starts the manifest's launcher activity as a launcher would, and the screen is drawn to a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * A device names each network; Robolectric's default ones have no type name. The host gets a
     * WIFI and a MOBILE network, both connected or both not.
     */
    static void connectNetworks(boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            // Both networks have subtype 0 and are always available, so offline means available
            // but not connected. Only the connected flag varies between the two modes.
            NetworkInfo network = ShadowNetworkInfo.newInstance(null, type, 0, true, connected);
            // mTypeName is the field that NetworkInfo.getTypeName reads, and it is written here by
            // reflection.
            ReflectionHelpers.setField(network, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(manager).setNetworkInfo(type, network);
        }
    }

    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity, this is null and the next line throws a
        // NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The launcher intent is passed on, so getIntent in the started activity returns it. The
        // activity comes back created, resumed and visible.
        return Robolectric.buildActivity(activity, intent).setup().visible().get();
    }

    @Test
    public void start() throws Exception {
        connectNetworks(true);
        Activity activity = launch();
        View screen = activity.getWindow().getDecorView();
        // The size is taken from the decor view after launch. If either side is 0, createBitmap
        // throws an IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path resolves against the working directory. FileOutputStream does not create
        // folders, so target must already exist, as it does after a Maven build.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName());
        System.out.println("Screen: " + png);
    }
}
