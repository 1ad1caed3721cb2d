package imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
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
