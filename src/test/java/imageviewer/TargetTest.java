/*
 * Starts a one-image batch and checks the centre and size that the viewer's right panel reports,
 * first after the Set target window and then after the window opened by the key 's'. It then opens
 * the choice window with Space, F1 and a middle click, closing each one. Finally it captures
 * standard output around the key 'p'. Every event goes through the key helper or Viewer.edt, which
 * wait until the event thread is idle before the next check.
 */
package imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TargetTest
{
	/**
	 * Tool > Set target takes the corner and size, the key 's' the centre; the keys Space and F1
	 * and a middle click open the choice window, and 'p' prints where the image panel stands.
	 */
	@Test
	public void setTargetSelectTargetAndKeys() throws Exception
	{
		ImageViewer frame = Viewer.startBatch("91", "1", 1500, 1200);
		RightPanel target = frame.passRightPanel();

		Viewer.menu("Set target");
		Viewer.type(Viewer.window("Set target"), "100", "200", "60", "40");
		// A corner of 100, 200 with a size of 60 by 40 gives the centre 100 + 60/2 = 130 and 200 +
		// 40/2 = 220.
		assertEquals(130, target.passTargetLocationX());
		assertEquals(220, target.passTargetLocationY());
		assertEquals(60, target.passTargetWidth());
		assertEquals(40, target.passTargetHeight());

		key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, 's');
		Viewer.type(Viewer.window("Select target"), "2000", "1500");
		assertEquals(2000, target.passTargetLocationX());
		assertEquals(1500, target.passTargetLocationY());
		assertEquals(60, target.passTargetWidth());

		for (int code : new int[] {KeyEvent.VK_SPACE, KeyEvent.VK_F1})
		{
			key(KeyEvent.KEY_PRESSED, code, KeyEvent.CHAR_UNDEFINED);
			Window choice = Viewer.window("The target you've chosen");
			// Closed so that the next Viewer.window call finds the new window rather than this one
			// still showing.
			Viewer.edt(() -> choice.dispose());
		}
		// So does a middle click without Ctrl.
		ImagePanel panel = frame.passImagePanel();
		Viewer.edt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
				100, 100, 1, false, MouseEvent.BUTTON2)));
		Window choice = Viewer.window("The target you've chosen");
		Viewer.edt(() -> choice.dispose());

		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is redirected only around the key, and the helper waits for the event thread, so
		// the print is finished before output is restored.
		System.setOut(new PrintStream(printed, true));
		key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, 'p');
		System.setOut(out);
		// The image panel stands right of the 200-pixel left strip, so a printed line ends with
		// 200.
		assertTrue(printed.toString().contains("200" + System.lineSeparator()));
	}

	private static void key(int id, int code, char typed) throws Exception
	{
		ImageViewer frame = new RunMain().passFrame();
		Viewer.edt(() -> frame.dispatchEvent(new KeyEvent(frame, id, System.currentTimeMillis(), 0, code, typed)));
	}
}
