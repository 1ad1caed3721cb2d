package imageviewer;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

// The whole image, in the 200-pixel strip left of the image panel
public class LeftPanel extends JPanel
{
	Image image;

	public LeftPanel(Image image)
	{
		this.image = image;
		// The buttons and the lens stand on it, so Swing must paint them again over it.
		setOpaque(false);
	}

	public void paintComponent(Graphics g)
	{
		// Keeps the image's proportions: a 4000 by 3000 image is drawn 200 by 150.
		int height = 200 * image.getHeight(this) / image.getWidth(this);

		setSize(200, height);
		g.drawImage(image, 0, 0, 200, height, this);

		setLocation(0, 0);
	}

}
