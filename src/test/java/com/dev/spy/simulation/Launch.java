/*
 * Renders the front page off-device. Native graphics mode makes drawing produce real pixels. The
 * decor view is measured and laid out at 480 by 800 by hand, because no window does it here.
 */
package com.dev.spy.simulation;

import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// the start: `mvn -q test -Dtest=Launch` opens the launcher, prints its texts and saves target/front.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		NewFrontPage page = Robolectric.buildActivity(NewFrontPage.class).setup().get();
		View screen = page.getWindow().getDecorView();
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);

		ListView list = (ListView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		// The list has child rows only after the layout above, so this loop prints just the rows
		// that fit the 480 by 800 screen.
		for (int i = 0; i < list.getChildCount(); i++)
			System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.textView1_FP)).getText());

		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/front.png")) {
			// For lossless PNG the quality value 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
