/*
 * Holds the experiment and observer numbers in two static fields that every instance shares. The
 * two-string constructor stores them without building a window. The titled constructor lays out
 * two labelled fields and an OK button, and pressing OK copies the field text into the statics and
 * disposes the window. The pass methods read the statics, so they return null until one of those
 * two paths has run.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Experiment and observer numbers, given on the command line or typed into the titled window.
 * They are static, so the no-argument form, which opens no window, reads the stored values.
 */
public class ExpPara extends JFrame implements ActionListener
{

	public ExpPara()
	{

	}

	public ExpPara(String name)
	{
		super(name);

		upper.setLayout(new FlowLayout());
		upper.add(new JLabel("Experiment number:"));
		upper.add(expField);
		upper.add(new JLabel("Observer number:"));
		upper.add(observerField);

		JPanel bottom = new JPanel();
		bottom.setLayout(new FlowLayout());
		bottom.add(bOK);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(upper, BorderLayout.NORTH);
		getContentPane().add(bottom, BorderLayout.CENTER);

		// The window is neither sized nor shown here, so the caller must do both.
		bOK.addActionListener(this);
	}

	public ExpPara(String expNumber, String observerNumber)
	{
		ExpPara.expNumber = expNumber;
		ExpPara.observerNumber = observerNumber;
	}

	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource().equals(bOK))
		{
			// The text is stored as typed, with no trimming or check.
			expNumber = expField.getText();
			observerNumber = observerField.getText();
			dispose();
		}
	}

	public String passExpNumber()
	{
		return expNumber;
	}

	public String passObserverNumber()
	{
		return observerNumber;
	}

	private JPanel upper = new JPanel();
	private JTextField expField = new JTextField(8);
	private JTextField observerField = new JTextField(8);
	private JButton bOK = new JButton("OK");
	private static String expNumber;
	private static String observerNumber;

}
