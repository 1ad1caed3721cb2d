package imageviewer;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Draws the image at ImageViewer's scale with its top-left corner at ImageViewer's panel
 * position. Its state is static, so every ImagePanel shares it until setStartValue.
 */
public class ImagePanel extends JPanel
{
	Image image;

	public ImagePanel(Image image)
	{
		this.image = image;
		// The lens stands on it, and once zoomed in the side panels and buttons too, so Swing
		// must paint them again over it.
		setOpaque(false);

		addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent event)
			{
				mouseEnterPanel = true;
			}

			public void mouseExited(MouseEvent event)
			{
				mouseEnterPanel = false;
			}
		});
	}

	/**
	 * Sizes the panel to the image size times the scale: 4000 by 3000 at 0.125 gives 500 by 375.
	 */
	public void resetSize()
	{
		double times = iv.passTimesValue();
		imageWidth = (int) (image.getWidth(this) * times);
		imageHeight = (int) (image.getHeight(this) * times);
		setSize(imageWidth, imageHeight);
	}

	public void paintComponent(Graphics g)
	{
		// The content pane's layout lays out only the last component added, so the panel keeps
		// its own size and place, as RightPanel does.
		resetSize();
		g.drawImage(image, 0, 0, imageWidth, imageHeight, this);

		setLocation(iv.passImagePanelX(), iv.passImagePanelY());
	}

	public int passImageWidth()
	{
		return imageWidth;
	}

	public int passImageHeight()
	{
		return imageHeight;
	}

	public boolean passMouseEnterPanel()
	{
		return mouseEnterPanel;
	}

	public void setStartValue()
	{
		imageWidth = 0;
		imageHeight = 0;
		mouseEnterPanel = false;
	}

	private ImageViewer iv = new RunMain().passFrame();
	private static int imageWidth;
	private static int imageHeight;
	private static boolean mouseEnterPanel = false;

}
