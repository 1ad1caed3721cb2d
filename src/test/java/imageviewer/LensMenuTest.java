package imageviewer;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class LensMenuTest
{
	/** Tool > Close Mag lens closes what Open Mag lens opened, so a press opens level one again. */
	@Test
	public void closeMagLensClosesTheLens() throws Exception
	{
		ImageViewer frame = Viewer.startBatch("61", "1", 1500, 1200);

		Viewer.menu("Open Mag lens");
		assertEquals(256, frame.passLensWidth());
		Viewer.menu("Close Mag lens");
		assertEquals(0, frame.passLensWidth());

		Viewer.pointer(300, 200, MouseEvent.BUTTON1);
		assertEquals(256, frame.passLensWidth());
		assertEquals(0.25, frame.passLensMFactor(), 0);
	}
}
