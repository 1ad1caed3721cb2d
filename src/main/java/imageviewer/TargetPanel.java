package imageviewer;

import java.awt.Image;

import javax.swing.JPanel;

// Holds the image of the current trial
public class TargetPanel extends JPanel
{
	Image image;

	public TargetPanel(Image image)
	{
		this.image = image;
	}

}
