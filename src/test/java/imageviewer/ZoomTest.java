package imageviewer;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

import org.junit.Test;

public class ZoomTest
{
	/**
	 * The zoom buttons stand beside the lens button. While the lens is closed, zoom in doubles the
	 * image about its centre and zoom out halves it, down to half the frame width; while the lens
	 * is open neither acts.
	 */
	@Test
	public void zoomButtonsScaleTheImageAboutItsCentre() throws Exception
	{
		ImageViewer frame = Viewer.startBatch("51", "1", 1500, 1200);
		ImagePanel panel = frame.passImagePanel();
		AbstractButton zoomIn = button(frame, "ZoomIn.gif");
		AbstractButton zoomOut = button(frame, "ZoomOut.gif");
		assertEquals(30, zoomIn.getWidth());
		assertEquals(30, zoomOut.getHeight());

		// 500 wide on a frame more than twice as wide: no further zoom out.
		Viewer.click(zoomOut);
		assertEquals(0.125, frame.passTimesValue(), 0);
		assertEquals(new Rectangle(200, 0, 500, 375), panel.getBounds());

		Viewer.click(zoomIn);
		assertEquals(0.25, frame.passTimesValue(), 0);
		assertEquals(new Rectangle(200 - 250, -187, 1000, 750), panel.getBounds());

		Viewer.click(zoomOut);
		assertEquals(0.125, frame.passTimesValue(), 0);
		assertEquals(new Rectangle(200, 0, 500, 375), panel.getBounds());

		Viewer.pointer(300, 200, MouseEvent.BUTTON1);
		Viewer.click(zoomIn);
		assertEquals(0.125, frame.passTimesValue(), 0);
	}

	private static AbstractButton button(ImageViewer frame, String icon)
	{
		for (AbstractButton button : Viewer.all(frame.getContentPane(), AbstractButton.class))
		{
			if (button.getIcon() instanceof ImageIcon && icon.equals(((ImageIcon) button.getIcon()).getDescription()))
			{
				return button;
			}
		}
		throw new AssertionError("no button " + icon);
	}
}
