package imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class StartWindowsTest
{
	/**
	 * Started with no arguments: the parameters window stores what is typed, and File > Open
	 * image file puts the chosen image up with its panels, which Close image file takes down.
	 * Before that, clicks, Space and menu items that need an image do nothing.
	 */
	@Test
	public void parametersWindowThenOpenAndCloseImageFile() throws Exception
	{
		String path = Viewer.image("open.png", 1000, 1000);
		RunMain.main(new String[0]);
		ImageViewer frame = (ImageViewer) Viewer.window("ImageViewer 2.3--MagLens");

		Window parameters = Viewer.window("Please input experimental parameters");
		Viewer.type(parameters, "12", "4");
		assertFalse(parameters.isShowing());
		assertEquals("12", new ExpPara().passExpNumber());
		assertEquals("4", new ExpPara().passObserverNumber());

		// Before any image: clicks, Space and the menu items that act on the image do nothing.
		long now = System.currentTimeMillis();
		Viewer.edt(() -> {
			frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, now, 0, 600, 400, 1, false, MouseEvent.BUTTON1));
			frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_CLICKED, now, 0, 600, 400, 1, false, MouseEvent.BUTTON2));
			frame.dispatchEvent(new KeyEvent(frame, KeyEvent.KEY_PRESSED, now, 0, KeyEvent.VK_SPACE, KeyEvent.CHAR_UNDEFINED));
		});
		for (Frame shown : Frame.getFrames())
		{
			assertFalse(shown.isShowing() && shown instanceof UserChoice);
		}
		Viewer.menu("Open Mag lens");
		Viewer.menu("Close Mag lens");
		Viewer.menu("Close image file");
		Viewer.menu("Set target");
		Window target = Viewer.window("Set target");
		Viewer.type(target, "100", "200", "60", "40");
		assertFalse(target.isShowing());

		MenuItem item = Viewer.menuItem("Open image file");
		SwingUtilities.invokeLater(() -> item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, "")));
		JFileChooser open = Viewer.all(Viewer.dialog(), JFileChooser.class).get(0);
		Viewer.edt(() -> {
			open.setSelectedFile(new File(path).getAbsoluteFile());
			open.approveSelection();
		});
		assertEquals(4000, frame.passImage().getWidth(null));
		List<?> shown = Arrays.asList(frame.getContentPane().getComponents());
		assertTrue(shown.contains(frame.passImagePanel()));
		assertEquals(500, frame.passImagePanel().getWidth());
		// The lens button and the two zoom buttons.
		assertEquals(3, Viewer.all(frame.getContentPane(), JButton.class).size());

		Viewer.menu("Close image file");
		shown = Arrays.asList(frame.getContentPane().getComponents());
		assertFalse(shown.contains(frame.passImagePanel()));
		assertFalse(shown.contains(frame.passLeftPanel()));
		assertFalse(shown.contains(frame.passRightPanel()));
		assertFalse(shown.contains(frame.passLens()));
	}
}
