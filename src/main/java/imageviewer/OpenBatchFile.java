package imageviewer;

import java.awt.Image;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

/**
 * Reads a batch file, a text file with one image a line: the image path, then the target centre
 * x and y in image pixels, separated by spaces, e.g. "experiment/img01.png 1500 1200". Blank lines
 * are skipped. The batch is static, so the no-argument form reads the stored one.
 */
public class OpenBatchFile
{

	public OpenBatchFile()
	{

	}

	/**
	 * Lets the user choose the batch file in a modal chooser, then shows its first image.
	 */
	public OpenBatchFile(String name)
	{
		JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
		chooser.setDialogTitle(name);
		if (chooser.showOpenDialog(new RunMain().passFrame()) == JFileChooser.APPROVE_OPTION)
		{
			readBatch(chooser.getSelectedFile().getPath());
		}
	}

	public OpenBatchFile(String name, String path)
	{
		readBatch(path);
	}

	private void readBatch(String path)
	{
		List<String> lines = new ArrayList<String>();
		try
		{
			for (String line : Files.readAllLines(Paths.get(path)))
			{
				if (!line.trim().isEmpty())
				{
					lines.add(line.trim());
				}
			}
		}
		catch (IOException e)
		{
			System.out.println("Cannot read batch file " + path + ": " + e);
			return;
		}

		totalImageNumber = lines.size();
		filePath = new String[totalImageNumber];
		xLoc = new int[totalImageNumber];
		yLoc = new int[totalImageNumber];
		for (int n = 0; n < totalImageNumber; n++)
		{
			String[] item = lines.get(n).split("\\s+");
			filePath[n] = item[0];
			xLoc[n] = Integer.parseInt(item[1]);
			yLoc[n] = Integer.parseInt(item[2]);
		}

		new RunMain().passFrame().displayBatchImage();
	}

	public String[] passFilePath()
	{
		return filePath;
	}

	public int[] passXLoc()
	{
		return xLoc;
	}

	public int[] passYLoc()
	{
		return yLoc;
	}

	public int passTotalImageNumber()
	{
		return totalImageNumber;
	}

	/**
	 * ImageIcon waits until the image is fully loaded, so its size can be read at once.
	 */
	public Image passImageFile(int i)
	{
		return new ImageIcon(filePath[i]).getImage();
	}

	private static String[] filePath;
	private static int[] xLoc;
	private static int[] yLoc;
	private static int totalImageNumber = 0;

}
