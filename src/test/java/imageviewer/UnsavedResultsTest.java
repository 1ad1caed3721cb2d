package imageviewer;

import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.time.LocalDate;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class UnsavedResultsTest
{
	/**
	 * When the results file cannot be written, a hit in the middle of the batch and the last hit
	 * each say so, and the batch goes on.
	 */
	@Test
	public void aResultsFileThatCannotBeWrittenIsReported() throws Exception
	{
		// A folder stands where the results file would be written.
		new File("C:\\" + LocalDate.now() + "-73-5-ml.txt").mkdirs();
		Viewer.startBatch("73", "5", 1500, 1200, 3000, 2000);

		confirm(187, 150);
		assertTrue(message(Viewer.dialog()).startsWith("The results could not be saved: "));

		Viewer.pressStart();
		confirm(375, 250);
		assertTrue(message(Viewer.dialog()).startsWith("You have finished all the images"));
		assertTrue(message(Viewer.dialog()).startsWith("The results could not be saved: "));
	}

	/** Picks the point with a right press and confirms it, which may open a message. */
	private static void confirm(int x, int y) throws Exception
	{
		Viewer.pointer(x, y, MouseEvent.BUTTON3);
		Window choice = Viewer.window("The target you've chosen");
		SwingUtilities.invokeLater(() -> Viewer.button(choice, "Confirm").doClick());
	}

	/** The dialog's message; pressing its OK closes it. */
	private static String message(JDialog dialog) throws Exception
	{
		String text = (String) Viewer.all(dialog.getContentPane(), JOptionPane.class).get(0).getMessage();
		Viewer.click(Viewer.button(dialog.getContentPane(), "OK"));
		return text;
	}
}
