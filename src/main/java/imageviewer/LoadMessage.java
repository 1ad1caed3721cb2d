/*
 * Shows a large-type wait notice in its own window and closes it after 15 seconds, beeping only
 * the first time any instance's timer fires. The timer starts in either constructor and calls back
 * into actionPerformed. Closing the window stops the timer and ends the whole program.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

public class LoadMessage extends JFrame implements ActionListener
{
    public LoadMessage()
    {
    	t.start();
    }
	public LoadMessage(String name)
    {
    	super(name);
    	t.start();

    	addWindowListener(new WindowAdapter()
    	{
			public void windowClosing(WindowEvent event)
			{
				t.stop();
				System.exit(0);
			}
		});

    	info.setFont(font);
    	upper.add(info);

        JPanel bottom = new JPanel();
        bottom.setLayout(new FlowLayout());

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(upper, BorderLayout.CENTER);
    }

    public void actionPerformed(ActionEvent e)
    {
    	if(e.getSource() == t)
    	{
    		// count is static, so only the first notice in the run beeps; later ones close
    		// silently.
    		if (count == 0)
    		{
    	       Toolkit.getDefaultToolkit().beep(); count = 1;
    		}
    	        t.stop();
    	        this.dispose();
    	}
    }
    private JPanel upper = new JPanel();
    private JLabel info = new JLabel("Please wait for image loading! ");
    Font font =new Font("Serif", Font.PLAIN,40);
    /**
     * A Swing Timer repeats by default, so actionPerformed stops it on its first firing.
     */
    private Timer t =  new Timer(15000, this);
    private static int count = 0;

}
