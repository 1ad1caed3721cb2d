package imageviewer;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * The chosen part of the image at 1:1, in an area the size of the target, centred on the last
 * pointer position on the image panel in image pixels.
 */
public class UserChoiceImage extends JPanel
{
	Image image;

	public UserChoiceImage(Image image)
	{
		this.image = image;

		// Taken when the choice is made, as UserChoice takes mousePressedX and mousePressedY.
		ImageViewer iv = new RunMain().passFrame();
		chosenX = (int) (iv.passMouseX() / iv.passTimesValue());
		chosenY = (int) (iv.passMouseY() / iv.passTimesValue());
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		RightPanel rp = new RightPanel();
		int width = rp.passTargetWidth();
		int height = rp.passTargetHeight();

		g.drawImage(image, 0, 0, width, height, chosenX - (width/2), chosenY - (height/2),
				chosenX + (width/2), chosenY + (height/2), this);
	}

	private int chosenX;
	private int chosenY;

}
