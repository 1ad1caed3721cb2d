package imageviewer;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/**
 * Lets the user choose one image file in a modal chooser and loads it fully.
 */
public class OpenFile
{

	public OpenFile(String name)
	{
		JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
		chooser.setDialogTitle(name);
		if (chooser.showOpenDialog(new RunMain().passFrame()) == JFileChooser.APPROVE_OPTION)
		{
			image = new ImageIcon(chooser.getSelectedFile().getPath()).getImage();
		}
	}

	public Image passImageFile()
	{
		return image;
	}

	private Image image;

}
