/*
 * A run to look at rather than a check. It asserts nothing and fails only if the launcher screen
 * never shows its seven logos within the limit of ServerTest.waitFor. Both helpers walk the whole
 * view tree from the decor view: logosShown decides when the screen is ready, and print then lists
 * its texts in tree order.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briviza.mobile.music.R;
import com.briviza.mobile.weiquan.find.DiscoverActivity;
import com.briviza.mobile.weiquan.find.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.ApiServer;

/**
 * The start: Robolectric hosts the app. Starts the server stand-in, opens the launcher screen,
 * waits until its list and logos have loaded, prints the texts on the screen and writes
 * target/discover.png. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		ApiServer server = new ApiServer();
		try {
			DiscoverActivity activity = Robolectric.setupActivity(DiscoverActivity.class);
			View screen = activity.getWindow().getDecorView();
			// waitFor runs the main looper while it polls, so logos delivered from other threads
			// get applied; seven is one logo per module tile.
			ServerTest.waitFor(() -> logosShown(screen) == 7);
			System.out.println("== " + activity.getTitle());
			print(screen);
			// The decor view must be laid out by now, because a zero width or height makes
			// createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			// The target directory must already exist, or opening the stream throws.
			try (FileOutputStream out = new FileOutputStream(new File("target", "discover.png"))) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("== screenshot: target/discover.png");
		} finally {
			// This stop sits in finally, so a timed-out wait still stops the server.
			server.stop();
		}
	}

	private static int logosShown(View view) {
		int shown = 0;
		// A section tile counts once its top compound drawable, at index 1, is set. The id is
		// checked first so the cast applies only to those views.
		if (view.getId() == R.id.tv_discover_section && ((TextView) view).getCompoundDrawables()[1] != null) {
			shown++;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				shown += logosShown(((ViewGroup) view).getChildAt(i));
			}
		}
		return shown;
	}

	private static void print(View view) {
		// isShown also requires every ancestor to be visible, so hidden and empty texts are left
		// out.
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
