/*
 * Builds a window with a two-by-two grid of fields for the lens width and the magnification
 * factor. Pressing OK parses both into static fields shared by every instance and disposes the
 * window. The no-argument constructor builds nothing and serves only to read those stored values
 * through the pass methods.
 */
package imageviewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Lens width and magnification factor typed by the user. They are static and 0 until set, so
 * Lens.resetLensPara keeps its own values until the user sets them here.
 */
public class LensParaInput extends JFrame implements ActionListener
{

	public LensParaInput()
	{

	}

	public LensParaInput(String name)
	{
		super(name);

		upper.setLayout(new GridLayout(2, 2));
		upper.add(new JLabel("Lens width:"));
		upper.add(widthField);
		upper.add(new JLabel("Magnification factor:"));
		upper.add(factorField);

		JPanel bottom = new JPanel();
		bottom.setLayout(new FlowLayout());
		bottom.add(bOK);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(upper, BorderLayout.NORTH);
		getContentPane().add(bottom, BorderLayout.CENTER);

		bOK.addActionListener(this);
	}

	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource().equals(bOK))
		{
			// The width is stored before the factor is parsed. A non-number in the factor
			// therefore throws NumberFormatException with the new width already kept and the
			// window still open. A non-number in the width leaves both values unchanged.
			lensWidth = Integer.parseInt(widthField.getText().trim());
			lensMagFactor = Double.parseDouble(factorField.getText().trim());
			dispose();
		}
	}

	public int passLensWidth()
	{
		return lensWidth;
	}

	public double passLensMagFactor()
	{
		return lensMagFactor;
	}

	private JPanel upper = new JPanel();
	private JTextField widthField = new JTextField(8);
	private JTextField factorField = new JTextField(8);
	private JButton bOK = new JButton("OK");
	private static int lensWidth = 0;
	private static double lensMagFactor = 0;

}
