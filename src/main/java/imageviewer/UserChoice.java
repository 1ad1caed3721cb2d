/*
 * Confirms or cancels a target choice made at the last mouse position, scores it and writes the
 * results. The constructor converts the viewer's mouse position to image pixels and shows the
 * image with Confirm and Cancel buttons. Confirm compares the choice with the target centre and
 * size reported by RightPanel. A hit records the trial, advances the trial index and rewrites the
 * results file and a per-trial log, then shows the next image or ends the run; a miss only counts
 * a guess. Trial data live in static arrays, so each new UserChoice window continues the same run.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class UserChoice extends JFrame implements ActionListener, MouseMotionListener

{
	Image image;

	public UserChoice()
	{
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent event)
	    	{
			  System.exit(0);
			}
	    });
	}
	public UserChoice(String name)
	{
		super(name);


	    addWindowListener(new WindowAdapter()
	    {
			public void windowClosing(WindowEvent event)
	        {

				dispose();
			}
	    });
	    // Same scaling as the lens: displayed pixels divided by times give image pixels, truncated
	    // by the int casts.
	    double times = iv.passTimesValue();

	    mousePressedX = (int) (iv.passMouseX()/times);
	    mousePressedY = (int) (iv.passMouseY()/times);



	    image = iv.passImage();

	    UserChoiceImage uci = new UserChoiceImage(image);
		JPanel bottom = new JPanel();
		bottom.setLayout(new FlowLayout());

		bottom.add(bEnter);
		bottom.add(bQuit);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(uci, BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);


		bEnter.addActionListener(this);
		bQuit.addActionListener(this);
		addMouseMotionListener(this);

	}


	public void actionPerformed(ActionEvent event)
	{

		if (event.getSource() == bEnter)
		{
			System.out.println("Mouse pressedX: " + mousePressedX);
			System.out.println("Mouse pressedY: " + mousePressedY);

			// Stored at index i before scoring, so after a miss the next attempt at the same trial
			// overwrites it.
			userChooseX[i] = mousePressedX;
			userChooseY[i] = mousePressedY;

			targetLocationX = rp.passTargetLocationX();
			targetLocationY = rp.passTargetLocationY();

			System.out.println("target x: " + targetLocationX);
			System.out.println("target y: " + targetLocationY);

			dateAndTime[i] = getDate();
			startTime[i] = rc.passStartTime();
			targetWidth = rp.passTargetWidth();
			targetHeight = rp.passTargetHeight();

			ImageViewer currentFrame = rm.passFrame();

		    // Must run before the entry is added, so the entry goes into whichever list is kept.
		    checkVector();

			userAction.addElement(getDate() + " enter_button confirm " + mousePressedX + " " + mousePressedY);


			// Hit test: each distance from the target centre must be under the full target size,
			// not half of it; with centre (300,200) and size 170, a choice at (400,250) gives
			// distances 100 and 50 and counts as a hit.
			if (Math.abs(mousePressedX - targetLocationX) < targetWidth
					&& (Math.abs(mousePressedY - targetLocationY) < targetHeight))
			{
				score[i] = 1;
				guessTimes[i]++;
				stopTime[i] = passStopTime();

				// Advances only on a hit, so i-1 below is the trial just finished; i must stay
				// below 500, the arrays' length.
				i++;

				dispose();

				// More images remain, so save and then load the next image. The else branch saves
				// the same data after telling the user the run is over, without loading another
				// image.
				if (iv.passCurrentImageNumber() < obf.passTotalImageNumber())
				{
				    expNumber = ep.passExpNumber();
				    observerNumber = ep.passObserverNumber();
				    filePath = obf.passFilePath();
				    xLoc = obf.passXLoc();
				    yLoc = obf.passYLoc();
				    imageNumber = obf.passTotalImageNumber();

					// The first ten characters of getDate are the yyyy-MM-dd part, so every hit on
					// one day with the same experiment and observer writes to one file. Opening it
					// without append replaces it with the full table each time.
					String filename = "C:\\" + getDate().substring(0, 10) + "-" + expNumber + "-" + observerNumber + "-ml.txt";
					// From index 11 getDate gives the HH-mm-ss part, so each save gets its own log
					// unless two fall in the same second; the first 11 characters of the finished
					// trial's path are dropped.
					String logFileName = "C:\\" + getDate().substring(0, 10) + "-" + getDate().substring(11) + "-" + expNumber + "-" + observerNumber + "- " + filePath[i-1].substring(11) + "-ml.log.txt";


					try
				    {
						File file = new File(filename);
					    FileOutputStream fileOut = new FileOutputStream(file);
						PrintWriter pw = new PrintWriter(fileOut);

			            // Writes a row for every image in the batch, including ones not yet done,
			            // which show the arrays' defaults of null and 0. The last two fields are
			            // the duration in milliseconds and in whole seconds by integer division.
			            for (int n = 0; n < imageNumber; n++)
			            {
			           	  pw.println(dateAndTime[n] + ";" + expNumber + ";" + observerNumber + ";" + filePath[n] + ";" + xLoc[n] + ";" + yLoc[n] + ";" + targetWidth
			           			+ ";" + targetHeight +  ";" + userChooseX[n] + ";" + userChooseY[n] + ";" + score[n] + ";" + guessTimes[n] + ";"
			           			+ startTime[n] + ";" + stopTime[n] + ";" + (stopTime[n]-startTime[n]) + ";" +
			           			((stopTime[n]-startTime[n])/1000));

			           }
				        pw.close();

				        File logFile = new File(logFileName);
				        FileOutputStream logFileOut = new FileOutputStream(logFile);
				        PrintWriter lpw = new PrintWriter(logFileOut);

				         lpw.println("Experimenter: " + observerNumber);
				         lpw.println("Date: " + getDate());
				         lpw.println("Method: ML");
				         lpw.println("Batch file: " + expNumber);
				         lpw.println("Result output file: " + filename);
				         lpw.println("This file: " + logFileName);
				         for (int n = 0; n < userAction.size(); n++)
				         {
				        	 lpw.println(userAction.elementAt(n));
				         }


				        lpw.close();
			        }
				    catch (Exception e)
				    {
						// On any failure the user is told, and the steps after the catch still
						// run.
						JOptionPane.showMessageDialog(currentFrame, "The results could not be saved: " + e.getMessage());
				    }
				    currentFrame.flush();
				    // If checkVector adopted ImageViewer's list, this also empties that list,
				    // since both names point at one Vector.
				    userAction.clear();
				    currentFrame.displayBatchImage();

				}
				else
				{

				   expNumber = ep.passExpNumber();
				   observerNumber = ep.passObserverNumber();
				   filePath = obf.passFilePath();
				   xLoc = obf.passXLoc();
				   yLoc = obf.passYLoc();
				   imageNumber = obf.passTotalImageNumber();

				   JOptionPane.showMessageDialog(currentFrame,
					"You have finished all the images, thank you! " );

				   String filename = "C:\\" + getDate().substring(0, 10) + "-" + expNumber + "-" + observerNumber + "-ml.txt";
				   String logFileName = "C:\\" + getDate().substring(0, 10) + "-" + getDate().substring(11) + "-" + expNumber + "-" + observerNumber + "- " + filePath[i-1].substring(11) + "-ml.log.txt";

				    try
				    {
					    File file = new File(filename);
					    FileOutputStream fileOut = new FileOutputStream(file);
						PrintWriter pw = new PrintWriter(fileOut);

				            for (int n = 0; n < imageNumber; n++)
				           {
				        	  pw.println(dateAndTime[n] + ";" + expNumber + ";" + observerNumber + ";" + filePath[n] + ";" + xLoc[n] + ";" + yLoc[n] + ";" + targetWidth
				        		+ ";" + targetHeight +  ";" + userChooseX[n] + ";" + userChooseY[n] + ";" + score[n] + ";" + guessTimes[n] + ";"
				        	    + startTime[n] + ";" + stopTime[n] + ";" + (stopTime[n]-startTime[n]) + ";" +
				        	    ((stopTime[n]-startTime[n])/1000));
				          }
				         pw.close();

				        File logFile = new File(logFileName);
				        FileOutputStream logFileOut = new FileOutputStream(logFile);
				        PrintWriter lpw = new PrintWriter(logFileOut);

				        lpw.println("Experimenter: " + observerNumber);
				        lpw.println("Date: " + getDate());
				        lpw.println("Method: ML");
				        lpw.println("Batch file: " + expNumber);
				        lpw.println("Result output file: " + filename);
				        lpw.println("This file: " + logFileName);
				         for (int n = 0; n < userAction.size(); n++)
				         {
				        	 lpw.println(userAction.elementAt(n));
				         }


				         lpw.close();
				        }
				        catch (Exception e)
				        {
							JOptionPane.showMessageDialog(currentFrame, "The results could not be saved: " + e.getMessage());
				        }
				          currentFrame.flush();

				          userAction.clear();

			     }

			}
			else
			{
				// Miss: the trial index is unchanged, so guessTimes counts every attempt at this
				// trial, the final hit included.
				Toolkit.getDefaultToolkit().beep(); dispose(); guessTimes[i]++;
			}

	    }
		else if (event.getSource() == bQuit)
		{
			// Cancel neither scores nor counts a guess; it only logs the position.
			dispose();

			checkVector();

			userAction.addElement(getDate() + " cancel_button cancel " + mousePressedX + " " + mousePressedY);
			// when cancel, the image will not change, the user can move the mouse to verify the choice.
		}
	}


	/**
	 * Dashes instead of colons in the time let the string appear in the file names built from it.
	 */
	public static String getDate()
	{
    	Calendar cal = Calendar.getInstance(TimeZone.getDefault());
  		String DATE_FORMAT = "yyyy-MM-dd HH-mm-ss";
  		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
  		sdf.setTimeZone(TimeZone.getDefault());
  		String date = sdf.format(cal.getTime());
  		return date;
    }


    /**
     * Current time in epoch milliseconds, taken the same way ReadyCheck takes the start time.
     */
    public long passStopTime()
    {

    	Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        Date date = cal.getTime();
        long stopTM = date.getTime();
    	return stopTM;
    }

    public Vector passUserAction()
    {
    	return userAction;
    }

    /**
     * Adopts ImageViewer's action list when it holds more entries than this one; after that both
     * refer to one Vector, so later additions show in both.
     */
    public void checkVector()
    {
    	if (userAction.size() < ImageViewer.passUserAction().size())
    	{
    		userAction = ImageViewer.passUserAction();
    	}
    }
	/**
	 * Repaints the target panel whenever the mouse moves over this window.
	 */
	public void mouseMoved(MouseEvent e)
	{

		RightPanel rp = iv.passRightPanel();
		rp.repaint();

	}

	public void mouseDragged(MouseEvent e)
	{

	}

	private ImageViewer iv = new ImageViewer();
	private RunMain rm = new RunMain();

	private JButton bEnter = new JButton("Confirm");
	private JButton bQuit = new JButton("Cancel");

	private static int mousePressedX;
	private static int mousePressedY;

	private OpenBatchFile obf = new OpenBatchFile();
	/**
	 * Per-trial records indexed by i, with room for 500 trials; they are static, so they persist
	 * across windows.
	 */
	private static int[] score = new int[500];
	private static String[] filePath = new String[500];
	private static int[] xLoc = new int[500];
	private static int[] yLoc = new int[500];
	private static int targetLocationX;
	private static int targetLocationY;


	private static int[] userChooseX = new int[500];
	private static int[] userChooseY = new int[500];

	private static String[] dateAndTime = new String[500];

	private static int[] guessTimes = new int[500];

	private static long[] startTime = new long[500];
	private static long[] stopTime = new long[500];

	private static int i = 0;

	private static String expNumber;
	private static String observerNumber;

	private ExpPara ep = new ExpPara();
	private RightPanel rp = new RightPanel();

	private static int targetWidth;
	private static int targetHeight;

	private ReadyCheck rc = new ReadyCheck();

	private static int imageNumber;

	/**
	 * Log entries for the current trial, emptied after each save on a hit.
	 */
	private static Vector userAction = new Vector();


}
