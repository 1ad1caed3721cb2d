package imageviewer;

public class RunMain
{

	private static ImageViewer imageViewer;
	private static ExpPara expPara;

	public static void main(String[] args)
	{

		imageViewer = new ImageViewer("ImageViewer 2.3--MagLens");


		// With the three arguments, the batch file, then the two ExpPara values, the batch starts
		// at once; with fewer, the parameters window opens.
		if (args.length > 2)
		{
		   new OpenBatchFile("batchfile", args[0]);
		   expPara = new ExpPara(args[1], args[2]);
		}
		else
		{
		   expPara = new ExpPara("Please input experimental parameters");
	       expPara.setSize(500, 150);
	       expPara.setLocation(200, 200);
	       expPara.setVisible(true);

		}

	}
	/**
	 * Returns the static frame, so every new RunMain gives the same one.
	 */
	public ImageViewer passFrame()
	{
		return imageViewer;
	}

}
