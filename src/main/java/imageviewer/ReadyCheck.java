/*
 * Asks the user to press Start once the image is loaded. On Start it records the current time as
 * the trial's start, then repositions and repaints the viewer's panels. startTime is static, so
 * any ReadyCheck, including one built with no arguments elsewhere, returns the time from the
 * latest Start press. Closing a named window only disposes it, while closing one made with the
 * no-argument constructor exits the program.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ReadyCheck extends JFrame implements ActionListener
{

	public ReadyCheck()
	{


  	  addWindowListener(new WindowAdapter()
	  {
		public void windowClosing(WindowEvent event)
		{
		    System.exit(0);
	    }
	  });

	}

	public ReadyCheck(String name)
	{
		super(name);

	  	addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent event)
			{

				dispose();


			}
		});

		info.setFont(font);
		info2.setFont(font);
		upper.setLayout(new BorderLayout());
		upper.add(info, BorderLayout.NORTH);
		upper.add(info2, BorderLayout.CENTER);

		JPanel bottom = new JPanel();
		bottom.setLayout(new FlowLayout());
		bottom.add(bStart);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(upper, BorderLayout.NORTH);
		getContentPane().add(bottom, BorderLayout.CENTER);

		bStart.addActionListener(this);

	}

	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource().equals(bStart))
		{
			// This is epoch milliseconds and does not depend on the time zone given; UserChoice
			// takes the stop time the same way, so their difference is the trial's duration.
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
	        Date date = cal.getTime();
	        startTime = date.getTime();
			System.out.println(startTime);
			dispose();
		    ip = iv.passImagePanel();
		    rp = iv.passRightPanel();
		    lp = iv.passLeftPanel();
		    lens = iv.passLens();
		    // Each panel is moved and then moved back, with a repaint after each step; they end
		    // with the image panel at x 200 and the left panel at x 0.
		    ip.setLocation(0, 0);
		    repaint();
		    ip.setLocation(200, 0);
		    ip.repaint();
		    repaint();
		    rp.repaint();
		    lp.setLocation(200, 0);
		    lp.repaint();
		    lp.setLocation(0, 0);
		    lp.repaint();

		}

	}
	public long passStartTime()
	{
		return startTime;
	}

	private JPanel upper = new JPanel();
	private JLabel info = new JLabel("                                      The image has been loaded.");
	private JLabel info2 = new JLabel("                             Please press start key when you are ready!");
	Font font =new Font("Serif", Font.PLAIN,30);
	private JButton bStart =new JButton("Start");
	private static long startTime;
	private static ImagePanel ip;
	private static RightPanel rp;
	private static LeftPanel lp;
	private static Lens lens;
	/**
	 * Shared source of the panels and lens read on Start, created once for the class.
	 */
	private static ImageViewer iv = new ImageViewer();

}
