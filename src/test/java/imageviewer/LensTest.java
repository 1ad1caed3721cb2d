package imageviewer;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class LensTest
{
	/**
	 * Left presses on the image step the lens through level one, level two and closed; the
	 * open lens is centred on the pointer, kept inside the image, and follows it. The lens
	 * property window sets its width.
	 */
	@Test
	public void pressesStepTheLensWhichFollowsThePointer() throws Exception
	{
		ImageViewer frame = Viewer.startBatch("81", "1", 1500, 1200);

		Viewer.pointer(200, 100, MouseEvent.BUTTON1);
		assertEquals(256, frame.passLensWidth());
		assertEquals(0.25, frame.passLensMFactor(), 0);
		// 200 + 200 - 128 across; 100 - 128 is above the image, so the lens is kept at its top.
		assertEquals(new Point(272, 0), frame.passLens().getLocation());

		Viewer.pointer(300, 200, 0);
		assertEquals(new Point(372, 72), frame.passLens().getLocation());

		Viewer.pointer(300, 200, MouseEvent.BUTTON1);
		assertEquals(1.0, frame.passLensMFactor(), 0);
		Viewer.pointer(300, 200, MouseEvent.BUTTON1);
		assertEquals(0, frame.passLensWidth());

		// Tool > Set lens property: the width typed there is the open lens's width.
		Viewer.menu("Set lens property");
		Viewer.type(Viewer.window("Set lens property"), "100", "2");
		Viewer.pointer(300, 200, MouseEvent.BUTTON1);
		assertEquals(new Point(300 + 200 - 50, 200 - 50), frame.passLens().getLocation());
	}
}
