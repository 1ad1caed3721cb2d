/*
 * Shows a fixed crop of the image, the target, at its own size in a panel kept at the top-right of
 * the main frame. Target centre and size are static, so a RightPanel made with no arguments still
 * reports the target set by the latest constructor that took one.
 */
package imageviewer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JPanel;

// Fixed location of the target
public class RightPanel extends JPanel
{
	Image image;

	private static int imageLocationX = 100;
	private static int imageLocationY = 100;

	private static int width = 170;
	private static int height = 170;
	private int panelX;
	private int panelY;

	public RightPanel()
	{

	}
	public RightPanel(Image image)
	{
		this.image = image;
		image.getWidth(this);
		image.getHeight(this);
	}

	public RightPanel(Image image, int imageLocationX, int imageLocationY, int width, int height)
	{
		this.image = image;
		RightPanel.width = width;
		RightPanel.height = height;
		// The given location is the crop's top-left corner and is stored as its centre, so x 100
		// with width 170 becomes 185. The three-argument constructor, by contrast, stores its
		// location as the centre directly.
		RightPanel.imageLocationX = imageLocationX + (width/2);
		RightPanel.imageLocationY = imageLocationY + (height/2);
	}

	public RightPanel(Image image, int imageLocationX, int imageLocationY)
	{
		this.image = image;
		RightPanel.imageLocationX = imageLocationX;
		RightPanel.imageLocationY = imageLocationY;

	}

	public void paintComponent(Graphics g)
	{

		Graphics2D g2 = (Graphics2D) g;



		RunMain rm = new RunMain();
		ImageViewer iv = rm.passFrame();

		// Frame width minus panel width, so a 1000-pixel frame and width 170 put the panel at x
		// 830.
		panelX = (int) iv.getSize().getWidth() - width;

		setSize(width, height);
		// Source and destination sizes match, so the crop is drawn unscaled.
		g2.drawImage(image,0,0, width, height, imageLocationX - (width/2),
				imageLocationY - (height/2), imageLocationX + (width/2), imageLocationY + (height/2), this);

		setLocation(panelX, 0);

	}
	public int passTargetWidth()
	{
		return width;
	}

	public int passTargetHeight()
	{
		return height;
	}
	public int passTargetLocationX()
	{
		return imageLocationX;
	}
	public int passTargetLocationY()
	{
		return imageLocationY;
	}



}
