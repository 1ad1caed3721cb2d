package imageviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class BatchRunTest
{
	/**
	 * Two images: a hit on the first, then a miss and a hit on the second, each picked with a
	 * right press and confirmed; the results file and the log record them.
	 */
	@Test
	public void scoresEachImageAndWritesResultsAndLog() throws Exception
	{
		for (File old : new File(".").listFiles((dir, name) -> name.contains("-71-5-")))
		{
			old.delete();
		}
		ImageViewer frame = Viewer.startBatch("71", "5", 1500, 1200, 3000, 2000);
		assertEquals(4000, frame.passImage().getWidth(null));

		// After Start: the whole image in the left strip, the image at one eighth from x=200 with
		// the target at 187, 150, the target patch at the right edge, and nothing else.
		Container shown = frame.getContentPane();
		BufferedImage screen = new BufferedImage(shown.getWidth(), shown.getHeight(), BufferedImage.TYPE_INT_RGB);
		Viewer.edt(() -> shown.paint(screen.getGraphics()));
		assertEquals(Color.red.getRGB(), screen.getRGB(75, 60));
		assertEquals(Color.lightGray.getRGB(), screen.getRGB(150, 100));
		assertEquals(shown.getBackground().getRGB(), screen.getRGB(100, 300));
		assertEquals(Color.red.getRGB(), screen.getRGB(200 + 187, 150));
		assertEquals(Color.lightGray.getRGB(), screen.getRGB(650, 300));
		assertEquals(Color.red.getRGB(), screen.getRGB(shown.getWidth() - 85, 85));

		// One eighth of the target centre, on the image panel.
		Viewer.pointer(187, 150, MouseEvent.BUTTON3);
		Window choice = Viewer.window("The target you've chosen");
		Viewer.click(Viewer.button(choice, "Confirm"));

		assertEquals(2, frame.passCurrentImageNumber());
		List<String> results = Files.readAllLines(result("-71-5-ml.txt").toPath());
		String[] first = results.get(0).split(";");
		assertEquals("test-image/71-0.png", first[3]);
		assertEquals("1496", first[8]);
		assertEquals("1", first[10]);
		assertEquals(2, results.size());
		assertTrue(Files.readString(result("-71-5- 71-0.png-ml.log.txt").toPath()).contains("enter_button confirm 1496 1200"));

		// The second image: a miss far from the target, then the hit, which ends the batch.
		Viewer.pressStart();
		Viewer.pointer(10, 10, MouseEvent.BUTTON3);
		Viewer.click(Viewer.button(Viewer.window("The target you've chosen"), "Confirm"));
		Viewer.pointer(375, 250, MouseEvent.BUTTON3);
		Window last = Viewer.window("The target you've chosen");
		SwingUtilities.invokeLater(() -> Viewer.button(last, "Confirm").doClick());
		JDialog finished = Viewer.dialog();
		Viewer.click(Viewer.button(finished.getContentPane(), "OK"));

		String[] second = Files.readAllLines(result("-71-5-ml.txt").toPath()).get(1).split(";");
		assertEquals("3000", second[8]);
		assertEquals("1", second[10]);
		assertEquals("2", second[11]);
	}

	private static File result(String ending)
	{
		File[] found = new File(".").listFiles((dir, name) -> name.startsWith("C:\\") && name.endsWith(ending));
		assertEquals(1, found.length);
		return found[0];
	}
}
